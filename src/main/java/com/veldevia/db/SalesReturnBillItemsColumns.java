/*
 * Lists thirteen sales return item column names, in the same order as the purchase return items
 * but with client fields in place of supplier ones.
 */
package com.veldevia.db;

public final class SalesReturnBillItemsColumns {

	public static final String[] columns = new String[]{
		"CLIENT_ID",
		"CLIENT_NAME",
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

	public static String[] getColumns(){
		return columns;
	}
}
