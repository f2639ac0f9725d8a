/*
 * Lists three category column names; getColumns returns the shared array itself.
 */
package com.veldevia.db;

public final class CategoryColumns
{
	public static final String[] columns =
	{
		"CATEGORY_ID",
		"CATEGORY_NAME",
		"SALE_SERVICE_TYPE"
	};

	public static String[] getColumns ()
	{
		return columns;
	}
}
