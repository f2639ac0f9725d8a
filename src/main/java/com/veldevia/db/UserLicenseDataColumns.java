/*
 * Keeps two license column names, an activation date and a validity column, privately behind
 * getColumns.
 */
package com.veldevia.db;

public final class UserLicenseDataColumns {

	private static final String[] columns = new String[]{
		"ACTIVATION_DATE",
		"VALIDITY_PEROID"	
	};

	public static String[] getColumns(){
		return columns;
	}
}
