/*
 * Lists sixteen column names for purchase action records, ending with SUPPLIER_NAME.
 */
package com.veldevia.db;

public final class PurchaseActionDataColumns 
{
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
			"SUPPLIER_NAME"
	};
	
	/**
	 * Returns the shared public array, so changing an element changes it for all callers.
	 */
	public static String[] getColumns(){
		return columns;
	}
}
