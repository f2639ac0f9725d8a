/*
 * Lists two column names: a category id and its target amount.
 */
package com.veldevia.db;

public final class SalesTargetDataColumns {

	public static final String[] columns = new String[] {
			
		"CATEGORY_ID",
		"TARGET_AMOUNT"
	};

	public static String[] getColumns(){
		return columns;
	}
}
