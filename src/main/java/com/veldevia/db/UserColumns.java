/*
 * Lists twelve user column names, the first twelve of TycoonProfileColumns; getColumns returns the
 * private array itself, not a copy.
 */
package com.veldevia.db;

public final class UserColumns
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
		"ROLE"
	};

	// Static Methods.
        public static String[] getColumns()
        {
                return columns;
        }
}
