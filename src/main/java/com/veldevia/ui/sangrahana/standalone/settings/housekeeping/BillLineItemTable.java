/*
 * Declares the bill line item table's column names and its CREATE TABLE statement, built for table
 * ID 9, the ID TableSchemas uses to hand out both.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class BillLineItemTable {

	/**
	 * The order here differs from createTableSql, which puts Price_Unit before UnitRate and
	 * Tax_Percent right after Tax_Amount, so positions in this array are not table column
	 * positions.
	 */
	public static final String[] columnNames = { "Bill_Id", "Bill_No",
			"Bill_Date", "Commodity_Id", "Commodity_Name", "Client_Id",
			"Client_Name", "Category_Id", "Category_Name", "UnitRate",
			"Price_Unit", "Quantity", "Tax_Amount", "Discount_Percent",
			"Discount_Amount", "Amount", "Tax_Percent", "TAX_NAME",
			"Tax_Scheme_Id", "TAX_REG_ID", "CLIENT_TAX_ID",
			"AUTHORITY_DISPLAY_NAME", "LINE_ITEM_ID", "PROMO_ITEM_ID" };

	final static String createTableSql = "CREATE TABLE "
			+ TableNames.getTableName(9)
			+ "(Bill_Id VARCHAR,Bill_No VARCHAR,Bill_Date DATE,Commodity_Id VARCHAR,Commodity_Name VARCHAR,Client_Id VARCHAR,Client_Name VARCHAR,Category_Id VARCHAR,Category_Name VARCHAR,Price_Unit VARCHAR,UnitRate float,Tax_Amount float,Tax_Percent float,Discount_Percent float,Discount_Amount float,Quantity float,Amount float,TAX_NAME VARCHAR,Tax_Scheme_Id VARCHAR, TAX_REG_ID VARCHAR, CLIENT_TAX_ID VARCHAR, AUTHORITY_DISPLAY_NAME VARCHAR, LINE_ITEM_ID long, PROMO_ITEM_ID long"
			+ ")";

	public static String[] getColumnNames() {
		return columnNames;
	}
}
