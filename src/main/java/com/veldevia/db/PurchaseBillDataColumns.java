/*
 * Keeps the twenty purchase bill column names in a private array that only getColumns exposes.
 */
package com.veldevia.db;

public final class PurchaseBillDataColumns 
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
		"STATUS",
		"REQ_ID",
		"BILL_TYPE",
		"SUPPLIER_NAME",
		"DISCOUNT_AMOUNT",
		"BILL_DISCOUNT_AMOUNT",
		"TAX_AMOUNT",
		"DATE_TIME"
	};

	/**
	 * Hands out the array itself rather than a copy, so element changes made by a caller persist.
	 */
	public static String[] getColumns(){
		return columns;
	}
	
}
