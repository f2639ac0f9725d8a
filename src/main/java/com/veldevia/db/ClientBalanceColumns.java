/*
 * Lists ten client balance column names: the ClientTransactionColumns set plus TO_COLLECT and the
 * pre-paid and post-paid amounts.
 */
package com.veldevia.db;

public final class ClientBalanceColumns
{
	public static final String[] columns =
	{
		"CLIENT_ID",
		"RECEIVE_DATE_TIME",
		"TYPE",
		"TRANSACTION_ID",
		"TO_COLLECT",
		"BALANCE_AMOUNT",
		"TRANSFERRED_AMT",
		"PRE_PAID_AMT",
		"POST_PAID_AMT",
		"SQL_DATE_TIME"
	};

	public static String[] getColumns ()
	{
		return columns;
	}
}
