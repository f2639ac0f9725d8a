/*
 * Lists the four column names of the promotion commodities table.
 */
package com.veldevia.db;

public final class PromotionCommoditiesColumns
{

    public static final String[] columns = new String[] {
            "ID" ,
            "PROMO_ID" ,
            "SALES_COMMODITY_ID",
            "IS_LIVE"
    };

    /**
     * Returns the public array itself.
     */
    public static String[] getColumns()
    {
        return columns;
    }
}
