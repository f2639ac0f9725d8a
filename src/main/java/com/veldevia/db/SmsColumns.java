package com.veldevia.db;

// Class SmsColumns stores the received SMS table's column names.
public final class SmsColumns
{
	/**
	 * This array is public and getColumns returns it uncopied. SMS_SENDER is at index 0.
	 */
	public static final String[] columns =
	{
		"SMS_SENDER",
		"RECEIVE_DATE_TIME",
		"MESSAGE"
	};

	public static String[] getColumns ()
	{
		return columns;
	}
}
