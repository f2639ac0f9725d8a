/*
 * Three SMS column names; getColumns returns the shared public array, not a copy.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class SmsColumns {

    public static final String[] columns = {
            "SMS_SENDER", "RECEIVE_DATE_TIME", "MESSAGE"
    };

    public static String[] getColumns() {
        return columns;
    }
}
