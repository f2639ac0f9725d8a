/*
 * Holds the display date patterns in a fixed order; FormatIndexLookup turns a stored pattern back
 * into its position here.
 */
package com.veldevia.ui.sangrahana.standalone.common;

/**
 * Date format for display
 */
public final class DateFormats {

    /**
     * Order matters for index lookups, and "yy/MM/dd" appears twice, so looking it up always
     * yields 12, never 13.
     */
    public static final String[] dateFormats = new String[]{"dd/MM/yy",  "dd.MM.yy",
            "dd-MM-yy", "dd/MM/yyyy", "dd.MM.yyyy", "dd-MM-yyyy",
            "MM/dd/yy", "MM.dd.yy", "MM-dd-yy", "MM/dd/yyyy", "MM.dd.yyyy", "MM-dd-yyyy",
            "yy/MM/dd","yy/MM/dd", "yy.MM.dd", "yy-MM-dd",
            "yyyy/MM/dd", "yyyy.MM.dd", "yyyy-MM-dd", "EEE, d MMM yyyy", "EEE, d MMM yy"};
}
