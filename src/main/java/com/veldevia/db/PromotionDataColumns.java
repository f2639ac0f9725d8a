/*
 * Lists eight column names for promotion data rows; the trailing comma after the last entry adds
 * no element.
 */
package com.veldevia.db;

public final class PromotionDataColumns
{

    public static final String[] columns = new String[] {
            "PR_DATA_ID" ,
            "PROMO_ID" ,
            "PROMO_TERM" ,
            "CRTRIA_PRESENT" ,
            "TARGET_SALES",
            "DISCOUNT" ,
            "IS_LIVE" ,
            "OFFER_COMMODITY_ID" ,
    };

    /**
     * Returns the same public array instance on every call.
     */
    public static String[] getColumns()
    {
        return columns;
    }
}
