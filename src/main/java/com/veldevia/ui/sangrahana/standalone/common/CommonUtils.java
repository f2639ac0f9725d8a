/*
 * Shared helpers for an app that keeps commodity, tax, promotion and bill data: they read switches
 * from settings and string resources, build store links, small views and dialogs, format numbers,
 * dates and codes, and run SQL built by hand against the app database. Database work goes through
 * DataManager.getInstance().getDatabase(). It either calls queryRecords with a numbered table and
 * a where clause, or passes a SELECT string together with the column names the reader expects,
 * with DataTableNames.getTableName turning table numbers into names. Text literals in those
 * clauses are wrapped by quote. Settings come from getSetting on the ReceiptPrinter returned by
 * getInstance. The commodity list and the price cache are per-instance state that loadCommodities
 * reads and queryCommodities refills.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.ItemExtra;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.items.ProductRecord;
import com.veldevia.db.items.QuantityRecord;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.DbException;
import com.veldevia.util.printer.PrinterRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.impl.client.DefaultHttpClient;
import com.veldevia.db.RoutesData;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ItemPrice;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * First half of the shared utility; ReceiptPrinter extends it and is its only kind of instance.
 */
public abstract class CommonUtils
{
DefaultHttpClient httpClient = null;
/**
 * Cached commodity rows. queryCommodities fills this list, and loadCommodities returns it and
 * adjusts the weight on its items in place.
 */
private ArrayList itemList;
/**
 * Rows from table 56 that loadCommodities read most recently. Each call that passes a bill id
 * reads them again.
 */
private ArrayList itemCache;

/**
 * Hands out the one shared instance, the same object as ReceiptPrinter.getInstance().
 */
public static ReceiptPrinter getInstance() {
    return ReceiptPrinter.getInstance();
}

/**
 * Boolean.parseBoolean gives true only for the text "true" in any case, so a missing or null
 * setting (key 8496) counts as false. The same rule holds for the two checks below.
 */
public static boolean isServiceActive(final Activity activity) {
    return Boolean.parseBoolean(getInstance().getSetting(activity, 8496));
}

public static boolean isSecondaryFlagOn(final Activity activity) {
    return Boolean.parseBoolean(getInstance().getSetting(activity, 12568));
}

public static boolean isTrialMode(final Activity activity) {
    return Boolean.parseBoolean(getInstance().getSetting(activity, 12597));
}

public static void setupDefaults() {
}

public static void teardownDefaults() {
}

public static boolean isUnsupported(final Activity activity) {
    if (activity.getString(2131099655).equals("2")) {}
    return false;
}

public static boolean isSpecialPlan(final Activity activity) {
    // Both tests must pass. The second string resource must hold an integer, or parseInt throws
    // NumberFormatException. Because of the && it is only parsed when the first resource equals
    // "2".
    return activity.getString(2131099655).equals("2") && Integer.parseInt(activity.getString(2131099720)) == 1;
}

/**
 * Managed (WS integration) mode from the build flag: settings and masters come from the manager.
 */
public static boolean isOptionOneEnabled(final Activity activity) {
    return Integer.parseInt(activity.getString(2131099653)) == 1;
}

public static boolean isOptionTwoEnabled(final Activity activity) {
    // The resource is parsed as an integer, so a non-numeric value throws NumberFormatException
    // rather than returning false.
    return Integer.parseInt(activity.getString(2131099681)) == 1;
}

    // Store id of the app, chosen by the build flags.
    private static String getDefaultMarketAppId(final Activity activity) {
        // The flags are tested in a fixed order and the first one equal to "1" decides. For
        // example, if the first and third flags are both "1", the first one's id wins.
        String s;
        if (activity.getString(2131099703).equals("1")) {
            s = activity.getString(2131099667);
        }
        else if (activity.getString(2131099694).equals("1")) {
            s = activity.getString(2131099668);
        }
        else if (activity.getString(2131099696).equals("1")) {
            s = activity.getString(2131099669);
        }
        else if (activity.getString(2131099700).equals("1")) {
            // When this branch is taken, the selector resource chooses the id. Only the value 1
            // gives an id, and any other number leaves s null.
            switch (Integer.parseInt(activity.getString(2131099702))) {
                case 1:
                    s = activity.getString(2131099665);
                    break;
                default:
                    s = null;
                    break;
            }
        }
        else {
            s = activity.getString(2131099660);
        }
        return s;
    }

    // Editions "1" and "2" use their own store ids, all others the default ones.
    public static String getMarketAppId(final Activity activity) {
        String s;
        // The two branches follow the same order of flags and share three of their ids. They
        // differ only in the id for selector value 1 and in the final fallback id.
        if (!activity.getString(2131099655).equals("1") && !activity.getString(2131099655).equals("2")) {
            getInstance();
            s = getDefaultMarketAppId(activity);
        }
        else {
            getInstance();
            if (activity.getString(2131099703).equals("1")) {
                s = activity.getString(2131099667);
            }
            else if (activity.getString(2131099694).equals("1")) {
                s = activity.getString(2131099668);
            }
            else if (activity.getString(2131099696).equals("1")) {
                s = activity.getString(2131099669);
            }
            else if (activity.getString(2131099700).equals("1")) {
                switch (Integer.parseInt(activity.getString(2131099702))) {
                    case 1:
                        s = activity.getString(2131099666);
                        break;
                    default:
                        s = null;
                        break;
                }
            }
            else {
                s = activity.getString(2131099661);
            }
        }
        return s;
    }

    // Opens the store page, falling back to the second URL prefix when no app handles the first.
    public static void openMarketPage(final Activity activity) {
        try {
            // The link is the string resource prefix followed by the store id. If getMarketAppId
            // returns null, the word "null" is appended.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder(String.valueOf(activity.getString(2131099663))).append(getMarketAppId(activity)).toString())));
        }
        catch (ActivityNotFoundException ex) {
            // This is reached only when no installed activity handles the first URI. The same id
            // is retried with the second prefix, and a second ActivityNotFoundException is not
            // caught.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder(String.valueOf(activity.getString(2131099664))).append(getMarketAppId(activity)).toString())));
        }
    }

