package com.veldevia.db.query;
import android.database.Cursor;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.items.ReturnRecord;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.items.ItemCatalogEntry;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

// Reads item objects from database cursors and forwards queries to the database helper
public final class CursorItemReader {

    private static CursorItemReader instance;
    private DatabaseHelper database;
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    // Reads promotion rows into product items, picking columns by querySelector.
    public final ArrayList readPromotions(String query, String[] querySelector) {
        // Each call returns a new list, never null, with one ProductInfo per result row. An empty
        // result gives an empty list. An empty querySelector still gives one untouched ProductInfo
        // per row.
        ArrayList productList = new ArrayList<>();
        // The query must return every column that querySelector names, because each value is
        // looked up by name in the current row. getColumnIndex gives -1 for a column the result
        // lacks.
        Cursor cursor = database.rawCursor(query);
        if (cursor.moveToFirst()) {
            do {
                ProductInfo tempProduct = new ProductInfo();
                // Selector entries are matched by exact, case-sensitive name, and at most one
                // branch fires per entry. Unknown names are skipped silently, and a repeated name
                // only sets the same field again from the same row.
                for (int i = 0; i < querySelector.length; i++) {
                    int selector = i;
                    if (querySelector[selector].equals("PROMO_ID")) {
                        tempProduct.setItemCode(cursor.getString(cursor.getColumnIndex("PROMO_ID")));
                    } else if (querySelector[selector].equals("NAME")) {
                        tempProduct.setItemName(cursor.getString(cursor.getColumnIndex("NAME")));
                    } else if (querySelector[selector].equals("PROMO_TYPE")) {
                        tempProduct.setCategory(cursor.getString(cursor.getColumnIndex("PROMO_TYPE")));
                    } else if (querySelector[selector].equals("IS_ALWAYS")) {
                        // Boolean.parseBoolean yields true only for the text "true" in any letter
                        // case. A stored 1, "yes" or null all read as false, so this flag depends
                        // on how the column text is written.
                        tempProduct.setActive(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("IS_ALWAYS"))));
                    } else if (querySelector[selector].equals("VALID_FROM")) {
                        // The validity window is carried in the created and updated fields of
                        // ProductInfo, not in fields of its own, so readers of these items must
                        // look there.
                        tempProduct.setCreatedAt(cursor.getLong(cursor.getColumnIndex("VALID_FROM")));
                    } else if (querySelector[selector].equals("VALID_TO")) {
                        tempProduct.setUpdatedAt(cursor.getLong(cursor.getColumnIndex("VALID_TO")));
                    } else if (querySelector[selector].equals("CRTRIA_PRESENT")) {
                        tempProduct.setTaxable(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("CRTRIA_PRESENT"))));
                    } else if (querySelector[selector].equals("TARGET_SALES")) {
                        // getFloat keeps about seven significant digits, so a TARGET_SALES of
                        // 123456789 comes back as 123456792.
                        tempProduct.setPrice(cursor.getFloat(cursor.getColumnIndex("TARGET_SALES")));
                    } else if (querySelector[selector].equals("DISCOUNT")) {
                        // In this method DISCOUNT is carried in the cost field of the item.
                        tempProduct.setCost(cursor.getFloat(cursor.getColumnIndex("DISCOUNT")));
                    } else if (querySelector[selector].equals("PROMO_TERM")) {
                        tempProduct.setUnit(cursor.getString(cursor.getColumnIndex("PROMO_TERM")));
                    }
                }
                productList.add(tempProduct);
            } while (cursor.moveToNext());
        }
        // The cursor is closed here only after every row has been copied into plain objects. The
        // returned list therefore stays usable after the cursor is gone.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return productList;
    }

    // Reads category offer rows into product items, picking columns by querySelector.
    public final ArrayList readCommodityOffers(String query, String[] querySelector) {
        // Follows the same contract as readPromotions: a fresh list with one ProductInfo per row,
        // and an empty list for an empty result.
        ArrayList productList = new ArrayList<>();
        Cursor cursor = database.rawCursor(query);
        if (cursor.moveToFirst()) {
            do {
                ProductInfo tempProduct = new ProductInfo();
                for (int i = 0; i < querySelector.length; i++) {
                    int selector = i;
                    // Category columns reuse product setters: CATEGORY_ID goes into the image URL
                    // and CATEGORY_NAME into the thumbnail URL. Consumers must read them back
                    // through those getters.
                    if (querySelector[selector].equals("CATEGORY_ID")) {
                        tempProduct.setImageUrl(cursor.getString(cursor.getColumnIndex("CATEGORY_ID")));
                    } else if (querySelector[selector].equals("CATEGORY_NAME")) {
                        tempProduct.setThumbnailUrl(cursor.getString(cursor.getColumnIndex("CATEGORY_NAME")));
                    } else if (querySelector[selector].equals("COMMODITY_NAME")) {
                        tempProduct.setDescription(cursor.getString(cursor.getColumnIndex("COMMODITY_NAME")));
                    } else if (querySelector[selector].equals("AMOUNT_PER_UNIT")) {
                        tempProduct.setWeight(cursor.getFloat(cursor.getColumnIndex("AMOUNT_PER_UNIT")));
                    } else if (querySelector[selector].equals("PRICE_UNIT")) {
                        tempProduct.setHsnCode(cursor.getString(cursor.getColumnIndex("PRICE_UNIT")));
                    } else if (querySelector[selector].equals("PROMO_ID")) {
                        tempProduct.setItemCode(cursor.getString(cursor.getColumnIndex("PROMO_ID")));
                    } else if (querySelector[selector].equals("NAME")) {
                        tempProduct.setItemName(cursor.getString(cursor.getColumnIndex("NAME")));
                    } else if (querySelector[selector].equals("CRTRIA_PRESENT")) {
                        tempProduct.setTaxable(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("CRTRIA_PRESENT"))));
                    } else if (querySelector[selector].equals("TARGET_SALES")) {
                        tempProduct.setPrice(cursor.getFloat(cursor.getColumnIndex("TARGET_SALES")));
                    } else if (querySelector[selector].equals("DISCOUNT")) {
                        tempProduct.setStock(cursor.getFloat(cursor.getColumnIndex("DISCOUNT")));
                    } else if (querySelector[selector].equals("OFFER_COMMODITY_ID")) {
                        tempProduct.setSize(cursor.getString(cursor.getColumnIndex("OFFER_COMMODITY_ID")));
                    } else if (querySelector[selector].equals("STOCK_POSITION")) {
                        tempProduct.setDiscount(cursor.getFloat(cursor.getColumnIndex("STOCK_POSITION")));
                    }
                }
                productList.add(tempProduct);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return productList;
    }

    // Reads promotion rows into product items, picking columns by querySelector.
    public final ArrayList readPromoSummaries(String query, String[] querySelector) {
        // Only PROMO_ID, NAME and PROMO_TYPE are recognised here. Any other selector name leaves
        // the item unchanged, even if the query returns that column.
        ArrayList productList = new ArrayList<>();
        Cursor cursor = database.rawCursor(query);
        if (cursor.moveToFirst()) {
            do {
                ProductInfo tempProduct = new ProductInfo();
                for (int i = 0; i < querySelector.length; i++) {
                    int selector = i;
                    if (querySelector[selector].equals("PROMO_ID")) {
                        tempProduct.setItemCode(cursor.getString(cursor.getColumnIndex("PROMO_ID")));
                    } else if (querySelector[selector].equals("NAME")) {
                        tempProduct.setItemName(cursor.getString(cursor.getColumnIndex("NAME")));
                    } else if (querySelector[selector].equals("PROMO_TYPE")) {
                        tempProduct.setCategory(cursor.getString(cursor.getColumnIndex("PROMO_TYPE")));
                    }
                }
                productList.add(tempProduct);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return productList;
    }

    // Reads commodity id and quantity rows into catalog entries.
    public final ArrayList readCommoditySales(String query) {
        // This method takes no selector. Every row must have COMMODITY_ID and QUANTITY columns,
        // which fill the category and weight of an ItemCatalogEntry.
        ArrayList productList = new ArrayList<>();
        Cursor cursor = database.rawCursor(query);
        if (cursor.moveToFirst()) {
            do {
                ItemCatalogEntry tempProduct = new ItemCatalogEntry();
                tempProduct.setCategory(cursor.getString(cursor.getColumnIndex("COMMODITY_ID")));
                // QUANTITY is read as a float, so a whole count of 3 comes through as 3.0.
                tempProduct.setWeight(cursor.getFloat(cursor.getColumnIndex("QUANTITY")));
                productList.add(tempProduct);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return productList;
    }

    // Reads promotion rows into product items, picking columns by querySelector.
    public final ArrayList readPromoNames(String query, String[] querySelector) {
        // Builds items that carry only code and name. Other columns in the query result are
        // ignored.
        ArrayList productList = new ArrayList<>();
        Cursor cursor = database.rawCursor(query);
        if (cursor.moveToFirst()) {
            do {
                ProductInfo tempProduct = new ProductInfo();
                for (int i = 0; i < querySelector.length; i++) {
                    int selector = i;
                    if (querySelector[selector].equals("PROMO_ID")) {
                        tempProduct.setItemCode(cursor.getString(cursor.getColumnIndex("PROMO_ID")));
                    } else if (querySelector[selector].equals("NAME")) {
                        tempProduct.setItemName(cursor.getString(cursor.getColumnIndex("NAME")));
                    }
                }
                productList.add(tempProduct);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return productList;
    }

    // Reads promotion rows into product items, picking columns by querySelector.
    public final ArrayList readLivePromotions(String query, String[] querySelector) {
        // Works like readPromotions but without the money columns. IS_LIVE is the extra column,
        // and its flag is carried in trackStock.
        ArrayList productList = new ArrayList<>();
        Cursor cursor = database.rawCursor(query);
        if (cursor.moveToFirst()) {
            do {
                ProductInfo tempProduct = new ProductInfo();
                for (int i = 0; i < querySelector.length; i++) {
                    int selector = i;
                    if (querySelector[selector].equals("PROMO_ID")) {
                        tempProduct.setItemCode(cursor.getString(cursor.getColumnIndex("PROMO_ID")));
                    } else if (querySelector[selector].equals("NAME")) {
                        tempProduct.setItemName(cursor.getString(cursor.getColumnIndex("NAME")));
                    } else if (querySelector[selector].equals("IS_ALWAYS")) {
                        tempProduct.setActive(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("IS_ALWAYS"))));
                    } else if (querySelector[selector].equals("VALID_FROM")) {
                        tempProduct.setCreatedAt(cursor.getLong(cursor.getColumnIndex("VALID_FROM")));
                    } else if (querySelector[selector].equals("VALID_TO")) {
                        tempProduct.setUpdatedAt(cursor.getLong(cursor.getColumnIndex("VALID_TO")));
                    } else if (querySelector[selector].equals("IS_LIVE")) {
                        // The same parsing rule as the other flags applies: only "true", in any
                        // letter case, sets it.
                        tempProduct.setTrackStock(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("IS_LIVE"))));
                    } else if (querySelector[selector].equals("CRTRIA_PRESENT")) {
                        tempProduct.setTaxable(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("CRTRIA_PRESENT"))));
                    } else if (querySelector[selector].equals("PROMO_TERM")) {
                        tempProduct.setUnit(cursor.getString(cursor.getColumnIndex("PROMO_TERM")));
                    }
                }
                productList.add(tempProduct);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return productList;
    }

    // Reads monthly summary rows, picking columns by querySelector.
    public final ArrayList readMonthlySummaries(String query, String[] querySelector) {
        // Elements here are ProductInfo2 rather than ProductInfo, so callers must cast
        // accordingly.
        ArrayList productInfoArrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawCursor(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor.moveToFirst()) {
            do {
                ProductInfo2 prodInfo = new ProductInfo2();
                for (int i = 0; i < querySelector.length; i++) {
                    int selector = i;
                    if (querySelector[selector].equals("MONTH")) {
                        prodInfo.setDisplayName(cursor.getString(cursor.getColumnIndex("MONTH")));
                    } else if (querySelector[selector].equals("COST_PRICE")) {
                        prodInfo.setWholesalePrice(cursor.getFloat(cursor.getColumnIndex("COST_PRICE")));
                    } else if (querySelector[selector].equals("TAX_AMOUNT")) {
                        // The money columns of a monthly row land in fields named for other
                        // purposes, such as depth, wholesale and retail price, rates and costs.
                        // Each is a float with about seven significant digits.
                        prodInfo.setDepth(cursor.getFloat(cursor.getColumnIndex("TAX_AMOUNT")));
                    } else if (querySelector[selector].equals("REVENUE")) {
                        prodInfo.setRetailPrice(cursor.getFloat(cursor.getColumnIndex("REVENUE")));
                    } else if (querySelector[selector].equals("BILL_DATE_STRING")) {
                        // Both BILL_DATE_STRING and DATE_STRING write the serial number field. If
                        // both appear in querySelector, the entry listed later overwrites the
                        // earlier one for that row.
                        prodInfo.setSerialNumber(cursor.getString(cursor.getColumnIndex("BILL_DATE_STRING")));
                    } else if (querySelector[selector].equals("MARGIN")) {
                        prodInfo.setDiscountRate(cursor.getFloat(cursor.getColumnIndex("MARGIN")));
                    } else if (querySelector[selector].equals("EXPENSE_AMOUNT")) {
                        prodInfo.setTaxRate(cursor.getFloat(cursor.getColumnIndex("EXPENSE_AMOUNT")));
                    } else if (querySelector[selector].equals("PROFIT")) {
                        prodInfo.setShippingCost(cursor.getFloat(cursor.getColumnIndex("PROFIT")));
                    } else if (querySelector[selector].equals("DATE_STRING")) {
                        prodInfo.setSerialNumber(cursor.getString(cursor.getColumnIndex("MONTH")));
                    } else if (querySelector[selector].equals("BILL_DISCOUNT_AMOUNT")) {
                        prodInfo.setWeightKg(cursor.getFloat(cursor.getColumnIndex("BILL_DISCOUNT_AMOUNT")));
                    }
                }
                productInfoArrayList.add(prodInfo);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return productInfoArrayList;
    }

    // Reads category target rows into return records, picking columns by querySelector.
    public final ArrayList readCategoryTargets(String query, String[] querySelector) {
        // Elements are ReturnRecord. CATEGORY_ID, CATEGORY_NAME and TARGET_AMOUNT fill its product
        // code, note and weight, and any other selector name is ignored.
        ArrayList productList = new ArrayList<>();
        Cursor cursor = database.rawCursor(query);
        if (cursor.moveToFirst()) {
            do {
                ReturnRecord tempProduct = new ReturnRecord();
                for (int i = 0; i < querySelector.length; i++) {
                    int selector = i;
                    if (querySelector[selector].equals("CATEGORY_ID")) {
                        tempProduct.setProductCode(cursor.getString(cursor.getColumnIndex("CATEGORY_ID")));
                    } else if (querySelector[selector].equals("CATEGORY_NAME")) {
                        tempProduct.setNote(cursor.getString(cursor.getColumnIndex("CATEGORY_NAME")));
                    } else if (querySelector[selector].equals("TARGET_AMOUNT")) {
                        tempProduct.setWeight(cursor.getFloat(cursor.getColumnIndex("TARGET_AMOUNT")));
                    }
                }
                productList.add(tempProduct);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return productList;
    }

    // Plain delegations to the database helper
    public final ArrayList fetchDailyTotals(String query) { return database.queryOrderNumbers(query); }
    /**
     * Returns a single float rather than a list. What an empty result yields is decided by the
     * database helper.
     */
    public final float fetchTotalAmount(String query) { return database.queryFirstFloat(query); }
    public final ArrayList fetchLedger(String query) { return database.queryChartEntries(query); }
    public final ArrayList fetchBatches(String query) { return database.queryOrders(query); }
    public final ArrayList fetchTaxes(String query) { return database.queryOrderTotals(query); }
    public final ArrayList fetchMarginRows(String query) { return database.queryNamedEntries(query); }
    public final ArrayList fetchSalesByCategory(String query) { return database.queryOrdersByMonth(query); }
    public final ArrayList fetchCategoryStocks(String query) { return database.queryMonthlyReports(query); }
    public final ArrayList fetchCommoditySummaries(String query) { return database.queryBillTotals(query); }
    public final ArrayList fetchPromoUsage(String query) { return database.queryOrderAmounts(query); }
    public final ArrayList fetchStockLevels(String query) { return database.queryChartByBillType(query); }
    public final ArrayList fetchMonthlyTotals(String query) { return database.queryPaymentsByDate(query); }
    public final ArrayList fetchYearlyTotals(String query) { return database.queryPaymentsByStatus(query); }
    public final ArrayList fetchProfitRows(String query) { return database.queryPaymentsByType(query); }
    public final ArrayList fetchExpenseRows(String query) { return database.queryReceiptsByStatus(query); }
    public final ArrayList fetchRevenueRows(String query) { return database.queryReceiptsByDate(query); }
    public final ArrayList fetchVoucherRows(String query) { return database.queryPaymentsAmountDate(query); }
    public final ArrayList fetchBillHeaders(String query) { return database.queryPaymentsByClient(query); }
    public final ArrayList fetchReturns(String query) { return database.queryPaymentDetails(query); }
    public final ArrayList fetchSupplierRows(String query) { return database.queryCategorySales(query); }
    public final ArrayList fetchCustomerRows(String query) { return database.queryCategoryCostSales(query); }
    public final ArrayList fetchDiscountRows(String query) { return database.queryCommoditySales(query); }
    public final ArrayList fetchAdjustments(String query) { return database.queryCommodityCostSales(query); }
    public final ArrayList fetchRefunds(String query) { return database.queryClientSales(query); }
    public final ArrayList fetchCashEntries(String query) { return database.queryMonthlySales(query); }
    public final ArrayList fetchCardEntries(String query) { return database.queryBillsByClient(query); }
    public final ArrayList fetchTransferRows(String query) { return database.queryBillsByMonth(query); }
    public final ArrayList fetchWasteRows(String query) { return database.queryBillsByCommodity(query); }
    public final ArrayList fetchOpeningStock(String query) { return database.queryFloatSums(query); }
    public final ArrayList fetchClosingStock(String query) { return database.queryBillsLong(query); }
    public final ArrayList fetchReorderRows(String query) { return database.queryCommodityNames(query); }
    public final ArrayList fetchSupplierOrders(String query) { return database.querySupplierOrders(query); }
    public final ArrayList fetchPriceHistory(String query) { return database.queryMonthRows(query); }
    public final ArrayList fetchCostHistory(String query) { return database.queryFloatList(query); }
    public final ArrayList fetchUnitRows(String query) { return database.queryFloatListAlt(query); }
    public final ArrayList fetchGroupRows(String query) { return database.queryTycoons(query); }
    public final ArrayList fetchSubgroupRows(String query) { return database.queryStringPairs(query); }
    public final ArrayList fetchBrandRows(String query) { return database.queryIntPairs(query); }
    public final ArrayList fetchLabelRows(String query) { return database.queryBillDetails(query); }
    public final ArrayList fetchTagRows(String query) { return database.queryClientCounts(query); }
    public final ArrayList fetchNoteRows(String query) { return database.queryClientCountsByDate(query); }
    public final ArrayList fetchAlertRows(String query) { return database.queryClientCountsSimple(query); }
    public final ArrayList fetchShiftRows(String query) { return database.queryBillDetailsFull(query); }
    public final ArrayList fetchStaffRows(String query) { return database.queryTransfersByDate(query); }
    public final ArrayList fetchRosterRows(String query) { return database.queryRecordsA(query); }
    public final ArrayList fetchSlotRows(String query) { return database.queryRecordsB(query); }
    public final ArrayList fetchPeriodRows(String query) { return database.queryRecordsE(query); }
    public final ArrayList fetchWeekRows(String query) { return database.queryRecordsF(query); }
    public final ArrayList fetchDayRows(String query) { return database.queryRecordsC(query); }
    public final ArrayList fetchHourRows(String query) { return database.queryMobileD(query); }
    public final ArrayList fetchMinuteRows(String query) { return database.queryMobileA(query); }
    public final ArrayList fetchSecondRows(String query) { return database.queryMobileB(query); }
    public final ArrayList fetchTickRows(String query) { return database.queryMobileE(query); }
    public final ArrayList fetchSessionRows(String query) { return database.queryMobileF(query); }
    public final ArrayList fetchLogRows(String query) { return database.queryTransactionsA(query); }
    public final ArrayList fetchEventRows(String query) { return database.queryTransactionsB(query); }
    public final ArrayList fetchAuditRows(String query) { return database.queryTransactionsD(query); }
    public final ArrayList fetchHistoryRows(String query) { return database.queryTransactionsE(query); }
    public final ArrayList fetchRecordRows(String query) { return database.queryTransactionsF(query); }
    /**
     * These return Object, so callers must cast to whatever type the helper produced for that
     * query.
     */
    public final Object fetchAuditEntry(String query) { return database.findFirstA(query); }
    public final Object fetchSettings(String query) { return database.findFirstB(query); }
    public final Object fetchConfig(String query) { return database.findFirstD(query); }
    public final Object fetchProfile(String query) { return database.findFirstE(query); }
    public final Object fetchAccount(String query) { return database.findFirstF(query); }
    /**
     * These pass back one typed detail item per call, exactly as the database helper returns it.
     */
    public final com.veldevia.db.items.detail.ItemAttributes fetchStoreSummary(String query) { return database.findSingleA(query); }
    public final com.veldevia.db.items.detail.ItemAudit fetchStoreDetail(String query) { return database.findSingleB(query); }
    public final com.veldevia.db.items.detail.ItemNote fetchStockReport(String query) { return database.findSingleD(query); }
    public final com.veldevia.db.items.detail.ItemRoute fetchSalesReport(String query) { return database.findSingleE(query); }
    public final com.veldevia.db.items.detail.ItemTransfer fetchTaxReport(String query) { return database.findSingleF(query); }
}
