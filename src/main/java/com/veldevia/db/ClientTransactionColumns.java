/*
 * Lists seven client transaction column names, a subset of ClientBalanceColumns in the same
 * relative order; getColumns returns the shared array.
 */
package com.veldevia.db;

public final class ClientTransactionColumns
{
        public static final String[] columns =
        {
                "CLIENT_ID",
                "RECEIVE_DATE_TIME",
		"TYPE",
		"TRANSACTION_ID",
		"BALANCE_AMOUNT",
		"TRANSFERRED_AMT",
                "SQL_DATE_TIME"
        };

	public static String[] getColumns ()
	{
		return columns;
	}
}
