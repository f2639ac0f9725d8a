/*
 * Lists nine voucher settings column names covering running number, reset, prefix, suffix and
 * length; TableColumnsLookup returns it for id 2.
 */
package com.veldevia.db;

public final class VoucherSettingsDataColumns {

	public static final String[] columns = new String[]{
		"ID",
		"NAME",
		"RESET_DATE",
		"RUNNING_NUMBER",
		"RESET_NUMBER",
		"RESET_PEROID",
		"PREFIX",
		"SUFFIX",
		"VOUCHER_LENGTH"
	};

	public static String[] getColumns(){
		return columns;
	}
}
