/*
 * Lists the seven column names of promotion schemes, including the validity from and to columns.
 */
package com.veldevia.db;

public final class PromotionSchemesColumns
{
	
	public static final String[] columns = new String[] {
            "PROMO_ID" ,
            "NAME" ,
            "PROMO_TYPE" ,
            "IS_ALWAYS",
            "VALID_FROM" ,
            "VALID_TO" ,
            "IS_LIVE" 
    };
	
	/**
	 * Returns the field itself, not a copy.
	 */
	public static String[] getColumns()
    {
        return columns;
    }
}
