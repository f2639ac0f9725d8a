/*
 * Lists four tax registration column names; the trailing comma adds no fifth entry.
 */
package com.veldevia.db;

public final class TaxRegistrationsColumns {

	public static final String[] columns = new String[] {
		"ID",
		"REG_ID",
		"DISPLAY_NAME",
		"AUTHORITY",
	};

	public static String[] getColumns(){
		return columns;
	}
}
