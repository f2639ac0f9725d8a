/*
 * Two mobile option column names, held privately and exposed only through getColumns.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class MobileOptionColumns {

    private static final String[] columns = {"MobileOptionId", "Value"};

    public static String[] getColumns() {
        return columns;
    }
}
