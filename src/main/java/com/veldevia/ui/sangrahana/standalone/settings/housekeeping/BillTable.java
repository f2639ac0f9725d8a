/*
 * Provides the bill table's sixteen column names and its CREATE TABLE statement, keyed by table ID
 * 3 in TableSchemas.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class BillTable {

	/**
	 * These are the same sixteen names as in createTableSql but in another order; for example,
	 * DwellTime is third here and thirteenth there.
	 */
	private static final String[] columnNames = { "Bill_Id", "Bill_No",
			"DwellTime", "Bal_Amount", "Bill_Amount", "Bill_Date", "Due_Date",
			"Status", "Bill_Type", "To_Tycoon", "From_Tycoon",
			"Discount_Amount", "Tax_Amount", "Date_Time", "Total_Line_Items",
			"Client_Name" };

	final static String createTableSql = "CREATE TABLE "
			+ TableNames.getTableName(3)
			+ "(Bill_Id VARCHAR,Bill_No VARCHAR,Bill_Date DATE,Due_Date DATE,To_Tycoon VARCHAR,From_Tycoon VARCHAR,Bill_Type VARCHAR,Bill_Amount float,Discount_Amount float,Tax_Amount float,Bal_Amount float,Status VARCHAR,DwellTime INTEGER,Date_Time VARCHAR,Total_Line_Items INTEGER,Client_Name VARCHAR"
			+ ")";

	public static String[] getColumnNames() {
		return columnNames;
	}
}
