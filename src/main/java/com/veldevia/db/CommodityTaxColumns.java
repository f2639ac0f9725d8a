/*
 * Lists eight commodity tax column names: the TaxCategoryColumns set with COMMODITY_ID added in
 * front.
 */
package com.veldevia.db;

public final class CommodityTaxColumns
{
	public static final String[] columns =
	{
		"COMMODITY_ID",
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
