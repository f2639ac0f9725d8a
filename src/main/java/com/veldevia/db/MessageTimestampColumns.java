/*
 * Lists an ID followed by two received-time columns and two message columns, one of each for MSG1
 * and MSG2.
 */
package com.veldevia.db;

public final class MessageTimestampColumns
{
	public static final String[] columns =
	{
		"ID",
		"MSG1_RECEIVED_TIME",
		"MSG2_RECEIVED_TIME",
		"MSG1",
		"MSG2"
	};

	public static String[] getColumns ()
	{
		return columns;
	}
}
