/*
 * Holds ten column names returned for table ID 27; in order, they match the columns that
 * TableSchemas creates for that ID.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class CurrencyTransactionTable {

	public static final String[] columnNames = { "CLIENT_ID",
			"RECEIVE_DATE_TIME", "TYPE", "TRANSACTION_ID", "TO_COLLECT",
			"BALANCE_AMOUNT", "TRANSFERRED_AMT", "PRE_PAID_AMT",
			"POST_PAID_AMT", "SQL_DATE_TIME" };

	public static String[] getColumnNames() {
		return columnNames;
	}
}
