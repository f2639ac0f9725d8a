/*
 * Lists thirteen transaction column names, from ID and TYPE through PAYMENT_VOCHER, PAID_TO,
 * CASH_IN_HAND and SQL_DATE_TIME.
 */
package com.veldevia.db;

public final class TransactionColumns
{
	public static final String[] columns =
	{
		"ID",
		"TYPE",
		"NAME",
		"AMOUNT",
		"DATE",
		"CREATION_DATE_TIME",
		"STATUS",
		"REASON",
		"DESCRIPTION",
		"PAYMENT_VOCHER",
		"PAID_TO",
		"CASH_IN_HAND",
		"SQL_DATE_TIME"
	};

	public static String[] getColumns ()
	{
		return columns;
	}
}
