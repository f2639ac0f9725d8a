/*
 * Lists twenty-three column names for sales action records. The first fifteen match the purchase
 * action list in the same order, and client fields stand where that list has SUPPLIER_NAME.
 */
package com.veldevia.db;

public final class SalesActionDataColumns {

	public static final String[] columns = new String[]{
		"REQ_ID",
		"STATUS",
		"AMOUNT",
		"TRANSACTION_ID",
		"TO_TYCOON",
		"FROM_TYCOON",
		"DATE_TIME",
		"RECEIPT",
		"TYPE",
		"CANCEL_REASON",
		"LINK_REQ_ID",
		"DATE",
		"TIME",
		"PAYMENT_TYPE",
		"SERVER_MOD_COUNT",
		"CLIENT_NAME",
		"CLIENT_ADDRESS",
		"CLIENT_ALIAS_NAME",
		"CASH_IN_HAND",
		"ON_ACCOUNT_OF",
		"DESCRIPTION",
		"SQL_DATE_TIME",
		"PENALTY_DISCOUNT_AMOUNT"
	};

	/**
	 * Returns the public array itself.
	 */
	public static String[] getColumns(){
		return columns;
	}
}
