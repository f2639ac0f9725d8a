/*
 * Lists three message column names: receive time, message type and message text.
 */
package com.veldevia.db;

public final class MessageColumns
{
	public static final String[] columns =
	{
		"RECEIVE_DATE_TIME",
		"MESSAGE_TYPE",
		"MESSAGE"
	};

	public static String[] getColumns ()
	{
		return columns;
	}
}
