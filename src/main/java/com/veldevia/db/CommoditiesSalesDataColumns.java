/*
 * Lists the ten column names of the commodity sales data table in a fixed order.
 */
package com.veldevia.db;

public final class CommoditiesSalesDataColumns {

	public static final String[] columns = new String[]{
		"COMMODITY_ID",
		"CATEGORY_ID",
		"DISCOUNT_PERCENTAGE",
		"AMOUNT_PER_UNIT",
		"PRICE_UNIT",
		"PRIORITY",
		"IS_TAX_NONE",
		"AVG_PURCHASE_PRICE",
		"SALES_MARKUP_PERCENT",
		"DESCRIPTION"
	};

	/**
	 * Returns the shared array itself, not a copy.
	 */
	public static String[] getColumns(){
		return columns;
	}
}
