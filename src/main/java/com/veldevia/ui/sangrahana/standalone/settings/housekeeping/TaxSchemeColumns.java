/*
 * Seven tax scheme column names, including the validity bounds VALID_FROM and VALID_TO; getColumns
 * returns the shared array.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class TaxSchemeColumns {

    public static final String[] columns = {
            "TAX_REG_DB_ID", "ID", "TAX_NAME", "TAX_PERCENTAGE",
            "IS_ALWAYS", "VALID_FROM", "VALID_TO"
    };

    public static String[] getColumns() {
        return columns;
    }
}
