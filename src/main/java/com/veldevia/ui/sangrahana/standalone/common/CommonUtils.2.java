package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;

import com.obronex.sdk.ObronexApiConfig;
import com.veldevia.db.DataTableNames;
import com.veldevia.db.RoutesData;
import com.veldevia.db.query.DbException;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ItemPrice;
import com.veldevia.db.items.NumberSeries;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Shared helpers for number series, code/name mapping, day boundaries and commodity queries. The
 * static helpers read settings through the shared instance, and the loaded commodity list lives on
 * that instance.
 */
public final class CommonUtils {
    private static CommonUtils instance;
    private static ObronexApiConfig obronexConfig = null;
    private ArrayList itemList;
    private ArrayList itemCache;
    DefaultHttpClient httpClient = null;

    /**
     * Returns the first matching series, or null when the lookup throws or finds no rows, so
     * callers must check for null.
     */
    public static NumberSeries getNumberSeries(Activity activity, int seriesId) {
        ArrayList result;
        try {
            result = DataManager.getInstance().getDatabase().select(activity, 2, null, "ID = " + seriesId, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result != null && result.size() != 0 ? (NumberSeries) result.get(0) : null;
    }

    /**
     * The value is rounded by DecimalFormat first, then String.format pads trailing zeros, so 2.5f
     * with the default two places gives "2.50". A setting other than 0, 1, 3, 4 or 5 falls back to
     * two places. A setting that is not a number throws NumberFormatException.
     */
    public static String formatDecimal(float value) {
        String formatted;
        // setting 16674 holds the number of decimal places to show
        switch (Integer.parseInt(getInstance().getSetting(null, 16674))) {
            case 0:
                formatted = String.format("%.0f", Double.parseDouble(new DecimalFormat("#").format(value)));
                break;
            case 1:
                formatted = String.format("%.1f", Double.parseDouble(new DecimalFormat("#.#").format(value)));
                break;
            case 3:
                formatted = String.format("%.3f", Double.parseDouble(new DecimalFormat("#.###").format(value)));
                break;
            case 4:
                formatted = String.format("%.4f", Double.parseDouble(new DecimalFormat("#.####").format(value)));
                break;
            case 5:
                formatted = String.format("%.5f", Double.parseDouble(new DecimalFormat("#.#####").format(value)));
                break;
            default:
                formatted = String.format("%.2f", Double.parseDouble(new DecimalFormat("#.##").format(value)));
                break;
        }
        return formatted;
    }

    /**
     * A digits value of -1 means no zero padding. Otherwise the number is padded to that width:
     * prefix "INV", 5 digits, number 42 and an empty suffix give "INV00042". A number longer than
     * the width is kept whole, not cut.
     */
    public static String formatSeriesNumber(Activity activity, int seriesId, int number) {
        NumberSeries series = getNumberSeries(activity, seriesId);
        String formatted;
        if (series.getDigits() != -1) {
            String pattern = "%0" + series.getDigits() + "d";
            formatted = series.getPrefix() + String.format(pattern, number) + series.getSuffix();
        } else {
            formatted = series.getPrefix() + "" + number + series.getSuffix();
        }
        return formatted;
    }

    /**
     * Same formatting as the overload above, but uses the series' current number.
     */
    public static String formatSeriesNumber(NumberSeries series) {
        String formatted;
        if (series.getDigits() != -1) {
            String pattern = "%0" + series.getDigits() + "d";
            formatted = series.getPrefix() + String.format(pattern, series.getCurrentNumber()) + series.getSuffix();
        } else {
            formatted = series.getPrefix() + "" + series.getCurrentNumber() + series.getSuffix();
        }
        return formatted;
    }

    /**
     * Any code other than 2 or 3 reads as "Receipt". Codes 1, 2 and 3 round-trip with
     * transactionTypeCode, which maps any unknown name to 1.
     */
    public static String transactionTypeName(int transactionType) {
        return (transactionType == 3) ? "Cancel" : (transactionType == 2) ? "Deposit" : "Receipt";
    }

    /**
     * A null name throws NullPointerException; the same applies to the other code lookups below.
     */
    public static int transactionTypeCode(String transactionType) {
        return (transactionType.equals("Deposit")) ? 2 : (transactionType.equals("Cancel")) ? 3 : 1;
    }

    /**
     * Only 2 is Credit; every other code, including 0, reads as Cash.
     */
    public static String paymentModeName(int paymentMode) {
        return (paymentMode == 2) ? "Credit" : "Cash";
    }

    public static int paymentModeCode(String paymentMode) {
        return (paymentMode.equals("Credit")) ? 2 : 1;
    }

    /**
     * Only 1 is Cheque. Codes 0 and 1 round-trip with instrumentTypeCode, which maps any other
     * name to 0.
     */
    public static String instrumentTypeName(int instrumentType) {
        return (instrumentType == 1) ? "Cheque" : "Cash";
    }

    public static int instrumentTypeCode(String instrumentType) {
        return (instrumentType.equals("Cheque")) ? 1 : 0;
    }

    /**
     * Used to build string literals in the where clauses below. The text is inserted as-is between
     * the quotes.
     */
    public static String quote(String s) {
        return "\"" + s + "\"";
    }

    /**
     * Argument order does not matter, because the earlier date is always used as the start. Whole
     * days are counted by stepping the start forward one day at a time until it passes the end, so
     * the loop runs once per day in the span. For example, Jan 1 10:00 to Jan 3 09:00 gives 1,
     * since Jan 3 10:00 is already past the end.
     */
    private static long daysBetween(Date start, Date end) {
        Date startdate, enddate;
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
        // The count starts at 1 and the result subtracts 1, so equal dates or dates less than a
        // day apart give 0.
        days = 1;
        do {
            sdate.add(Calendar.DAY_OF_MONTH, 1);
            if (sdate.after(edate))
                break;
            days++;
        } while (true);

        return days - 1;
    }

    /**
     * Truncates the parsed date to local midnight in the default time zone.
     */
    public static long startOfDayMillisFromString(String s) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(parseDate(s));
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        date = calendar.getTime();
        return date.getTime();
    }

    /**
     * Truncates to 00:00:00.000 in the default time zone.
     */
    public static long startOfDayMillis(long dateMillis) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(dateMillis);
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        date = calendar.getTime();
        return date.getTime();
    }

