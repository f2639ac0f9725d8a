/*
 * Pairs an ID column with an IMAGE column; the private array is reachable only through getColumns.
 */
package com.veldevia.db;

public final class ImageColumns
{
	private static final String[] columns =
	{
		"ID",
		"IMAGE"
	};

	public static String[] getColumns ()
	{
		return columns;
	}
}
