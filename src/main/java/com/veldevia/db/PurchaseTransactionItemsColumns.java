/*
 * Lists five column names for purchase transaction items; the trailing comma adds no entry.
 */
package com.veldevia.db;

public final class PurchaseTransactionItemsColumns 
{
	public static final String[] columns = new String[]{
		"TRANSACTION_ID",
		"BILL_ID",
		"BILL_NUMBER",
		"RECEIVED_AMOUNT",
		"DATE_TIME",
	};
	
	public static String[] getColumns(){
		return columns;
	}
	
}