    /**
     * Milliseconds are left as in the input, so the result falls between 23:59:59.000 and
     * 23:59:59.999.
     */
    public static long endOfDayMillis(long dateMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(dateMillis));
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        return cal.getTimeInMillis();
    }

    /**
     * Calendar months are zero-based, so 2 is March. From April onwards the result is 31 March of
     * next year; in January to March it is 31 March of this year. Hours, minutes and seconds
     * become 23:59:59, while milliseconds keep the current value.
     */
    public static long fiscalYearEndMillis() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        if (cal.get(Calendar.MONTH) > 2)
            cal.set(cal.get(Calendar.YEAR) + 1, 2, 31);
        else
            cal.set(cal.get(Calendar.YEAR), 2, 31);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        return cal.getTimeInMillis();
    }

    /**
     * For example, 3,723,000 ms gives "1:2:3". The fields are not zero-padded, and hours keep
     * counting past 24.
     */
    public static String formatDuration(long durationMillis) {
        long hours = durationMillis / 3600000;
        long minutes = (durationMillis % 3600000) / 60000;
        long seconds = (durationMillis % 3600000) % 60000 / 1000;
        return String.format("%d:%d:%d", hours, minutes, seconds);
    }

    /**
     * Integer division runs before the multiply, so partial units count as zero. For example,
     * quantity 250, priceUnit 100 and amount 40 give 2 * 40 = 80, not 100. A priceUnit of 0 throws
     * ArithmeticException.
     */
    public static long proportion(long quantity, int priceUnit, int amount) {
        return (quantity / priceUnit) * amount;
    }


    /**
     * Falls back to "Others" when the query throws.
     */
    public static String getCategoryName(Activity scope, String categoryId) {
        ArrayList details = null;
        try {
            if (false) {
                throw (DbException) null;
            }
            details = DataManager.getInstance().getDatabase().select(scope, 9, null, "CATEGORY_ID=" + quote(categoryId), null, null);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return details != null ? ((CatagoryItem) details.get(0)).getName() : "Others";
    }

    /**
     * Falls back to "Others" when the query throws. The id is quoted as text even though it is
     * compared with ROUTE_ID.
     */
    public static String getRouteName(Activity activity, String routeId) {
        ArrayList result = null;
        try {
            if (false) {
                throw (DbException) null;
            }
            result = DataManager.getInstance().getDatabase().select(activity, 50, null, "ROUTE_ID=" + quote("" + routeId), null, null);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result != null ? ((RoutesData) result.get(0)).getName() : "Others";
    }


    /**
     * Returns only the received amount, bill number and bill id columns, or null when the query
     * throws.
     */
    public static ArrayList getTransactionDetails(Activity scope, String transId) {
        ArrayList details = null;
        String colNames[] = {"RECEIVED_AMOUNT", "BILL_NUMBER", "BILL_ID"};
        try {
            details = DataManager.getInstance().getDatabase().select(scope, 18, colNames, "TRANSACTION_ID = " + quote(transId), null, null);

        } catch (Exception dbException) {
            dbException.printStackTrace();
        }
        return details;
    }

    /**
     * Synchronized so a reload and the price overlay on the shared itemList do not interleave
     * between threads. For sales the list is always re-queried; otherwise it is loaded once and
     * reused. With a billId, each logged price whose item name equals billId overwrites the weight
     * of the commodity whose name equals its item code. These changes stay on the cached objects.
     */
    public final synchronized ArrayList loadCommodities(Activity scope, boolean forSales, String billId) {
        if (forSales || itemList == null) {
            try {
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
                itemCache = DataManager.getInstance().getDatabase().select(scope, 56, null, null, null, null);
            } catch (DbException dbe) {
                dbe.printStackTrace();
            }
            // apply the logged selling prices recorded for the given id
            if (itemCache != null && itemCache.size() > 0) {
                for (int i = 0; i < itemCache.size(); i++) {
                    ItemPrice item = (ItemPrice) itemCache.get(i);
                    if (item.getItemName().equals(billId)) {
                        // Only the first commodity with a matching name is updated.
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

    /**
     * Rebuilds itemList with non-promo items only. The comma-separated tables are inner-joined on
     * COMMODITY_ID, so a commodity missing a row in any of them is left out. Only the last table
     * is a LEFT JOIN, so a missing row there still returns the item, with a null DISPLAY_NAME.
     */
    public final void queryCommodities() {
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
        // The flag is compared as quoted text, not as a boolean.
        stringBuffer.append(DataTableNames.getTableName(8) + ".IS_PROMO_ITEM");
        stringBuffer.append(" = ");
        stringBuffer.append(getInstance().quote("false"));
        stringBuffer.append(" ORDER BY ");
        // setting 12565 sorts by sales priority, otherwise setting 16711 picks the sort order
        if (Boolean.parseBoolean(getInstance().getSetting(null, 12565))) {
            stringBuffer.append(DataTableNames.getTableName(12) + ".SALES_PRIORITY ASC");
        } else {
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
        itemList = DataManager.getInstance().getDatabase().queryCommodityItems(query, columns);
    }

    /**
     * Counterpart of queryCommodities for promo items. It uses the same first four joins, keeps
     * only rows whose IS_PROMO_ITEM is the text "true", and lists the highest stock first.
     */
    public static ArrayList getPromoCommodities() {

        String columns[] = {"CATEGORY_ID", "CATEGORY_NAME", "COMMODITY_ID", "COMMODITY_NAME", "DISCOUNT_PERCENTAGE", "AMOUNT_PER_UNIT", "PRIORITY"
                , "PRICE_UNIT", "AVG_PURCHASE_PRICE", "STOCK_POSITION", "SALES_MARKUP_PERCENT"};
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("SELECT ");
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
        stringBuffer.append(getInstance().quote("true"));
        stringBuffer.append(" ORDER BY ");
        stringBuffer.append(DataTableNames.getTableName(8) + ".STOCK_POSITION DESC");
        String query = stringBuffer.toString();
        return DataManager.getInstance().getDatabase().queryPromoCommodityItems(query, columns);
    }

}
