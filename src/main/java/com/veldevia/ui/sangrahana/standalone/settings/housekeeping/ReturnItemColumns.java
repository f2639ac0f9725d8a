/*
 * Thirteen return-item column names, with the date and time kept in several forms (date-time,
 * date, date string, time); getColumns returns the shared public array, not a copy.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class ReturnItemColumns {

    public static final String[] columns = {
            "RETURN_CLIENT_ID", "RETURN_CLIENT_NAME", "RETURN_BILL_ID",
            "RETURN_BILL_NUMBER", "RETURN_ITEM_ID", "RETURN_ITEM_NAME",
            "RETURN_ITEM_AMOUNT", "RETURN_ITEM_DATE_TIME", "RETURN_ITEM_DATE",
            "RETURN_ITEM_DATE_STRING", "RETURN_ITEM_TIME",
            "RETURN_ITEM_QUANTITY", "RETURN_ITEM_REASON"
    };

    public static String[] getColumns() {
        return columns;
    }
}
