/*
 * Three scheme-commodity column names, returned by getColumns as the shared array.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class SchemeCommodityColumns {

    public static final String[] columns = {"Scheme_Id", "Commodity_id", "Active"};

    public static String[] getColumns() {
        return columns;
    }
}
