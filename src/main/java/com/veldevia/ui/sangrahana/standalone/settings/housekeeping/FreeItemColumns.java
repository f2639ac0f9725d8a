/*
 * Three free-item column names, returned by getColumns as the shared public array.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class FreeItemColumns {

    public static final String[] columns = {"FreeId", "Commodity_Id", "Quantity"};

    public static String[] getColumns() {
        return columns;
    }
}
