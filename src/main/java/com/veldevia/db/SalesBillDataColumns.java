/*
 * Keeps thirty-four sales bill column names in a private array that only getColumns exposes. Its
 * first twelve entries follow the same order as the purchase bill list.
 */
package com.veldevia.db;

public final class SalesBillDataColumns 
{
	private static final String[] columns = new String[]{
		"BILL_ID",
		"BILL_NUMBER",
		"TIME_TAKEN_TO_BILL",
		"TOTAL_LINE_ITEMS",
		"BALANCE_AMOUNT",
		"BILL_AMOUNT",
		"BILL_DATE",
		"DUE_DATE",
		"TO_TYCOON",
		"FROM_TYCOON",
		"RECEIPT",
		"SERVER_MOD_COUNT",
		"LAST_TRANSACTION_TIME",
		"STATUS",
		"AGENT_BILL_ID",
		"AGENT_BILL_NUMBER",
		"ID",
		"REQ_ID",
		"BILL_TYPE",
		"CLIENT_NAME",
		"DISCOUNT_AMOUNT",
		"BILL_DISCOUNT_AMOUNT",
		"TAX_AMOUNT",
		"PRICE_UNIT",
		"DATE_TIME",
		"DUE_DATE_TIME",
		"CLIENT_ALIAS_NAME",
		"SQL_BILL_DATE_TIME",
		"BILLING_ADDRESS",
		"SHIPPING_ADDRESS",
		"ROUND_OFF_AMOUNT",
		"DESCRIPTION",
		"ORDER_NUMBER",
		"CUSTOMER_PO_NUMBER"
	};

	/**
	 * Returns the array itself, so a caller that edits an element changes what later callers see.
	 */
	public static String[] getColumns(){
		return columns;
	}
}
