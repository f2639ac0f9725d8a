/*
 * Lists the same four names as CategoryCreditColumns, in the same order; getColumns returns the
 * shared array.
 */
package com.veldevia.db;

public final class CategoryCreditSettingColumns
{
        public static final String[] columns =
        {
                "CATEGORY_ID",
		"CREDIT_ALLOWED",
		"TAX_CALCULATION_TYPE",
		"FIXED_PRICE"
        };

	public static String[] getColumns ()
        {
                return columns;
        }
}
