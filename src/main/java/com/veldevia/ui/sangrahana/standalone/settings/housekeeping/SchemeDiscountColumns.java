/*
 * Four scheme discount column names; getColumns returns the public array itself.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class SchemeDiscountColumns {

    public static final String[] columns = {"Scheme_Id", "DiscountType", "CriteriaValue", "Discount"};

    public static String[] getColumns() {
        return columns;
    }
}
