package com.veldevia.db.query;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.RoutesData;
import com.veldevia.db.TableColumnsLookup;
import com.veldevia.db.items.AccountRecord;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ContactInfo;
import com.veldevia.db.items.IdentifiedName;
import com.veldevia.db.items.InventoryRecord;
import com.veldevia.db.items.InvoiceInfo;
import com.veldevia.db.items.ItemCatalogEntry;
import com.veldevia.db.items.ItemDetails;
import com.veldevia.db.items.ItemExtra;
import com.veldevia.db.items.ItemLog;
import com.veldevia.db.items.ItemPrice;
import com.veldevia.db.items.Order;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.OrderRecord;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.items.ProductRecord;
import com.veldevia.db.items.QuantityRecord;
import com.veldevia.db.items.ReceiptRecord;
import com.veldevia.db.items.ReturnRecord;
import com.veldevia.db.items.SaleRecord;
import com.veldevia.db.items.SaleRecord2;
import com.veldevia.db.items.SalesInfo;
import com.veldevia.db.items.StockInfo;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.items.TradeRecord2;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.items.TransactionRecord;
import com.veldevia.db.items.detail.ItemAttributes;
import com.veldevia.db.items.detail.ItemAudit;
import com.veldevia.db.items.detail.ItemNote;
import com.veldevia.db.items.detail.ItemRoute;
import com.veldevia.db.items.detail.ItemTransfer;

import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * One reader serves a single SQLite file for the whole process. queryRecords turns a numeric table
 * code into a table name, a default column list and one item class per row. The same code must
 * mean the same table in every helper that takes it.
 */
public final class CursorItemReader {
    /**
     * This field is set once by create and never cleared. The first Context handed to create
     * therefore serves every later call for the life of the process.
     */
    private static CursorItemReader instance = null;
    private DatabaseHelper database;
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The constructor is private, so an instance can only be obtained by calling create and then
     * getInstance.
     */
    private CursorItemReader(Context context) {
        // The file name is fixed, so every path through this class works on the same database
        // file.
        database = new DatabaseHelper(context, "sangrahana.sqlite");
    }

    /**
     * Calls after the first are ignored, even when they pass a different Context. create must run
     * before the first getInstance call.
     */
    public static void create(Context context) {
        if (instance == null)
            instance = new CursorItemReader(context);
    }

    /**
     * This method never builds the instance itself. Until create has run, every call throws
     * DbException rather than returning null.
     */
    public static CursorItemReader getInstance() throws DbException {
        if (instance == null)
            throw new DbException("DB controller Instance is NULL , please call Crete method before get.");
        return instance;
    }

    /**
     * This method is not synchronized, unlike the transaction and clear methods below. It can
     * therefore run at the same time as one of them if another thread calls it.
     */
    public final void openDatabase() {
        database.prepareDatabase();
    }

    /**
     * The synchronized methods all lock this single instance, so at most one of them runs at a
     * time. queryRecords takes no lock and can read while one of them is in progress.
     */
    public final synchronized void beginTransaction() {
        database.openDatabase();
    }

    /**
     * tableCode is passed to DatabaseHelper.runCode unchanged. It uses the same numbering as
     * queryRecords, not a table name.
     */
    public final synchronized void clearTable(int tableCode) {
        database.runCode(tableCode);
    }

    public final synchronized void commitTransaction() {
        database.beginTransaction();
    }

    public final synchronized void rollbackTransaction() {
        database.commitTransaction();
    }

    public final synchronized void endTransaction() {
        database.endTransaction();
    }

