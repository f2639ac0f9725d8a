/*
 * Lists seven commodity column names, including barcode, shortcode and sales priority; getColumns
 * returns the shared array.
 */
package com.veldevia.db;

public final class CommodityColumns
{
	public static final String[] columns =
	{
		"COMMODITY_ID",
		"COMMODITY_NAME",
		"CATEGORY_ID",
		"BARCODE_NUMBER",
		"SHORTCODE_NUMBER",
		"SALES_PRIORITY",
		"SALE_SERVICE_TYPE"
	};

	public static String[] getColumns ()
	{
		return columns;
	}
}
