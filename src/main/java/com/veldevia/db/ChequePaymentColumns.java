/*
 * Lists ten cheque payment column names, from RECEIPT to DESCRIPTION; getColumns returns this
 * shared array rather than a copy.
 */
package com.veldevia.db;

public final class ChequePaymentColumns
{
	public static final String[] columns =
	{
		"RECEIPT",
		"MODE",
		"NAME",
		"BRANCH",
		"BANK",
		"CHECK_DATE",
		"CHECK_NUMBER",
		"AMOUNT",
		"STATUS",
		"DESCRIPTION"
	};

        public static String[] getColumns ()
        {
                return columns;
        }
}
