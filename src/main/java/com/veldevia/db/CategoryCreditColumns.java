/*
 * Lists four category credit column names, the same names in the same order as
 * CategoryCreditSettingColumns; getColumns shares the array rather than copying it.
 */
package com.veldevia.db;

public final class CategoryCreditColumns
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
