/*
 * Lists seven tax column names per category; CommodityTaxColumns repeats them after COMMODITY_ID.
 */
package com.veldevia.db;

public final class TaxCategoryColumns
{
	public static final String[] columns =
	{
		"CATEGORY_ID",
		"TAX_ID",
		"TAX_REG_ID",
		"TAX_REG_DB_ID",
		"TAX_NAME",
		"TAX_PERCENTAGE",
		"TAX_ORDER"
	};

	public static String[] getColumns ()
	{
		return columns;
	}
}
