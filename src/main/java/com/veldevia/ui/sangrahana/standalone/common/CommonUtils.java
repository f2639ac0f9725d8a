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

import com.obronex.sdk.ObronexApiConfig;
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

public final class CommonUtils
{
/**
 * This is created on the first getInstance call and reused after that.
 */
private static CommonUtils instance = null;
private static ObronexApiConfig obronexConfig = null;
DefaultHttpClient httpClient = null;
private ArrayList itemList;
private ArrayList itemCache;

public static CommonUtils getInstance() {
    if (CommonUtils.instance == null) {
        CommonUtils.instance = new CommonUtils();
    }
    return CommonUtils.instance;
}

public static boolean isServiceActive(final Activity activity) {
    // Boolean.parseBoolean is true only for "true", in any letter case. A null setting or any
    // other text reads as false.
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
    // Because of short-circuiting, the second resource is parsed only for edition "2".
    // Integer.parseInt throws NumberFormatException when the resource is not an integer.
    return activity.getString(2131099655).equals("2") && Integer.parseInt(activity.getString(2131099720)) == 1;
}

public static boolean isTranslateEnabled(final Activity activity) {
    // This throws NumberFormatException if the resource is not an integer. Only the value 1 counts
    // as enabled.
    return Integer.parseInt(activity.getString(2131099653)) == 1;
}

public static boolean isOptionTwoEnabled(final Activity activity) {
    return Integer.parseInt(activity.getString(2131099681)) == 1;
}

