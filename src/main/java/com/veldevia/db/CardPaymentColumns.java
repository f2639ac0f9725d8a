/*
 * Lists the nine column names of card payment records; getColumns hands back this same array, not
 * a copy.
 */
package com.veldevia.db;

public final class CardPaymentColumns
{
	public static final String[] columns =
	{
		"RECEIPT",
		"NAME",
		"CARD_NUMBER",
		"CARD_PAYMENT_TRANSACTION_ID",
		"AMOUNT",
		"STATUS",
		"SQL_DATE_TIME",
		"DESCRIPTION",
		"PAYMENT_THROUGH"
	};

        public static String[] getColumns ()
        {
                return columns;
        }
}
