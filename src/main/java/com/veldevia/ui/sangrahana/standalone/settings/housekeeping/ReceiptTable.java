/*
 * Provides the receipt table's column names and its CREATE statement for table ID 4; TableSchemas
 * hands out both.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class ReceiptTable {

	/**
	 * These twelve names match the columns of createTableSql but not their order; for example,
	 * VrID is third here and seventh there.
	 */
	public static final String[] columnNames = { "Status", "Amount", "VrID",
			"To_Tycoon", "From_Tycoon", "ReceiptDate", "ReceiptVrNo",
			"TransactionType", "Cancel_Reason", "ReceiptType", "Date_Time",
			"Client_Name" };

	final static String createTableSql = "CREATE TABLE "
			+ TableNames.getTableName(4)
			+ "(Status VARCHAR,Amount float,From_Tycoon VARCHAR,To_Tycoon VARCHAR,ReceiptDate DATE,Cancel_Reason VARCHAR,VrID VARCHAR,ReceiptVrNo VARCHAR,TransactionType VARCHAR,ReceiptType VARCHAR,Date_Time VARCHAR,Client_Name VARCHAR"
			+ ")";

	public static String[] getColumnNames() {
		return columnNames;
	}
}
