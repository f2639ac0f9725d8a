package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.query.DbException;
import java.util.ArrayList;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Static helpers that build SQL text from DataTableNames.getTableName table numbers. Each one
 * passes the text, along with the column-name array it was built from, to a DataManager database
 * query method.
 */
public final class CommonUtils {
    DefaultHttpClient httpClient = null;

    /**
     * Lists tax registrations by joining tables 28 and 29. as[0] and as[1] are read from table 28,
     * and as[2] to as[5] from table 29, in index order.
     */
    public static ArrayList getTaxRegistrations() {
        StringBuffer stringbuffer = new StringBuffer();
        String as[] = new String[6];
        as[0] = "ID";
        as[1] = "REG_ID";
        as[2] = "TAX_ID";
        as[3] = "TAX_NAME";
        as[4] = "TAX_REG_DB_ID";
        as[5] = "PERCENTAGE";
        stringbuffer.append((new StringBuilder()).append("SELECT ").append((new StringBuilder()).append(DataTableNames.getTableName(28)).append(".").append(as[0]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(28)).append(".").append(as[1]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(as[2]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(as[3]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(as[4]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(as[5]).toString()).append(" FROM ").append(DataTableNames.getTableName(28)).append(" , ").append(DataTableNames.getTableName(29)).append(" WHERE ").append("ID").append(" = ").append(getInstance().quote("TAX_REG_DB_ID")).toString());
        return DataManager.getInstance().getDatabase().queryTaxItems(stringbuffer.toString(), as);
    }

    /**
     * Sums TAX_AMOUNT per TAX_REG_ID for bill s and skips rows whose TAX_NAME is "None". The other
     * five columns are neither grouped nor summed, so rows sharing a TAX_REG_ID should agree on
     * them.
     */
    private static ArrayList getBillTaxSummary(String s) {
        StringBuffer stringbuffer = new StringBuffer();
        String as[] = new String[7];
        as[0] = "TAX_AMOUNT";
        as[1] = "TAX_AUTHORITY_DISPLAY_NAME";
        as[2] = "TAX_REG_ID";
        as[3] = "CLIENT_TAX_ID";
        as[4] = "TAX_NAME";
        as[5] = "TAX_PERCENTAGE";
        as[6] = "TAX_ID";
        // The first selected column is SUM(TAX_AMOUNT), yet as[0] still names it TAX_AMOUNT for
        // that position. The remaining columns follow as in index order.
        stringbuffer.append("SELECT ").append(" SUM( ").append((new StringBuilder()).append(DataTableNames.getTableName(16)).append(".").append(as[0]).toString()).append(" )").append(",").append((new StringBuilder()).append(DataTableNames.getTableName(16)).append(".").append(as[1]).toString()).append(",").append((new StringBuilder()).append(DataTableNames.getTableName(16)).append(".").append(as[2]).toString()).append(",").append((new StringBuilder()).append(DataTableNames.getTableName(16)).append(".").append(as[3]).toString()).append(",").append((new StringBuilder()).append(DataTableNames.getTableName(16)).append(".").append(as[4]).toString()).append(",").append((new StringBuilder()).append(DataTableNames.getTableName(16)).append(".").append(as[5]).toString()).append(",").append((new StringBuilder()).append(DataTableNames.getTableName(16)).append(".").append(as[6]).toString()).append(" FROM ").append(DataTableNames.getTableName(16)).append(" WHERE ").append("BILL_ID").append(" = ").append(getInstance().quote(s)).append(" AND ").append("TAX_NAME").append(" <> ").append(getInstance().quote("None")).append(" GROUP BY ").append((new StringBuilder()).append(DataTableNames.getTableName(16)).append(".TAX_REG_ID").toString());
        return DataManager.getInstance().getDatabase().queryBillTaxItems(stringbuffer.toString(), as);
    }

    /**
     * Same join as getTaxRegistrations with DISPLAY_NAME and the validity columns added,
     * restricted to TAX_ID equal to s. as[0] to as[2] come from table 28 and as[3] to as[9] from
     * table 29, in index order.
     */
    public static ArrayList getTaxDetails(String s) {
        StringBuffer stringbuffer = new StringBuffer();
        String as[] = new String[10];
        as[0] = "ID";
        as[1] = "DISPLAY_NAME";
        as[2] = "REG_ID";
        as[3] = "TAX_ID";
        as[4] = "TAX_NAME";
        as[5] = "TAX_REG_DB_ID";
        as[6] = "PERCENTAGE";
        as[7] = "IS_ALWAYS";
        as[8] = "VALID_FROM";
        as[9] = "VALID_TO";
        stringbuffer.append((new StringBuilder()).append("SELECT ").append((new StringBuilder()).append(DataTableNames.getTableName(28)).append(".").append(as[0]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(28)).append(".").append(as[1]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(28)).append(".").append(as[2]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(as[3]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(as[4]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(as[5]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(as[6]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(as[7]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(as[8]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(29)).append(".").append(as[9]).toString()).append(" FROM ").append(DataTableNames.getTableName(28)).append(" , ").append(DataTableNames.getTableName(29)).append(" WHERE ").append("ID").append(" = ").append(getInstance().quote("TAX_REG_DB_ID")).append(" AND ").append("TAX_ID").append(" = ").append(getInstance().quote(s)).toString());
        return DataManager.getInstance().getDatabase().queryTaxItems(stringbuffer.toString(), as);
    }

    /**
     * Returns the live "Free" promotions whose sales commodity is s. Rows from tables 35, 33 and
     * 34 are joined on PROMO_ID. Results are ordered by TARGET_SALES, highest first, with ties
     * broken by OFFER_COMMODITY_ID ascending.
     */
    public static ArrayList getActivePromotions(String s) {
        StringBuffer stringbuffer = new StringBuffer();
        String as[] = new String[9];
        as[0] = "PROMO_ID";
        as[1] = "NAME";
        as[2] = "IS_ALWAYS";
        as[3] = "VALID_FROM";
        as[4] = "VALID_TO";
        as[5] = "CRTRIA_PRESENT";
        as[6] = "DISCOUNT";
        as[7] = "TARGET_SALES";
        as[8] = "OFFER_COMMODITY_ID";
        // A promotion is active when IS_ALWAYS is true or the current time lies strictly between
        // VALID_FROM and VALID_TO. For example, VALID_FROM=1000 and VALID_TO=5000 with now=5000
        // excludes the row because the bound is strict. currentTimeMillis is read twice, so the
        // two bounds can differ by a few milliseconds.
        stringbuffer.append((new StringBuilder()).append("SELECT ").append((new StringBuilder()).append(DataTableNames.getTableName(35)).append(".").append(as[0]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".").append(as[1]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".").append(as[2]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".").append(as[3]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".").append(as[4]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(34)).append(".").append(as[5]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(34)).append(".").append(as[6]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(34)).append(".").append(as[7]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(34)).append(".").append(as[8]).toString()).append(" FROM ").append(DataTableNames.getTableName(35)).append(" , ").append(DataTableNames.getTableName(33)).append(" , ").append(DataTableNames.getTableName(34)).append(" WHERE ").append((new StringBuilder()).append(DataTableNames.getTableName(35)).append(".PROMO_ID").toString()).append(" = ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".PROMO_ID").toString()).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".PROMO_ID").toString()).append(" = ").append((new StringBuilder()).append(DataTableNames.getTableName(34)).append(".PROMO_ID").toString()).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(35)).append(".SALES_COMMODITY_ID").toString()).append(" = ").append(getInstance().quote(s)).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".PROMO_TYPE").toString()).append(" = ").append(getInstance().quote("Free")).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".IS_LIVE").toString()).append(" = ").append(getInstance().quote("true")).append(" AND ").append(" ( ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".IS_ALWAYS").toString()).append(" = ").append(getInstance().quote("true")).append(" OR ").append(" ( ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".VALID_FROM").toString()).append(" < ").append(System.currentTimeMillis()).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(33)).append(".VALID_TO").toString()).append(" > ").append(System.currentTimeMillis()).append(" ) ").append(" ) ").append(" ORDER BY ").append((new StringBuilder()).append(DataTableNames.getTableName(34)).append(".TARGET_SALES").toString()).append(" DESC ").append(" ,").append((new StringBuilder()).append(DataTableNames.getTableName(34)).append(".OFFER_COMMODITY_ID").toString()).toString());
        return DataManager.getInstance().getDatabase().queryPromotionItems(stringbuffer.toString(), as);
    }

    /**
     * Returns category, commodity and pricing columns for commodity s. The row must be flagged
     * IS_PROMO_ITEM in table 8. Tables 9, 12, 13 and 8 are joined through CATEGORY_ID and
     * COMMODITY_ID.
     */
    public static ArrayList getPromoCommodities(String s) {
        String[] as = new String[13];
        as[0] = "CATEGORY_ID";
        as[1] = "CATEGORY_NAME";
        as[2] = "COMMODITY_ID";
        as[3] = "COMMODITY_NAME";
        as[4] = "DISCOUNT_PERCENTAGE";
        as[5] = "AMOUNT_PER_UNIT";
        as[6] = "PRIORITY";
        as[7] = "PRICE_UNIT";
        as[8] = "STOCK_POSITION";
        as[9] = "AVG_PURCHASE_PRICE";
        as[10] = "DESCRIPTION";
        as[11] = "MRP";
        as[12] = "SALE_SERVICE_TYPE";

        // The SELECT order is not the index order of as. It runs 0, 1, 2, 3, 12, 4, 5, 6, 7, 9,
        // 10, 11 and then 8, which comes from table 8. Check both orders when adding or moving a
        // column.
        StringBuffer stringbuffer = (new StringBuffer()).append("SELECT ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".").append(as[0]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".").append(as[1]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(12)).append(".").append(as[2]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(12)).append(".").append(as[3]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(12)).append(".").append(as[12]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(13)).append(".").append(as[4]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(13)).append(".").append(as[5]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(13)).append(".").append(as[6]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(13)).append(".").append(as[7]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(13)).append(".").append(as[9]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(13)).append(".").append(as[10]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(13)).append(".").append(as[11]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(8)).append(".").append(as[8]).toString()).append(" FROM ").append(DataTableNames.getTableName(9)).append(" , ").append(DataTableNames.getTableName(12)).append(" , ").append(DataTableNames.getTableName(13)).append(" , ").append(DataTableNames.getTableName(8)).append(" WHERE ").append((new StringBuilder()).append(DataTableNames.getTableName(12)).append(".CATEGORY_ID").toString()).append(" = ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".CATEGORY_ID").toString()).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(12)).append(".COMMODITY_ID").toString()).append(" = ").append((new StringBuilder()).append(DataTableNames.getTableName(13)).append(".COMMODITY_ID").toString()).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(12)).append(".COMMODITY_ID").toString()).append(" = ").append((new StringBuilder()).append(DataTableNames.getTableName(8)).append(".COMMODITY_ID").toString()).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(8)).append(".IS_PROMO_ITEM").toString()).append(" = ").append(getInstance().quote("true")).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(12)).append(".COMMODITY_ID").toString()).append(" = ").append(getInstance().quote(s));
        return DataManager.getInstance().getDatabase().queryCommodityItems(stringbuffer.toString(), as);
    }

    /**
     * The argument s is compared with CATEGORY_ID, so callers pass a category id. Tables 9 and 10
     * are joined on CATEGORY_ID.
     */
    public static ArrayList getCategoriesForCommodity(String s) {
        StringBuffer stringbuffer = new StringBuffer();
        String as[] = new String[6];
        as[0] = "CATEGORY_ID";
        as[1] = "CATEGORY_NAME";
        as[2] = "CREDIT_ALLOWED";
        as[3] = "FIXED_PRICE";
        as[4] = "TAX_CALCULATION_TYPE";
        as[5] = "SALE_SERVICE_TYPE";
        // The SELECT order is 0, 1, 5, 2, 3, 4 by index into as. SALE_SERVICE_TYPE comes from
        // table 9 and the last three columns come from table 10.
        stringbuffer.append((new StringBuilder()).append("SELECT ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".").append(as[0]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".").append(as[1]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".").append(as[5]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(10)).append(".").append(as[2]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(10)).append(".").append(as[3]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(10)).append(".").append(as[4]).toString()).append(" FROM ").append(DataTableNames.getTableName(9)).append(" , ").append(DataTableNames.getTableName(10)).append(" WHERE ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".CATEGORY_ID").toString()).append(" = ").append((new StringBuilder()).append(DataTableNames.getTableName(10)).append(".CATEGORY_ID").toString()).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".CATEGORY_ID").toString()).append(" = ").append(getInstance().quote(s)).toString());
        return DataManager.getInstance().getDatabase().queryCategoryItems(stringbuffer.toString(), as);
    }

    /**
     * Looks up the commodity by name in table 12, takes the first row in COMMODITY_NAME order,
     * then loads the category rows keyed by that commodity's getSku(). Returns null when the
     * category query fails.
     */
    public static CatagoryItem getCategoryForCommodity(Activity activity, String s) {
        ArrayList arraylist = null;
        try {
            // This call uses the static quote, whereas the other queries in this class go through
            // getInstance().quote.
            arraylist = DataManager.getInstance().getDatabase().queryTable(activity, 12, null, (new StringBuilder()).append("COMMODITY_NAME=").append(quote(s)).toString(), null, "COMMODITY_NAME");
        } catch (DbException dbexception) {
            dbexception.printStackTrace();
        }
        // If queryTable throws, arraylist is still null here and get(0) throws
        // NullPointerException. If no commodity has that name, get(0) throws
        // IndexOutOfBoundsException. Neither case reaches the try below.
        CommoditiesItem commoditiesitem = (CommoditiesItem) arraylist.get(0);
        StringBuffer stringbuffer;
        ArrayList arraylist1;
        try {
            stringbuffer = new StringBuffer();
            String as[] = new String[5];
            as[0] = "CATEGORY_ID";
            as[1] = "CATEGORY_NAME";
            as[2] = "CREDIT_ALLOWED";
            as[3] = "FIXED_PRICE";
            as[4] = "TAX_CALCULATION_TYPE";
            // The commodity's getSku() value is matched against CATEGORY_ID. Only five columns are
            // read here: SALE_SERVICE_TYPE is not included, unlike getCategoriesForCommodity.
            stringbuffer.append((new StringBuilder()).append("SELECT ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".").append(as[0]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".").append(as[1]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(10)).append(".").append(as[2]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(10)).append(".").append(as[3]).toString()).append(" , ").append((new StringBuilder()).append(DataTableNames.getTableName(10)).append(".").append(as[4]).toString()).append(" FROM ").append(DataTableNames.getTableName(9)).append(" , ").append(DataTableNames.getTableName(10)).append(" WHERE ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".CATEGORY_ID").toString()).append(" = ").append((new StringBuilder()).append(DataTableNames.getTableName(10)).append(".CATEGORY_ID").toString()).append(" AND ").append((new StringBuilder()).append(DataTableNames.getTableName(9)).append(".CATEGORY_ID").toString()).append(" = ").append(getInstance().quote(commoditiesitem.getSku())).toString());
            arraylist1 = DataManager.getInstance().getDatabase().queryCategoryItems(stringbuffer.toString(), as);
        } catch (Exception exception) {
            exception.printStackTrace();
            arraylist1 = null;
        }
        // Any exception from getSku() or the query is caught above and makes this method return
        // null. An empty result is not caught, so get(0) throws IndexOutOfBoundsException.
        if (arraylist1 != null)
            return (CatagoryItem) arraylist1.get(0);
        else
            return null;
    }
}