    /**
     * Behaves like openMarketPage but always uses the default id, ignoring the edition resource
     * that getMarketAppId checks.
     */
    public static void openDefaultMarketPage(final Activity activity) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder(String.valueOf(activity.getString(2131099663))).append(getDefaultMarketAppId(activity)).toString())));
        }
        catch (ActivityNotFoundException ex) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder(String.valueOf(activity.getString(2131099664))).append(getDefaultMarketAppId(activity)).toString())));
        }
    }

    public static String getSampleImportsPath(final Activity activity) {
        // Appends two fixed folder names to a base path from a string resource. A base of <base>
        // gives <base>/Imports/Sample Imports on a system whose separator is '/'.
        return new StringBuilder(String.valueOf(activity.getString(2131099649))).append(File.separator).append("Imports").append(File.separator).append("Sample Imports").toString();
    }

    /**
     * An iconResId of -1 hides the icon, and a null text hides the message. The listener is
     * attached only to the icon, and the message button is always hidden.
     */
    public static View createIconMessageView(final Activity activity, final int iconResId, final String text, final View.OnClickListener onClickListener) {
        final View inflate = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_icon_button, null);
        final TextView textView = (TextView)inflate.findViewById(R.id.messageText);
        final ImageButton messageButton = (ImageButton)inflate.findViewById(R.id.button_messageText);
        final ImageButton imageButton = (ImageButton)inflate.findViewById(R.id.icon_messageText);
        if (iconResId != -1) {
            imageButton.setImageResource(iconResId);
            imageButton.setOnClickListener(onClickListener);
        }
        else {
            imageButton.setVisibility(View.GONE);
        }
        if (text != null) {
            textView.setText(text);
        }
        else {
            textView.setVisibility(View.GONE);
        }
        messageButton.setVisibility(View.GONE);
        return inflate;
    }

    /**
     * The ints n, n2 and n3 are only compared with -1, and -1 hides the matching button. Note the
     * mapping: the first text and listener go to black_btn1, and the third go to black_btn3.
     */
    public static View createThreeButtonBar(final Activity activity, final int n, final int n2, final int n3, final String text, final String text2, final String text3, final View.OnClickListener onClickListener, final View.OnClickListener onClickListener2, final View.OnClickListener onClickListener3) {
        final View inflate = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.black_triple_button_layout, null);
        final Button button = (Button)inflate.findViewById(R.id.black_btn3);
        final Button button2 = (Button)inflate.findViewById(R.id.black_btn2);
        final Button button3 = (Button)inflate.findViewById(R.id.black_btn1);
        if (n != -1) {
            button3.setOnClickListener(onClickListener);
            button3.setText(text);
        }
        else {
            button3.setVisibility(View.GONE);
        }
        if (n2 != -1) {
            button2.setOnClickListener(onClickListener2);
            button2.setText(text2);
        }
        else {
            button2.setVisibility(View.GONE);
        }
        if (n3 != -1) {
            button.setOnClickListener(onClickListener3);
            button.setText(text3);
        }
        else {
            button.setVisibility(View.GONE);
        }
        return inflate;
    }

    public static boolean isFlagThreeSet(final Activity activity) {
        return activity.getString(2131099696).equals("1");
    }

    public static boolean hasTelephony(final Activity activity) {
        final TelephonyManager telephonyManager = (TelephonyManager)activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        boolean hasPhoneType = false;
        // Both checks must hold: the phone type must not be PHONE_TYPE_NONE, and the package
        // manager must report the telephony feature.
        if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
            hasPhoneType = true;
        }
        // The feature query runs every time, even when the phone-type check has already failed.
        // Either failure makes the method return false.
        final boolean hasSystemFeature = activity.getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.telephony");
        boolean hasTelephony = false;
        if (hasPhoneType) {
            hasTelephony = false;
            if (hasSystemFeature) {
                hasTelephony = true;
            }
        }
        return hasTelephony;
    }

    public static boolean isValidEmail(final String input) {
        return input.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+\\.+[a-zA-Z]+") || input.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+\\.+[a-zA-Z0-9-]+\\.+[a-zA-Z]+");
    }

    public static String formatNameWithPrice(final TradeRecord tradeRecord) {
        return formatWithPercent(tradeRecord.getLabel(), tradeRecord.getAmount());
    }

    public static String formatWithPercent(final String text, final float n) {
        // The float is appended as Java prints it, so a label "VAT" with 12.5f gives "VAT @ 12.5%"
        // and 5f gives "VAT @ 5.0%".
        return new StringBuilder(String.valueOf(text)).append(" @ ").append(n).append("%").toString();
    }

    /**
     * A toast is shown instead of printing when the printer router reports no connection.
     */
    public static void printReport(final Activity activity, final String s, final Handler handler) {
        if (!PrinterRouter.isConnected(activity)) {
            getInstance();
            showLongToast(activity, "Not connected to Northwind's Bluetooth Mobile Printer.");
        }
        else {
            try {
                getInstance();
                // The header is the support record's display name in upper case. If no support
                // record exists, the NullPointerException is caught below along with any printing
                // error, and its message is shown as a toast.
                PrinterRouter.printReceipt(activity, getSupportTycoon(activity).getDisplayName().toUpperCase(), s, ReceiptPrinter.getLineBreakString(activity), handler);
            }
            catch (Exception ex) {
                ex.printStackTrace();
                showShortToast(activity, ex.getMessage());
            }
        }
    }

    public final boolean promptAutoTimeSetting(final Activity activity) {
        try {
            // The dialog is considered only while the system auto_time setting is not 1. If the
            // setting cannot be read, getInt throws, the exception is caught below, and the method
            // returns false.
            if (1 != Settings.System.getInt(activity.getContentResolver(), "auto_time")) {
                // Setting 16672 set to true stops the prompt, so the method returns false without
                // showing anything.
                final boolean parseBoolean = Boolean.parseBoolean(getInstance().getSetting(activity, 16672));
                boolean b = false;
                if (!parseBoolean) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Device Date & Time");
                    builder.setMessage("Device is not enabled for network time -automatic date & time update.\n\n Network time keeps your device date&time always correct which helps you to have your bills & receipts with proper dates .\n\nKindly enable at Device Settings -> Date & time.");
                    final AlertDialog.Builder setNegativeButton = builder.setPositiveButton("Set Now", new ActivityFinishListener((ReceiptPrinter) this, activity)).setNegativeButton("Ignore Now", new NoOpClickListener2((ReceiptPrinter) this));
                    // The return value is true only on the path that builds and shows the dialog.
                    b = true;
                    setNegativeButton.setNeutralButton("Never Mind", new EnableFlagListener((ReceiptPrinter) this));
                    builder.setCancelable(false);
                    builder.show();
                }
                return b;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public final void checkMemoryCard(final Activity activity) {
        try {
            // One of three dialogs is chosen from the storage state: low space on a mounted card,
            // a read-only card, or any other state such as no card. Each dialog gets its own OK
            // listener.
            final String externalStorageState = Environment.getExternalStorageState();
            if ("mounted".equals(externalStorageState)) {
                final StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
                // No dialog appears while at least 10 MB is free. The dialog is shown
                // only when less than that is available.
                if ((long) statFs.getAvailableBlocks() * statFs.getBlockSize() >= 10L * 1024 * 1024) {
                    return;
                }
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Memory Card Error");
                builder.setCancelable(false);
                builder.setMessage("There no sufficient free memory, Min free memory required:10 MB.");
                builder.setNeutralButton("OK", new ScreenFinishListener((ReceiptPrinter) this, activity));
                builder.setCancelable(false);
                builder.show();
            }
            else if ("mounted_ro".equals(externalStorageState)) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Memory Card Error");
                builder.setMessage("Card is read only, Please contact techincal support.");
                builder.setNeutralButton("OK", new ExitFinishListener((ReceiptPrinter) this, activity));
                builder.setCancelable(false);
                builder.show();
            }
            else {
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Memory Card Error");
                builder.setMessage("May be no SD card or SD card is busy, Please check it.");
                builder.setNeutralButton("OK", new CloseFinishListener((ReceiptPrinter) this, activity));
                builder.setCancelable(false);
                builder.show();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean hasAppForMimeType(final Context context, final String s) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent("android.intent.action.VIEW");
        intent.setType(s);
        // Returns true when at least one activity resolves a VIEW intent of the given MIME type.
        // No data URI is set, so the match depends on the type alone.
        return packageManager.queryIntentActivities(intent, 65536).size() > 0;
    }

    public final void showMessageDialog(final Activity activity, final Context context, final String message) {
        // The dialog is built on the given context, while the OK listener receives the activity.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setNeutralButton("Ok", new FinishAndCancelListener((ReceiptPrinter) this, activity));
        builder.show();
    }

    public static String sanitizeFileName(String fileName) {
        // Each character outside printable ASCII (0x20 to 0x7e) becomes '_' first. The loop then
        // turns every '/' and every space into '_' as soon as it finds one. For example, "Bill
        // 12/3é.pdf" becomes "Bill_12_3_.pdf".
        fileName = fileName.replaceAll("[^\\x20-\\x7e]", "_");
        for (int i = 0; i < fileName.length(); ++i) {
            if (fileName.charAt(i) == '/') {
                fileName = fileName.replace('/', '_');
            }
            if (fileName.charAt(i) == ' ') {
                fileName = fileName.replace(' ', '_');
            }
        }
        return fileName;
    }

    public static void showShortToast(final Activity activity, final String s) {
        Toast.makeText(activity.getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(final Activity activity, final String s) {
        Toast.makeText(activity.getApplicationContext(), s, Toast.LENGTH_LONG).show();
    }

    public static String getLabelText(Activity activity){
        return ReceiptPrinter.getSetting(activity, 4359);
    }

    public static String queryActivePromoName(final String commodityId) {
        final String[] columns = { "PROMO_ID", "NAME" };
        // The query joins the promotion link table (35) with the promotion table (33) on PROMO_ID.
        // It keeps only live promotions that are either marked always or whose VALID_FROM to
        // VALID_TO window contains the current time, bounds included.
        final String promoIdColumn = DataTableNames.getTableName(35) + "." + columns[0];
        final String nameColumn = DataTableNames.getTableName(33) + "." + columns[1];
        final String tableName = DataTableNames.getTableName(35);
        final String tableName2 = DataTableNames.getTableName(33);
        final String linkPromoIdColumn = DataTableNames.getTableName(35) + ".PROMO_ID";
        final String promoIdOfPromoColumn = DataTableNames.getTableName(33) + ".PROMO_ID";
        final String isLiveColumn = DataTableNames.getTableName(33) + ".IS_LIVE";
        getInstance();
        final String quote = quote("true");
        final String isAlwaysColumn = DataTableNames.getTableName(33) + ".IS_ALWAYS";
        getInstance();
        final String quote2 = quote("true");
        final String validFromColumn = DataTableNames.getTableName(33) + ".VALID_FROM";
        final long currentTimeMillis = System.currentTimeMillis();
        final String validToColumn = DataTableNames.getTableName(33) + ".VALID_TO";
        final long currentTimeMillis2 = System.currentTimeMillis();
        final String commodityIdColumn = DataTableNames.getTableName(35) + ".SALES_COMMODITY_ID";
        getInstance();
        // The current time is read twice, so the two window bounds can differ by a few
        // milliseconds. The commodity id is quoted like the other literals.
        final ArrayList list = DataManager.getInstance().getDatabase().readPromoNames("SELECT " + promoIdColumn + " , " + nameColumn + " FROM " + tableName + " , " + tableName2 + " WHERE " + linkPromoIdColumn + " = " + promoIdOfPromoColumn + " AND " + isLiveColumn + " = " + quote + " AND  ( " + isAlwaysColumn + " = " + quote2 + " OR  ( " + validFromColumn + " <= " + currentTimeMillis + " AND " + validToColumn + " >= " + currentTimeMillis2 + " )  )  AND " + commodityIdColumn + " = " + quote(commodityId), columns);
        if (list == null || list.size() <= 0) {
            return null;
        }
        // Only the first row counts. It is returned as the item name of the ProductInfo built by
        // readPromoNames, and null means no matching promotion.
        return ((ProductInfo)list.get(0)).getItemName();
    }

    public static int getDaysRemaining(final Activity activity) {
        final String[] array = { "ACTIVATION_DATE" };
        ArrayList list = null;
        try {
            // Reads ACTIVATION_DATE from table 27. A query failure is only printed, and list stays
            // null for the code below.
            list = DataManager.getInstance().getDatabase().queryRecords(activity, 27, array, null, null, null);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Counts the whole days between midnight today and the stored timestamp of the first row.
        // The order of the two dates does not matter, because daysBetween swaps them when needed.
        final long daysBetween = daysBetween(new Date(startOfDayMillis(Calendar.getInstance().getTimeInMillis())), new Date(((QuantityRecord)list.get(0)).getTimestamp()));
        // The result is a number from a string resource minus the days counted. For example, a
        // resource value of 30 with 12 days counted gives 18, and the result goes negative once
        // the count passes the resource value.
        return (int)(Long.parseLong(activity.getString(2131099654)) - daysBetween);
    }

    public static void updateItemName(final int n, final String label) {
        // Only the level and label are set on the record before it is written to table 1 as the
        // row whose ID equals n.
        final ItemExtra itemExtra = new ItemExtra();
        itemExtra.setLevel(n);
        itemExtra.setLabel(label);
        try {
            // Failures are printed and not reported to the caller. The same holds for updateRecord
            // below.
            DataManager.getInstance().getDatabase().updateRecord(1, null, itemExtra, "ID = " + n, true);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void updateRecord(final String[] array, final int n, final ProductRecord productRecord, final boolean b) {
        try {
            // Writes the given fields of productRecord to the table 2 row whose ID equals n. The
            // array and the boolean are passed straight through to the database layer.
            DataManager.getInstance().getDatabase().updateRecord(2, array, productRecord, "ID = " + n, b);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void sendMultipleEmail(final Context context, final String to, final String cc, final String subject, final String text, final List list) {
        final Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.EMAIL", new String[] { to });
        intent.putExtra("android.intent.extra.CC", new String[] { cc });
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TEXT", text);
        final ArrayList uris = new ArrayList();
        // Each path becomes a file URI in the stream extra, so the chooser receives all the
        // attachments at once. The list is read as holding only strings.
        for (String path : (List<String>)list) {
            uris.add(Uri.fromFile(new File(path)));
        }
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
        context.startActivity(Intent.createChooser(intent, "Send mail Through"));
    }

    public static void sendEmail(final Context context, final String to, final String cc, final String subject, final String text) {
        // Uses the same multiple-send action and type as sendMultipleEmail but adds no stream
        // extra, so no attachment is sent.
        final Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.EMAIL", new String[] { to });
        intent.putExtra("android.intent.extra.CC", new String[] { cc });
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TEXT", text);
        new ArrayList();
        context.startActivity(Intent.createChooser(intent, "Send mail Through"));
    }

    public static String buildReportEmailBody(final Activity activity) {
        final StringBuffer sb = new StringBuffer();
        sb.append("Hi,").append("\n");
        sb.append("\n");
        sb.append("Please find the attached is the report.").append("\n");
        sb.append("\n");
        sb.append("Regards : ").append("\n");
        // The owner and support display names close the body, one per line. If either lookup
        // returns null, getDisplayName throws NullPointerException.
        sb.append(getInstance().getOwnerTycoon(activity).getDisplayName()).append("\n");
        sb.append(getInstance().getSupportTycoon(activity).getDisplayName()).append("\n");
        return sb.toString();
    }

    public static int countOfflineRequests(final Activity activity) {
        try {
            final String[] array = { "REQ_ID" };
            // Counts the table 17 rows whose STATUS is Offline, reading only REQ_ID. It returns 0
            // both when there are none and when the query fails.
            final ArrayList list = DataManager.getInstance().getDatabase().queryRecords(activity, 17, array, "STATUS=\"Offline\"", null, null);
            if (list != null) {
                return list.size();
            }
        }
        catch (DbException ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public static Tycoon getOwnerTycoon(final Activity activity) {
        ArrayList list;
        try {
            // The owner is the first table 5 row with ROLE=1. A query failure and an empty result
            // both give null.
            list = DataManager.getInstance().getDatabase().queryRecords(activity, 5, null, "ROLE=1", null, null);
        }
        catch (DbException ex) {
            ex.printStackTrace();
            list = null;
        }
        if (list != null && list.size() != 0) {
            return (Tycoon)list.get(0);
        }
        return null;
    }

    public static Tycoon getTycoonById(final Activity activity, final String s) {
        final String[] array = { "TYCOON_ID", "NAME", "EMAIL" };
        ArrayList list;
        try {
            // Matches TYCOON_ID against the quoted id in table 3. The query passes null for the
            // column list, so it does not use the array above.
            list = DataManager.getInstance().getDatabase().queryRecords(activity, 3, null, "TYCOON_ID=" + quote(s), null, null);
        }
        catch (DbException ex) {
            ex.printStackTrace();
            list = null;
        }
        if (list != null && list.size() != 0) {
            return (Tycoon)list.get(0);
        }
        return null;
    }

    public static Tycoon getSupportTycoon(final Activity activity) {
        ArrayList list;
        try {
            // The support record is the first table 6 row with ROLE=6, or null when there is none
            // or the query fails.
            list = DataManager.getInstance().getDatabase().queryRecords(activity, 6, null, "ROLE=6", null, null);
        }
        catch (DbException ex) {
            ex.printStackTrace();
            list = null;
        }
        if (list != null && list.size() != 0) {
            return (Tycoon)list.get(0);
        }
        return null;
    }

    public static Drawable getColorIcon(final Activity activity, final int n) {
        Drawable drawable = null;
        // Each listed int picks its own drawable, and any other value picks the default one.
        // Whether a case ends with break or return makes no difference to the result.
        switch (n) {
            default: {
                drawable = activity.getResources().getDrawable(2130837522);
                break;
            }
            case -16776961: {
                drawable = activity.getResources().getDrawable(2130837525);
                break;
            }
            case -65536: {
                drawable = activity.getResources().getDrawable(2130837526);
                return drawable;
            }
            case -256: {
                drawable = activity.getResources().getDrawable(2130837524);
                return drawable;
            }
            case -16711936: {
                drawable = activity.getResources().getDrawable(2130837523);
                return drawable;
            }
        }
        return drawable;
    }


    public static ProductRecord getItemById(Activity activity, int seriesId) {
        ArrayList result;
        try {
            // Looks up a table 2 row by its numeric ID. A failure is printed and treated as no
            // row, so the method returns null.
            result = DataManager.getInstance().getDatabase().queryRecords(activity, 2, null, "ID = " + seriesId, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result != null && result.size() != 0 ? (ProductRecord) result.get(0) : null;
    }

    public static String formatDecimal(float value) {
        String formatted;
        // setting 16674 holds the number of decimal places to show
        switch (Integer.parseInt(getInstance().getSetting(null, 16674))) {
            case 0:
                formatted = String.format("%.0f", Double.parseDouble(new DecimalFormat("#", new DecimalFormatSymbols(Locale.US)).format(value)));
                break;
            case 1:
                formatted = String.format("%.1f", Double.parseDouble(new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US)).format(value)));
                break;
            case 3:
                formatted = String.format("%.3f", Double.parseDouble(new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.US)).format(value)));
                break;
            case 4:
                formatted = String.format("%.4f", Double.parseDouble(new DecimalFormat("#.####", new DecimalFormatSymbols(Locale.US)).format(value)));
                break;
            case 5:
                formatted = String.format("%.5f", Double.parseDouble(new DecimalFormat("#.#####", new DecimalFormatSymbols(Locale.US)).format(value)));
                break;
            // Any value other than 0, 1, 3, 4 or 5, including 2, gives two decimal places. A
            // non-numeric setting throws NumberFormatException before the switch is reached.
            default:
                formatted = String.format("%.2f", Double.parseDouble(new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(value)));
                break;
        }
        return formatted;
    }

    public static String formatItemNumber(Activity activity, int seriesId, int number) {
        // The record must exist, since a null result from getItemById makes getPriority throw
        // NullPointerException.
        ProductRecord series = getItemById(activity, seriesId);
        String formatted;
        // Priority serves as the zero-padding width, and -1 means no padding. For example,
        // location "INV-", priority 4, number 7 and barcode "/A" give "INV-0007/A". Without
        // padding the same values give "INV-7/A".
        if (series.getPriority() != -1) {
            String pattern = "%0" + series.getPriority() + "d";
            formatted = series.getLocation() + String.format(pattern, number) + series.getBarcode();
        } else {
            formatted = series.getLocation() + "" + number + series.getBarcode();
        }
        return formatted;
    }

    public static String formatItemNumber(ProductRecord series) {
        String formatted;
        if (series.getPriority() != -1) {
            String pattern = "%0" + series.getPriority() + "d";
            // Uses the same format as the overload above, but the number comes from the record's
            // getMinStock instead of a parameter.
            formatted = series.getLocation() + String.format(pattern, series.getMinStock()) + series.getBarcode();
        } else {
            formatted = series.getLocation() + "" + series.getMinStock() + series.getBarcode();
        }
        return formatted;
    }

    public static String transactionTypeName(int transactionType) {
        // Codes 3 and 2 have names, and every other code, including 1, reads as "Receipt".
        // transactionTypeCode maps "Receipt" and any unknown text back to 1.
        return (transactionType == 3) ? "Cancel" : (transactionType == 2) ? "Deposit" : "Receipt";
    }

    public static int transactionTypeCode(String transactionType) {
        return (transactionType.equals("Deposit")) ? 2 : (transactionType.equals("Cancel")) ? 3 : 1;
    }

    public static String paymentModeName(int paymentMode) {
        // Only code 2 is Credit, and every other code reads as Cash. The reverse mapping gives 1
        // for any text other than "Credit", and a null text throws NullPointerException there.
        return (paymentMode == 2) ? "Credit" : "Cash";
    }

    public static int paymentModeCode(String paymentMode) {
        return (paymentMode.equals("Credit")) ? 2 : 1;
    }

    public static String instrumentTypeName(int instrumentType) {
        // The codes here are 1 for Cheque and 0 for Cash, unlike the payment mode codes. Any text
        // other than "Cheque" maps back to 0.
        return (instrumentType == 1) ? "Cheque" : "Cash";
    }

    public static int instrumentTypeCode(String instrumentType) {
        return (instrumentType.equals("Cheque")) ? 1 : 0;
    }

    /**
     * Used to build string literals in the where clauses below. Any double quote in the text is
     * doubled so it stays inside the literal.
     */
    public static String quote(String s) {
        // For example, ab"c becomes "ab""c". Because of String.valueOf, a null argument becomes
        // the quoted text "null" rather than throwing.
        return "\"" + String.valueOf(s).replace("\"", "\"\"") + "\"";
    }

    private static long daysBetween(Date start, Date end) {
        Date startdate, enddate;
        // The dates are put in order first, so the count never goes negative.
        if (start.after(end)) {
            startdate = end;
            enddate = start;
        } else {
            startdate = start;
            enddate = end;
        }

        long days = 0;
        Calendar sdate = new GregorianCalendar();
        sdate.setTime(startdate);
        Calendar edate = new GregorianCalendar();
        edate.setTime(enddate);
        // Each pass adds one calendar day to the earlier date until it passes the later one, and
        // the final minus one undoes the starting count. For example, Jan 1 10:00 to Jan 3 09:00
        // returns 1, and two equal dates return 0.
        days = 1;
        do {
            sdate.add(Calendar.DAY_OF_MONTH, 1);
            if (sdate.after(edate))
                break;
            days++;
        } while (true);

        return days - 1;
    }

    public static long startOfDayMillisFromString(String s) {
        Calendar calendar = Calendar.getInstance();
        // ReceiptPrinter.parseDate supplies the millisecond value. The steps after it match
        // startOfDayMillis.
        Date date = new Date(ReceiptPrinter.parseDate(s));
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        date = calendar.getTime();
        return date.getTime();
    }

    public static long startOfDayMillis(long dateMillis) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(dateMillis);
        calendar.setTime(date);
        // The time is truncated to midnight in the default time zone. For example, 14:35:20.500
        // becomes 00:00:00.000 on the same day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        date = calendar.getTime();
        return date.getTime();
    }

    public static long endOfDayMillis(long dateMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(dateMillis));
        // The millisecond field is not set, so it keeps the input's value. For example,
        // 10:00:00.250 becomes 23:59:59.250 on the same day.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        return cal.getTimeInMillis();
    }

    public static long fiscalYearEndMillis() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar months start at 0, so MONTH > 2 means April or later. From April to December
        // the result is 31 March of the next year, and from January to March it is 31 March of the
        // current year, each at 23:59:59.
        if (cal.get(Calendar.MONTH) > 2)
            cal.set(cal.get(Calendar.YEAR) + 1, 2, 31);
        else
            cal.set(cal.get(Calendar.YEAR), 2, 31);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        return cal.getTimeInMillis();
    }

    public static String formatDuration(long durationMillis) {
        // There is no zero padding and the hours do not wrap at 24. For example, 3,723,000 ms
        // gives "1:2:3".
        long hours = durationMillis / 3600000;
        long minutes = (durationMillis % 3600000) / 60000;
        long seconds = (durationMillis % 3600000) % 60000 / 1000;
        return String.format("%d:%d:%d", hours, minutes, seconds);
    }

    public static long proportion(long quantity, int priceUnit, int amount) {
        // Integer division runs first, so partial units are dropped. For example, quantity 7 with
        // priceUnit 2 and amount 10 gives 3 * 10 = 30. A priceUnit of 0 throws
        // ArithmeticException.
        return (quantity / priceUnit) * amount;
    }


    public static String getCategoryName(Activity scope, String categoryId) {
        ArrayList details = null;
        try {
            if (false) {
                throw (DbException) null;
            }
            // Matches the quoted category id in table 9. The result is "Others" when there is no
            // row or the query fails.
            details = DataManager.getInstance().getDatabase().queryRecords(scope, 9, null, "CATEGORY_ID=" + quote(categoryId), null, null);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return details != null && details.size() > 0 ? ((CatagoryItem) details.get(0)).getLabel() : "Others";
    }

    public static String getRouteName(Activity activity, String routeId) {
        ArrayList result = null;
        try {
            if (false) {
                throw (DbException) null;
            }
            // Reads table 50 by ROUTE_ID. The id is turned into text before quoting, so null
            // becomes the quoted word "null".
            result = DataManager.getInstance().getDatabase().queryRecords(activity, 50, null, "ROUTE_ID=" + quote("" + routeId), null, null);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result != null && result.size() > 0 ? ((RoutesData) result.get(0)).getName() : "Others";
    }


    public static ArrayList getTransactionDetails(Activity scope, String transId) {
        ArrayList details = null;
        String colNames[] = {"RECEIVED_AMOUNT", "BILL_NUMBER", "BILL_ID"};
        try {
            // Reads three columns from table 18 for the quoted transaction id. The result is null
            // when the query throws.
            details = DataManager.getInstance().getDatabase().queryRecords(scope, 18, colNames, "TRANSACTION_ID = " + quote(transId), null, null);

        } catch (Exception dbException) {
            dbException.printStackTrace();
        }
        return details;
    }

    /**
     * Callers share the cached list. Passing forSales as true forces a fresh query. Otherwise the
     * list is built only once, and later calls get the same objects back.
     */
    public final synchronized ArrayList loadCommodities(Activity scope, boolean forSales, String billId) {
        if (forSales || itemList == null) {
            try {
                // A failure is printed and leaves itemList as it was, which may still be null on
                // the first call.
                queryCommodities();
            } catch (Exception ne) {
                ne.printStackTrace();
            }
        }
        if (billId != null) {
            try {
                if (false) {
                    throw (DbException) null;
                }
                itemCache = DataManager.getInstance().getDatabase().queryRecords(scope, 56, null, null, null, null);
            } catch (DbException dbe) {
                dbe.printStackTrace();
            }
            // apply the logged selling prices recorded for the given id
            if (itemCache != null && itemCache.size() > 0 && itemList != null) {
                for (int i = 0; i < itemCache.size(); i++) {
                    ItemPrice item = (ItemPrice) itemCache.get(i);
                    if (item.getItemName().equals(billId)) {
                        for (int j = 0; j < itemList.size(); j++) {
                            CommoditiesItem catagoryItem = (CommoditiesItem) itemList.get(j);
                            if (catagoryItem.getName().equals(item.getItemCode())) {
                                catagoryItem.setWeight(item.getUnitPrice());
                                break;
                            }
                        }
                    }
                }
            }
        }
        return itemList;
    }

    public final void queryCommodities() {
        // Columns are read by name from this array, but the SELECT order differs from the index
        // order. It starts with SHORTCODE_NUMBER and SALES_PRIORITY, then mixes indexes from
        // tables 9, 12, 13, 8, 30 and 28. Keep the SELECT and the array in step when changing
        // either one.
        String columns[] = {"CATEGORY_ID", "CATEGORY_NAME", "COMMODITY_ID", "COMMODITY_NAME", "DISCOUNT_PERCENTAGE", "AMOUNT_PER_UNIT", "PRIORITY"
                , "PRICE_UNIT", "STOCK_POSITION", "TAX_ID", "TAX_REG_DB_ID", "TAX_REG_ID", "TAX_NAME", "TAX_PERCENTAGE", "DISPLAY_NAME", "AVG_PURCHASE_PRICE",
                "SALES_MARKUP_PERCENT", "DESCRIPTION", "BARCODE_NUMBER", "MRP", "SALE_SERVICE_TYPE", "SHORTCODE_NUMBER", "SALES_PRIORITY"};

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("SELECT ");
        stringBuffer.append(DataTableNames.getTableName(12) + ".SHORTCODE_NUMBER");
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(12) + ".SALES_PRIORITY");
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(9) + "." + columns[0]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(9) + "." + columns[1]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(12) + "." + columns[2]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(12) + "." + columns[3]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(12) + "." + columns[18]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(12) + "." + columns[20]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(12) + "." + columns[20]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(13) + "." + columns[4]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(13) + "." + columns[5]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(13) + "." + columns[6]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(13) + "." + columns[7]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(13) + "." + columns[15]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(13) + "." + columns[16]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(13) + "." + columns[17]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(13) + "." + columns[19]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(8) + "." + columns[8]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(30) + "." + columns[9]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(30) + "." + columns[10]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(30) + "." + columns[11]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(30) + "." + columns[12]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(30) + "." + columns[13]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(28) + "." + columns[14]);

        // Table 12 is the hub. It joins table 9 on CATEGORY_ID, and tables 13, 8 and 30 on
        // COMMODITY_ID.
        stringBuffer.append(" FROM ");
        stringBuffer.append(DataTableNames.getTableName(9));
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(12));
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(13));
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(8));
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(30));
        // The LEFT JOIN keeps commodities whose TAX_REG_DB_ID in table 30 has no matching ID in
        // table 28. For those rows DISPLAY_NAME comes back null.
        stringBuffer.append(" LEFT JOIN ");
        stringBuffer.append(DataTableNames.getTableName(28));
        stringBuffer.append(" ON ");
        stringBuffer.append(DataTableNames.getTableName(30) + "." + columns[10]);
        stringBuffer.append(" = ");
        stringBuffer.append(DataTableNames.getTableName(28) + ".ID");
        stringBuffer.append(" WHERE ");
        stringBuffer.append(DataTableNames.getTableName(12) + "." + columns[0]);
        stringBuffer.append(" = ");
        stringBuffer.append(DataTableNames.getTableName(9) + "." + columns[0]);
        stringBuffer.append(" AND ");
        stringBuffer.append(DataTableNames.getTableName(12) + "." + columns[2]);
        stringBuffer.append(" = ");
        stringBuffer.append(DataTableNames.getTableName(13) + "." + columns[2]);
        stringBuffer.append(" AND ");
        stringBuffer.append(DataTableNames.getTableName(12) + "." + columns[2]);
        stringBuffer.append(" = ");
        stringBuffer.append(DataTableNames.getTableName(8) + "." + columns[2]);
        stringBuffer.append(" AND ");
        stringBuffer.append(DataTableNames.getTableName(12) + "." + columns[2]);
        stringBuffer.append(" = ");
        stringBuffer.append(DataTableNames.getTableName(30) + "." + columns[2]);
        stringBuffer.append(" AND ");
        // Only rows whose IS_PROMO_ITEM is not "false" are dropped, which keeps the list to
        // non-promotional items. getPromoCommodities reads the other side.
        stringBuffer.append(DataTableNames.getTableName(8) + ".IS_PROMO_ITEM");
        stringBuffer.append(" = ");
        stringBuffer.append(getInstance().quote("false"));
        stringBuffer.append(" ORDER BY ");
        // setting 12565 sorts by sales priority, otherwise setting 16711 picks the sort order
        if (Boolean.parseBoolean(getInstance().getSetting(null, 12565))) {
            stringBuffer.append(DataTableNames.getTableName(12) + ".SALES_PRIORITY ASC");
        } else {
            // Setting 16711 chooses the order when sales priority is off: 0 sorts by name, 1 by
            // stock position descending, and 2 by sales priority.
            switch (Integer.parseInt(getInstance().getSetting(null, 16711))) {
                case 0:
                    stringBuffer.append(DataTableNames.getTableName(12) + ".COMMODITY_NAME");
                    break;
                case 1:
                    stringBuffer.append(DataTableNames.getTableName(8) + ".STOCK_POSITION DESC");
                    break;
                case 2:
                    stringBuffer.append(DataTableNames.getTableName(12) + ".SALES_PRIORITY ASC");
                    break;
            }
        }
        String query = stringBuffer.toString();
        // This assignment is the only place itemList gets its rows. Anything holding the old list
        // keeps the old objects.
        itemList = DataManager.getInstance().getDatabase().readCommoditiesCached(query, columns);
    }

    public static ArrayList getPromoCommodities() {

        String columns[] = {"CATEGORY_ID", "CATEGORY_NAME", "COMMODITY_ID", "COMMODITY_NAME", "DISCOUNT_PERCENTAGE", "AMOUNT_PER_UNIT", "PRIORITY"
                , "PRICE_UNIT", "AVG_PURCHASE_PRICE", "STOCK_POSITION", "SALES_MARKUP_PERCENT"};
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("SELECT ");
        // The SELECT runs columns 0 to 7, then 8, then 10 from table 13, and finally
        // STOCK_POSITION (index 9) from table 8.
        stringBuffer.append(DataTableNames.getTableName(9) + "." + columns[0]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(9) + "." + columns[1]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(12) + "." + columns[2]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(12) + "." + columns[3]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(13) + "." + columns[4]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(13) + "." + columns[5]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(13) + "." + columns[6]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(13) + "." + columns[7]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(13) + "." + columns[8]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(13) + "." + columns[10]);
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(8) + "." + columns[9]);
        stringBuffer.append(" FROM ");
        stringBuffer.append(DataTableNames.getTableName(9));
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(12));
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(13));
        stringBuffer.append(" , ");
        stringBuffer.append(DataTableNames.getTableName(8));
        stringBuffer.append(" WHERE ");
        stringBuffer.append(DataTableNames.getTableName(12) + "." + columns[0]);
        stringBuffer.append(" = ");
        stringBuffer.append(DataTableNames.getTableName(9) + "." + columns[0]);
        stringBuffer.append(" AND ");
        stringBuffer.append(DataTableNames.getTableName(12) + "." + columns[2]);
        stringBuffer.append(" = ");
        stringBuffer.append(DataTableNames.getTableName(13) + "." + columns[2]);
        stringBuffer.append(" AND ");
        stringBuffer.append(DataTableNames.getTableName(12) + "." + columns[2]);
        stringBuffer.append(" = ");
        stringBuffer.append(DataTableNames.getTableName(8) + "." + columns[2]);
        stringBuffer.append(" AND ");
        stringBuffer.append(DataTableNames.getTableName(8) + ".IS_PROMO_ITEM");
        stringBuffer.append(" = ");
        // The filter is the reverse of the one in queryCommodities: only promotional items are
        // kept, listed by stock position from highest to lowest.
        stringBuffer.append(getInstance().quote("true"));
        stringBuffer.append(" ORDER BY ");
        stringBuffer.append(DataTableNames.getTableName(8) + ".STOCK_POSITION DESC");
        String query = stringBuffer.toString();
        return DataManager.getInstance().getDatabase().readCommodities(query, columns);
    }


    /**
     * Lists tax registrations by joining tables 28 and 29. columns[0] and columns[1] are read from table 28,
     * and columns[2] to columns[5] from table 29, in index order.
     */
    public static ArrayList getTaxRegistrations() {
        StringBuffer query = new StringBuffer();
        String columns[] = new String[6];
        columns[0] = "ID";
        columns[1] = "REG_ID";
        columns[2] = "TAX_ID";
        columns[3] = "TAX_NAME";
        columns[4] = "TAX_REG_DB_ID";
        columns[5] = "PERCENTAGE";
        query.append((new StringBuilder()).append("SELECT ").append((new StringBuilder()).append(DataTableNames.getTableName(28)).append(".").append(columns[0]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(28)).append(".").append(columns[1]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(columns[2]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(columns[3]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(columns[4]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(columns[5]).toString()).append(" FROM ").append(DataTableNames.getTableName(28)).append(" , ").append(DataTableNames.getTableName(29)).append(" WHERE ").append("ID").append(" = ").append(getInstance().quote("TAX_REG_DB_ID")).toString());
        return DataManager.getInstance().getDatabase().readTaxRates(query.toString(), columns);
    }

    public static ArrayList getBillTaxSummary(String s) {
        StringBuffer query = new StringBuffer();
        String columns[] = new String[7];
        columns[0] = "TAX_AMOUNT";
        columns[1] = "TAX_AUTHORITY_DISPLAY_NAME";
        columns[2] = "TAX_REG_ID";
        columns[3] = "CLIENT_TAX_ID";
        columns[4] = "TAX_NAME";
        columns[5] = "TAX_PERCENTAGE";
        columns[6] = "TAX_ID";
        // The first selected column is SUM(TAX_AMOUNT), yet columns[0] still names it TAX_AMOUNT for
        // that position. The remaining columns follow as in index order.
        query.append("SELECT ").append(" SUM( ").append((new StringBuilder()).append(DataTableNames.getTableName(16)).append(".").append(columns[0]).toString()).append(" )").append(",").append((new StringBuilder()).append(DataTableNames.getTableName(16)).append(".").append(columns[1]).toString()).append(",").append((new StringBuilder()).append(DataTableNames.getTableName(16)).append(".").append(columns[2]).toString()).append(",").append((new StringBuilder()).append(DataTableNames.getTableName(16)).append(".").append(columns[3]).toString()).append(",").append((new StringBuilder()).append(DataTableNames.getTableName(16)).append(".").append(columns[4]).toString()).append(",").append((new StringBuilder()).append(DataTableNames.getTableName(16)).append(".").append(columns[5]).toString()).append(",").append((new StringBuilder()).append(DataTableNames.getTableName(16)).append(".").append(columns[6]).toString()).append(" FROM ").append(DataTableNames.getTableName(16)).append(" WHERE ").append("BILL_ID").append(" = ").append(getInstance().quote(s)).append(" AND ").append("TAX_NAME").append(" <> ").append(getInstance().quote("None")).append(" GROUP BY ").append((new StringBuilder()).append(DataTableNames.getTableName(16)).append(".TAX_REG_ID").toString());
        return DataManager.getInstance().getDatabase().readTaxes(query.toString(), columns);
    }

    /**
     * Same join as getTaxRegistrations with DISPLAY_NAME and the validity columns added,
     * restricted to TAX_ID equal to s. columns[0] to columns[2] come from table 28 and columns[3] to columns[9] from
     * table 29, in index order.
     */
    public static ArrayList getTaxDetails(String s) {
        StringBuffer query = new StringBuffer();
        String columns[] = new String[10];
        columns[0] = "ID";
        columns[1] = "DISPLAY_NAME";
        columns[2] = "REG_ID";
        columns[3] = "TAX_ID";
        columns[4] = "TAX_NAME";
        columns[5] = "TAX_REG_DB_ID";
        columns[6] = "PERCENTAGE";
        columns[7] = "IS_ALWAYS";
        columns[8] = "VALID_FROM";
        columns[9] = "VALID_TO";
        query.append((new StringBuilder()).append("SELECT ").append((new StringBuilder()).append(DataTableNames.getTableName(28)).append(".").append(columns[0]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(28)).append(".").append(columns[1]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(28)).append(".").append(columns[2]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(columns[3]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(columns[4]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(columns[5]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(columns[6]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(columns[7]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(columns[8]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(columns[9]).toString()).append(" FROM ").append(DataTableNames.getTableName(28)).append(" , ").append(DataTableNames.getTableName(29)).append(" WHERE ").append("ID").append(" = ").append(getInstance().quote("TAX_REG_DB_ID")).append(" AND ").append("TAX_ID").append(" = ").append(getInstance().quote(s)).toString());
        return DataManager.getInstance().getDatabase().readTaxRates(query.toString(), columns);
    }

    public static ArrayList getActivePromotions(String s) {
        StringBuffer query = new StringBuffer();
        String columns[] = new String[9];
        columns[0] = "PROMO_ID";
        columns[1] = "NAME";
        columns[2] = "IS_ALWAYS";
        columns[3] = "VALID_FROM";
        columns[4] = "VALID_TO";
        columns[5] = "CRTRIA_PRESENT";
        columns[6] = "DISCOUNT";
        columns[7] = "TARGET_SALES";
        columns[8] = "OFFER_COMMODITY_ID";
        // Joins tables 35, 33 and 34 on PROMO_ID and keeps live "Free" promotions for commodity s.
        // These must be always on or strictly inside their window, so a VALID_FROM equal to now is
        // excluded here but included in queryActivePromoName. Results run by TARGET_SALES from
        // highest to lowest, then by offer commodity.
        query.append((new StringBuilder()).append("SELECT ").append((new StringBuilder()).append(DataTableNames.getTableName(35)).append(".").append(columns[0]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".").append(columns[1]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".").append(columns[2]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".").append(columns[3]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".").append(columns[4]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(34)).append(".").append(columns[5]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(34)).append(".").append(columns[6]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(34)).append(".").append(columns[7]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(34)).append(".").append(columns[8]).toString()).append(" FROM ").append(DataTableNames.getTableName(35)).append(" , ").append(DataTableNames.getTableName(33)).append(" , ").append(DataTableNames.getTableName(34)).append(" WHERE ").append((new StringBuilder()).append(DataTableNames.getTableName(35)).append(".PROMO_ID").toString()).append(" = ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".PROMO_ID").toString()).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".PROMO_ID").toString()).append(" = ").append((new StringBuilder()).append(DataTableNames.getTableName(34)).append(".PROMO_ID").toString()).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(35)).append(".SALES_COMMODITY_ID").toString()).append(" = ").append(getInstance().quote(s)).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".PROMO_TYPE").toString()).append(" = ").append(getInstance().quote("Free")).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".IS_LIVE").toString()).append(" = ").append(getInstance().quote("true")).append(" AND ").append(" ( ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".IS_ALWAYS").toString()).append(" = ").append(getInstance().quote("true")).append(" OR ").append(" ( ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".VALID_FROM").toString()).append(" < ").append(System.currentTimeMillis()).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".VALID_TO").toString()).append(" > ").append(System.currentTimeMillis()).append(" ) ").append(" ) ").append(" ORDER BY ").append((new StringBuilder()).append(DataTableNames.getTableName(34)).append(".TARGET_SALES").toString()).append(" DESC ").append(" ,").append((new StringBuilder()).append(DataTableNames.getTableName(34)).append(".OFFER_COMMODITY_ID").toString()).toString());
        return DataManager.getInstance().getDatabase().readCommodityOffers(query.toString(), columns);
    }

    public static ArrayList getPromoCommodities(String s) {
        String[] columns = new String[13];
        columns[0] = "CATEGORY_ID";
        columns[1] = "CATEGORY_NAME";
        columns[2] = "COMMODITY_ID";
        columns[3] = "COMMODITY_NAME";
        columns[4] = "DISCOUNT_PERCENTAGE";
        columns[5] = "AMOUNT_PER_UNIT";
        columns[6] = "PRIORITY";
        columns[7] = "PRICE_UNIT";
        columns[8] = "STOCK_POSITION";
        columns[9] = "AVG_PURCHASE_PRICE";
        columns[10] = "DESCRIPTION";
        columns[11] = "MRP";
        columns[12] = "SALE_SERVICE_TYPE";

        // The SELECT order is not the index order of columns. It runs 0, 1, 2, 3, 12, 4, 5, 6, 7, 9,
        // 10, 11 and then 8, which comes from table 8. Check both orders when adding or moving a
        // column.
        StringBuffer query = (new StringBuffer()).append("SELECT ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".").append(columns[0]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".").append(columns[1]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(12)).append(".").append(columns[2]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(12)).append(".").append(columns[3]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(12)).append(".").append(columns[12]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(13)).append(".").append(columns[4]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(13)).append(".").append(columns[5]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(13)).append(".").append(columns[6]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(13)).append(".").append(columns[7]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(13)).append(".").append(columns[9]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(13)).append(".").append(columns[10]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(13)).append(".").append(columns[11]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(8)).append(".").append(columns[8]).toString()).append(" FROM ").append(DataTableNames.getTableName(9)).append(" , ").append(DataTableNames.getTableName(12)).append(" , ").append(DataTableNames.getTableName(13)).append(" , ").append(DataTableNames.getTableName(8)).append(" WHERE ").append((new StringBuilder()).append(DataTableNames.getTableName(12)).append(".CATEGORY_ID").toString()).append(" = ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".CATEGORY_ID").toString()).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(12)).append(".COMMODITY_ID").toString()).append(" = ").append((new StringBuilder()).append(DataTableNames.getTableName(13)).append(".COMMODITY_ID").toString()).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(12)).append(".COMMODITY_ID").toString()).append(" = ").append((new StringBuilder()).append(DataTableNames.getTableName(8)).append(".COMMODITY_ID").toString()).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(8)).append(".IS_PROMO_ITEM").toString()).append(" = ").append(getInstance().quote("true")).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(12)).append(".COMMODITY_ID").toString()).append(" = ").append(getInstance().quote(s));
        // There is no ORDER BY here, because at most one commodity id, s, is expected. Unlike the
        // no-argument overload, the rows go through readCommoditiesCached.
        return DataManager.getInstance().getDatabase().readCommoditiesCached(query.toString(), columns);
    }

    public static ArrayList getCategoriesForCommodity(String s) {
        StringBuffer query = new StringBuffer();
        String columns[] = new String[6];
        columns[0] = "CATEGORY_ID";
        columns[1] = "CATEGORY_NAME";
        columns[2] = "CREDIT_ALLOWED";
        columns[3] = "FIXED_PRICE";
        columns[4] = "TAX_CALCULATION_TYPE";
        columns[5] = "SALE_SERVICE_TYPE";
        // The SELECT order is 0, 1, 5, 2, 3, 4 by index into columns. SALE_SERVICE_TYPE comes from
        // table 9 and the last three columns come from table 10.
        query.append((new StringBuilder()).append("SELECT ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".").append(columns[0]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".").append(columns[1]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".").append(columns[5]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(10)).append(".").append(columns[2]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(10)).append(".").append(columns[3]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(10)).append(".").append(columns[4]).toString()).append(" FROM ").append(DataTableNames.getTableName(9)).append(" , ").append(DataTableNames.getTableName(10)).append(" WHERE ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".CATEGORY_ID").toString()).append(" = ").append((new StringBuilder()).append(DataTableNames.getTableName(10)).append(".CATEGORY_ID").toString()).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".CATEGORY_ID").toString()).append(" = ").append(getInstance().quote(s)).toString());
        return DataManager.getInstance().getDatabase().readCategories(query.toString(), columns);
    }

    public static CatagoryItem getCategoryForCommodity(Activity activity, String commodityName) {
        ArrayList commodities = null;
        try {
            // The commodity row in table 12 is found by its name, and rows with the same name are
            // sorted by COMMODITY_NAME, so the first one is used.
            commodities = DataManager.getInstance().getDatabase().queryRecords(activity, 12, null, (new StringBuilder()).append("COMMODITY_NAME=").append(quote(commodityName)).toString(), null, "COMMODITY_NAME");
        } catch (DbException dbexception) {
            dbexception.printStackTrace();
        }
        // If queryTable throws, commodities is still null here and get(0) throws
        // NullPointerException. If no commodity has that name, get(0) throws
        // IndexOutOfBoundsException. Neither case reaches the try below.
        CommoditiesItem commoditiesitem = (CommoditiesItem) commodities.get(0);
        StringBuffer query;
        ArrayList categories;
        try {
            query = new StringBuffer();
            String columns[] = new String[5];
            columns[0] = "CATEGORY_ID";
            columns[1] = "CATEGORY_NAME";
            columns[2] = "CREDIT_ALLOWED";
            columns[3] = "FIXED_PRICE";
            columns[4] = "TAX_CALCULATION_TYPE";
            // The first commodity's getSku value is used as the category id in the same join that
            // getCategoriesForCommodity builds, without SALE_SERVICE_TYPE.
            query.append((new StringBuilder()).append("SELECT ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".").append(columns[0]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".").append(columns[1]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(10)).append(".").append(columns[2]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(10)).append(".").append(columns[3]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(10)).append(".").append(columns[4]).toString()).append(" FROM ").append(DataTableNames.getTableName(9)).append(" , ").append(DataTableNames.getTableName(10)).append(" WHERE ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".CATEGORY_ID").toString()).append(" = ").append((new StringBuilder()).append(DataTableNames.getTableName(10)).append(".CATEGORY_ID").toString()).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".CATEGORY_ID").toString()).append(" = ").append(getInstance().quote(commoditiesitem.getSku())).toString());
            categories = DataManager.getInstance().getDatabase().readCategories(query.toString(), columns);
        } catch (Exception exception) {
            exception.printStackTrace();
            categories = null;
        }
        // A null result from readCategories, or any exception above, gives null. A non-null empty
        // list still reaches get(0) and throws IndexOutOfBoundsException.
        if (categories != null)
            return (CatagoryItem) categories.get(0);
        else
            return null;
    }

}
