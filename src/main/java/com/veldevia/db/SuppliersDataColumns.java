/*
 * Keeps twelve supplier column names, covering contact, role, credit and last bill time, in a
 * private array returned by getColumns.
 */
package com.veldevia.db;

public final class SuppliersDataColumns {

	private static final String[] columns = new String[]{
		"TYCOON_ID",
		"NAME",
		"BILLING_ADDRESS_LINE1",
		"BILLING_CITY",
		"BILLING_MOBILE",
		"EMAIL",
		"BILLING_TELEPHONE",
		"ROLE",
		"CREDIT_LIMIT",
		"TAX_ID_NUMBER",
		"CREDIT_AMOUNT",
		"LAST_BILL_DATE_TIME"
	};

	public static String[] getColumns(){
		return columns;
	}
}
