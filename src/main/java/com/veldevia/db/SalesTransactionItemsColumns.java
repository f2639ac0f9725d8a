/*
 * Lists nine column names for sales transaction items, with pending and penalty discount amounts
 * beside the received amount.
 */
package com.veldevia.db;

public final class SalesTransactionItemsColumns {

	public static final String[] columns = new String[]{
		"TRANSACTION_ID",
		"BILL_ID",
		"BILL_NUMBER",
		"RECEIVED_AMOUNT",
		"PENDING_AMOUNT",
		"PENALTY_DISCOUNT_AMOUNT",
		"DATE_TIME",
		"RECEIPT",
		"SQL_DATE_TIME"
	};

	public static String[] getColumns(){
		return columns;
	}
}
