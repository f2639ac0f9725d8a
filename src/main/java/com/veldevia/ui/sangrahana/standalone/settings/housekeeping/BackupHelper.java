/*
 * Static helpers for the housekeeping screens: building the backup upload file name, converting
 * between epoch millis and local date text, and mapping running-number type names and reset
 * periods to numeric codes. Every method is stateless, and each date method creates its own
 * SimpleDateFormat or Calendar per call, so no formatter is shared between threads.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.Activity;

import com.veldevia.db.PeriodTypes;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.explorer.FileExtensions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class BackupHelper {

    /**
     * Returns true only for index 1; 0, 2 or -1 all give false.
     */
    public static boolean isFlagOn(final int selectedIndex) {
        return selectedIndex == 1;
    }

    /**
     * Composes the file name for a full database upload.
     */
    public static String buildBackupName(final Activity activityContext) {
        // Uses a 12-hour clock with an AM/PM marker in the default locale, so 14:07 becomes hour
        // 02 and minute 07.
        final SimpleDateFormat formatter = new SimpleDateFormat("dd_MM_yy_hh_mm_aa");
        // Joins the app string resource 2131099649, the owner and support display names (each
        // sanitized on its own), the fixed tag, the timestamp and the extension for FileExtensions
        // code 8, then sanitizes the whole name once more.
        return ReceiptPrinter.getInstance().sanitizeFileName(activityContext.getString(2131099649) + "_"
                + ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getOwnerTycoon(activityContext).getDisplayName()) + "_"
                + ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(activityContext).getDisplayName())
                + "_DB_Upload_All_"
                + formatter.format(new Date(System.currentTimeMillis()))
                + FileExtensions.getExtension(8));
    }

    /**
     * Formats an epoch millis value as a local "yyyy-MM-dd HH:mm:ss" string.
     */
    public static String formatDateTime(final long dateTimeMillis) {
        // HH is the 24-hour clock, so 2 pm prints as 14; the device's default time zone applies.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date(dateTimeMillis));
    }

    /**
     * Formats an epoch millis value as a local "yyyy-MM-dd" string.
     */
    public static String formatDate(final long dateMillis) {
        // The time of day is dropped, so any two millis values on the same local day give the same
        // text.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date(dateMillis));
    }

    /**
     * Converts a stored date stamp ("yyyy-MM-dd") to the "dd/MM/yyyy" display format.
     */
    public static String toDisplayDate(final String dtStamp) {
        final SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        // Stays 0 for null input, so null formats the epoch instant in the local zone instead of
        // failing.
        long dateLong = 0;
        if (dtStamp != null) {
            // The calendar starts at the current moment and keeps its time of day, which the
            // dd/MM/yyyy output does not show.
            final Calendar calendar = Calendar.getInstance();
            // The year is the text before the first '-', the month the text between the first and
            // second, and the day everything after the second; input without two dashes throws
            // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
            final int year = Integer.parseInt(dtStamp.substring(0, dtStamp
                    .indexOf('-')));
            final String month = dtStamp.substring(dtStamp.indexOf('-') + 1);
            final int monthOfYear = Integer.parseInt(month.substring(0, month
                    .indexOf('-')));
            final String day = month.substring(month.indexOf('-') + 1);
            final int dayOfMonth = Integer.parseInt(day);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Calendar months are zero-based, so text month 07 is stored as 6.
            calendar.set(Calendar.MONTH, monthOfYear - 1);
            calendar.set(Calendar.YEAR, year);
            dateLong = calendar.getTime().getTime();
        }
        return formatter.format(new Date(dateLong));
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" stamp to epoch millis; null gives 0.
     */
    public static long parseDateTimeMillis(final String dateTimeStamp) {
        long dateLong = 0;
        if (dateTimeStamp != null) {
            // Milliseconds are cleared, so equal stamps give equal values.
            final Calendar calendar = Calendar.getInstance();
            // Uses the same dash splitting as toDisplayDate, then the day ends at the first space,
            // and hour, minute and second are split on ':'; a stamp missing the space or either
            // colon throws StringIndexOutOfBoundsException.
            final int year = Integer.parseInt(dateTimeStamp.substring(0, dateTimeStamp
                    .indexOf('-')));
            final String month = dateTimeStamp.substring(dateTimeStamp.indexOf('-') + 1);
            final int monthOfYear = Integer.parseInt(month.substring(0, month
                    .indexOf('-')));
            final String day = month.substring(month.indexOf('-') + 1);
            final int dayOfMonth = Integer.parseInt(day.substring(0, day
                    .indexOf(' ')));
            final String time = day.substring(day.indexOf(' ') + 1);
            final int hourOfDay = Integer.parseInt(time.substring(0, time
                    .indexOf(':')));
            final String minute = time.substring(time.indexOf(':') + 1);
            final int minuteOfDay = Integer.parseInt(minute.substring(0, minute
                    .indexOf(':')));
            final String seconds = minute.substring(minute.indexOf(':') + 1);
            // Parsed as a float and truncated, so seconds text 09.75 gives 9 and the fraction is
            // lost.
            final int secondOfDay = (int) Float.parseFloat(seconds);
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minuteOfDay);
            calendar.set(Calendar.SECOND, secondOfDay);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Zero-based month, as in toDisplayDate.
            calendar.set(Calendar.MONTH, monthOfYear - 1);
            calendar.set(Calendar.YEAR, year);
            dateLong = calendar.getTime().getTime();
        }
        return dateLong;
    }

    /**
     * Maps a running-number type name to its document type code.
     */
    public static int documentTypeOf(final String documentType) {
        // Suffix tests run in order, and any other name keeps 4100: SalesInvNo gives 4099,
        // CashReceiptVr gives 4097, and a null name throws NullPointerException.
        int tableId = 4100;
        if (documentType.endsWith("InvNo"))
            tableId = 4099;
        else if (documentType.endsWith("ReceiptVr"))
            tableId = 4097;
        return tableId;
    }

    /**
     * Translates a reset-period string to its PeriodTypes id.
     */
    public static int lookupDbCode(final String code) {
        // Adds nothing to PeriodTypes.getPeriodId; any code it does not know is handled there.
        return PeriodTypes.getPeriodId(code);
    }
}
