/*
 * Keeps thirty-four sales order column names privately. The layout is largely the sales bill list,
 * with order names in place of bill names and an added WAITER_NAME column.
 */
package com.veldevia.db;

public final class SalesOrderDataColumns {

	private static final String[] columns = new String[]{
		"ORDER_ID",
		"ORDER_NUMBER",
		"TIME_TAKEN_TO_ORDER",
		"TOTAL_LINE_ITEMS",
		"BALANCE_AMOUNT",
		"ORDER_AMOUNT",
		"ORDER_DATE",
		"DUE_DATE",
		"TO_TYCOON",
		"FROM_TYCOON",
		"RECEIPT",
		"SERVER_MOD_COUNT",
		"LAST_TRANSACTION_TIME",
		"STATUS",
		"AGENT_ORDER_ID",
		"AGENT_ORDER_NUMBER",
		"ID",
		"REQ_ID",
		"ORDER_TYPE",
		"CLIENT_NAME",
		"WAITER_NAME",
		"DISCOUNT_AMOUNT",
		"ORDER_DISCOUNT_AMOUNT",
		"TAX_AMOUNT",
		"PRICE_UNIT",
		"DATE_TIME",
		"DUE_DATE_TIME",
		"CLIENT_ALIAS_NAME",
		"SQL_ORDER_DATE_TIME",
		"BILLING_ADDRESS",
		"SHIPPING_ADDRESS",
		"ROUND_OFF_AMOUNT",
		"DESCRIPTION",
		"CUSTOMER_PO_NUMBER"
	};

	/**
	 * Returns the private array itself rather than a copy.
	 */
	public static String[] getColumns(){
		return columns;
	}
}
