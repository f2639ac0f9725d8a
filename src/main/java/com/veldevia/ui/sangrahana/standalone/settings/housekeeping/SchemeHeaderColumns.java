/*
 * Six scheme header column names, including FromDate and ToDate; getColumns returns the shared
 * array.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class SchemeHeaderColumns {

    public static final String[] columns = {"Scheme_Id", "Scheme_Name", "SchemeType",
            "FromDate", "ToDate", "Status"};

    public static String[] getColumns() {
        return columns;
    }
}
