/*
 * Holds the agent table's column names and its CREATE TABLE statement; the table name comes from
 * TableNames for ID 14, the same ID TableSchemas maps to this class.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class AgentTable {

	private static final String[] columnNames = { "Agent_Id", "Agent_Name",
			"Address", "City", "Mobile_No", "E_MailID", "Phone_No",
			"CashInHand", "WS_Integrated" };

	final static String createTableSql = "CREATE TABLE "
			+ TableNames.getTableName(14)
			+ "(Agent_Id VARCHAR,Agent_Name VARCHAR,Address VARCHAR,City VARCHAR,Mobile_No VARCHAR,E_MailID VARCHAR,Phone_No VARCHAR,ReportFrom DATE,ReportTo DATE,ReportTime DATETIME,CashInHand FLOAT"
			+ ")";

	public static String[] getColumnNames() {
		return columnNames;
	}
}
