/*
 * Holds thirteen customer activation column names; getColumns returns the shared public array
 * itself, so editing an element changes it for every caller.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class ActivationCustomerColumns {

    public static final String[] columns = {
            "CUSTOMER_NUMBER", "CUSTOMER_CODE", "CUSTOMER_NAME",
            "IMSI", "RETAILER_CODE", "RETAILER_NAME", "REQUEST_DATE_TIME",
            "VERIFICATION_STATUS", "VERIFICATION_DATE_TIME",
            "ACTIVATION_STATUS", "ACTIVATION_DATE_TIME",
            "STATUS", "SQL_DATE_TIME"
    };

    public static String[] getColumns() {
        return columns;
    }
}