    // Store id of the app, chosen by the build flags.
    private static String getDefaultMarketAppId(final Activity activity) {
        String s;
        // The flags are checked in a fixed order, and the first one equal to "1" decides. Under
        // the fourth flag, only sub-value 1 yields an id, and any other integer returns null.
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
        // Editions "1" and "2" follow the same flag order as getDefaultMarketAppId. They differ
        // only in the sub-value 1 branch and in the final fallback string.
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
            // The URI is the first prefix followed by the store id. If no activity can handle it,
            // the second prefix is tried instead. A failure on that second attempt is not caught.
            // A null id is appended as the text "null".
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder(String.valueOf(activity.getString(2131099663))).append(getMarketAppId(activity)).toString())));
        }
        catch (ActivityNotFoundException ex) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder(String.valueOf(activity.getString(2131099664))).append(getMarketAppId(activity)).toString())));
        }
    }

    public static void openDefaultMarketPage(final Activity activity) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder(String.valueOf(activity.getString(2131099663))).append(getDefaultMarketAppId(activity)).toString())));
        }
        catch (ActivityNotFoundException ex) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder(String.valueOf(activity.getString(2131099664))).append(getDefaultMarketAppId(activity)).toString())));
        }
    }

    public static String getSampleImportsPath(final Activity activity) {
        // Example: a base of "/sdcard/App" gives "/sdcard/App/Imports/Sample Imports" on a "/"
        // separator.
        return new StringBuilder(String.valueOf(activity.getString(2131099649))).append(File.separator).append("Imports").append(File.separator).append("Sample Imports").toString();
    }

    public static View createIconMessageView(final Activity activity, final int n, final String text, final View.OnClickListener onClickListener) {
        final View inflate = ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(R.layout.layout_icon_button, null);
        final TextView textView = (TextView)inflate.findViewById(R.id.messageText);
        final ImageButton textView2 = (ImageButton)inflate.findViewById(R.id.button_messageText);
        final ImageButton imageButton = (ImageButton)inflate.findViewById(R.id.icon_messageText);
        // Pass -1 as the icon to hide the icon button, or null text to hide the message. The
        // middle button is always hidden.
        if (n != -1) {
            imageButton.setImageResource(n);
            imageButton.setOnClickListener(onClickListener);
        }
        else {
            imageButton.setVisibility(8);
        }
        if (text != null) {
            textView.setText(text);
        }
        else {
            textView.setVisibility(8);
        }
        textView2.setVisibility(8);
        return inflate;
    }

    public static View createThreeButtonBar(final Activity activity, final int n, final int n2, final int n3, final String text, final String text2, final String text3, final View.OnClickListener onClickListener, final View.OnClickListener onClickListener2, final View.OnClickListener onClickListener3) {
        final View inflate = ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(R.layout.black_triple_button_layout, null);
        final Button button = (Button)inflate.findViewById(R.id.black_btn3);
        final Button button2 = (Button)inflate.findViewById(R.id.black_btn2);
        final Button button3 = (Button)inflate.findViewById(R.id.black_btn1);
        // The ints are used only as -1 sentinels that hide a button. Note the reversed mapping:
        // the first listener and text go to black_btn1, and the third go to black_btn3.
        if (n != -1) {
            button3.setOnClickListener(onClickListener);
            button3.setText(text);
        }
        else {
            button3.setVisibility(8);
        }
        if (n2 != -1) {
            button2.setOnClickListener(onClickListener2);
            button2.setText(text2);
        }
        else {
            button2.setVisibility(8);
        }
        if (n3 != -1) {
            button.setOnClickListener(onClickListener3);
            button.setText(text3);
        }
        else {
            button.setVisibility(8);
        }
        return inflate;
    }

    public static boolean isFlagThreeSet(final Activity activity) {
        return activity.getString(2131099696).equals("1");
    }

    public static boolean hasTelephony(final Activity activity) {
        final TelephonyManager telephonyManager = (TelephonyManager)activity.getApplicationContext().getSystemService("phone");
        boolean b = false;
        // Both checks must hold: the phone type must not be 0 (PHONE_TYPE_NONE), and the package
        // manager must report the telephony feature.
        if (telephonyManager.getPhoneType() != 0) {
            b = true;
        }
        final boolean hasSystemFeature = activity.getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.telephony");
        boolean b2 = false;
        if (b) {
            b2 = false;
            if (hasSystemFeature) {
                b2 = true;
            }
        }
        return b2;
    }

    public static boolean isValidEmail(final String input) {
        return input.matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+") || input.matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+\\.+[a-z]+");
    }

    public static String formatNameWithPrice(final TradeRecord tradeRecord) {
        return formatWithPercent(tradeRecord.getLabel(), tradeRecord.getAmount());
    }

    public static String formatWithPercent(final String text, final float n) {
        // The float is appended with Java's default formatting. For example, ("VAT", 5f) gives
        // "VAT @ 5.0%", and a null label gives "null @ 5.0%".
        return new StringBuilder(String.valueOf(text)).append(" @ ").append(n).append("%").toString();
    }

    public static void printReport(final Activity activity, final String s, final Handler handler) {
        // The connection is checked first, so no print is attempted while the printer is
        // disconnected.
        if (!PrinterRouter.isConnected(activity)) {
            getInstance();
            showLongToast(activity, "Not connected to Northwind's Bluetooth Mobile Printer.");
        }
        else {
            try {
                getInstance();
                // Any exception raised while printing is caught here, including one from a missing
                // support record. It is shown to the user as a short toast.
                PrinterRouter.printReceipt(activity, getSupportTycoon(activity).getDisplayName().toUpperCase(), s, getLineBreakString(activity), handler);
            }
            catch (Exception ex) {
                ex.printStackTrace();
                showShortToast(activity, ex.getMessage());
            }
        }
    }

    public final boolean promptAutoTimeSetting(final Activity activity) {
        try {
            // Settings.System.getInt throws when the "auto_time" key is absent. The catch below
            // then returns false without prompting.
            if (1 != Settings.System.getInt(activity.getContentResolver(), "auto_time")) {
                // If the stored setting reads "true", the prompt is skipped. The method returns
                // true only when the dialog was actually shown.
                final boolean parseBoolean = Boolean.parseBoolean(getInstance().getSetting(activity, 16672));
                boolean b = false;
                if (!parseBoolean) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Device Date & Time");
                    builder.setMessage("Device is not enabled for network time -automatic date & time update.\n\n Network time keeps your device date&time always correct which helps you to have your bills & receipts with proper dates .\n\nKindly enable at Device Settings -> Date & time.");
                    final AlertDialog.Builder setNegativeButton = builder.setPositiveButton("Set Now", new ActivityFinishListener(this, activity)).setNegativeButton("Ignore Now", new NoOpClickListener2(this));
                    b = true;
                    setNegativeButton.setNeutralButton("Never Mind", new EnableFlagListener(this));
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
            final String externalStorageState = Environment.getExternalStorageState();
            if ("mounted".equals(externalStorageState)) {
                final StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
                // No dialog appears while the free byte count is non-zero. The dialog is shown
                // only when that product is exactly zero.
                if (statFs.getAvailableBlocks() * statFs.getBlockSize() != 0) {
                    return;
                }
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Memory Card Error");
                builder.setCancelable(false);
                builder.setMessage("There no sufficient free memory, Min free memory required:10 MB.");
                builder.setNeutralButton("OK", new ScreenFinishListener(this, activity));
                builder.setCancelable(false);
                builder.show();
            }
            else if ("mounted_ro".equals(externalStorageState)) {
                final AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                builder2.setTitle("Memory Card Error");
                builder2.setMessage("Card is read only, Please contact techincal support.");
                builder2.setNeutralButton("OK", new ExitFinishListener(this, activity));
                builder2.setCancelable(false);
                builder2.show();
            }
            else {
                final AlertDialog.Builder builder3 = new AlertDialog.Builder(activity);
                builder3.setTitle("Memory Card Error");
                builder3.setMessage("May be no SD card or SD card is busy, Please check it.");
                builder3.setNeutralButton("OK", new CloseFinishListener(this, activity));
                builder3.setCancelable(false);
                builder3.show();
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
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept the default
        // category are counted.
        return packageManager.queryIntentActivities(intent, 65536).size() > 0;
    }

    public final void showMessageDialog(final Activity activity, final Context context, final String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setNeutralButton("Ok", new FinishAndCancelListener(this, activity));
        builder.show();
    }

    public static String sanitizeFileName(String fileName) {
        // Characters outside printable ASCII (0x20 to 0x7e) become "_" first, and then every "/"
        // and space does too. Each replacement swaps one char for one char, so the length never
        // changes and the index stays valid. Example: "Q1 é/report" gives "Q1___report".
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
        return getSetting(activity, 4359);
    }

    public static String queryActivePromoName(final String s) {
        final String[] array = { "PROMO_ID", "NAME" };
        final String string = DataTableNames.getTableName(35) + "." + array[0];
        final String string2 = DataTableNames.getTableName(33) + "." + array[1];
        final String tableName = DataTableNames.getTableName(35);
        final String tableName2 = DataTableNames.getTableName(33);
        final String string3 = DataTableNames.getTableName(35) + ".PROMO_ID";
        final String string4 = DataTableNames.getTableName(33) + ".PROMO_ID";
        final String string5 = DataTableNames.getTableName(33) + ".IS_LIVE";
        getInstance();
        final String quote = quote("true");
        final String string6 = DataTableNames.getTableName(33) + ".IS_ALWAYS";
        getInstance();
        final String quote2 = quote("true");
        final String string7 = DataTableNames.getTableName(33) + ".VALID_FROM";
        final long currentTimeMillis = System.currentTimeMillis();
        final String string8 = DataTableNames.getTableName(33) + ".VALID_TO";
        final long currentTimeMillis2 = System.currentTimeMillis();
        final String string9 = DataTableNames.getTableName(35) + ".SALES_COMMODITY_ID";
        getInstance();
        // Joins the two tables on PROMO_ID. A row qualifies only when IS_LIVE is "true" and either
        // IS_ALWAYS is "true" or the current time lies within VALID_FROM to VALID_TO, both ends
        // inclusive. The commodity id is quoted before it is inserted.
        final ArrayList list = DataManager.getInstance().getDatabase().runQuery("SELECT " + string + " , " + string2 + " FROM " + tableName + " , " + tableName2 + " WHERE " + string3 + " = " + string4 + " AND " + string5 + " = " + quote + " AND  ( " + string6 + " = " + quote2 + " OR  ( " + string7 + " <= " + currentTimeMillis + " AND " + string8 + " >= " + currentTimeMillis2 + " )  )  AND " + string9 + " = " + quote(s), array);
        // An empty or null result gives null, so callers must expect no promotion. When several
        // rows match, only the first is used.
        if (list == null || list.size() <= 0) {
            return null;
        }
        return ((ProductInfo)list.get(0)).getItemName();
    }

    public static int getDaysRemaining(final Activity activity) {
        final String[] array = { "ACTIVATION_DATE" };
        ArrayList list = null;
        try {
            list = DataManager.getInstance().getDatabase().select(activity, 27, array, null, null, null);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // The first row of table 27 supplies the activation timestamp. It is compared against
        // midnight of the current day, so the time of day does not matter.
        final long daysBetween = daysBetween(new Date(startOfDayMillis(Calendar.getInstance().getTimeInMillis())), new Date(((QuantityRecord)list.get(0)).getTimestamp()));
        // The result is the configured day count minus the days elapsed. For example, a count of
        // 30 with 12 days elapsed returns 18.
        return (int)(Long.parseLong(activity.getString(2131099654)) - daysBetween);
    }

    public static void updateItemName(final int n, final String label) {
        final ItemExtra itemExtra = new ItemExtra();
        itemExtra.setLevel(n);
        itemExtra.setLabel(label);
        try {
            // The row is matched by ID. Failures are only logged, so the caller cannot tell
            // whether the update happened.
            DataManager.getInstance().getDatabase().update(1, null, itemExtra, "ID = " + n, true);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void updateRecord(final String[] array, final int n, final ProductRecord productRecord, final boolean b) {
        try {
            // Field selection and the boolean flag are passed straight through to the database
            // update. Any error is only logged.
            DataManager.getInstance().getDatabase().update(2, array, productRecord, "ID = " + n, b);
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
        final ArrayList list2 = new ArrayList();
        // Every element must be a String path, or the cast fails. Each path is attached as a file
        // URI.
        for (String path : (List<String>)list) {
            list2.add(Uri.fromFile(new File(path)));
        }
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", (ArrayList)list2);
        context.startActivity(Intent.createChooser(intent, "Send mail Through"));
    }

    public static void sendEmail(final Context context, final String to, final String cc, final String subject, final String text) {
        final Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        // This uses the same multi-send action as sendMultipleEmail, but it attaches no stream.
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
        sb.append(getInstance().getOwnerTycoon(activity).getDisplayName()).append("\n");
        sb.append(getInstance().getSupportTycoon(activity).getDisplayName()).append("\n");
        return sb.toString();
    }

    public static int countOfflineRequests(final Activity activity) {
        try {
            final String[] array = { "REQ_ID" };
            // Only rows whose STATUS is exactly "Offline" are counted. Both a null result and a
            // database error give 0.
            final ArrayList list = DataManager.getInstance().getDatabase().select(activity, 17, array, "STATUS=\"Offline\"", null, null);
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
            // This returns the first row with ROLE=1. It returns null when there is no such row or
            // the query fails.
            list = DataManager.getInstance().getDatabase().select(activity, 5, null, "ROLE=1", null, null);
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
            // The id is quoted before it goes into the condition. The result is the first matching
            // row, or null.
            list = DataManager.getInstance().getDatabase().select(activity, 3, null, "TYCOON_ID=" + quote(s), null, null);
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
            // This returns the first ROLE=6 row from table 6, or null. Callers that read its
            // display name directly depend on such a row existing.
            list = DataManager.getInstance().getDatabase().select(activity, 6, null, "ROLE=6", null, null);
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
        switch (n) {
            // Any color not listed below gets the default icon. Whether a case uses break or
            // return makes no difference to the result.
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

}
