/*
 * Lists fourteen profile column names: the twelve of UserColumns in the same order plus
 * TAX_ID_NUMBER and COMPANY_SLOGAN, reachable only through getColumns.
 */
package com.veldevia.db;

public final class TycoonProfileColumns
{
	private static final String[] columns =
	{
		"TYCOON_ID",
		"NAME",
		"DISPLAY_NAME",
		"ADDRESS_LINE1",
		"ADDRESS_LINE2",
		"CITY",
		"STATE",
		"COUNTRY",
		"ZIP_CODE",
		"MOBILE",
		"EMAIL",
		"ROLE",
		"TAX_ID_NUMBER",
                "COMPANY_SLOGAN"
	};

	public static String[] getColumns ()
	{
		return columns;
	}
}
