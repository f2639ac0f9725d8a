/*
 * Lists the 34 client column names, covering identity, separate billing and shipping addresses,
 * and credit and route fields; the array is private, so getColumns is the only way in.
 */
package com.veldevia.db;

public final class ClientColumns
{
	private static final String[] columns = 
	{
		"TYCOON_IMAGE",
		"TYCOON_ID",
		"SUPER_ID",
		"NAME",
		"SERVER_MOD_COUNT",
		"BILLING_ADDRESS_LINE1",
		"BILLING_ADDRESS_LINE2",
		"BILLING_CITY",
		"BILLING_STATE",
		"BILLING_COUNTRY",
		"BILLING_ZIP_CODE",
		"BILLING_MOBILE",
		"BILLING_TELEPHONE",
		"SHIPPING_ADDRESS_LINE1",
		"SHIPPING_ADDRESS_LINE2",
		"SHIPPING_CITY",
		"SHIPPING_STATE",
		"SHIPPING_COUNTRY",
		"SHIPPING_ZIP_CODE",
		"SHIPPING_MOBILE",
		"SHIPPING_TELEPHONE",
		"SAME_AS_BILLING_ADDRESS",
		"EMAIL",
		"ROLE",
		"CREDIT_LIMIT",
		"MAX_OFFLINE_EXECUTES",
		"DATA",
		"TAX_ID_NUMBER",
		"ROUTE_ID_STRING",
		"ROUTE_NAME",
		"CREDIT_AMOUNT",
		"LAST_BILL_DATE_TIME",
		"IS_LIVE",
		"COLLECTION_ONLY"
	};

	/**
	 * Returns the private array itself, so a caller writing into it changes what every later
	 * caller sees.
	 */
	public static String[] getColumns ()
        {
                return columns;
        }
}
