/*
 * Lists thirteen column names for purchase return line items, ending with a return reason.
 */
package com.veldevia.db;

public final class PurchaseReturnBillItemsColumns {
	
	public static final String[] columns = new String[]{
		"SUPPLIER_ID",
		"SUPPLIER_NAME",
		"BILL_ID",
		"BILL_NUMBER",
		"COMMODITY_ID",
		"COMMODITY_NAME",
		"AMOUNT",
		"DATE_TIME",
		"DATE",
		"DATE_STRING",
		"TIME",
		"QUANTITY",
		"RETURN_REASON"
		};
	
	/**
	 * Returns the shared array, not a copy.
	 */
	public static String[] getColumns(){
		return columns;
	}

}
