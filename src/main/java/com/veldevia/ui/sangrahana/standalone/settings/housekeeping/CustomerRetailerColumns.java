/*
 * Seven customer-retailer column names; getColumns returns the shared public array itself, not a
 * copy.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class CustomerRetailerColumns {

    public static final String[] columns = {"CUSTOMER_NUMBER", "CUSTOMER_CODE",
            "RETAILER_NAME", "RETAILER_CODE", "IMSI", "RECEIVE_DATE_TIME", "SQL_DATE_TIME"};

    public static String[] getColumns() {
        return columns;
    }
}
