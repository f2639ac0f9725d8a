/*
 * Lists seven retailer column names, sharing CUSTOMER_NUMBER, CUSTOMER_CODE, IMSI and the retailer
 * fields with CustomerActivationColumns.
 */
package com.veldevia.db;

public final class RetailerColumns
{
	public static final String[] columns =
	{
		"CUSTOMER_NUMBER",
		"CUSTOMER_CODE",
		"RETAILER_NAME",
		"RETAILER_CODE",
		"IMSI",
		"RECEIVE_DATE_TIME",
		"SQL_DATE_TIME"
	};

	public static String[] getColumns ()
	{
		return columns;
	}
}
