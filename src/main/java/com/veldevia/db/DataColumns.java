/*
 * Pairs an ID column with a DATA column; the private array is reachable only through getColumns.
 */
package com.veldevia.db;

public final class DataColumns
{
	private static final String[] columns =
	{
		"ID",
		"DATA"
	};

	public static String[] getColumns ()
	{
		return columns;
	}
}
