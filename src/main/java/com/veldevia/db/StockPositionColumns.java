/*
 * Keeps four stock position column names privately; getColumns hands out that array itself.
 */
package com.veldevia.db;

public final class StockPositionColumns {

	private static final String[] columns = new String[] {

		"CATEGORY_ID",
		"COMMODITY_ID",
		"STOCK_POSITION",
		"IS_PROMO_ITEM"
	};

	public static String[] getColumns(){
		return columns;
	}
	
}
