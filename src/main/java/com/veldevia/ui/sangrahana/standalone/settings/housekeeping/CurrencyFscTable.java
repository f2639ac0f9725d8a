/*
 * Holds seven column names returned for table ID 28; they match the columns of that ID's CREATE
 * statement in TableSchemas.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class CurrencyFscTable {

	public static final String[] columnNames = { "CLIENT_ID",
			"RECEIVE_DATE_TIME", "TYPE", "TRANSACTION_ID", "BALANCE_AMOUNT",
			"TRANSFERRED_AMT", "SQL_DATE_TIME" };

	public static String[] getColumnNames() {
		return columnNames;
	}
}