    // Reads the requested columns of every row into item objects; returns null when there are no rows.
    public final ArrayList queryRecords(Activity activity, int tableCode,
                                        String[] columns, String selection, String groupby, String orderBy) {
        // The list is filled in cursor order, one item per row. It is a raw type because the
        // element class depends on tableCode.
        ArrayList list = new ArrayList();
        // A null projection stands for the full default column list of this table code, so every
        // field the matching case maps gets filled. An explicit subset leaves the fields of
        // omitted columns at their defaults.
        if (columns == null)
            columns = TableColumnsLookup.getColumns(tableCode);
        // The table name, the default columns and the item class chosen below all depend on the
        // same tableCode. Adding or renumbering a table means keeping DataTableNames,
        // TableColumnsLookup and this switch in step.
        Cursor cursor = database.query(DataTableNames.getTableName(tableCode), columns, selection, groupby, orderBy);
        // When an activity is given, its lifecycle also manages this cursor. Callers without one
        // pass null and rely only on the close calls in this method.
        if (activity != null) activity.startManagingCursor(cursor);
        // Only this path returns null. When rows exist but tableCode matches no case, the default
        // branch runs and an empty list comes back instead. So null means "no rows", while an
        // empty list means "rows found but this code has no mapping".
        if (cursor.getCount() == 0) {
            // The cursor is closed here because the early return skips the close at the end of the
            // method. A failure while closing is ignored, so the null result still reaches the
            // caller.
            try {
                cursor.close();
            } catch (Exception e) {
            }
            return null;
        }
        // Each case turns one row into one item of a fixed class. The item fields seldom share the
        // column's name, so this switch is the only record of which column lands in which setter.
        // A change to a column or a setter has to be made on both sides. Several codes reuse one
        // class with different column sets.
        switch (tableCode) {

            // Code 1 sends ID to level as an int and DATA to label as text.
            case 1:
                // Any exception on a row ends the whole loop. Rows already added stay in the list,
                // the row being built is dropped, and later rows are never read. The method then
                // returns a shorter list with no sign of the cut. In this case the exception is
                // swallowed without being printed.
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        // Rows are read by absolute position, from 0 to getCount() - 1, rather
                        // than by stepping with moveToNext.
                        cursor.moveToPosition(i);
                        ItemExtra item = new ItemExtra();
                        // Only the names present in columns are read. A mapped column left out of
                        // the projection leaves its field at the constructor default. A projected
                        // column with no matching branch is fetched but never stored.
                        for (int j = 0; j < columns.length; j++) {
                            // Names are compared with String.equals, so the match is
                            // case-sensitive. A projection that spells a column "id" would never
                            // reach this branch.
                            if (columns[j].equals("ID"))
                                item.setLevel(cursor.getInt(cursor.getColumnIndex("ID")));
                            if (columns[j].equals("DATA"))
                                item.setLabel(cursor.getString(cursor.getColumnIndex("DATA")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                }
                break;

            // Code 2 builds a ProductRecord. The counters and lengths are read with getInt, and
            // RESET_DATE with getLong, so the reset date is taken as a number rather than as
            // formatted text.
            case 2:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ProductRecord item = new ProductRecord();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("ID"))
                                item.setQuantity(cursor.getInt(cursor.getColumnIndex("ID")));
                            if (columns[j].equals("NAME"))
                                item.setUnit(cursor.getString(cursor.getColumnIndex("NAME")));
                            if (columns[j].equals("RUNNING_NUMBER"))
                                item.setMinStock(cursor.getInt(cursor.getColumnIndex("RUNNING_NUMBER")));
                            if (columns[j].equals("RESET_DATE"))
                                item.setLastUpdated(cursor.getLong(cursor.getColumnIndex("RESET_DATE")));
                            if (columns[j].equals("RESET_PEROID"))
                                item.setMaxStock(cursor.getInt(cursor.getColumnIndex("RESET_PEROID")));
                            if (columns[j].equals("RESET_NUMBER"))
                                item.setReorderPoint(cursor.getInt(cursor.getColumnIndex("RESET_NUMBER")));
                            if (columns[j].equals("VOUCHER_LENGTH"))
                                item.setPriority(cursor.getInt(cursor.getColumnIndex("VOUCHER_LENGTH")));
                            // SUFFIX goes to barcode and PREFIX to location. The item's field
                            // names do not follow the column names.
                            if (columns[j].equals("SUFFIX"))
                                item.setBarcode(cursor.getString(cursor.getColumnIndex("SUFFIX")));
                            if (columns[j].equals("PREFIX"))
                                item.setLocation(cursor.getString(cursor.getColumnIndex("PREFIX")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 3 fills a Tycoon from the widest column set: billing, shipping, image, credit
            // and flag columns. Codes 4 to 7 reuse Tycoon with smaller subsets, so a Tycoon built
            // from one code may lack fields that another code fills.
            case 3:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        Tycoon item = new Tycoon();
                        for (int j = 0; j < columns.length; j++) {
                            // TYCOON_ID is read as text here and in codes 4 to 6. Code 7 fills the
                            // same field from an ID column.
                            if (columns[j].equals("TYCOON_ID"))
                                item.setTycoonId(cursor.getString(cursor.getColumnIndex("TYCOON_ID")));
                            if (columns[j].equals("SUPER_ID"))
                                item.setOwnerName(cursor.getString(cursor.getColumnIndex("SUPER_ID")));
                            if (columns[j].equals("NAME"))
                                item.setDisplayName(cursor.getString(cursor.getColumnIndex("NAME")));
                            // Billing columns land in fields named for contact data.
                            // BILLING_ADDRESS_LINE1 goes to phone, BILLING_ADDRESS_LINE2 to email,
                            // BILLING_CITY to website, and so on. Codes 5 and 6 put their
                            // unprefixed address columns into the same fields.
                            if (columns[j].equals("BILLING_ADDRESS_LINE1"))
                                item.setPhone(cursor.getString(cursor.getColumnIndex("BILLING_ADDRESS_LINE1")));
                            if (columns[j].equals("BILLING_ADDRESS_LINE2"))
                                item.setEmail(cursor.getString(cursor.getColumnIndex("BILLING_ADDRESS_LINE2")));
                            if (columns[j].equals("BILLING_CITY"))
                                item.setWebsite(cursor.getString(cursor.getColumnIndex("BILLING_CITY")));
                            if (columns[j].equals("BILLING_STATE"))
                                item.setContactPerson(cursor.getString(cursor.getColumnIndex("BILLING_STATE")));
                            if (columns[j].equals("BILLING_COUNTRY"))
                                item.setAddress(cursor.getString(cursor.getColumnIndex("BILLING_COUNTRY")));
                            if (columns[j].equals("BILLING_ZIP_CODE"))
                                item.setExtraInfo(cursor.getString(cursor.getColumnIndex("BILLING_ZIP_CODE")));
                            if (columns[j].equals("BILLING_MOBILE"))
                                item.setRegion(cursor.getString(cursor.getColumnIndex("BILLING_MOBILE")));
                            if (columns[j].equals("BILLING_TELEPHONE"))
                                item.setCompanyName(cursor.getString(cursor.getColumnIndex("BILLING_TELEPHONE")));

                            // Shipping columns are stored in fields named for owner and bank
                            // details. SHIPPING_CITY goes to gstNumber, SHIPPING_ZIP_CODE to
                            // bankAccount and SHIPPING_MOBILE to ifscCode, so they have to be read
                            // back through those getters.
                            if (columns[j].equals("SHIPPING_ADDRESS_LINE1"))
                                item.setOwnerEmail(cursor.getString(cursor.getColumnIndex("SHIPPING_ADDRESS_LINE1")));
                            if (columns[j].equals("SHIPPING_ADDRESS_LINE2"))
                                item.setLogoUrl(cursor.getString(cursor.getColumnIndex("SHIPPING_ADDRESS_LINE2")));
                            if (columns[j].equals("SHIPPING_CITY"))
                                item.setGstNumber(cursor.getString(cursor.getColumnIndex("SHIPPING_CITY")));
                            if (columns[j].equals("SHIPPING_STATE"))
                                item.setPanNumber(cursor.getString(cursor.getColumnIndex("SHIPPING_STATE")));
                            if (columns[j].equals("SHIPPING_COUNTRY"))
                                item.setBankName(cursor.getString(cursor.getColumnIndex("SHIPPING_COUNTRY")));
                            if (columns[j].equals("SHIPPING_ZIP_CODE"))
                                item.setBankAccount(cursor.getString(cursor.getColumnIndex("SHIPPING_ZIP_CODE")));
                            if (columns[j].equals("SHIPPING_MOBILE"))
                                item.setIfscCode(cursor.getString(cursor.getColumnIndex("SHIPPING_MOBILE")));
                            if (columns[j].equals("SHIPPING_TELEPHONE"))
                                item.setBranchName(cursor.getString(cursor.getColumnIndex("SHIPPING_TELEPHONE")));
                            // The same-as-billing flag is kept in the deleted field and parsed the
                            // same way as the other text flags.
                            if (columns[j].equals("SAME_AS_BILLING_ADDRESS"))
                                item.setDeleted(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("SAME_AS_BILLING_ADDRESS"))));


                            if (columns[j].equals("SERVER_MOD_COUNT"))
                                item.setRank(cursor.getInt(cursor.getColumnIndex("SERVER_MOD_COUNT")));
                            if (columns[j].equals("ROLE"))
                                item.setTypeCode(cursor.getInt(cursor.getColumnIndex("ROLE")));
                            if (columns[j].equals("EMAIL"))
                                item.setZone(cursor.getString(cursor.getColumnIndex("EMAIL")));

                            if (columns[j].equals("CREDIT_LIMIT"))
                                item.setMargin(cursor.getFloat(cursor.getColumnIndex("CREDIT_LIMIT")));
                            // The whole image blob is read into the item for each row, so the size
                            // of the result grows with the stored images.
                            if (columns[j].equals("TYCOON_IMAGE"))
                                item.setPhoto(cursor.getBlob(cursor.getColumnIndex("TYCOON_IMAGE")));
                            if (columns[j].equals("MAX_OFFLINE_EXECUTES"))
                                item.setMaxUsers(cursor.getInt(cursor.getColumnIndex("MAX_OFFLINE_EXECUTES")));
                            if (columns[j].equals("TAX_ID_NUMBER"))
                                item.setToken(cursor.getString(cursor.getColumnIndex("TAX_ID_NUMBER")));

                            // ROUTE_ID_STRING is kept as text in balance, and ROUTE_NAME in
                            // pinCode. Neither is converted to a number.
                            if (columns[j].equals("ROUTE_ID_STRING"))
                                item.setBalance(cursor.getString(cursor.getColumnIndex("ROUTE_ID_STRING")));
                            if (columns[j].equals("ROUTE_NAME"))
                                item.setPinCode(cursor.getString(cursor.getColumnIndex("ROUTE_NAME")));
                            if (columns[j].equals("CREDIT_AMOUNT"))
                                item.setCreditLimit(cursor.getFloat(cursor.getColumnIndex("CREDIT_AMOUNT")));
                            // LAST_BILL_DATE_TIME is taken as a long and stored in lastSync. Code
                            // 4 reads it the same way.
                            if (columns[j].equals("LAST_BILL_DATE_TIME"))
                                item.setLastSync(cursor.getLong(cursor.getColumnIndex("LAST_BILL_DATE_TIME")));
                            if (columns[j].equals("IS_LIVE"))
                                item.setActive(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("IS_LIVE"))));

                            if (columns[j].equals("COLLECTION_ONLY"))
                                item.setVerified(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("COLLECTION_ONLY"))));


                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 4 is a reduced Tycoon with no SUPER_ID, shipping, image, route or flag columns.
            // Those fields keep their defaults even if the caller passes them in the projection.
            case 4:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        Tycoon item = new Tycoon();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("TYCOON_ID"))
                                item.setTycoonId(cursor.getString(cursor.getColumnIndex("TYCOON_ID")));
                            if (columns[j].equals("NAME"))
                                item.setDisplayName(cursor.getString(cursor.getColumnIndex("NAME")));
                            if (columns[j].equals("BILLING_ADDRESS_LINE1"))
                                item.setPhone(cursor.getString(cursor.getColumnIndex("BILLING_ADDRESS_LINE1")));
                            if (columns[j].equals("BILLING_CITY"))
                                item.setWebsite(cursor.getString(cursor.getColumnIndex("BILLING_CITY")));

                            if (columns[j].equals("BILLING_MOBILE"))
                                item.setRegion(cursor.getString(cursor.getColumnIndex("BILLING_MOBILE")));
                            if (columns[j].equals("BILLING_TELEPHONE"))
                                item.setCompanyName(cursor.getString(cursor.getColumnIndex("BILLING_TELEPHONE")));

                            if (columns[j].equals("ROLE"))
                                item.setTypeCode(cursor.getInt(cursor.getColumnIndex("ROLE")));
                            if (columns[j].equals("EMAIL"))
                                item.setZone(cursor.getString(cursor.getColumnIndex("EMAIL")));

                            if (columns[j].equals("CREDIT_LIMIT"))
                                item.setMargin(cursor.getFloat(cursor.getColumnIndex("CREDIT_LIMIT")));

                            if (columns[j].equals("TAX_ID_NUMBER"))
                                item.setToken(cursor.getString(cursor.getColumnIndex("TAX_ID_NUMBER")));

                            if (columns[j].equals("CREDIT_AMOUNT"))
                                item.setCreditLimit(cursor.getFloat(cursor.getColumnIndex("CREDIT_AMOUNT")));
                            if (columns[j].equals("LAST_BILL_DATE_TIME"))
                                item.setLastSync(cursor.getLong(cursor.getColumnIndex("LAST_BILL_DATE_TIME")));


                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 5 reads a table whose address columns have no prefix (ADDRESS_LINE1, CITY,
            // MOBILE). They land in the same fields that code 3 uses for the billing address.
            case 5:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        Tycoon item = new Tycoon();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("TYCOON_ID"))
                                item.setTycoonId(cursor.getString(cursor.getColumnIndex("TYCOON_ID")));
                            if (columns[j].equals("NAME"))
                                item.setDisplayName(cursor.getString(cursor.getColumnIndex("NAME")));
                            // DISPLAY_NAME goes to nickname while NAME goes to displayName, so the
                            // two values stay separate.
                            if (columns[j].equals("DISPLAY_NAME"))
                                item.setNickname(cursor.getString(cursor.getColumnIndex("DISPLAY_NAME")));

                            if (columns[j].equals("ADDRESS_LINE1"))
                                item.setPhone(cursor.getString(cursor.getColumnIndex("ADDRESS_LINE1")));
                            if (columns[j].equals("ADDRESS_LINE2"))
                                item.setEmail(cursor.getString(cursor.getColumnIndex("ADDRESS_LINE2")));
                            if (columns[j].equals("CITY"))
                                item.setWebsite(cursor.getString(cursor.getColumnIndex("CITY")));
                            if (columns[j].equals("STATE"))
                                item.setContactPerson(cursor.getString(cursor.getColumnIndex("STATE")));
                            if (columns[j].equals("COUNTRY"))
                                item.setAddress(cursor.getString(cursor.getColumnIndex("COUNTRY")));
                            if (columns[j].equals("ZIP_CODE"))
                                item.setExtraInfo(cursor.getString(cursor.getColumnIndex("ZIP_CODE")));
                            if (columns[j].equals("MOBILE"))
                                item.setRegion(cursor.getString(cursor.getColumnIndex("MOBILE")));

                            if (columns[j].equals("ROLE"))
                                item.setTypeCode(cursor.getInt(cursor.getColumnIndex("ROLE")));
                            if (columns[j].equals("EMAIL"))
                                item.setZone(cursor.getString(cursor.getColumnIndex("EMAIL")));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 6 is code 5 plus COMPANY_SLOGAN, stored in alias, and TAX_ID_NUMBER, stored in
            // token.
            case 6:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        Tycoon item = new Tycoon();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("TYCOON_ID"))
                                item.setTycoonId(cursor.getString(cursor.getColumnIndex("TYCOON_ID")));
                            if (columns[j].equals("NAME"))
                                item.setDisplayName(cursor.getString(cursor.getColumnIndex("NAME")));
                            if (columns[j].equals("DISPLAY_NAME"))
                                item.setNickname(cursor.getString(cursor.getColumnIndex("DISPLAY_NAME")));

                            if (columns[j].equals("ADDRESS_LINE1"))
                                item.setPhone(cursor.getString(cursor.getColumnIndex("ADDRESS_LINE1")));
                            if (columns[j].equals("ADDRESS_LINE2"))
                                item.setEmail(cursor.getString(cursor.getColumnIndex("ADDRESS_LINE2")));
                            if (columns[j].equals("CITY"))
                                item.setWebsite(cursor.getString(cursor.getColumnIndex("CITY")));
                            if (columns[j].equals("STATE"))
                                item.setContactPerson(cursor.getString(cursor.getColumnIndex("STATE")));
                            if (columns[j].equals("COUNTRY"))
                                item.setAddress(cursor.getString(cursor.getColumnIndex("COUNTRY")));
                            if (columns[j].equals("ZIP_CODE"))
                                item.setExtraInfo(cursor.getString(cursor.getColumnIndex("ZIP_CODE")));
                            if (columns[j].equals("MOBILE"))
                                item.setRegion(cursor.getString(cursor.getColumnIndex("MOBILE")));

                            if (columns[j].equals("ROLE"))
                                item.setTypeCode(cursor.getInt(cursor.getColumnIndex("ROLE")));
                            if (columns[j].equals("EMAIL"))
                                item.setZone(cursor.getString(cursor.getColumnIndex("EMAIL")));


                            if (columns[j].equals("COMPANY_SLOGAN"))
                                item.setAlias(cursor.getString(cursor.getColumnIndex("COMPANY_SLOGAN")));


                            if (columns[j].equals("TAX_ID_NUMBER"))
                                item.setToken(cursor.getString(cursor.getColumnIndex("TAX_ID_NUMBER")));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Code 7 carries only an ID and an IMAGE blob. The ID is read as text into tycoonId,
            // the field the other Tycoon codes fill from TYCOON_ID.
            case 7:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        Tycoon item = new Tycoon();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("ID"))
                                item.setTycoonId(cursor.getString(cursor.getColumnIndex("ID")));
                            if (columns[j].equals("IMAGE"))
                                item.setPhoto(cursor.getBlob(cursor.getColumnIndex("IMAGE")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 8 builds a CommoditiesItem with the stock position as a float. COMMODITY_ID
            // goes to name and CATEGORY_ID to sku, as in codes 12 to 14.
            case 8:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CommoditiesItem item = new CommoditiesItem();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("STOCK_POSITION"))
                                item.setVolume(cursor.getFloat(cursor.getColumnIndex("STOCK_POSITION")));
                            if (columns[j].equals("COMMODITY_ID"))
                                item.setName(cursor.getString(cursor.getColumnIndex("COMMODITY_ID")));
                            if (columns[j].equals("CATEGORY_ID"))
                                item.setSku(cursor.getString(cursor.getColumnIndex("CATEGORY_ID")));
                            // The promo flag is parsed from text into active. Only "true" in any
                            // letter case sets it.
                            if (columns[j].equals("IS_PROMO_ITEM"))
                                item.setActive(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("IS_PROMO_ITEM"))));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 9 builds a CatagoryItem. SALE_SERVICE_TYPE is read as an int and stored as the
            // position.
            case 9:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CatagoryItem item = new CatagoryItem();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("CATEGORY_ID"))
                                item.setCode(cursor.getString(cursor.getColumnIndex("CATEGORY_ID")));
                            if (columns[j].equals("CATEGORY_NAME"))
                                item.setLabel(cursor.getString(cursor.getColumnIndex("CATEGORY_NAME")));
                            if (columns[j].equals("SALE_SERVICE_TYPE"))
                                item.setPosition(cursor.getInt(cursor.getColumnIndex("SALE_SERVICE_TYPE")));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Codes 10 and 11 share exactly the same mapping. They differ only in the table
            // DataTableNames returns for each code, so a change here should usually be made in
            // both.
            case 10:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CatagoryItem item = new CatagoryItem();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("CATEGORY_ID"))
                                item.setCode(cursor.getString(cursor.getColumnIndex("CATEGORY_ID")));


                            // CREDIT_ALLOWED, FIXED_PRICE and TAX_CALCULATION_TYPE are read as
                            // ints into level, sortOrder and itemCount. Any flag meaning is left
                            // to the caller.
                            if (columns[j].equals("CREDIT_ALLOWED"))
                                item.setLevel(cursor.getInt(cursor.getColumnIndex("CREDIT_ALLOWED")));
                            if (columns[j].equals("FIXED_PRICE"))
                                item.setSortOrder(cursor.getInt(cursor.getColumnIndex("FIXED_PRICE")));
                            if (columns[j].equals("TAX_CALCULATION_TYPE"))
                                item.setItemCount(cursor.getInt(cursor.getColumnIndex("TAX_CALCULATION_TYPE")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CatagoryItem item = new CatagoryItem();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("CATEGORY_ID"))
                                item.setCode(cursor.getString(cursor.getColumnIndex("CATEGORY_ID")));


                            if (columns[j].equals("CREDIT_ALLOWED"))
                                item.setLevel(cursor.getInt(cursor.getColumnIndex("CREDIT_ALLOWED")));
                            if (columns[j].equals("FIXED_PRICE"))
                                item.setSortOrder(cursor.getInt(cursor.getColumnIndex("FIXED_PRICE")));
                            if (columns[j].equals("TAX_CALCULATION_TYPE"))
                                item.setItemCount(cursor.getInt(cursor.getColumnIndex("TAX_CALCULATION_TYPE")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Code 12 reads the commodity master. BARCODE_NUMBER lands in imageUrl,
            // SHORTCODE_NUMBER in longDescription, SALES_PRIORITY in taxGroup and
            // SALE_SERVICE_TYPE in sortIndex.
            case 12:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CommoditiesItem item = new CommoditiesItem();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("COMMODITY_NAME"))
                                item.setCategoryName(cursor.getString(cursor.getColumnIndex("COMMODITY_NAME")));
                            if (columns[j].equals("COMMODITY_ID"))
                                item.setName(cursor.getString(cursor.getColumnIndex("COMMODITY_ID")));
                            if (columns[j].equals("CATEGORY_ID"))
                                item.setSku(cursor.getString(cursor.getColumnIndex("CATEGORY_ID")));
                            if (columns[j].equals("BARCODE_NUMBER"))
                                item.setImageUrl(cursor.getString(cursor.getColumnIndex("BARCODE_NUMBER")));
                            if (columns[j].equals("SHORTCODE_NUMBER"))
                                item.setLongDescription(cursor.getString(cursor.getColumnIndex("SHORTCODE_NUMBER")));
                            if (columns[j].equals("SALES_PRIORITY"))
                                item.setTaxGroup(cursor.getInt(cursor.getColumnIndex("SALES_PRIORITY")));
                            if (columns[j].equals("SALE_SERVICE_TYPE"))
                                item.setSortIndex(cursor.getInt(cursor.getColumnIndex("SALE_SERVICE_TYPE")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Code 13 reads commodity pricing. DISCOUNT_PERCENTAGE goes to purchasePrice,
            // AVG_PURCHASE_PRICE to discount, SALES_MARKUP_PERCENT to markup and MRP to
            // commission, all as floats.
            case 13:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CommoditiesItem item = new CommoditiesItem();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("COMMODITY_ID"))
                                item.setName(cursor.getString(cursor.getColumnIndex("COMMODITY_ID")));
                            if (columns[j].equals("CATEGORY_ID"))
                                item.setSku(cursor.getString(cursor.getColumnIndex("CATEGORY_ID")));
                            if (columns[j].equals("DISCOUNT_PERCENTAGE"))
                                item.setPurchasePrice(cursor.getFloat(cursor.getColumnIndex("DISCOUNT_PERCENTAGE")));
                            if (columns[j].equals("AMOUNT_PER_UNIT"))
                                item.setWeight(cursor.getFloat(cursor.getColumnIndex("AMOUNT_PER_UNIT")));
                            if (columns[j].equals("PRICE_UNIT"))
                                item.setDescription(cursor.getString(cursor.getColumnIndex("PRICE_UNIT")));
                            if (columns[j].equals("PRIORITY"))
                                item.setUnitCount(cursor.getInt(cursor.getColumnIndex("PRIORITY")));
                            // IS_TAX_NONE is parsed from text into enabled. Anything other than
                            // "true" leaves it false.
                            if (columns[j].equals("IS_TAX_NONE"))
                                item.setEnabled(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("IS_TAX_NONE"))));
                            if (columns[j].equals("AVG_PURCHASE_PRICE"))
                                item.setDiscount(cursor.getFloat(cursor.getColumnIndex("AVG_PURCHASE_PRICE")));
                            if (columns[j].equals("SALES_MARKUP_PERCENT"))
                                item.setMarkup(cursor.getFloat(cursor.getColumnIndex("SALES_MARKUP_PERCENT")));
                            if (columns[j].equals("DESCRIPTION"))
                                item.setNote(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
                            if (columns[j].equals("MRP"))
                                item.setCommission(cursor.getFloat(cursor.getColumnIndex("MRP")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Code 14 is code 13 without the tax flag, average price, markup, description and MRP
            // columns. Those fields stay at their defaults.
            case 14:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CommoditiesItem item = new CommoditiesItem();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("COMMODITY_ID"))
                                item.setName(cursor.getString(cursor.getColumnIndex("COMMODITY_ID")));
                            if (columns[j].equals("CATEGORY_ID"))
                                item.setSku(cursor.getString(cursor.getColumnIndex("CATEGORY_ID")));
                            if (columns[j].equals("DISCOUNT_PERCENTAGE"))
                                item.setPurchasePrice(cursor.getFloat(cursor.getColumnIndex("DISCOUNT_PERCENTAGE")));
                            if (columns[j].equals("AMOUNT_PER_UNIT"))
                                item.setWeight(cursor.getFloat(cursor.getColumnIndex("AMOUNT_PER_UNIT")));
                            if (columns[j].equals("PRICE_UNIT"))
                                item.setDescription(cursor.getString(cursor.getColumnIndex("PRICE_UNIT")));
                            if (columns[j].equals("PRIORITY"))
                                item.setUnitCount(cursor.getInt(cursor.getColumnIndex("PRIORITY")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Code 15 builds a Bill from a client bill row. Code 21 builds the same class from the
            // supplier side with fewer columns, and code 39 maps the parallel order columns onto
            // Order.
            case 15:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        Bill item = new Bill();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("BILL_ID"))
                                item.setChequeNo(cursor.getString(cursor.getColumnIndex("BILL_ID")));
                            if (columns[j].equals("BILL_NUMBER"))
                                item.setBankCode(cursor.getString(cursor.getColumnIndex("BILL_NUMBER")));
                            if (columns[j].equals("TIME_TAKEN_TO_BILL"))
                                item.setTimestamp(cursor.getLong(cursor.getColumnIndex("TIME_TAKEN_TO_BILL")));
                            if (columns[j].equals("TOTAL_LINE_ITEMS"))
                                item.setQuantity(cursor.getInt(cursor.getColumnIndex("TOTAL_LINE_ITEMS")));
                            if (columns[j].equals("BALANCE_AMOUNT"))
                                item.setDiscount(cursor.getFloat(cursor.getColumnIndex("BALANCE_AMOUNT")));
                            if (columns[j].equals("SERVER_MOD_COUNT"))
                                item.setCount(cursor.getInt(cursor.getColumnIndex("SERVER_MOD_COUNT")));

                            if (columns[j].equals("TO_TYCOON"))
                                item.setCustomerId(cursor.getString(cursor.getColumnIndex("TO_TYCOON")));
                            if (columns[j].equals("FROM_TYCOON"))
                                item.setCustomerCode(cursor.getString(cursor.getColumnIndex("FROM_TYCOON")));


                            if (columns[j].equals("RECEIPT"))
                                item.setTitle(cursor.getString(cursor.getColumnIndex("RECEIPT")));
                            // DUE_DATE and BILL_DATE are read as text here, while code 16 reads
                            // the same names with getLong. Each code expects its own type for
                            // these columns.
                            if (columns[j].equals("DUE_DATE"))
                                item.setCategory(cursor.getString(cursor.getColumnIndex("DUE_DATE")));
                            if (columns[j].equals("BILL_DATE"))
                                item.setCardNumber(cursor.getString(cursor.getColumnIndex("BILL_DATE")));
                            if (columns[j].equals("BILL_AMOUNT"))
                                item.setTaxAmount(cursor.getFloat(cursor.getColumnIndex("BILL_AMOUNT")));
                            if (columns[j].equals("LAST_TRANSACTION_TIME"))
                                item.setVersion(cursor.getLong(cursor.getColumnIndex("LAST_TRANSACTION_TIME")));
                            if (columns[j].equals("STATUS"))
                                item.setOwner(cursor.getString(cursor.getColumnIndex("STATUS")));
                            if (columns[j].equals("BILL_TYPE"))
                                item.setItemCount(cursor.getInt(cursor.getColumnIndex("BILL_TYPE")));
                            // REQ_ID is read as a long into createdTime, and ID is read as text
                            // into bankName.
                            if (columns[j].equals("REQ_ID"))
                                item.setCreatedTime(cursor.getLong(cursor.getColumnIndex("REQ_ID")));
                            if (columns[j].equals("ID"))
                                item.setBankName(cursor.getString(cursor.getColumnIndex("ID")));
                            if (columns[j].equals("AGENT_BILL_ID"))
                                item.setBranch(cursor.getString(cursor.getColumnIndex("AGENT_BILL_ID")));
                            if (columns[j].equals("AGENT_BILL_NUMBER"))
                                item.setMode(cursor.getString(cursor.getColumnIndex("AGENT_BILL_NUMBER")));
                            if (columns[j].equals("CLIENT_NAME"))
                                item.setReceiptType(cursor.getString(cursor.getColumnIndex("CLIENT_NAME")));
                            if (columns[j].equals("DISCOUNT_AMOUNT"))
                                item.setTotal(cursor.getFloat(cursor.getColumnIndex("DISCOUNT_AMOUNT")));
                            if (columns[j].equals("BILL_DISCOUNT_AMOUNT"))
                                item.setWeight(cursor.getFloat(cursor.getColumnIndex("BILL_DISCOUNT_AMOUNT")));
                            if (columns[j].equals("TAX_AMOUNT"))
                                item.setPaidAmount(cursor.getFloat(cursor.getColumnIndex("TAX_AMOUNT")));
                            if (columns[j].equals("PRICE_UNIT"))
                                item.setPaymentId(cursor.getString(cursor.getColumnIndex("PRICE_UNIT")));
                            // DATE_TIME and DUE_DATE_TIME are taken as longs, unlike the text
                            // DUE_DATE and BILL_DATE above.
                            if (columns[j].equals("DATE_TIME"))
                                item.setUpdateTime(cursor.getLong(cursor.getColumnIndex("DATE_TIME")));
                            if (columns[j].equals("DUE_DATE_TIME"))
                                item.setBillTimestamp(cursor.getLong(cursor.getColumnIndex("DUE_DATE_TIME")));

                            if (columns[j].equals("CLIENT_ALIAS_NAME"))
                                item.setPhone(cursor.getString(cursor.getColumnIndex("CLIENT_ALIAS_NAME")));
                            if (columns[j].equals("SQL_BILL_DATE_TIME"))
                                item.setDueDate(new Date(cursor.getLong(cursor.getColumnIndex("SQL_BILL_DATE_TIME"))));
                            if (columns[j].equals("BILLING_ADDRESS"))
                                item.setNote(cursor.getString(cursor.getColumnIndex("BILLING_ADDRESS")));
                            if (columns[j].equals("SHIPPING_ADDRESS"))
                                item.setReference(cursor.getString(cursor.getColumnIndex("SHIPPING_ADDRESS")));
                            if (columns[j].equals("ROUND_OFF_AMOUNT"))
                                item.setRate(cursor.getFloat(cursor.getColumnIndex("ROUND_OFF_AMOUNT")));
                            if (columns[j].equals("DESCRIPTION"))
                                item.setAddress(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
                            if (columns[j].equals("ORDER_NUMBER"))
                                item.setTag(cursor.getString(cursor.getColumnIndex("ORDER_NUMBER")));
                            if (columns[j].equals("CUSTOMER_PO_NUMBER"))
                                item.setStatus(cursor.getString(cursor.getColumnIndex("CUSTOMER_PO_NUMBER")));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Code 16 reads client bill line items into ProductInfo2. Code 22 is the supplier
            // counterpart and drops the tax-id, price-unit and promo columns.
            case 16:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ProductInfo2 item = new ProductInfo2();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("BILL_ID"))
                                item.setProductCode(cursor.getString(cursor.getColumnIndex("BILL_ID")));
                            if (columns[j].equals("TIME_TAKEN_TO_BILL"))
                                item.setTimeTaken(cursor.getLong(cursor.getColumnIndex("TIME_TAKEN_TO_BILL")));
                            if (columns[j].equals("CLIENT_ID"))
                                item.setProductName(cursor.getString(cursor.getColumnIndex("CLIENT_ID")));
                            if (columns[j].equals("CATEGORY_ID"))
                                item.setCategoryId(cursor.getString(cursor.getColumnIndex("CATEGORY_ID")));
                            if (columns[j].equals("CATEGORY_NAME"))
                                item.setCategoryName(cursor.getString(cursor.getColumnIndex("CATEGORY_NAME")));
                            if (columns[j].equals("COMMODITY_ID"))
                                item.setCategory(cursor.getString(cursor.getColumnIndex("COMMODITY_ID")));
                            if (columns[j].equals("BILL_NUMBER"))
                                item.setSubcategory(cursor.getString(cursor.getColumnIndex("BILL_NUMBER")));
                            if (columns[j].equals("CLIENT_NAME"))
                                item.setMaterial(cursor.getString(cursor.getColumnIndex("CLIENT_NAME")));
                            // BILL_DATE is taken as a number into publishedTime, while its text
                            // form, BILL_DATE_STRING, goes to barcode.
                            if (columns[j].equals("BILL_DATE"))
                                item.setPublishedTime(cursor.getLong(cursor.getColumnIndex("BILL_DATE")));
                            if (columns[j].equals("BILL_DATE_STRING"))
                                item.setBarcode(cursor.getString(cursor.getColumnIndex("BILL_DATE_STRING")));
                            if (columns[j].equals("DUE_DATE"))
                                item.setRetiredTime(cursor.getLong(cursor.getColumnIndex("DUE_DATE")));
                            if (columns[j].equals("COMMODITY_NAME"))
                                item.setFinish(cursor.getString(cursor.getColumnIndex("COMMODITY_NAME")));
                            if (columns[j].equals("AMOUNT"))
                                item.setLengthValue(cursor.getFloat(cursor.getColumnIndex("AMOUNT")));
                            if (columns[j].equals("QUANTITY"))
                                item.setLength(cursor.getFloat(cursor.getColumnIndex("QUANTITY")));

                            if (columns[j].equals("CLIENT_TAX_ID"))
                                item.setClientTaxId(cursor.getString(cursor.getColumnIndex("CLIENT_TAX_ID")));
                            if (columns[j].equals("TAX_ID"))
                                item.setTaxId(cursor.getString(cursor.getColumnIndex("TAX_ID")));
                            if (columns[j].equals("TAX_REG_ID"))
                                item.setTaxRegId(cursor.getString(cursor.getColumnIndex("TAX_REG_ID")));
                            if (columns[j].equals("TAX_NAME"))
                                item.setTaxName(cursor.getString(cursor.getColumnIndex("TAX_NAME")));
                            // Tax and discount figures land in fields named for dimensions.
                            // TAX_AMOUNT goes to depth, TAX_PERCENTAGE to width, DISCOUNT_AMOUNT
                            // to weightKg and DISCOUNT_PERCENTAGE to volume.
                            if (columns[j].equals("TAX_AMOUNT"))
                                item.setDepth(cursor.getFloat(cursor.getColumnIndex("TAX_AMOUNT")));

                            if (columns[j].equals("TAX_AUTHORITY_DISPLAY_NAME"))
                                item.setTaxAuthorityName(cursor.getString(cursor.getColumnIndex("TAX_AUTHORITY_DISPLAY_NAME")));

                            if (columns[j].equals("TAX_PERCENTAGE"))
                                item.setWidth(cursor.getFloat(cursor.getColumnIndex("TAX_PERCENTAGE")));
                            if (columns[j].equals("DISCOUNT_AMOUNT"))
                                item.setWeightKg(cursor.getFloat(cursor.getColumnIndex("DISCOUNT_AMOUNT")));
                            if (columns[j].equals("DISCOUNT_PERCENTAGE"))
                                item.setVolume(cursor.getFloat(cursor.getColumnIndex("DISCOUNT_PERCENTAGE")));
                            if (columns[j].equals("PRICE_UNIT"))
                                item.setPriceUnit(cursor.getString(cursor.getColumnIndex("PRICE_UNIT")));
                            if (columns[j].equals("DATE_TIME"))
                                item.setRevision(cursor.getLong(cursor.getColumnIndex("DATE_TIME")));
                            if (columns[j].equals("DATE"))
                                item.setSequence(cursor.getLong(cursor.getColumnIndex("DATE")));
                            if (columns[j].equals("DATE_STRING"))
                                item.setSerialNumber(cursor.getString(cursor.getColumnIndex("DATE_STRING")));
                            if (columns[j].equals("TIME"))
                                item.setLastSyncTime(cursor.getLong(cursor.getColumnIndex("TIME")));
                            if (columns[j].equals("STATUS"))
                                item.setBrand(cursor.getString(cursor.getColumnIndex("STATUS")));
                            // SQL_BILL_DATE_TIME is epoch milliseconds wrapped in java.sql.Date,
                            // as in code 15.
                            if (columns[j].equals("SQL_BILL_DATE_TIME"))
                                item.setSqlBillDateTime(new Date(cursor.getLong(cursor.getColumnIndex("SQL_BILL_DATE_TIME"))));
                            // LINE_ITEM_ID and PROMO_ITEM_ID are read with getLong, so these ids
                            // are kept as numbers rather than text.
                            if (columns[j].equals("LINE_ITEM_ID"))
                                item.setLineItemId(cursor.getLong(cursor.getColumnIndex("LINE_ITEM_ID")));
                            if (columns[j].equals("PROMO_ITEM_ID"))
                                item.setPromoItemId(cursor.getLong(cursor.getColumnIndex("PROMO_ITEM_ID")));
                            if (columns[j].equals("AVG_PURCHASE_PRICE"))
                                item.setMinPrice(cursor.getFloat(cursor.getColumnIndex("AVG_PURCHASE_PRICE")));
                            if (columns[j].equals("PRICE_PER_UNIT"))
                                item.setMaxLoad(cursor.getFloat(cursor.getColumnIndex("PRICE_PER_UNIT")));
                            if (columns[j].equals("SALES_MARKUP_PERCENT"))
                                item.setMaxPrice(cursor.getFloat(cursor.getColumnIndex("SALES_MARKUP_PERCENT")));
                            if (columns[j].equals("DESCRIPTION"))
                                item.setDescription(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
                            if (columns[j].equals("MRP"))
                                item.setAverageCost(cursor.getFloat(cursor.getColumnIndex("MRP")));
                            if (columns[j].equals("SALE_SERVICE_TYPE"))
                                item.setSaleServiceType(cursor.getInt(cursor.getColumnIndex("SALE_SERVICE_TYPE")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 17 reads a client-side transaction row into OrderFormSettings. Code 23 is the
            // supplier counterpart, with SUPPLIER_NAME in place of CLIENT_NAME and no columns
            // after PAYMENT_TYPE.
            case 17:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        OrderFormSettings item = new OrderFormSettings();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("AMOUNT"))
                                item.setQuantityRatio(cursor.getFloat(cursor.getColumnIndex("AMOUNT")));
                            if (columns[j].equals("REQ_ID"))
                                item.setRowId(cursor.getLong(cursor.getColumnIndex("REQ_ID")));
                            if (columns[j].equals("LINK_REQ_ID"))
                                item.setLastModified(cursor.getLong(cursor.getColumnIndex("LINK_REQ_ID")));
                            if (columns[j].equals("TRANSACTION_ID"))
                                item.setTitle(cursor.getString(cursor.getColumnIndex("TRANSACTION_ID")));
                            // TYPE is read as an int into pageSize, and PAYMENT_TYPE as an int
                            // into quantity.
                            if (columns[j].equals("TYPE"))
                                item.setPageSize(cursor.getInt(cursor.getColumnIndex("TYPE")));
                            if (columns[j].equals("RECEIPT"))
                                item.setDisplayName(cursor.getString(cursor.getColumnIndex("RECEIPT")));
                            if (columns[j].equals("TO_TYCOON"))
                                item.setSubtitle(cursor.getString(cursor.getColumnIndex("TO_TYCOON")));
                            if (columns[j].equals("FROM_TYCOON"))
                                item.setNotes(cursor.getString(cursor.getColumnIndex("FROM_TYCOON")));
                            if (columns[j].equals("DATE_TIME"))
                                item.setUpdatedAt(cursor.getLong(cursor.getColumnIndex("DATE_TIME")));
                            if (columns[j].equals("STATUS"))
                                item.setExecuteLabel(cursor.getString(cursor.getColumnIndex("STATUS")));
                            if (columns[j].equals("CANCEL_REASON"))
                                item.setLabel(cursor.getString(cursor.getColumnIndex("CANCEL_REASON")));
                            if (columns[j].equals("DATE"))
                                item.setStartTime(cursor.getLong(cursor.getColumnIndex("DATE")));
                            if (columns[j].equals("TIME"))
                                item.setEndTime(cursor.getLong(cursor.getColumnIndex("TIME")));
                            if (columns[j].equals("SERVER_MOD_COUNT"))
                                item.setLineCount(cursor.getInt(cursor.getColumnIndex("SERVER_MOD_COUNT")));
                            if (columns[j].equals("PAYMENT_TYPE"))
                                item.setQuantity(cursor.getInt(cursor.getColumnIndex("PAYMENT_TYPE")));
                            if (columns[j].equals("CLIENT_NAME"))
                                item.setEmail(cursor.getString(cursor.getColumnIndex("CLIENT_NAME")));
                            if (columns[j].equals("CLIENT_ALIAS_NAME"))
                                item.setContact(cursor.getString(cursor.getColumnIndex("CLIENT_ALIAS_NAME")));
                            if (columns[j].equals("CLIENT_ALIAS_NAME"))
                                item.setContact(cursor.getString(cursor.getColumnIndex("CLIENT_ALIAS_NAME")));
                            if (columns[j].equals("CLIENT_ADDRESS"))
                                item.setRecipient(cursor.getString(cursor.getColumnIndex("CLIENT_ADDRESS")));
                            if (columns[j].equals("CASH_IN_HAND"))
                                item.setTaxRate(cursor.getFloat(cursor.getColumnIndex("CASH_IN_HAND")));
                            if (columns[j].equals("ON_ACCOUNT_OF"))
                                item.setDescription(cursor.getString(cursor.getColumnIndex("ON_ACCOUNT_OF")));
                            if (columns[j].equals("DESCRIPTION"))
                                item.setRemarks(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
                            // SQL_DATE_TIME is read as epoch milliseconds. Codes 43 onward read
                            // the same column name as text through parseDate instead.
                            if (columns[j].equals("SQL_DATE_TIME"))
                                item.setExpiryDate(new Date(cursor.getLong(cursor.getColumnIndex("SQL_DATE_TIME"))));
                            if (columns[j].equals("PENALTY_DISCOUNT_AMOUNT"))
                                item.setMinDiscount(cursor.getFloat(cursor.getColumnIndex("PENALTY_DISCOUNT_AMOUNT")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 18 builds an OrderRecord from a client receipt row. Code 24 keeps only the id,
            // bill, received amount and date-time columns.
            case 18:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        OrderRecord item = new OrderRecord();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("TRANSACTION_ID"))
                                item.setCode(cursor.getString(cursor.getColumnIndex("TRANSACTION_ID")));
                            if (columns[j].equals("BILL_ID"))
                                item.setName(cursor.getString(cursor.getColumnIndex("BILL_ID")));
                            if (columns[j].equals("BILL_NUMBER"))
                                item.setNote(cursor.getString(cursor.getColumnIndex("BILL_NUMBER")));
                            // RECEIVED_AMOUNT goes to rate, PENALTY_DISCOUNT_AMOUNT to maxValue
                            // and PENDING_AMOUNT to minValue, all as floats.
                            if (columns[j].equals("RECEIVED_AMOUNT"))
                                item.setRate(cursor.getFloat(cursor.getColumnIndex("RECEIVED_AMOUNT")));
                            if (columns[j].equals("PENALTY_DISCOUNT_AMOUNT"))
                                item.setMaxValue(cursor.getFloat(cursor.getColumnIndex("PENALTY_DISCOUNT_AMOUNT")));
                            if (columns[j].equals("PENDING_AMOUNT"))
                                item.setMinValue(cursor.getFloat(cursor.getColumnIndex("PENDING_AMOUNT")));
                            if (columns[j].equals("DATE_TIME"))
                                item.setTimestamp(cursor.getLong(cursor.getColumnIndex("DATE_TIME")));
                            if (columns[j].equals("RECEIPT"))
                                item.setKind(cursor.getString(cursor.getColumnIndex("RECEIPT")));
                            if (columns[j].equals("SQL_DATE_TIME"))
                                item.setDueDate(new Date(cursor.getLong(cursor.getColumnIndex("SQL_DATE_TIME"))));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 19 builds StockInfo from a client row. BILL_ID is read with getLong here,
            // although code 15 reads the same column as text. Code 25 is the supplier counterpart.
            case 19:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        StockInfo item = new StockInfo();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("BILL_ID"))
                                item.setStockId(cursor.getLong(cursor.getColumnIndex("BILL_ID")));
                            if (columns[j].equals("BILL_AMOUNT"))
                                item.setQuantity(cursor.getFloat(cursor.getColumnIndex("BILL_AMOUNT")));
                            if (columns[j].equals("BILL_DATE"))
                                item.setExpiresAt(cursor.getLong(cursor.getColumnIndex("BILL_DATE")));
                            if (columns[j].equals("DATE_STRING"))
                                item.setLocation(cursor.getString(cursor.getColumnIndex("DATE_STRING")));
                            if (columns[j].equals("BILL_NUMBER"))
                                item.setBatchNo(cursor.getString(cursor.getColumnIndex("BILL_NUMBER")));
                            if (columns[j].equals("CLIENT_ID"))
                                item.setSupplier(cursor.getString(cursor.getColumnIndex("CLIENT_ID")));
                            if (columns[j].equals("CLIENT_NAME"))
                                item.setGrade(cursor.getString(cursor.getColumnIndex("CLIENT_NAME")));
                            if (columns[j].equals("DISCOUNT_AMOUNT"))
                                item.setSalePrice(cursor.getFloat(cursor.getColumnIndex("DISCOUNT_AMOUNT")));
                            if (columns[j].equals("TAX_AMOUNT"))
                                item.setCostPrice(cursor.getFloat(cursor.getColumnIndex("TAX_AMOUNT")));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 20 builds SalesInfo. BILL_ID goes to invoiceDate and COMMODITY_ID to
            // paidAmount, both read with getLong. DATE, TIME and DATE_TIME land in the due,
            // discount and tax totals as longs.
            case 20:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        SalesInfo item = new SalesInfo();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("CLIENT_ID"))
                                item.setInvoiceNo(cursor.getString(cursor.getColumnIndex("CLIENT_ID")));
                            if (columns[j].equals("CLIENT_NAME"))
                                item.setCustomerName(cursor.getString(cursor.getColumnIndex("CLIENT_NAME")));
                            if (columns[j].equals("BILL_ID"))
                                item.setInvoiceDate(cursor.getLong(cursor.getColumnIndex("BILL_ID")));
                            if (columns[j].equals("BILL_NUMBER"))
                                item.setPaymentMode(cursor.getString(cursor.getColumnIndex("BILL_NUMBER")));
                            if (columns[j].equals("AMOUNT"))
                                item.setRoundOff(cursor.getFloat(cursor.getColumnIndex("AMOUNT")));

                            if (columns[j].equals("COMMODITY_ID"))
                                item.setPaidAmount(cursor.getLong(cursor.getColumnIndex("COMMODITY_ID")));

                            if (columns[j].equals("DATE"))
                                item.setDueAmount(cursor.getLong(cursor.getColumnIndex("DATE")));
                            if (columns[j].equals("TIME"))
                                item.setDiscountTotal(cursor.getLong(cursor.getColumnIndex("TIME")));
                            if (columns[j].equals("DATE_TIME"))
                                item.setTaxTotal(cursor.getLong(cursor.getColumnIndex("DATE_TIME")));

                            if (columns[j].equals("DATE_STRING"))
                                item.setInvoiceNote(cursor.getString(cursor.getColumnIndex("DATE_STRING")));
                            if (columns[j].equals("COMMODITY_NAME"))
                                item.setTerminal(cursor.getString(cursor.getColumnIndex("COMMODITY_NAME")));
                            // QUANTITY is read as a float into grandTotal, and RETURN_REASON as
                            // text into cashier.
                            if (columns[j].equals("QUANTITY"))
                                item.setGrandTotal(cursor.getFloat(cursor.getColumnIndex("QUANTITY")));
                            if (columns[j].equals("RETURN_REASON"))
                                item.setCashier(cursor.getString(cursor.getColumnIndex("RETURN_REASON")));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            // Code 21 builds the supplier Bill. It omits the receipt, address, round-off and order
            // columns that code 15 maps, so those fields stay at their defaults.
            case 21:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        Bill item = new Bill();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("BILL_ID"))
                                item.setChequeNo(cursor.getString(cursor.getColumnIndex("BILL_ID")));
                            if (columns[j].equals("BILL_NUMBER"))
                                item.setBankCode(cursor.getString(cursor.getColumnIndex("BILL_NUMBER")));
                            if (columns[j].equals("TIME_TAKEN_TO_BILL"))
                                item.setTimestamp(cursor.getLong(cursor.getColumnIndex("TIME_TAKEN_TO_BILL")));
                            if (columns[j].equals("TOTAL_LINE_ITEMS"))
                                item.setQuantity(cursor.getInt(cursor.getColumnIndex("TOTAL_LINE_ITEMS")));
                            if (columns[j].equals("BALANCE_AMOUNT"))
                                item.setDiscount(cursor.getFloat(cursor.getColumnIndex("BALANCE_AMOUNT")));

                            if (columns[j].equals("TO_TYCOON"))
                                item.setCustomerId(cursor.getString(cursor.getColumnIndex("TO_TYCOON")));
                            if (columns[j].equals("FROM_TYCOON"))
                                item.setCustomerCode(cursor.getString(cursor.getColumnIndex("FROM_TYCOON")));


                            if (columns[j].equals("DUE_DATE"))
                                item.setCategory(cursor.getString(cursor.getColumnIndex("DUE_DATE")));
                            if (columns[j].equals("BILL_DATE"))
                                item.setCardNumber(cursor.getString(cursor.getColumnIndex("BILL_DATE")));
                            if (columns[j].equals("BILL_AMOUNT"))
                                item.setTaxAmount(cursor.getFloat(cursor.getColumnIndex("BILL_AMOUNT")));

                            if (columns[j].equals("STATUS"))
                                item.setOwner(cursor.getString(cursor.getColumnIndex("STATUS")));
                            if (columns[j].equals("BILL_TYPE"))
                                item.setItemCount(cursor.getInt(cursor.getColumnIndex("BILL_TYPE")));
                            if (columns[j].equals("REQ_ID"))
                                item.setCreatedTime(cursor.getLong(cursor.getColumnIndex("REQ_ID")));


                            // SUPPLIER_NAME fills receiptType, the field code 15 fills from
                            // CLIENT_NAME.
                            if (columns[j].equals("SUPPLIER_NAME"))
                                item.setReceiptType(cursor.getString(cursor.getColumnIndex("SUPPLIER_NAME")));
                            if (columns[j].equals("DISCOUNT_AMOUNT"))
                                item.setTotal(cursor.getFloat(cursor.getColumnIndex("DISCOUNT_AMOUNT")));
                            if (columns[j].equals("BILL_DISCOUNT_AMOUNT"))
                                item.setWeight(cursor.getFloat(cursor.getColumnIndex("BILL_DISCOUNT_AMOUNT")));
                            if (columns[j].equals("TAX_AMOUNT"))
                                item.setPaidAmount(cursor.getFloat(cursor.getColumnIndex("TAX_AMOUNT")));

                            if (columns[j].equals("DATE_TIME"))
                                item.setUpdateTime(cursor.getLong(cursor.getColumnIndex("DATE_TIME")));


                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 22 builds the supplier line items as ProductInfo2. SUPPLIER_ID stands where
            // code 16 reads CLIENT_ID.
            case 22:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ProductInfo2 item = new ProductInfo2();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("BILL_ID"))
                                item.setProductCode(cursor.getString(cursor.getColumnIndex("BILL_ID")));
                            if (columns[j].equals("TIME_TAKEN_TO_BILL"))
                                item.setTimeTaken(cursor.getLong(cursor.getColumnIndex("TIME_TAKEN_TO_BILL")));
                            if (columns[j].equals("SUPPLIER_ID"))
                                item.setProductName(cursor.getString(cursor.getColumnIndex("SUPPLIER_ID")));
                            if (columns[j].equals("CATEGORY_ID"))
                                item.setCategoryId(cursor.getString(cursor.getColumnIndex("CATEGORY_ID")));
                            if (columns[j].equals("SUPPLIER_NAME"))
                                item.setCategoryName(cursor.getString(cursor.getColumnIndex("SUPPLIER_NAME")));
                            if (columns[j].equals("COMMODITY_ID"))
                                item.setCategory(cursor.getString(cursor.getColumnIndex("COMMODITY_ID")));
                            if (columns[j].equals("BILL_NUMBER"))
                                item.setSubcategory(cursor.getString(cursor.getColumnIndex("BILL_NUMBER")));
                            // SUPPLIER_NAME is tested twice, and both branches run for the same
                            // column. The supplier name therefore ends up in both categoryName and
                            // material. Code 16 fills those two fields from CATEGORY_NAME and
                            // CLIENT_NAME instead.
                            if (columns[j].equals("SUPPLIER_NAME"))
                                item.setMaterial(cursor.getString(cursor.getColumnIndex("SUPPLIER_NAME")));
                            if (columns[j].equals("BILL_DATE"))
                                item.setPublishedTime(cursor.getLong(cursor.getColumnIndex("BILL_DATE")));
                            if (columns[j].equals("BILL_DATE_STRING"))
                                item.setBarcode(cursor.getString(cursor.getColumnIndex("BILL_DATE_STRING")));
                            if (columns[j].equals("DUE_DATE"))
                                item.setRetiredTime(cursor.getLong(cursor.getColumnIndex("DUE_DATE")));
                            if (columns[j].equals("COMMODITY_NAME"))
                                item.setFinish(cursor.getString(cursor.getColumnIndex("COMMODITY_NAME")));
                            if (columns[j].equals("AMOUNT"))
                                item.setLengthValue(cursor.getFloat(cursor.getColumnIndex("AMOUNT")));
                            if (columns[j].equals("QUANTITY"))
                                item.setLength(cursor.getFloat(cursor.getColumnIndex("QUANTITY")));


                            if (columns[j].equals("TAX_AMOUNT"))
                                item.setDepth(cursor.getFloat(cursor.getColumnIndex("TAX_AMOUNT")));
                            if (columns[j].equals("TAX_PERCENTAGE"))
                                item.setWidth(cursor.getFloat(cursor.getColumnIndex("TAX_PERCENTAGE")));
                            if (columns[j].equals("DISCOUNT_AMOUNT"))
                                item.setWeightKg(cursor.getFloat(cursor.getColumnIndex("DISCOUNT_AMOUNT")));
                            if (columns[j].equals("DISCOUNT_PERCENTAGE"))
                                item.setVolume(cursor.getFloat(cursor.getColumnIndex("DISCOUNT_PERCENTAGE")));
                            if (columns[j].equals("PRICE_PER_UNIT"))
                                item.setMaxLoad(cursor.getFloat(cursor.getColumnIndex("PRICE_PER_UNIT")));


                            if (columns[j].equals("DATE_TIME"))
                                item.setRevision(cursor.getLong(cursor.getColumnIndex("DATE_TIME")));
                            if (columns[j].equals("DATE"))
                                item.setSequence(cursor.getLong(cursor.getColumnIndex("DATE")));
                            if (columns[j].equals("DATE_STRING"))
                                item.setSerialNumber(cursor.getString(cursor.getColumnIndex("DATE_STRING")));
                            if (columns[j].equals("TIME"))
                                item.setLastSyncTime(cursor.getLong(cursor.getColumnIndex("TIME")));
                            if (columns[j].equals("STATUS"))
                                item.setBrand(cursor.getString(cursor.getColumnIndex("STATUS")));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 23 builds the supplier transaction as OrderFormSettings. It has the same first
            // columns as code 17.
            case 23:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        OrderFormSettings item = new OrderFormSettings();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("AMOUNT"))
                                item.setQuantityRatio(cursor.getFloat(cursor.getColumnIndex("AMOUNT")));
                            if (columns[j].equals("REQ_ID"))
                                item.setRowId(cursor.getLong(cursor.getColumnIndex("REQ_ID")));
                            if (columns[j].equals("LINK_REQ_ID"))
                                item.setLastModified(cursor.getLong(cursor.getColumnIndex("LINK_REQ_ID")));
                            if (columns[j].equals("TRANSACTION_ID"))
                                item.setTitle(cursor.getString(cursor.getColumnIndex("TRANSACTION_ID")));
                            if (columns[j].equals("TYPE"))
                                item.setPageSize(cursor.getInt(cursor.getColumnIndex("TYPE")));
                            if (columns[j].equals("RECEIPT"))
                                item.setDisplayName(cursor.getString(cursor.getColumnIndex("RECEIPT")));
                            if (columns[j].equals("TO_TYCOON"))
                                item.setSubtitle(cursor.getString(cursor.getColumnIndex("TO_TYCOON")));
                            if (columns[j].equals("FROM_TYCOON"))
                                item.setNotes(cursor.getString(cursor.getColumnIndex("FROM_TYCOON")));
                            if (columns[j].equals("DATE_TIME"))
                                item.setUpdatedAt(cursor.getLong(cursor.getColumnIndex("DATE_TIME")));
                            if (columns[j].equals("STATUS"))
                                item.setExecuteLabel(cursor.getString(cursor.getColumnIndex("STATUS")));
                            if (columns[j].equals("CANCEL_REASON"))
                                item.setLabel(cursor.getString(cursor.getColumnIndex("CANCEL_REASON")));
                            if (columns[j].equals("DATE"))
                                item.setStartTime(cursor.getLong(cursor.getColumnIndex("DATE")));
                            if (columns[j].equals("TIME"))
                                item.setEndTime(cursor.getLong(cursor.getColumnIndex("TIME")));
                            if (columns[j].equals("SERVER_MOD_COUNT"))
                                item.setLineCount(cursor.getInt(cursor.getColumnIndex("SERVER_MOD_COUNT")));
                            if (columns[j].equals("PAYMENT_TYPE"))
                                item.setQuantity(cursor.getInt(cursor.getColumnIndex("PAYMENT_TYPE")));
                            // SUPPLIER_NAME goes to email, the field code 17 fills from
                            // CLIENT_NAME.
                            if (columns[j].equals("SUPPLIER_NAME"))
                                item.setEmail(cursor.getString(cursor.getColumnIndex("SUPPLIER_NAME")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            // Code 24 is the supplier form of code 18, limited to five columns.
            case 24:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        OrderRecord item = new OrderRecord();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("TRANSACTION_ID"))
                                item.setCode(cursor.getString(cursor.getColumnIndex("TRANSACTION_ID")));
                            if (columns[j].equals("BILL_ID"))
                                item.setName(cursor.getString(cursor.getColumnIndex("BILL_ID")));
                            if (columns[j].equals("BILL_NUMBER"))
                                item.setNote(cursor.getString(cursor.getColumnIndex("BILL_NUMBER")));
                            if (columns[j].equals("RECEIVED_AMOUNT"))
                                item.setRate(cursor.getFloat(cursor.getColumnIndex("RECEIVED_AMOUNT")));
                            if (columns[j].equals("DATE_TIME"))
                                item.setTimestamp(cursor.getLong(cursor.getColumnIndex("DATE_TIME")));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 25 is the supplier form of code 19. SUPPLIER_ID and SUPPLIER_NAME fill supplier
            // and grade.
            case 25:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        StockInfo item = new StockInfo();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("BILL_ID"))
                                item.setStockId(cursor.getLong(cursor.getColumnIndex("BILL_ID")));
                            if (columns[j].equals("BILL_AMOUNT"))
                                item.setQuantity(cursor.getFloat(cursor.getColumnIndex("BILL_AMOUNT")));
                            if (columns[j].equals("BILL_DATE"))
                                item.setExpiresAt(cursor.getLong(cursor.getColumnIndex("BILL_DATE")));
                            if (columns[j].equals("DATE_STRING"))
                                item.setLocation(cursor.getString(cursor.getColumnIndex("DATE_STRING")));
                            if (columns[j].equals("BILL_NUMBER"))
                                item.setBatchNo(cursor.getString(cursor.getColumnIndex("BILL_NUMBER")));
                            if (columns[j].equals("SUPPLIER_ID"))
                                item.setSupplier(cursor.getString(cursor.getColumnIndex("SUPPLIER_ID")));
                            if (columns[j].equals("SUPPLIER_NAME"))
                                item.setGrade(cursor.getString(cursor.getColumnIndex("SUPPLIER_NAME")));
                            if (columns[j].equals("DISCOUNT_AMOUNT"))
                                item.setSalePrice(cursor.getFloat(cursor.getColumnIndex("DISCOUNT_AMOUNT")));
                            if (columns[j].equals("TAX_AMOUNT"))
                                item.setCostPrice(cursor.getFloat(cursor.getColumnIndex("TAX_AMOUNT")));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            // Code 26 is the supplier form of code 20. The mapping is identical apart from the
            // supplier id and name columns.
            case 26:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        SalesInfo item = new SalesInfo();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("SUPPLIER_ID"))
                                item.setInvoiceNo(cursor.getString(cursor.getColumnIndex("SUPPLIER_ID")));
                            if (columns[j].equals("SUPPLIER_NAME"))
                                item.setCustomerName(cursor.getString(cursor.getColumnIndex("SUPPLIER_NAME")));
                            if (columns[j].equals("BILL_ID"))
                                item.setInvoiceDate(cursor.getLong(cursor.getColumnIndex("BILL_ID")));
                            if (columns[j].equals("BILL_NUMBER"))
                                item.setPaymentMode(cursor.getString(cursor.getColumnIndex("BILL_NUMBER")));
                            if (columns[j].equals("AMOUNT"))
                                item.setRoundOff(cursor.getFloat(cursor.getColumnIndex("AMOUNT")));

                            if (columns[j].equals("COMMODITY_ID"))
                                item.setPaidAmount(cursor.getLong(cursor.getColumnIndex("COMMODITY_ID")));


                            if (columns[j].equals("DATE"))
                                item.setDueAmount(cursor.getLong(cursor.getColumnIndex("DATE")));
                            if (columns[j].equals("TIME"))
                                item.setDiscountTotal(cursor.getLong(cursor.getColumnIndex("TIME")));
                            if (columns[j].equals("DATE_TIME"))
                                item.setTaxTotal(cursor.getLong(cursor.getColumnIndex("DATE_TIME")));

                            if (columns[j].equals("DATE_STRING"))
                                item.setInvoiceNote(cursor.getString(cursor.getColumnIndex("DATE_STRING")));
                            if (columns[j].equals("COMMODITY_NAME"))
                                item.setTerminal(cursor.getString(cursor.getColumnIndex("COMMODITY_NAME")));
                            if (columns[j].equals("QUANTITY"))
                                item.setGrandTotal(cursor.getFloat(cursor.getColumnIndex("QUANTITY")));
                            if (columns[j].equals("RETURN_REASON"))
                                item.setCashier(cursor.getString(cursor.getColumnIndex("RETURN_REASON")));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            // Code 27 sends ACTIVATION_DATE to timestamp as a long and VALIDITY_PEROID to count as
            // an int.
            case 27:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        QuantityRecord item = new QuantityRecord();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("ACTIVATION_DATE"))
                                item.setTimestamp(cursor.getLong(cursor.getColumnIndex("ACTIVATION_DATE")));
                            if (columns[j].equals("VALIDITY_PEROID"))
                                item.setCount(cursor.getInt(cursor.getColumnIndex("VALIDITY_PEROID")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                }
                break;

            // Code 28 reads four text columns into TradeRecord. AUTHORITY goes to status and
            // REG_ID to category.
            case 28:
                // As in code 1, exceptions here are swallowed without being printed. A failing row
                // silently shortens the list.
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        TradeRecord item = new TradeRecord();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("ID"))
                                item.setReference(cursor.getString(cursor.getColumnIndex("ID")));
                            if (columns[j].equals("AUTHORITY"))
                                item.setStatus(cursor.getString(cursor.getColumnIndex("AUTHORITY")));
                            if (columns[j].equals("REG_ID"))
                                item.setCategory(cursor.getString(cursor.getColumnIndex("REG_ID")));
                            if (columns[j].equals("DISPLAY_NAME"))
                                item.setOwner(cursor.getString(cursor.getColumnIndex("DISPLAY_NAME")));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 29 reuses TradeRecord for tax rows. TAX_ID, TAX_NAME and TAX_REG_DB_ID are kept
            // as text.
            case 29:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        TradeRecord item = new TradeRecord();
                        for (int j = 0; j < columns.length; j++) {

                            if (columns[j].equals("TAX_ID"))
                                item.setTitle(cursor.getString(cursor.getColumnIndex("TAX_ID")));
                            if (columns[j].equals("TAX_NAME"))
                                item.setLabel(cursor.getString(cursor.getColumnIndex("TAX_NAME")));
                            if (columns[j].equals("TAX_REG_DB_ID"))
                                item.setRemarks(cursor.getString(cursor.getColumnIndex("TAX_REG_DB_ID")));
                            // PERCENTAGE is read as a float into amount.
                            if (columns[j].equals("PERCENTAGE"))
                                item.setAmount(cursor.getFloat(cursor.getColumnIndex("PERCENTAGE")));

                            // IS_ALWAYS is parsed from text, so only "true" marks the row active.
                            if (columns[j].equals("IS_ALWAYS"))
                                item.setActive(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("IS_ALWAYS"))));
                            // VALID_FROM and VALID_TO are taken as longs into createdTime and
                            // updatedTime.
                            if (columns[j].equals("VALID_FROM"))
                                item.setCreatedTime(cursor.getLong(cursor.getColumnIndex("VALID_FROM")));
                            if (columns[j].equals("VALID_TO"))
                                item.setUpdatedTime(cursor.getLong(cursor.getColumnIndex("VALID_TO")));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            // Code 30 reads commodity tax links into ItemDetails. TAX_PERCENTAGE goes to weight as
            // a float and TAX_ORDER to count as an int.
            case 30:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ItemDetails item = new ItemDetails();
                        for (int j = 0; j < columns.length; j++) {

                            if (columns[j].equals("COMMODITY_ID"))
                                item.setManufacturer(cursor.getString(cursor.getColumnIndex("COMMODITY_ID")));
                            if (columns[j].equals("CATEGORY_ID"))
                                item.setCategory(cursor.getString(cursor.getColumnIndex("CATEGORY_ID")));
                            if (columns[j].equals("TAX_ID"))
                                item.setSubcategory(cursor.getString(cursor.getColumnIndex("TAX_ID")));

                            if (columns[j].equals("TAX_REG_ID"))
                                item.setMaterial(cursor.getString(cursor.getColumnIndex("TAX_REG_ID")));

                            if (columns[j].equals("TAX_REG_DB_ID"))
                                item.setColor(cursor.getString(cursor.getColumnIndex("TAX_REG_DB_ID")));
                            if (columns[j].equals("TAX_NAME"))
                                item.setSize(cursor.getString(cursor.getColumnIndex("TAX_NAME")));

                            if (columns[j].equals("TAX_PERCENTAGE"))
                                item.setWeight(cursor.getFloat(cursor.getColumnIndex("TAX_PERCENTAGE")));
                            if (columns[j].equals("TAX_ORDER"))
                                item.setCount(cursor.getInt(cursor.getColumnIndex("TAX_ORDER")));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 31 builds ContactInfo from three text columns. TAX_REG_DB_ID goes to address,
            // CLIENT_ID to phone and CLIENT_TAX_REG_NUMBER to contactName.
            case 31:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ContactInfo item = new ContactInfo();
                        for (int j = 0; j < columns.length; j++) {

                            if (columns[j].equals("TAX_REG_DB_ID"))
                                item.setAddress(cursor.getString(cursor.getColumnIndex("TAX_REG_DB_ID")));
                            if (columns[j].equals("CLIENT_ID"))
                                item.setPhone(cursor.getString(cursor.getColumnIndex("CLIENT_ID")));
                            if (columns[j].equals("CLIENT_TAX_REG_NUMBER"))
                                item.setContactName(cursor.getString(cursor.getColumnIndex("CLIENT_TAX_REG_NUMBER")));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 32 is code 30 without COMMODITY_ID, so manufacturer stays at its default.
            case 32:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ItemDetails item = new ItemDetails();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("CATEGORY_ID"))
                                item.setCategory(cursor.getString(cursor.getColumnIndex("CATEGORY_ID")));
                            if (columns[j].equals("TAX_ID"))
                                item.setSubcategory(cursor.getString(cursor.getColumnIndex("TAX_ID")));

                            if (columns[j].equals("TAX_REG_ID"))
                                item.setMaterial(cursor.getString(cursor.getColumnIndex("TAX_REG_ID")));

                            if (columns[j].equals("TAX_REG_DB_ID"))
                                item.setColor(cursor.getString(cursor.getColumnIndex("TAX_REG_DB_ID")));
                            if (columns[j].equals("TAX_NAME"))
                                item.setSize(cursor.getString(cursor.getColumnIndex("TAX_NAME")));

                            if (columns[j].equals("TAX_PERCENTAGE"))
                                item.setWeight(cursor.getFloat(cursor.getColumnIndex("TAX_PERCENTAGE")));
                            if (columns[j].equals("TAX_ORDER"))
                                item.setCount(cursor.getInt(cursor.getColumnIndex("TAX_ORDER")));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            // Code 33 reads promo headers into ProductInfo. VALID_FROM and VALID_TO are taken as
            // longs into createdAt and updatedAt.
            case 33:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ProductInfo item = new ProductInfo();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("PROMO_ID"))
                                item.setItemCode(cursor.getString(cursor.getColumnIndex("PROMO_ID")));
                            if (columns[j].equals("NAME"))
                                item.setItemName(cursor.getString(cursor.getColumnIndex("NAME")));
                            if (columns[j].equals("PROMO_TYPE"))
                                item.setCategory(cursor.getString(cursor.getColumnIndex("PROMO_TYPE")));

                            if (columns[j].equals("IS_ALWAYS"))
                                item.setActive(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("IS_ALWAYS"))));
                            if (columns[j].equals("VALID_FROM"))
                                item.setCreatedAt(cursor.getLong(cursor.getColumnIndex("VALID_FROM")));
                            if (columns[j].equals("VALID_TO"))
                                item.setUpdatedAt(cursor.getLong(cursor.getColumnIndex("VALID_TO")));
                            // IS_LIVE is parsed into trackStock, and codes 34 and 35 do the same.
                            // Any value other than "true" leaves it false.
                            if (columns[j].equals("IS_LIVE"))
                                item.setTrackStock(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("IS_LIVE"))));


                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 34 reads promo terms. DISCOUNT and TARGET_SALES are read as floats into cost
            // and price, and CRTRIA_PRESENT is a text flag stored in taxable.
            case 34:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ProductInfo item = new ProductInfo();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("PROMO_ID"))
                                item.setItemCode(cursor.getString(cursor.getColumnIndex("PROMO_ID")));
                            if (columns[j].equals("PROMO_TERM"))
                                item.setUnit(cursor.getString(cursor.getColumnIndex("PROMO_TERM")));

                            if (columns[j].equals("PR_DATA_ID"))
                                item.setBrand(cursor.getString(cursor.getColumnIndex("PR_DATA_ID")));
                            if (columns[j].equals("CRTRIA_PRESENT"))
                                item.setTaxable(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("CRTRIA_PRESENT"))));
                            if (columns[j].equals("DISCOUNT"))
                                item.setCost(cursor.getFloat(cursor.getColumnIndex("DISCOUNT")));
                            if (columns[j].equals("TARGET_SALES"))
                                item.setPrice(cursor.getFloat(cursor.getColumnIndex("TARGET_SALES")));
                            if (columns[j].equals("OFFER_COMMODITY_ID"))
                                item.setSize(cursor.getString(cursor.getColumnIndex("OFFER_COMMODITY_ID")));
                            if (columns[j].equals("IS_LIVE"))
                                item.setTrackStock(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("IS_LIVE"))));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 35 links a promo to sales commodities. ID goes to model and SALES_COMMODITY_ID
            // to color, both as text.
            case 35:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ProductInfo item = new ProductInfo();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("ID"))
                                item.setModel(cursor.getString(cursor.getColumnIndex("ID")));
                            if (columns[j].equals("PROMO_ID"))
                                item.setItemCode(cursor.getString(cursor.getColumnIndex("PROMO_ID")));

                            if (columns[j].equals("SALES_COMMODITY_ID"))
                                item.setColor(cursor.getString(cursor.getColumnIndex("SALES_COMMODITY_ID")));


                            if (columns[j].equals("IS_LIVE"))
                                item.setTrackStock(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("IS_LIVE"))));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 36 reads cheque receipts into ReceiptRecord. BRANCH and BANK land in address
            // and phone.
            case 36:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ReceiptRecord item = new ReceiptRecord();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("RECEIPT"))
                                item.setReceiptNumber(cursor.getString(cursor.getColumnIndex("RECEIPT")));
                            if (columns[j].equals("MODE"))
                                item.setCashier(cursor.getString(cursor.getColumnIndex("MODE")));

                            if (columns[j].equals("NAME"))
                                item.setStoreName(cursor.getString(cursor.getColumnIndex("NAME")));
                            if (columns[j].equals("BRANCH"))
                                item.setAddress(cursor.getString(cursor.getColumnIndex("BRANCH")));
                            if (columns[j].equals("BANK"))
                                item.setPhone(cursor.getString(cursor.getColumnIndex("BANK")));

                            // CHECK_DATE is taken as a long into paidAmount, and CHECK_NUMBER as
                            // text into paymentType.
                            if (columns[j].equals("CHECK_DATE"))
                                item.setPaidAmount(cursor.getLong(cursor.getColumnIndex("CHECK_DATE")));
                            if (columns[j].equals("CHECK_NUMBER"))
                                item.setPaymentType(cursor.getString(cursor.getColumnIndex("CHECK_NUMBER")));

                            if (columns[j].equals("DESCRIPTION"))
                                item.setEmail(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));

                            if (columns[j].equals("AMOUNT"))
                                item.setChangeDue(cursor.getFloat(cursor.getColumnIndex("AMOUNT")));

                            if (columns[j].equals("STATUS"))
                                item.setCustomerName(cursor.getString(cursor.getColumnIndex("STATUS")));

                        }
                        list.add(item);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            // Code 37 builds SaleRecord2. ID is read with getLong into timestamp and TYPE with
            // getInt into quantity.
            case 37:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        SaleRecord2 item = new SaleRecord2();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("ID"))
                                item.setTimestamp(cursor.getLong(cursor.getColumnIndex("ID")));
                            if (columns[j].equals("TYPE"))
                                item.setQuantity(cursor.getInt(cursor.getColumnIndex("TYPE")));
                            if (columns[j].equals("NAME"))
                                item.setSku(cursor.getString(cursor.getColumnIndex("NAME")));
                            if (columns[j].equals("AMOUNT"))
                                item.setDiscount(cursor.getFloat(cursor.getColumnIndex("AMOUNT")));
                            if (columns[j].equals("DATE"))
                                item.setCreatedTime(cursor.getLong(cursor.getColumnIndex("DATE")));
                            if (columns[j].equals("CREATION_DATE_TIME"))
                                item.setUpdatedTime(cursor.getLong(cursor.getColumnIndex("CREATION_DATE_TIME")));
                            if (columns[j].equals("STATUS"))
                                item.setCustomer(cursor.getString(cursor.getColumnIndex("STATUS")));

                            if (columns[j].equals("REASON"))
                                item.setRegion(cursor.getString(cursor.getColumnIndex("REASON")));
                            if (columns[j].equals("DESCRIPTION"))
                                item.setChannel(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
                            if (columns[j].equals("PAYMENT_VOCHER"))
                                item.setStatus(cursor.getString(cursor.getColumnIndex("PAYMENT_VOCHER")));
                            if (columns[j].equals("PAID_TO"))
                                item.setComment(cursor.getString(cursor.getColumnIndex("PAID_TO")));
                            if (columns[j].equals("CASH_IN_HAND"))
                                item.setTax(cursor.getFloat(cursor.getColumnIndex("CASH_IN_HAND")));
                            // SQL_DATE_TIME is read with getLong here, while code 38 reads the
                            // same column name as text and parses it.
                            if (columns[j].equals("SQL_DATE_TIME"))
                                item.setSaleDate(new Date(cursor.getLong(cursor.getColumnIndex("SQL_DATE_TIME"))));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Code 38 reads card receipts into ReceiptRecord. It shares RECEIPT, NAME, AMOUNT,
            // STATUS and DESCRIPTION with code 36.
            case 38:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ReceiptRecord item = new ReceiptRecord();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("RECEIPT"))
                                item.setReceiptNumber(cursor.getString(cursor.getColumnIndex("RECEIPT")));
                            if (columns[j].equals("NAME"))
                                item.setStoreName(cursor.getString(cursor.getColumnIndex("NAME")));
                            if (columns[j].equals("CARD_NUMBER"))
                                item.setFooter(cursor.getString(cursor.getColumnIndex("CARD_NUMBER")));
                            // CARD_PAYMENT_TRANSACTION_ID is taken as a long into issuedTime, so
                            // only a numeric id carries through.
                            if (columns[j].equals("CARD_PAYMENT_TRANSACTION_ID"))
                                item.setIssuedTime(cursor.getLong(cursor.getColumnIndex("CARD_PAYMENT_TRANSACTION_ID")));

                            if (columns[j].equals("AMOUNT"))
                                item.setChangeDue(cursor.getFloat(cursor.getColumnIndex("AMOUNT")));

                            if (columns[j].equals("STATUS"))
                                item.setCustomerName(cursor.getString(cursor.getColumnIndex("STATUS")));
                            // SQL_DATE_TIME is read as text and parsed with Long.parseLong, so the
                            // stored text must be plain decimal milliseconds since the epoch, such
                            // as "86400000" for one day after 1 January 1970 UTC. A NULL or any
                            // other text throws, and this list stops at the row before.
                            if (columns[j].equals("SQL_DATE_TIME"))
                                item.setIssueDate(new Date(Long.parseLong(cursor.getString(cursor.getColumnIndex("SQL_DATE_TIME")))));
                            if (columns[j].equals("DESCRIPTION"))
                                item.setEmail(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
                            if (columns[j].equals("PAYMENT_THROUGH"))
                                item.setTagline(cursor.getString(cursor.getColumnIndex("PAYMENT_THROUGH")));


                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Code 39 builds an Order from the order table. The columns are the order-side twins
            // of code 15, such as ORDER_ID for BILL_ID.
            case 39:

                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        Order item = new Order();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("ORDER_ID"))
                                item.setDealerCode(cursor.getString(cursor.getColumnIndex("ORDER_ID")));
                            if (columns[j].equals("ORDER_NUMBER"))
                                item.setRouteCode(cursor.getString(cursor.getColumnIndex("ORDER_NUMBER")));
                            if (columns[j].equals("TIME_TAKEN_TO_ORDER"))
                                item.setExpiryTime(cursor.getLong(cursor.getColumnIndex("TIME_TAKEN_TO_ORDER")));
                            if (columns[j].equals("TOTAL_LINE_ITEMS"))
                                item.setItemCount(cursor.getInt(cursor.getColumnIndex("TOTAL_LINE_ITEMS")));
                            if (columns[j].equals("BALANCE_AMOUNT"))
                                item.setTaxAmount(cursor.getFloat(cursor.getColumnIndex("BALANCE_AMOUNT")));

                            // SERVER_MOD_COUNT is read as an int into status.
                            if (columns[j].equals("SERVER_MOD_COUNT"))
                                item.setStatus(cursor.getInt(cursor.getColumnIndex("SERVER_MOD_COUNT")));


                            if (columns[j].equals("TO_TYCOON"))
                                item.setBillingAddress(cursor.getString(cursor.getColumnIndex("TO_TYCOON")));
                            if (columns[j].equals("FROM_TYCOON"))
                                item.setDeliveryAddress(cursor.getString(cursor.getColumnIndex("FROM_TYCOON")));


                            if (columns[j].equals("RECEIPT"))
                                item.setRemarks(cursor.getString(cursor.getColumnIndex("RECEIPT")));
                            if (columns[j].equals("DUE_DATE"))
                                item.setSignature(cursor.getString(cursor.getColumnIndex("DUE_DATE")));
                            if (columns[j].equals("ORDER_DATE"))
                                item.setNotes(cursor.getString(cursor.getColumnIndex("ORDER_DATE")));
                            if (columns[j].equals("ORDER_AMOUNT"))
                                item.setTotalAmount(cursor.getFloat(cursor.getColumnIndex("ORDER_AMOUNT")));
                            if (columns[j].equals("LAST_TRANSACTION_TIME"))
                                item.setCreatedTime(cursor.getLong(cursor.getColumnIndex("LAST_TRANSACTION_TIME")));
                            if (columns[j].equals("STATUS"))
                                item.setEmail(cursor.getString(cursor.getColumnIndex("STATUS")));
                            if (columns[j].equals("ORDER_TYPE"))
                                item.setPriority(cursor.getInt(cursor.getColumnIndex("ORDER_TYPE")));
                            if (columns[j].equals("REQ_ID"))
                                item.setDueTime(cursor.getLong(cursor.getColumnIndex("REQ_ID")));


                            if (columns[j].equals("ID"))
                                item.setOrderNo(cursor.getString(cursor.getColumnIndex("ID")));
                            if (columns[j].equals("AGENT_ORDER_ID"))
                                item.setDealerName(cursor.getString(cursor.getColumnIndex("AGENT_ORDER_ID")));
                            if (columns[j].equals("AGENT_ORDER_NUMBER"))
                                item.setContact(cursor.getString(cursor.getColumnIndex("AGENT_ORDER_NUMBER")));
                            if (columns[j].equals("CLIENT_NAME"))
                                item.setRouteName(cursor.getString(cursor.getColumnIndex("CLIENT_NAME")));
                            if (columns[j].equals("WAITER_NAME"))
                                item.setWarehouse(cursor.getString(cursor.getColumnIndex("WAITER_NAME")));
                            if (columns[j].equals("DISCOUNT_AMOUNT"))
                                item.setNetAmount(cursor.getFloat(cursor.getColumnIndex("DISCOUNT_AMOUNT")));
                            if (columns[j].equals("ORDER_DISCOUNT_AMOUNT"))
                                item.setWeight(cursor.getFloat(cursor.getColumnIndex("ORDER_DISCOUNT_AMOUNT")));
                            if (columns[j].equals("TAX_AMOUNT"))
                                item.setGrossAmount(cursor.getFloat(cursor.getColumnIndex("TAX_AMOUNT")));

                            if (columns[j].equals("PRICE_UNIT"))
                                item.setReference(cursor.getString(cursor.getColumnIndex("PRICE_UNIT")));
                            if (columns[j].equals("DATE_TIME"))
                                item.setSyncTime(cursor.getLong(cursor.getColumnIndex("DATE_TIME")));
                            if (columns[j].equals("DUE_DATE_TIME"))
                                item.setModifiedTime(cursor.getLong(cursor.getColumnIndex("DUE_DATE_TIME")));

                            if (columns[j].equals("CLIENT_ALIAS_NAME"))
                                item.setExtra3(cursor.getString(cursor.getColumnIndex("CLIENT_ALIAS_NAME")));
                            // SQL_ORDER_DATE_TIME is epoch milliseconds wrapped in java.sql.Date.
                            // For example, 0 gives 1 January 1970 UTC.
                            if (columns[j].equals("SQL_ORDER_DATE_TIME"))
                                item.setOrderDate(new Date(cursor.getLong(cursor.getColumnIndex("SQL_ORDER_DATE_TIME"))));
                            if (columns[j].equals("BILLING_ADDRESS"))
                                item.setExtra1(cursor.getString(cursor.getColumnIndex("BILLING_ADDRESS")));
                            if (columns[j].equals("SHIPPING_ADDRESS"))
                                item.setExtra2(cursor.getString(cursor.getColumnIndex("SHIPPING_ADDRESS")));
                            if (columns[j].equals("ROUND_OFF_AMOUNT"))
                                item.setDiscount(cursor.getFloat(cursor.getColumnIndex("ROUND_OFF_AMOUNT")));
                            if (columns[j].equals("DESCRIPTION"))
                                item.setExtra5(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
                            if (columns[j].equals("CUSTOMER_PO_NUMBER"))
                                item.setExtra4(cursor.getString(cursor.getColumnIndex("CUSTOMER_PO_NUMBER")));


                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            // Code 40 reads order line items into ItemCatalogEntry, mirroring code 16 for orders.
            // ORDER_DATE and DUE_DATE are taken as longs into the stock fields.
            case 40:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ItemCatalogEntry item = new ItemCatalogEntry();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("ORDER_ID"))
                                item.setName(cursor.getString(cursor.getColumnIndex("ORDER_ID")));
                            if (columns[j].equals("TIME_TAKEN_TO_ORDER"))
                                item.setCreatedAt(cursor.getLong(cursor.getColumnIndex("TIME_TAKEN_TO_ORDER")));
                            if (columns[j].equals("CLIENT_ID"))
                                item.setBrand(cursor.getString(cursor.getColumnIndex("CLIENT_ID")));
                            if (columns[j].equals("CATEGORY_ID"))
                                item.setModel(cursor.getString(cursor.getColumnIndex("CATEGORY_ID")));
                            if (columns[j].equals("CATEGORY_NAME"))
                                item.setVariant(cursor.getString(cursor.getColumnIndex("CATEGORY_NAME")));
                            if (columns[j].equals("COMMODITY_ID"))
                                item.setCategory(cursor.getString(cursor.getColumnIndex("COMMODITY_ID")));
                            if (columns[j].equals("ORDER_NUMBER"))
                                item.setCode(cursor.getString(cursor.getColumnIndex("ORDER_NUMBER")));
                            if (columns[j].equals("CLIENT_NAME"))
                                item.setSubcategory(cursor.getString(cursor.getColumnIndex("CLIENT_NAME")));


                            if (columns[j].equals("ORDER_DATE"))
                                item.setStockCount(cursor.getLong(cursor.getColumnIndex("ORDER_DATE")));

                            if (columns[j].equals("ORDER_DATE_STRING"))
                                item.setSeason(cursor.getString(cursor.getColumnIndex("ORDER_DATE_STRING")));
                            if (columns[j].equals("DUE_DATE"))
                                item.setMinStock(cursor.getLong(cursor.getColumnIndex("DUE_DATE")));
                            if (columns[j].equals("COMMODITY_NAME"))
                                item.setUnit(cursor.getString(cursor.getColumnIndex("COMMODITY_NAME")));
                            if (columns[j].equals("AMOUNT"))
                                item.setLength(cursor.getFloat(cursor.getColumnIndex("AMOUNT")));
                            if (columns[j].equals("QUANTITY"))
                                item.setWeight(cursor.getFloat(cursor.getColumnIndex("QUANTITY")));
                            if (columns[j].equals("CLIENT_TAX_ID"))
                                item.setGrade(cursor.getString(cursor.getColumnIndex("CLIENT_TAX_ID")));
                            if (columns[j].equals("TAX_ID"))
                                item.setColor(cursor.getString(cursor.getColumnIndex("TAX_ID")));
                            if (columns[j].equals("TAX_REG_ID"))
                                item.setMaterial(cursor.getString(cursor.getColumnIndex("TAX_REG_ID")));
                            if (columns[j].equals("TAX_NAME"))
                                item.setSize(cursor.getString(cursor.getColumnIndex("TAX_NAME")));


                            if (columns[j].equals("TAX_AMOUNT"))
                                item.setHeight(cursor.getFloat(cursor.getColumnIndex("TAX_AMOUNT")));
                            if (columns[j].equals("TAX_AUTHORITY_DISPLAY_NAME"))
                                item.setOrigin(cursor.getString(cursor.getColumnIndex("TAX_AUTHORITY_DISPLAY_NAME")));
                            if (columns[j].equals("TAX_PERCENTAGE"))
                                item.setWidth(cursor.getFloat(cursor.getColumnIndex("TAX_PERCENTAGE")));
                            if (columns[j].equals("DISCOUNT_AMOUNT"))
                                item.setCost(cursor.getFloat(cursor.getColumnIndex("DISCOUNT_AMOUNT")));
                            if (columns[j].equals("DISCOUNT_PERCENTAGE"))
                                item.setListPrice(cursor.getFloat(cursor.getColumnIndex("DISCOUNT_PERCENTAGE")));

                            if (columns[j].equals("PRICE_UNIT"))
                                item.setBarcode(cursor.getString(cursor.getColumnIndex("PRICE_UNIT")));
                            if (columns[j].equals("DATE_TIME"))
                                item.setMaxStock(cursor.getLong(cursor.getColumnIndex("DATE_TIME")));
                            if (columns[j].equals("DATE"))
                                item.setReorderPoint(cursor.getLong(cursor.getColumnIndex("DATE")));

                            if (columns[j].equals("DATE_STRING"))
                                item.setThumbnail(cursor.getString(cursor.getColumnIndex("DATE_STRING")));
                            if (columns[j].equals("TIME"))
                                item.setLastSoldAt(cursor.getLong(cursor.getColumnIndex("TIME")));
                            if (columns[j].equals("STATUS"))
                                item.setSupplier(cursor.getString(cursor.getColumnIndex("STATUS")));
                            if (columns[j].equals("SQL_ORDER_DATE_TIME"))
                                item.setReleaseDate(new Date(cursor.getLong(cursor.getColumnIndex("SQL_ORDER_DATE_TIME"))));

                            // LINE_ITEM_ID and PROMO_ITEM_ID are taken as longs into lastCountedAt
                            // and lastRestockedAt.
                            if (columns[j].equals("LINE_ITEM_ID"))
                                item.setLastCountedAt(cursor.getLong(cursor.getColumnIndex("LINE_ITEM_ID")));
                            if (columns[j].equals("PROMO_ITEM_ID"))
                                item.setLastRestockedAt(cursor.getLong(cursor.getColumnIndex("PROMO_ITEM_ID")));
                            if (columns[j].equals("AVG_PURCHASE_PRICE"))
                                item.setVolume(cursor.getFloat(cursor.getColumnIndex("AVG_PURCHASE_PRICE")));
                            if (columns[j].equals("PRICE_PER_UNIT"))
                                item.setSalePrice(cursor.getFloat(cursor.getColumnIndex("PRICE_PER_UNIT")));
                            if (columns[j].equals("SALES_MARKUP_PERCENT"))
                                item.setDepth(cursor.getFloat(cursor.getColumnIndex("SALES_MARKUP_PERCENT")));
                            if (columns[j].equals("DESCRIPTION"))
                                item.setDescription(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
                            if (columns[j].equals("MRP"))
                                item.setCapacity(cursor.getFloat(cursor.getColumnIndex("MRP")));
                            if (columns[j].equals("SALE_SERVICE_TYPE"))
                                item.setQuantity(cursor.getInt(cursor.getColumnIndex("SALE_SERVICE_TYPE")));

                            // SALE_FREE_TYPE goes to packSize as an int, and SOLD to margin as a
                            // float. FLAVOUR_NAME is kept as text in imageUrl.
                            if (columns[j].equals("SALE_FREE_TYPE"))
                                item.setPackSize(cursor.getInt(cursor.getColumnIndex("SALE_FREE_TYPE")));

                            if (columns[j].equals("SOLD"))
                                item.setMargin(cursor.getFloat(cursor.getColumnIndex("SOLD")));

                            if (columns[j].equals("FLAVOUR_NAME"))
                                item.setImageUrl(cursor.getString(cursor.getColumnIndex("FLAVOUR_NAME")));


                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 41 reads flavours into AccountRecord. IS_DEFAULT is a text flag stored in
            // verified.
            case 41:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        AccountRecord item = new AccountRecord();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("FLAVOUR_ID"))
                                item.setUsername(cursor.getString(cursor.getColumnIndex("FLAVOUR_ID")));
                            if (columns[j].equals("FLAVOUR_NAME"))
                                item.setDisplayName(cursor.getString(cursor.getColumnIndex("FLAVOUR_NAME")));
                            if (columns[j].equals("COMMODITY_ID"))
                                item.setEmail(cursor.getString(cursor.getColumnIndex("COMMODITY_ID")));
                            if (columns[j].equals("SHORTCODE_NUMBER"))
                                item.setLevel(cursor.getInt(cursor.getColumnIndex("SHORTCODE_NUMBER")));
                            if (columns[j].equals("SALES_PRIORITY"))
                                item.setScore(cursor.getInt(cursor.getColumnIndex("SALES_PRIORITY")));
                            if (columns[j].equals("IS_DEFAULT"))
                                item.setVerified(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("IS_DEFAULT"))));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 42 builds a TransactionRecord from a message pair. The two receive times are
            // longs in startTime and endTime, and the two message bodies are text.
            case 42:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        TransactionRecord item = new TransactionRecord();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("ID"))
                                item.setType(cursor.getString(cursor.getColumnIndex("ID")));
                            if (columns[j].equals("MSG1_RECEIVED_TIME"))
                                item.setStartTime(cursor.getLong(cursor.getColumnIndex("MSG1_RECEIVED_TIME")));
                            if (columns[j].equals("MSG2_RECEIVED_TIME"))
                                item.setEndTime(cursor.getLong(cursor.getColumnIndex("MSG2_RECEIVED_TIME")));
                            if (columns[j].equals("MSG1"))
                                item.setSource(cursor.getString(cursor.getColumnIndex("MSG1")));
                            if (columns[j].equals("MSG2"))
                                item.setDestination(cursor.getString(cursor.getColumnIndex("MSG2")));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 43 builds an InventoryRecord. RECEIVE_DATE_TIME is taken as a long into stock,
            // and the amount columns are floats.
            case 43:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        InventoryRecord item = new InventoryRecord();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("CLIENT_ID"))
                                item.setWarehouse(cursor.getString(cursor.getColumnIndex("CLIENT_ID")));
                            if (columns[j].equals("RECEIVE_DATE_TIME"))
                                item.setStock(cursor.getLong(cursor.getColumnIndex("RECEIVE_DATE_TIME")));
                            if (columns[j].equals("TYPE"))
                                item.setBin(cursor.getString(cursor.getColumnIndex("TYPE")));
                            if (columns[j].equals("TRANSACTION_ID"))
                                item.setLot(cursor.getString(cursor.getColumnIndex("TRANSACTION_ID")));
                            if (columns[j].equals("TO_COLLECT"))
                                item.setMinLevel(cursor.getFloat(cursor.getColumnIndex("TO_COLLECT")));
                            if (columns[j].equals("BALANCE_AMOUNT"))
                                item.setMaxLevel(cursor.getFloat(cursor.getColumnIndex("BALANCE_AMOUNT")));
                            if (columns[j].equals("TRANSFERRED_AMT"))
                                item.setReorderLevel(cursor.getFloat(cursor.getColumnIndex("TRANSFERRED_AMT")));
                            if (columns[j].equals("PRE_PAID_AMT"))
                                item.setCost(cursor.getFloat(cursor.getColumnIndex("PRE_PAID_AMT")));
                            if (columns[j].equals("POST_PAID_AMT"))
                                item.setVolume(cursor.getFloat(cursor.getColumnIndex("POST_PAID_AMT")));

                            // Unlike codes 15 to 40, SQL_DATE_TIME is read as text here and handed
                            // to SchemaUpgrader's parseDate. This code path therefore also depends
                            // on that singleton. Anything that parse throws ends the loop at this
                            // row.
                            if (columns[j].equals("SQL_DATE_TIME"))
                                item.setRestockDate(SchemaUpgrader.getInstance().parseDate(cursor.getString(cursor.getColumnIndex("SQL_DATE_TIME"))));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 44 reads category targets into ReturnRecord. TARGET_AMOUNT is a float in
            // weight.
            case 44:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ReturnRecord item = new ReturnRecord();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("CATEGORY_ID"))
                                item.setProductCode(cursor.getString(cursor.getColumnIndex("CATEGORY_ID")));
                            if (columns[j].equals("TARGET_AMOUNT"))
                                item.setWeight(cursor.getFloat(cursor.getColumnIndex("TARGET_AMOUNT")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 45 builds InvoiceInfo from verification rows. The three *_DATE_TIME columns are
            // longs, and SQL_DATE_TIME goes through parseDate.
            case 45:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        InvoiceInfo item = new InvoiceInfo();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("CUSTOMER_NUMBER"))
                                item.setTitle(cursor.getString(cursor.getColumnIndex("CUSTOMER_NUMBER")));
                            if (columns[j].equals("CUSTOMER_CODE"))
                                item.setSubtitle(cursor.getString(cursor.getColumnIndex("CUSTOMER_CODE")));
                            if (columns[j].equals("CUSTOMER_NAME"))
                                item.setHeader(cursor.getString(cursor.getColumnIndex("CUSTOMER_NAME")));
                            if (columns[j].equals("IMSI"))
                                item.setFooter(cursor.getString(cursor.getColumnIndex("IMSI")));
                            if (columns[j].equals("RETAILER_CODE"))
                                item.setAddress(cursor.getString(cursor.getColumnIndex("RETAILER_CODE")));
                            if (columns[j].equals("RETAILER_NAME"))
                                item.setPhone(cursor.getString(cursor.getColumnIndex("RETAILER_NAME")));
                            if (columns[j].equals("REQUEST_DATE_TIME"))
                                item.setIssueTime(cursor.getLong(cursor.getColumnIndex("REQUEST_DATE_TIME")));
                            if (columns[j].equals("VERIFICATION_STATUS"))
                                item.setStatusText(cursor.getString(cursor.getColumnIndex("VERIFICATION_STATUS")));

                            if (columns[j].equals("VERIFICATION_DATE_TIME"))
                                item.setDueTime(cursor.getLong(cursor.getColumnIndex("VERIFICATION_DATE_TIME")));
                            if (columns[j].equals("ACTIVATION_STATUS"))
                                item.setTerms(cursor.getString(cursor.getColumnIndex("ACTIVATION_STATUS")));
                            if (columns[j].equals("ACTIVATION_DATE_TIME"))
                                item.setValidUntil(cursor.getLong(cursor.getColumnIndex("ACTIVATION_DATE_TIME")));
                            if (columns[j].equals("STATUS"))
                                item.setSignatory(cursor.getString(cursor.getColumnIndex("STATUS")));
                            if (columns[j].equals("SQL_DATE_TIME"))
                                item.setIssueDate(SchemaUpgrader.getInstance().parseDate(cursor.getString(cursor.getColumnIndex("SQL_DATE_TIME"))));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 46 builds TradeRecord2. RECEIVE_DATE_TIME is taken as a long into amount.
            case 46:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        TradeRecord2 item = new TradeRecord2();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("SMS_SENDER"))
                                item.setTitle(cursor.getString(cursor.getColumnIndex("SMS_SENDER")));
                            if (columns[j].equals("RECEIVE_DATE_TIME"))
                                item.setAmount(cursor.getLong(cursor.getColumnIndex("RECEIVE_DATE_TIME")));
                            if (columns[j].equals("MESSAGE"))
                                item.setMemo(cursor.getString(cursor.getColumnIndex("MESSAGE")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 47 builds IdentifiedName, keyed by RECEIVE_DATE_TIME as a long.
            case 47:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        IdentifiedName item = new IdentifiedName();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("RECEIVE_DATE_TIME"))
                                item.setKey(cursor.getLong(cursor.getColumnIndex("RECEIVE_DATE_TIME")));
                            if (columns[j].equals("MESSAGE_TYPE"))
                                item.setName(cursor.getString(cursor.getColumnIndex("MESSAGE_TYPE")));
                            if (columns[j].equals("MESSAGE"))
                                item.setDescription(cursor.getString(cursor.getColumnIndex("MESSAGE")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 48 builds ItemLog from customer and retailer columns. The date goes through
            // parseDate, as in code 45.
            case 48:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ItemLog item = new ItemLog();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("CUSTOMER_NUMBER"))
                                item.setCode(cursor.getString(cursor.getColumnIndex("CUSTOMER_NUMBER")));
                            if (columns[j].equals("CUSTOMER_CODE"))
                                item.setBrief(cursor.getString(cursor.getColumnIndex("CUSTOMER_CODE")));
                            if (columns[j].equals("RETAILER_NAME"))
                                item.setRemark(cursor.getString(cursor.getColumnIndex("RETAILER_NAME")));
                            if (columns[j].equals("RETAILER_CODE"))
                                item.setDetail(cursor.getString(cursor.getColumnIndex("RETAILER_CODE")));
                            if (columns[j].equals("IMSI"))
                                item.setSummary(cursor.getString(cursor.getColumnIndex("IMSI")));
                            if (columns[j].equals("RECEIVE_DATE_TIME"))
                                item.setLoggedTime(cursor.getLong(cursor.getColumnIndex("RECEIVE_DATE_TIME")));
                            if (columns[j].equals("SQL_DATE_TIME"))
                                item.setLoggedDate(SchemaUpgrader.getInstance().parseDate(cursor.getString(cursor.getColumnIndex("SQL_DATE_TIME"))));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 49 builds SaleRecord. RECEIVE_DATE_TIME is taken as a long into total, and the
            // amount columns are floats.
            case 49:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        SaleRecord item = new SaleRecord();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("CLIENT_ID"))
                                item.setCustomer(cursor.getString(cursor.getColumnIndex("CLIENT_ID")));
                            if (columns[j].equals("RECEIVE_DATE_TIME"))
                                item.setTotal(cursor.getLong(cursor.getColumnIndex("RECEIVE_DATE_TIME")));
                            if (columns[j].equals("TYPE"))
                                item.setPaymentMethod(cursor.getString(cursor.getColumnIndex("TYPE")));
                            if (columns[j].equals("TRANSACTION_ID"))
                                item.setMemo(cursor.getString(cursor.getColumnIndex("TRANSACTION_ID")));
                            if (columns[j].equals("BALANCE_AMOUNT"))
                                item.setDiscount(cursor.getFloat(cursor.getColumnIndex("BALANCE_AMOUNT")));
                            if (columns[j].equals("TRANSFERRED_AMT"))
                                item.setTax(cursor.getFloat(cursor.getColumnIndex("TRANSFERRED_AMT")));
                            if (columns[j].equals("SQL_DATE_TIME"))
                                item.setSaleDate(SchemaUpgrader.getInstance().parseDate(cursor.getString(cursor.getColumnIndex("SQL_DATE_TIME"))));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 50 builds RoutesData. ROUTE_ID is kept as text in startPoint, and
            // ROUTE_DISTANCE is read as a float.
            case 50:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        RoutesData item = new RoutesData();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("ROUTE_ID"))
                                item.setStartPoint(cursor.getString(cursor.getColumnIndex("ROUTE_ID")));
                            if (columns[j].equals("ROUTE_NAME"))
                                item.setName(cursor.getString(cursor.getColumnIndex("ROUTE_NAME")));
                            if (columns[j].equals("ROUTE_DISTANCE"))
                                item.setDistance(cursor.getFloat(cursor.getColumnIndex("ROUTE_DISTANCE")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 51 builds an ItemNote. Codes 52 to 55 read the same columns into other detail
            // classes.
            case 51:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ItemNote item = new ItemNote();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("TRANS_ID"))
                                item.setHeader(cursor.getString(cursor.getColumnIndex("TRANS_ID")));
                            if (columns[j].equals("TYPE"))
                                item.setFooter(cursor.getString(cursor.getColumnIndex("TYPE")));
                            if (columns[j].equals("RECEIVE_DATE_TIME"))
                                item.setPriority(cursor.getLong(cursor.getColumnIndex("RECEIVE_DATE_TIME")));
                            // AMOUNT and BAL_AMT are read as text here and in codes 52 to 55, so
                            // the stored form reaches the item without conversion.
                            if (columns[j].equals("AMOUNT"))
                                item.setTitle(cursor.getString(cursor.getColumnIndex("AMOUNT")));
                            if (columns[j].equals("MOBILE"))
                                item.setSubtitle(cursor.getString(cursor.getColumnIndex("MOBILE")));
                            if (columns[j].equals("BAL_AMT"))
                                item.setBody(cursor.getString(cursor.getColumnIndex("BAL_AMT")));
                            if (columns[j].equals("SQL_DATE_TIME"))
                                item.setDueDate(SchemaUpgrader.getInstance().parseDate(cursor.getString(cursor.getColumnIndex("SQL_DATE_TIME"))));
                            if (columns[j].equals("DATE"))
                                item.setOwner(cursor.getString(cursor.getColumnIndex("DATE")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 52 builds ItemAudit. BONUS and PAY_AMT are also kept as text.
            case 52:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ItemAudit item = new ItemAudit();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("TRANS_ID"))
                                item.setPublisher(cursor.getString(cursor.getColumnIndex("TRANS_ID")));
                            if (columns[j].equals("TYPE"))
                                item.setApprover(cursor.getString(cursor.getColumnIndex("TYPE")));
                            if (columns[j].equals("RECEIVE_DATE_TIME"))
                                item.setVersion(cursor.getLong(cursor.getColumnIndex("RECEIVE_DATE_TIME")));
                            if (columns[j].equals("AMOUNT"))
                                item.setAuthor(cursor.getString(cursor.getColumnIndex("AMOUNT")));
                            if (columns[j].equals("MOBILE"))
                                item.setReviewer(cursor.getString(cursor.getColumnIndex("MOBILE")));
                            if (columns[j].equals("BAL_AMT"))
                                item.setEditor(cursor.getString(cursor.getColumnIndex("BAL_AMT")));
                            if (columns[j].equals("BONUS"))
                                item.setChannel(cursor.getString(cursor.getColumnIndex("BONUS")));
                            if (columns[j].equals("PAY_AMT"))
                                item.setComment(cursor.getString(cursor.getColumnIndex("PAY_AMT")));
                            if (columns[j].equals("SQL_DATE_TIME"))
                                item.setReviewedDate(SchemaUpgrader.getInstance().parseDate(cursor.getString(cursor.getColumnIndex("SQL_DATE_TIME"))));
                            if (columns[j].equals("DATE"))
                                item.setStatus(cursor.getString(cursor.getColumnIndex("DATE")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 53 builds ItemAttributes. It does not read BONUS, unlike codes 52, 54 and 55.
            case 53:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ItemAttributes item = new ItemAttributes();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("TRANS_ID"))
                                item.setNote(cursor.getString(cursor.getColumnIndex("TRANS_ID")));
                            if (columns[j].equals("TYPE"))
                                item.setTag(cursor.getString(cursor.getColumnIndex("TYPE")));
                            if (columns[j].equals("RECEIVE_DATE_TIME"))
                                item.setCreatedAt(cursor.getLong(cursor.getColumnIndex("RECEIVE_DATE_TIME")));
                            if (columns[j].equals("AMOUNT"))
                                item.setName(cursor.getString(cursor.getColumnIndex("AMOUNT")));
                            if (columns[j].equals("MOBILE"))
                                item.setLabel(cursor.getString(cursor.getColumnIndex("MOBILE")));
                            if (columns[j].equals("BAL_AMT"))
                                item.setCode(cursor.getString(cursor.getColumnIndex("BAL_AMT")));
                            if (columns[j].equals("PAY_AMT"))
                                item.setSource(cursor.getString(cursor.getColumnIndex("PAY_AMT")));
                            if (columns[j].equals("SQL_DATE_TIME"))
                                item.setIssuedDate(SchemaUpgrader.getInstance().parseDate(cursor.getString(cursor.getColumnIndex("SQL_DATE_TIME"))));
                            if (columns[j].equals("DATE"))
                                item.setRemark(cursor.getString(cursor.getColumnIndex("DATE")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 54 builds ItemRoute. RECEIVE_DATE_TIME is taken as a long into durationMinutes.
            case 54:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ItemRoute item = new ItemRoute();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("TRANS_ID"))
                                item.setStopCode(cursor.getString(cursor.getColumnIndex("TRANS_ID")));
                            if (columns[j].equals("TYPE"))
                                item.setVia(cursor.getString(cursor.getColumnIndex("TYPE")));
                            if (columns[j].equals("RECEIVE_DATE_TIME"))
                                item.setDurationMinutes(cursor.getLong(cursor.getColumnIndex("RECEIVE_DATE_TIME")));
                            if (columns[j].equals("AMOUNT"))
                                item.setOrigin(cursor.getString(cursor.getColumnIndex("AMOUNT")));
                            if (columns[j].equals("MOBILE"))
                                item.setDestination(cursor.getString(cursor.getColumnIndex("MOBILE")));
                            if (columns[j].equals("BAL_AMT"))
                                item.setStart(cursor.getString(cursor.getColumnIndex("BAL_AMT")));
                            if (columns[j].equals("BONUS"))
                                item.setCarrier(cursor.getString(cursor.getColumnIndex("BONUS")));
                            if (columns[j].equals("PAY_AMT"))
                                item.setVehicle(cursor.getString(cursor.getColumnIndex("PAY_AMT")));
                            if (columns[j].equals("SQL_DATE_TIME"))
                                item.setDepartureDate(SchemaUpgrader.getInstance().parseDate(cursor.getString(cursor.getColumnIndex("SQL_DATE_TIME"))));
                            if (columns[j].equals("DATE"))
                                item.setNotes(cursor.getString(cursor.getColumnIndex("DATE")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 55 builds ItemTransfer. RECEIVE_DATE_TIME is taken as a long into
            // quantityMoved.
            case 55:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ItemTransfer item = new ItemTransfer();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("TRANS_ID"))
                                item.setReceiptNumber(cursor.getString(cursor.getColumnIndex("TRANS_ID")));
                            if (columns[j].equals("TYPE"))
                                item.setOriginCode(cursor.getString(cursor.getColumnIndex("TYPE")));
                            if (columns[j].equals("RECEIVE_DATE_TIME"))
                                item.setQuantityMoved(cursor.getLong(cursor.getColumnIndex("RECEIVE_DATE_TIME")));
                            if (columns[j].equals("AMOUNT"))
                                item.setSourceLocation(cursor.getString(cursor.getColumnIndex("AMOUNT")));
                            if (columns[j].equals("MOBILE"))
                                item.setTargetLocation(cursor.getString(cursor.getColumnIndex("MOBILE")));
                            if (columns[j].equals("BAL_AMT"))
                                item.setHandler(cursor.getString(cursor.getColumnIndex("BAL_AMT")));
                            if (columns[j].equals("BONUS"))
                                item.setApprovedBy(cursor.getString(cursor.getColumnIndex("BONUS")));
                            if (columns[j].equals("PAY_AMT"))
                                item.setTransportMode(cursor.getString(cursor.getColumnIndex("PAY_AMT")));
                            if (columns[j].equals("SQL_DATE_TIME"))
                                item.setTransferDate(SchemaUpgrader.getInstance().parseDate(cursor.getString(cursor.getColumnIndex("SQL_DATE_TIME"))));
                            if (columns[j].equals("DATE"))
                                item.setRemarks(cursor.getString(cursor.getColumnIndex("DATE")));
                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Code 56 builds ItemPrice from three columns.
            case 56:
                try {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ItemPrice item = new ItemPrice();
                        for (int j = 0; j < columns.length; j++) {
                            if (columns[j].equals("CLIENT_ID"))
                                item.setItemName(cursor.getString(cursor.getColumnIndex("Client_Id")));
                            if (columns[j].equals("COMMODITY_ID"))
                                item.setItemCode(cursor.getString(cursor.getColumnIndex("Commodity_Id")));
                            // The column is read as a double and then narrowed to float. Values
                            // above 2^24 lose their last digits: 16777217.0 becomes 16777216.0.
                            // Unlike the other column names in this method, "UnitRate" is mixed
                            // case, so the projection must spell it exactly this way.
                            if (columns[j].equals("UnitRate"))
                                item.setUnitPrice((float) cursor.getDouble(cursor.getColumnIndex("UnitRate")));

                        }
                        list.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // An unknown code reads nothing, but the cursor is still closed below and an empty
            // list is returned.
            default:
                break;

        }
        // This is the normal close. A failure while closing is ignored so the list still reaches
        // the caller.
        try {
            cursor.close();
        } catch (Exception e) {
        }

        // The list holds the rows read before any failure. It is never null on this path.
        return list;
    }

}
