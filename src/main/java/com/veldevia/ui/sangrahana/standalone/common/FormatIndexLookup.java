/*
 * Finds a pattern's position in DateFormats or TimeFormats by exact string comparison, returning
 * the first match.
 */
package com.veldevia.ui.sangrahana.standalone.common;

/**
 * Helper methods to determine option index
 */
public final class FormatIndexLookup {

    public static int indexOfDateFormat(String currentDateFormat) {
        for (int i = 0; i < DateFormats.dateFormats.length; i++)
            if (DateFormats.dateFormats[i].equals(currentDateFormat))
                return i;

        // An unknown or null pattern falls back to 0, the first entry "dd/MM/yy".
        return 0;
    }

    public static int indexOfTimeFormat(String currentTimeFormat) {
        for (int i = 0; i < TimeFormats.timeFormats.length; i++)
            if (TimeFormats.timeFormats[i].equals(currentTimeFormat))
                return i;

        // An unknown or null pattern falls back to 0, the first entry "hh:mm aa".
        return 0;
    }

}
