/*
 * Lists seven tax column names, including a percentage and a validity window; the trailing comma
 * adds no entry.
 */
package com.veldevia.db;

public final class TaxesColumns {

	public static final String[] columns = new String[] {
		"TAX_REG_DB_ID",
		"TAX_ID",
		"TAX_NAME",
		"PERCENTAGE",
		"IS_ALWAYS",
		"VALID_FROM",
		"VALID_TO",
	};

	public static String[] getColumns(){
		return columns;
	}
}
