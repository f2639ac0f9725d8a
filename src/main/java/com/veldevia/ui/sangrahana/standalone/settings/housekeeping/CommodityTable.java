/*
 * Lists the nine commodity column names, which TableSchemas returns for ID 5; no CREATE statement
 * is kept here.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class CommodityTable {

	public static final String[] columnNames = { "Commodity_Id",
			"Commodity_Name", "Category_Id", "Tax_Percent", "Discount_Percent",
			"UnitRate", "Priority", "Price_Unit", "Tax_Scheme_Id" };

	public static String[] getColumnNames() {
		return columnNames;
	}

	
}
