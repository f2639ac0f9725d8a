/*
 * Defines stock column names and the CREATE statement for table ID 17; the statement also creates
 * Category_Id, which the column-name list leaves out.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class CommodityStockTable {

	public static final String[] columnNames = { "Commodity_Id", "Agent_Id",
			"Stock_Qty", "Promo_Item" };

	final static String createTableSql = "CREATE TABLE "
			+ TableNames.getTableName(17)
			+ "(Category_Id VARCHAR,Commodity_Id VARCHAR,Agent_Id VARCHAR,Stock_Qty float, Promo_Item INTEGER"
			+ ")";

	public static String[] getColumnNames() {
		return columnNames;
	}
}
