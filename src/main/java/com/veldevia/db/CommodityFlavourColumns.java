/*
 * Holds the six commodity flavour column names in a private array that only getColumns exposes.
 */
package com.veldevia.db;

public final class CommodityFlavourColumns {

    private static final String[] columns = new String[]{
            "FLAVOUR_ID",
            "FLAVOUR_NAME",
            "COMMODITY_ID",
            "SHORTCODE_NUMBER",
            "SALES_PRIORITY",
            "IS_DEFAULT"

    };

    /**
     * Gives back the array itself, so an element changed by a caller is seen by every later
     * caller.
     */
    public static String[] getColumns() {
        return columns;
    }

}
