/*
 * Lists nine sales return bill column names, the purchase return list with client fields in place
 * of supplier ones.
 */
package com.veldevia.db;

public final class SalesReturnBillDataColumns {

	public static final String[] columns = new String[]{
	"BILL_ID",
	"BILL_AMOUNT",
	"BILL_NUMBER",
	"BILL_DATE",
	"DATE_STRING",
	"CLIENT_ID",
	"CLIENT_NAME",
	"DISCOUNT_AMOUNT",
	"TAX_AMOUNT"
	};

	public static String[] getColumns(){
		return columns;
	}
}
