/*
 * Three route column names; getColumns returns the same public array.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class RouteColumns {

    public static final String[] columns = {"Route_Id", "Route_Name", "ROUTE_DISTANCE"};

    public static String[] getColumns() {
        return columns;
    }
}
