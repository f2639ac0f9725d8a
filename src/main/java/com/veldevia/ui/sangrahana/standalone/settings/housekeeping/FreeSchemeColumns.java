/*
 * Three free-scheme column names; getColumns returns the same public array.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class FreeSchemeColumns {

    public static final String[] columns = {"ID", "Scheme_Id", "Free_Type"};

    public static String[] getColumns() {
        return columns;
    }
}
