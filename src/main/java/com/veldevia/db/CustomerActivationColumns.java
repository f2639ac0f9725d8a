/*
 * Lists thirteen customer activation column names, with date-time columns for request,
 * verification and activation and status columns for verification, activation and overall state.
 */
package com.veldevia.db;

public final class CustomerActivationColumns
{
	public static final String[] columns =
	{
		"CUSTOMER_NUMBER",
		"CUSTOMER_CODE",
		"CUSTOMER_NAME",
		"IMSI",
		"RETAILER_CODE",
		"RETAILER_NAME",
		"REQUEST_DATE_TIME",
		"VERIFICATION_STATUS",
		"VERIFICATION_DATE_TIME",
		"ACTIVATION_STATUS",
		"ACTIVATION_DATE_TIME",
		"STATUS",
		"SQL_DATE_TIME"
	};

	public static String[] getColumns ()
	{
		return columns;
	}
}
