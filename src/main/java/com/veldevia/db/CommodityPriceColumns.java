/*
 * Lists seven commodity pricing column names, starting with COMMODITY_ID and CATEGORY_ID;
 * getColumns returns the shared array.
 */
package com.veldevia.db;

public final class CommodityPriceColumns
{
	public static final String[] columns =
	{
		"COMMODITY_ID",
		"CATEGORY_ID",
		"TAX_PERCENTAGE",
		"DISCOUNT_PERCENTAGE",
		"AMOUNT_PER_UNIT",
		"PRICE_UNIT",
		"PRIORITY"
	};

	public static String[] getColumns ()
	{
		return columns;
	}
}
