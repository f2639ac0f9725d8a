/*
 * Lists four authority column names; getColumns returns the shared public array itself, not a
 * copy.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class AuthorityColumns {

    public static final String[] columns = {
            "ID", "REG_ID", "DISPLAY_NAME", "AUTHORITY"
    };

    public static String[] getColumns() {
        return columns;
    }
}
