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
import java.util.Hashtable;
import android.content.ContentValues;
import android.database.SQLException;
import android.util.Log;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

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
    /**
     * insertRecord and executeSql both dereference this helper without a check, so it must be set
     * before either is called.
     *
     * Every operation below dereferences this, so it must be set before any of them runs. When it
     * is unset, updateRecord lets the NullPointerException escape, runSql and runSqlSafely swallow
     * it, and deleteRecords turns it into a plain Exception.
     */
    private DatabaseHelper database = null;
    /**
     * SimpleDateFormat keeps parsing state in the instance and is not thread-safe. This shared
     * field needs outside locking if it is used from more than one thread. The pattern gives a
     * four-digit year, then a two-digit month and day, joined by hyphens.
     */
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
     * schemaVersion is the stored schema version (setting 16671). It is passed to
     * DatabaseHelper.runCode unchanged, which runs every SchemaUpgrader step above it.
     */
    public final synchronized void updateRetries(int schemaVersion) throws DbException {
        database.runCode(schemaVersion);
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
                                        String[] columns, String selection, String groupby, String orderBy, String... selectionArgs) throws DbException {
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
        Cursor cursor = database.query(DataTableNames.getTableName(tableCode), columns, selection, groupby, orderBy, selectionArgs);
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
                                item.setAmount(cursor.getFloat(cursor.getColumnIndex("AMOUNT")));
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
                                item.setTaxAuthorityDisplayName(cursor.getString(cursor.getColumnIndex("TAX_AUTHORITY_DISPLAY_NAME")));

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
                                item.setExpiryDate(new Date(cursor.getLong(cursor.getColumnIndex("SQL_BILL_DATE_TIME"))));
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
                                item.setAmount(cursor.getFloat(cursor.getColumnIndex("AMOUNT")));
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
                            // SQL_ORDER_DATE_TIME holds the order date as written, java.sql.Date text (yyyy-mm-dd).
                            if (columns[j].equals("SQL_ORDER_DATE_TIME"))
                                item.setOrderDate(Date.valueOf(cursor.getString(cursor.getColumnIndex("SQL_ORDER_DATE_TIME"))));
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
                                item.setDescription(cursor.getString(cursor.getColumnIndex("CATEGORY_ID")));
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

    // Reads query cursors for commodities, categories, taxes and tax rates into lists of item objects.

	/**
	 * Builds one CommoditiesItem per row, filling only the fields whose column names appear in
	 * params. Names it does not recognise are skipped without error.
	 */
	public final ArrayList readCommoditiesCached(String query, String[] params) {
		ArrayList items = new ArrayList();
		Cursor cur = this.database.rawQuery(query);
		
		// column indexes are looked up once and reused for every row
		final Hashtable columns = new Hashtable(15);
		
		// An empty result skips the loop and returns an empty list. With an empty params array,
		// each row still yields an item with no fields set.
		if (cur.moveToFirst()) {
			do {
				CommoditiesItem ss = new CommoditiesItem();

				// The order of names in params does not matter. A repeated name just reads the
				// same column into the same field again.
				for (int j = 0; j < params.length; j++) {

					if (params[j].equals("CATEGORY_ID")) {
						// Each index is resolved on the first row that asks for it and reused for
						// later rows. The cache lives only for this call, so another query with a
						// different column order never sees these indexes.
						if (columns.get("CATEGORY_ID") == null) {
							columns.put("CATEGORY_ID", new Integer(cur.getColumnIndex("CATEGORY_ID")));	
						}						
						// Column names feed setters of other names; for example, CATEGORY_ID goes
						// to setSku and COMMODITY_NAME goes to setCategoryName. Callers read the
						// items through this mapping, so change both sides together.
						ss.setSku(cur.getString(((Integer)columns.get("CATEGORY_ID")).intValue()));
					} else if (params[j].equals("CATEGORY_NAME")) {
						if (columns.get("CATEGORY_NAME") == null) {
							columns.put("CATEGORY_NAME", new Integer(cur.getColumnIndex("CATEGORY_NAME")));	
						}	
						ss.setSupplier(cur.getString(((Integer)columns.get("CATEGORY_NAME")).intValue()));
					} else if (params[j].equals("COMMODITY_NAME")) {
						
						if (columns.get("COMMODITY_NAME") == null) {
							columns.put("COMMODITY_NAME", new Integer(cur.getColumnIndex("COMMODITY_NAME")));	
						}	
						
						ss.setCategoryName(cur.getString(((Integer)columns.get("COMMODITY_NAME")).intValue()));
					} else if (params[j].equals("DISCOUNT_PERCENTAGE")) {
						
						if (columns.get("DISCOUNT_PERCENTAGE") == null) {
							columns.put("DISCOUNT_PERCENTAGE", new Integer(cur.getColumnIndex("DISCOUNT_PERCENTAGE")));	
						}	
						
						ss.setPurchasePrice(cur.getFloat(((Integer)columns.get("DISCOUNT_PERCENTAGE")).intValue()));
					} else if (params[j].equals("AMOUNT_PER_UNIT")) {
						
						if (columns.get("AMOUNT_PER_UNIT") == null) {
							columns.put("AMOUNT_PER_UNIT", new Integer(cur.getColumnIndex("AMOUNT_PER_UNIT")));	
						}	
						
						ss.setWeight(cur.getFloat(((Integer)columns.get("AMOUNT_PER_UNIT")).intValue()));
					} else if (params[j].equals("AVG_PURCHASE_PRICE")) {
						
						if (columns.get("AVG_PURCHASE_PRICE") == null) {
							columns.put("AVG_PURCHASE_PRICE", new Integer(cur.getColumnIndex("AVG_PURCHASE_PRICE")));	
						}	
						
						ss.setDiscount(cur.getFloat(((Integer)columns.get("AVG_PURCHASE_PRICE")).intValue()));
					} else if (params[j].equals("SALES_MARKUP_PERCENT")) {
						
						if (columns.get("SALES_MARKUP_PERCENT") == null) {
							columns.put("SALES_MARKUP_PERCENT", new Integer(cur.getColumnIndex("SALES_MARKUP_PERCENT")));	
						}	
						
						ss.setMarkup(cur.getFloat(((Integer)columns.get("SALES_MARKUP_PERCENT")).intValue()));
					} else if (params[j].equals("COMMODITY_ID")) {
						 
						 if (columns.get("COMMODITY_ID") == null) {
								columns.put("COMMODITY_ID", new Integer(cur.getColumnIndex("COMMODITY_ID")));	
						  }						 
						 ss.setName(cur.getString(((Integer)columns.get("COMMODITY_ID")).intValue()));
					} else if (params[j].equals("STOCK_POSITION")) {
						 
						 if (columns.get("STOCK_POSITION") == null) {
								columns.put("STOCK_POSITION", new Integer(cur.getColumnIndex("STOCK_POSITION")));	
						  }							 
						 ss.setVolume(cur.getFloat(((Integer)columns.get("STOCK_POSITION")).intValue()));
					}  else if (params[j].equals("PRIORITY")) {
						 
						 if (columns.get("PRIORITY") == null) {
								columns.put("PRIORITY", new Integer(cur.getColumnIndex("PRIORITY")));	
						  }						 
						 ss.setUnitCount(cur.getInt(((Integer)columns.get("PRIORITY")).intValue()));
					}  else if (params[j].equals("PRICE_UNIT")) {
						 
						 if (columns.get("PRICE_UNIT") == null) {
								columns.put("PRICE_UNIT", new Integer(cur.getColumnIndex("PRICE_UNIT")));	
						  }
						 ss.setDescription(cur.getString(((Integer)columns.get("PRICE_UNIT")).intValue()));
					} else if (params[j].equals("DESCRIPTION")) {
						
						if (columns.get("DESCRIPTION") == null) {
							columns.put("DESCRIPTION", new Integer(cur.getColumnIndex("DESCRIPTION")));	
						  }				
						
						ss.setNote(cur.getString(((Integer)columns.get("DESCRIPTION")).intValue()));
					} else if (params[j].equals("TAX_ID")) {
						
						if (columns.get("TAX_ID") == null) {
							columns.put("TAX_ID", new Integer(cur.getColumnIndex("TAX_ID")));	
						  }	
						
						ss.setHsn(cur.getString(((Integer)columns.get("TAX_ID")).intValue()));
					} else if (params[j].equals("TAX_REG_ID")) {
						
						if (columns.get("TAX_REG_ID") == null) {
							columns.put("TAX_REG_ID", new Integer(cur.getColumnIndex("TAX_REG_ID")));	
						  }			
						
						ss.setColor(cur.getString(((Integer)columns.get("TAX_REG_ID")).intValue()));
					} else if (params[j].equals("TAX_REG_DB_ID")) {
						
						if (columns.get("TAX_REG_DB_ID") == null) {
							columns.put("TAX_REG_DB_ID", new Integer(cur.getColumnIndex("TAX_REG_DB_ID")));	
						  }	
						
						ss.setSize(cur.getString(((Integer)columns.get("TAX_REG_DB_ID")).intValue()));
					} else if (params[j].equals("TAX_NAME")) {
						
						if (columns.get("TAX_NAME") == null) {
							columns.put("TAX_NAME", new Integer(cur.getColumnIndex("TAX_NAME")));	
						  }	
						
						ss.setShortName(cur.getString(((Integer)columns.get("TAX_NAME")).intValue()));
					} else if (params[j].equals("TAX_PERCENTAGE")) {
						
						if (columns.get("TAX_PERCENTAGE") == null) {
							columns.put("TAX_PERCENTAGE", new Integer(cur.getColumnIndex("TAX_PERCENTAGE")));	
						  }						
						
						ss.setMrp(cur.getFloat(((Integer)columns.get("TAX_PERCENTAGE")).intValue()));
					} else if (params[j].equals("DISPLAY_NAME")) {
						
						if (columns.get("DISPLAY_NAME") == null) {
							columns.put("DISPLAY_NAME", new Integer(cur.getColumnIndex("DISPLAY_NAME")));	
						  }	
						
						ss.setModel(cur.getString(((Integer)columns.get("DISPLAY_NAME")).intValue()));
					} else if (params[j].equals("BARCODE_NUMBER")) {
						
						if (columns.get("BARCODE_NUMBER") == null) {
							columns.put("BARCODE_NUMBER", new Integer(cur.getColumnIndex("BARCODE_NUMBER")));	
						  }	
						
						ss.setImageUrl(cur.getString(((Integer)columns.get("BARCODE_NUMBER")).intValue()));
					} else if (params[j].equals("SHORTCODE_NUMBER")) {
						
						if (columns.get("SHORTCODE_NUMBER") == null) {
							columns.put("SHORTCODE_NUMBER", new Integer(cur.getColumnIndex("SHORTCODE_NUMBER")));	
						  }	
						
						ss.setLongDescription(cur.getString(((Integer)columns.get("SHORTCODE_NUMBER")).intValue()));
					} else if (params[j].equals("SALES_PRIORITY")) {
						
						if (columns.get("SALES_PRIORITY") == null) {
							columns.put("SALES_PRIORITY", new Integer(cur.getColumnIndex("SALES_PRIORITY")));	
						  }	
						
						ss.setTaxGroup(cur.getInt(((Integer)columns.get("SALES_PRIORITY")).intValue()));
					} else if (params[j].equals("MRP")) {
						
						if (columns.get("MRP") == null) {
							columns.put("MRP", new Integer(cur.getColumnIndex("MRP")));	
						  }	
						
						ss.setCommission(cur.getFloat(((Integer)columns.get("MRP")).intValue()));
					} else if (params[j].equals("SALE_SERVICE_TYPE")) {
						  
						  if (columns.get("SALE_SERVICE_TYPE") == null) {
								columns.put("SALE_SERVICE_TYPE", new Integer(cur.getColumnIndex("SALE_SERVICE_TYPE")));	
							  }	
							
						  ss.setSortIndex(cur.getInt(((Integer)columns.get("SALE_SERVICE_TYPE")).intValue()));
					}
				}
				// Every row adds an item even when no listed name matched, so the list size always
				// equals the row count.
				items.add(ss);
			} while (cur.moveToNext());
		}
		
		// All values have been read into the items before this point, so closing the cursor leaves
		// the returned list usable.
		if(cur != null && !cur.isClosed()) {
			cur.close();
		}
		
		return items;
	}	
	
	
	/**
	 * Uses the same column-to-setter mapping as readCommoditiesCached for the names they share,
	 * but looks up each column index again on every row. TAX_ID, TAX_REG_ID, TAX_REG_DB_ID,
	 * TAX_NAME, TAX_PERCENTAGE, DISPLAY_NAME, BARCODE_NUMBER, SHORTCODE_NUMBER and SALES_PRIORITY
	 * are not recognised here, so they are skipped.
	 */
	public final ArrayList readCommodities(String query, String[] params) {
		ArrayList items = new ArrayList();
		Cursor cur = this.database.rawQuery(query);
		if (cur.moveToFirst()) {
			do {
				CommoditiesItem ss = new CommoditiesItem();

				for (int j = 0; j < params.length; j++) {

					if (params[j].equals("CATEGORY_ID")) {
						
						ss.setSku(cur.getString(cur.getColumnIndex("CATEGORY_ID")));
					} else if (params[j].equals("CATEGORY_NAME")) {
						ss.setSupplier(cur.getString(cur.getColumnIndex("CATEGORY_NAME")));
					} else if (params[j].equals("COMMODITY_NAME")) {
						ss.setCategoryName(cur.getString(cur.getColumnIndex("COMMODITY_NAME")));
					} else if (params[j].equals("DISCOUNT_PERCENTAGE")) {
						ss.setPurchasePrice(cur.getFloat(cur.getColumnIndex("DISCOUNT_PERCENTAGE")));
					} else if (params[j].equals("AMOUNT_PER_UNIT")) {
						ss.setWeight(cur.getFloat(cur.getColumnIndex("AMOUNT_PER_UNIT")));
					} else if (params[j].equals("AVG_PURCHASE_PRICE")) {
						ss.setDiscount(cur.getFloat(cur.getColumnIndex("AVG_PURCHASE_PRICE")));
					} else if (params[j].equals("COMMODITY_ID")) {
						 ss.setName(cur.getString(cur.getColumnIndex("COMMODITY_ID")));
					} else if (params[j].equals("STOCK_POSITION")) {
						 ss.setVolume(cur.getFloat(cur.getColumnIndex("STOCK_POSITION")));
					}  else if (params[j].equals("PRIORITY")) {
						 ss.setUnitCount(cur.getInt(cur.getColumnIndex("PRIORITY")));
					}  else if (params[j].equals("PRICE_UNIT")) {
						 ss.setDescription(cur.getString(cur.getColumnIndex("PRICE_UNIT")));
					} else if (params[j].equals("SALES_MARKUP_PERCENT")) {
						ss.setMarkup(cur.getFloat(cur.getColumnIndex("SALES_MARKUP_PERCENT")));
					} else if (params[j].equals("DESCRIPTION")) {
						ss.setNote(cur.getString(cur.getColumnIndex("DESCRIPTION")));
					} else if (params[j].equals("MRP")) {
						ss.setCommission(cur.getFloat(cur.getColumnIndex("MRP")));
					} else if (params[j].equals("SALE_SERVICE_TYPE")) {						  
						ss.setSortIndex(cur.getInt(cur.getColumnIndex("SALE_SERVICE_TYPE")));
					}
				}
				items.add(ss);
			} while (cur.moveToNext());
		}
		
		if(cur != null && !cur.isClosed()) {
			cur.close();
		}
		
		return items;
	}

	/**
	 * A reduced commodity reader. COST_PRICE is recognised only in this method, and its value goes
	 * to setSalePrice.
	 */
	public final ArrayList readCommoditySummaries(String query, String[] params) {
		ArrayList items = new ArrayList();
		Cursor cur = this.database.rawQuery(query);
		if (cur.moveToFirst()) {
			do {
				CommoditiesItem ss = new CommoditiesItem();

				for (int j = 0; j < params.length; j++) {

					if (params[j].equals("CATEGORY_ID")) {
						
						ss.setSku(cur.getString(cur.getColumnIndex("CATEGORY_ID")));
					} else if (params[j].equals("CATEGORY_NAME")) {
						ss.setSupplier(cur.getString(cur.getColumnIndex("CATEGORY_NAME")));
					} else if (params[j].equals("STOCK_POSITION")) {
					     ss.setVolume(cur.getFloat(cur.getColumnIndex("STOCK_POSITION")));
					} else if (params[j].equals("COMMODITY_ID")) {
						 ss.setName(cur.getString(cur.getColumnIndex("COMMODITY_ID")));
					} else if (params[j].equals("COMMODITY_NAME")) {
						ss.setCategoryName(cur.getString(cur.getColumnIndex("COMMODITY_NAME")));
					} else if (params[j].equals("PRICE_UNIT")) {
						 ss.setDescription(cur.getString(cur.getColumnIndex("PRICE_UNIT")));
					}  else if (params[j].equals("COST_PRICE")) {
						 ss.setSalePrice(cur.getFloat(cur.getColumnIndex("COST_PRICE")));
					}   else if (params[j].equals("AVG_PURCHASE_PRICE")) {
						 ss.setDiscount(cur.getFloat(cur.getColumnIndex("AVG_PURCHASE_PRICE")));
					} 
				}
				items.add(ss);
			} while (cur.moveToNext());
		}
		
		if(cur != null && !cur.isClosed()) {
			cur.close();
		}
		
		return items;
	}
	
	/**
	 * Reads one CatagoryItem per row. The integer columns CREDIT_ALLOWED, FIXED_PRICE,
	 * TAX_CALCULATION_TYPE and SALE_SERVICE_TYPE go to setLevel, setSortOrder, setItemCount and
	 * setPosition.
	 */
	public final ArrayList readCategories(String query, String[] params) {
		ArrayList items = new ArrayList();
		Cursor cur = this.database.rawQuery(query);
		if (cur.moveToFirst()) {
			do {
				CatagoryItem ss = new CatagoryItem();

				for (int j = 0; j < params.length; j++) {

					if (params[j].equals("CATEGORY_ID")) {
						
						ss.setCode(cur.getString(cur.getColumnIndex("CATEGORY_ID")));
					} else if (params[j].equals("CATEGORY_NAME")) {						
						ss.setLabel(cur.getString(cur.getColumnIndex("CATEGORY_NAME")));
					} else if (params[j].equals("CREDIT_ALLOWED")) {						
						ss.setLevel(cur.getInt(cur.getColumnIndex("CREDIT_ALLOWED")));
					} else if (params[j].equals("FIXED_PRICE")) {						
						 ss.setSortOrder(cur.getInt(cur.getColumnIndex("FIXED_PRICE")));
					}  else if (params[j].equals("TAX_CALCULATION_TYPE")) {						
						 ss.setItemCount(cur.getInt(cur.getColumnIndex("TAX_CALCULATION_TYPE")));
					}  else if (params[j].equals("SALE_SERVICE_TYPE")) {						
						 ss.setPosition(cur.getInt(cur.getColumnIndex("SALE_SERVICE_TYPE")));
					}  
				}
				items.add(ss);
			} while (cur.moveToNext());
		}
		
		if(cur != null && !cur.isClosed()) {
			cur.close();
		}
		
		return items;
	}
	
	/**
	 * Reads tax rows through rawCursor rather than rawQuery, giving one ProductInfo2 per row.
	 */
	public final ArrayList readTaxes(String query, String[] params) {
		
		ArrayList items = new ArrayList();
		Cursor cur = this.database.rawCursor(query);
		
		if (cur.moveToFirst()) {
			do {
				ProductInfo2 ss = new ProductInfo2();

				for (int j = 0; j < params.length; j++) {

					// TAX_AMOUNT does not look up its column by name. The query must select the
					// amount as its first column, or setDepth receives whatever value comes first.
					if (params[j].equals("TAX_AMOUNT")) {
						
						// the tax amount is read from the first column of the result
						ss.setDepth(cur.getFloat(0));
					} else if (params[j].equals("TAX_PERCENTAGE")) {						
						ss.setWidth(cur.getFloat(cur.getColumnIndex("TAX_PERCENTAGE")));
					} else if (params[j].equals("TAX_ID")) {						
						ss.setTaxId(cur.getString(cur.getColumnIndex("TAX_ID")));
					} else if (params[j].equals("TAX_AUTHORITY_DISPLAY_NAME")) {						
						 ss.setTaxAuthorityDisplayName(cur.getString(cur.getColumnIndex("TAX_AUTHORITY_DISPLAY_NAME")));
					} else if (params[j].equals("TAX_REG_ID")) {						
						 ss.setTaxRegId(cur.getString(cur.getColumnIndex("TAX_REG_ID")));
					}  else if (params[j].equals("CLIENT_TAX_ID")) {						
						 ss.setClientTaxId(cur.getString(cur.getColumnIndex("CLIENT_TAX_ID")));
					}  else if (params[j].equals("TAX_NAME")) {						
						 ss.setTaxName(cur.getString(cur.getColumnIndex("TAX_NAME")));
					} 
				}
				items.add(ss);
			} while (cur.moveToNext());
		}
		
		if(cur != null && !cur.isClosed()) {
			cur.close();
		}
		
		return items;
	}

	/**
	 * Reads tax rate rows through rawCursor, giving one TradeRecord per row, with the same rule
	 * that only listed names are read.
	 */
	public final ArrayList readTaxRates(String query, String[] params) {
		ArrayList items = new ArrayList();
		Cursor cur = this.database.rawCursor(query);

		if (cur.moveToFirst()) {
			
			do {
				TradeRecord ss = new TradeRecord();

				for (int j = 0; j < params.length; j++) {

					if (params[j].equals("ID")) {
						ss.setReference(cur.getString(cur.getColumnIndex("ID")));
					} else if (params[j].equals("DISPLAY_NAME")) {						
						ss.setOwner(cur.getString(cur.getColumnIndex("DISPLAY_NAME")));
					} else if (params[j].equals("REG_ID")) {						
						ss.setCategory(cur.getString(cur.getColumnIndex("REG_ID")));
					} else if (params[j].equals("TAX_ID")) {						
						ss.setTitle(cur.getString(cur.getColumnIndex("TAX_ID")));
					} else if (params[j].equals("TAX_NAME")) {						
						ss.setLabel(cur.getString(cur.getColumnIndex("TAX_NAME")));
					} else if (params[j].equals("TAX_REG_DB_ID")) {						
						 ss.setRemarks(cur.getString(cur.getColumnIndex("TAX_REG_DB_ID")));
					} else if (params[j].equals("PERCENTAGE")) {						
						 ss.setAmount(cur.getFloat(cur.getColumnIndex("PERCENTAGE")));
					}  else if (params[j].equals("IS_ALWAYS")) {						
						 // Boolean.parseBoolean gives true only for the text "true" in any letter
						 // case. A stored 1, "yes" or a null column all give false.
						 ss.setActive(Boolean.parseBoolean(cur.getString(cur.getColumnIndex("IS_ALWAYS"))));
					}  else if (params[j].equals("VALID_FROM")) {						
						 // VALID_FROM and VALID_TO are read as whole long values and stored as the
						 // created and updated times without any conversion.
						 ss.setCreatedTime(cur.getLong(cur.getColumnIndex("VALID_FROM")));
					}  else if (params[j].equals("VALID_TO")) {						
						 ss.setUpdatedTime(cur.getLong(cur.getColumnIndex("VALID_TO")));
					} 
				}
				items.add(ss);
			} while (cur.moveToNext());
		}
		
		if(cur != null && !cur.isClosed()) {
			cur.close();
		}
		
		return items;
	}

    // Reads item objects from database cursors and forwards queries to the database helper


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
                    } else if (querySelector[selector].equals("SQL_BILL_DATE_TIME")) {
                        prodInfo.setSerialNumber(cursor.getString(cursor.getColumnIndex("SQL_BILL_DATE_TIME")));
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
                        tempProduct.setDescription(cursor.getString(cursor.getColumnIndex("CATEGORY_ID")));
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
    public final ArrayList fetchSupplierOrders(String query) { return database.queryMaterials(query); }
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

    /*
     * Maps each numbered record type to the columns of its table and inserts it, and passes raw SQL
     * through to the same helper.
     */
    /**
     * The pattern gives a four-digit year and a two-digit month and day, separated by hyphens. The
     * SQL_* columns in insertRecord are filled from toString and do not go through it.
     * SimpleDateFormat keeps parse state, so sharing this field between threads needs outside
     * locking.
     */
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");




    /**
     * Inserts one item as a row. elementName picks both the class obj is cast to and the target
     * table, so the two must agree. Problems reading the item are only printed. DbException is
     * thrown only when the insert itself fails.
     */
    public final void insertRecord(int elementName, Object obj) throws DbException{

        // Starts at the same -1 that the check after the insert treats as failure.
        long offset = -1;
        // Starts empty for every call. Putting the same key twice keeps the last value, so the
        // order of puts decides duplicates.
        ContentValues contentValues = new ContentValues();
        // Each record type fills the columns of its own table; boolean flags are stored as "true"/"false".
        switch (elementName){
            case 1:
                // Every case follows this pattern. Any exception while reading the item is printed
                // and swallowed. That includes a ClassCastException when obj is not the type the
                // case casts to, and a NullPointerException from a null obj or a null date. The
                // insert below still runs with only the columns put before the failure. A bad item
                // therefore never makes this method throw; it yields a partial row, or an empty
                // one.
                try{
                    contentValues.put("ID", ((ItemExtra)obj).getLevel());
                    contentValues.put("DATA", ((ItemExtra)obj).getLabel());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 2:
                try{
                    contentValues.put("ID", ((ProductRecord)obj).getQuantity());
                    contentValues.put("NAME", ((ProductRecord)obj).getUnit());
                    contentValues.put("RESET_DATE", ((ProductRecord)obj).getLastUpdated());
                    contentValues.put("RUNNING_NUMBER", ((ProductRecord)obj).getMinStock());
                    contentValues.put("RESET_PEROID", ((ProductRecord)obj).getMaxStock());
                    contentValues.put("RESET_NUMBER", ((ProductRecord)obj).getReorderPoint());
                    contentValues.put("VOUCHER_LENGTH", ((ProductRecord)obj).getPriority());
                    contentValues.put("PREFIX", ((ProductRecord)obj).getLocation());
                    contentValues.put("SUFFIX", ((ProductRecord)obj).getBarcode());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 3:
                try{
                    // This is the widest Tycoon mapping. Cases 4, 5 and 6 write smaller subsets of
                    // the same getters to other tables, so a getter change here likely needs
                    // matching edits there.
                    contentValues.put("TYCOON_ID", ((Tycoon)obj).getTycoonId());
                    contentValues.put("SUPER_ID", ((Tycoon)obj).getOwnerName());
                    contentValues.put("ROLE", ((Tycoon)obj).getTypeCode());
                    contentValues.put("NAME", ((Tycoon)obj).getDisplayName());
                    contentValues.put("SERVER_MOD_COUNT", ((Tycoon)obj).getRank());
                    contentValues.put("BILLING_ADDRESS_LINE1", ((Tycoon)obj).getPhone());
                    contentValues.put("BILLING_ADDRESS_LINE2", ((Tycoon)obj).getEmail());
                    contentValues.put("BILLING_CITY", ((Tycoon)obj).getWebsite());
                    contentValues.put("BILLING_STATE", ((Tycoon)obj).getContactPerson());
                    contentValues.put("BILLING_COUNTRY", ((Tycoon)obj).getAddress());
                    contentValues.put("BILLING_ZIP_CODE", ((Tycoon)obj).getExtraInfo());
                    contentValues.put("BILLING_MOBILE", ((Tycoon)obj).getRegion());
                    contentValues.put("SHIPPING_ADDRESS_LINE1", ((Tycoon)obj).getOwnerEmail());
                    contentValues.put("SHIPPING_ADDRESS_LINE2", ((Tycoon)obj).getLogoUrl());
                    contentValues.put("SHIPPING_CITY", ((Tycoon)obj).getGstNumber());
                    contentValues.put("SHIPPING_STATE", ((Tycoon)obj).getPanNumber());
                    contentValues.put("SHIPPING_COUNTRY", ((Tycoon)obj).getBankName());
                    contentValues.put("SHIPPING_ZIP_CODE", ((Tycoon)obj).getBankAccount());
                    contentValues.put("SHIPPING_MOBILE", ((Tycoon)obj).getIfscCode());
                    contentValues.put("EMAIL", ((Tycoon)obj).getZone());
                    contentValues.put("MAX_OFFLINE_EXECUTES", ((Tycoon)obj).getMaxUsers());
                    contentValues.put("CREDIT_LIMIT", ((Tycoon)obj).getMargin());
                    contentValues.put("CREDIT_AMOUNT", ((Tycoon)obj).getCreditLimit());
                    contentValues.put("TAX_ID_NUMBER", ((Tycoon)obj).getToken());
                    contentValues.put("ROUTE_ID_STRING", ((Tycoon)obj).getBalance());
                    contentValues.put("ROUTE_NAME", ((Tycoon)obj).getPinCode());
                    contentValues.put("LAST_BILL_DATE_TIME", ((Tycoon)obj).getLastSync());
                    // The three boolean flags are put after every other column. If any earlier
                    // getter throws, the row is inserted without IS_LIVE, COLLECTION_ONLY and
                    // SAME_AS_BILLING_ADDRESS.
                    if(((Tycoon)obj).isActive()) {
                        contentValues.put("IS_LIVE", "true");
                    }
                    else
                    {
                        contentValues.put("IS_LIVE", "false");
                    }
                    if(((Tycoon)obj).isVerified()) {
                        contentValues.put("COLLECTION_ONLY", "true");
                    }
                    else
                    {
                        contentValues.put("COLLECTION_ONLY", "false");
                    }
                    if(((Tycoon)obj).isDeleted()){
                        contentValues.put("SAME_AS_BILLING_ADDRESS", "true");
                    }
                    else
                    {
                        contentValues.put("SAME_AS_BILLING_ADDRESS", "false");
                    }
                    // DATA is always put for this code when the try reaches this line, so the
                    // insert does not leave it to the column default.
                    contentValues.put("DATA", "");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 4:
                try{
                    contentValues.put("TYCOON_ID", ((Tycoon)obj).getTycoonId());
                    contentValues.put("ROLE", ((Tycoon)obj).getTypeCode());
                    contentValues.put("NAME", ((Tycoon)obj).getDisplayName());
                    contentValues.put("BILLING_ADDRESS_LINE1", ((Tycoon)obj).getPhone());
                    contentValues.put("BILLING_CITY", ((Tycoon)obj).getWebsite());
                    // Case 4 is the only Tycoon case that writes BILLING_TELEPHONE. It skips
                    // SUPER_ID, the shipping columns and the flags that case 3 writes.
                    contentValues.put("BILLING_TELEPHONE", ((Tycoon)obj).getCompanyName());
                    contentValues.put("EMAIL", ((Tycoon)obj).getZone());
                    contentValues.put("BILLING_MOBILE", ((Tycoon)obj).getRegion());
                    contentValues.put("CREDIT_LIMIT", ((Tycoon)obj).getMargin());
                    contentValues.put("CREDIT_AMOUNT", ((Tycoon)obj).getCreditLimit());
                    contentValues.put("TAX_ID_NUMBER", ((Tycoon)obj).getToken());
                    contentValues.put("LAST_BILL_DATE_TIME", ((Tycoon)obj).getLastSync());

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 5:
                try{
                    contentValues.put("TYCOON_ID", ((Tycoon)obj).getTycoonId());
                    contentValues.put("NAME", ((Tycoon)obj).getDisplayName());
                    contentValues.put("DISPLAY_NAME", ((Tycoon)obj).getNickname());
                    contentValues.put("ADDRESS_LINE1", ((Tycoon)obj).getPhone());
                    contentValues.put("ADDRESS_LINE2", ((Tycoon)obj).getEmail());
                    contentValues.put("CITY", ((Tycoon)obj).getWebsite());
                    contentValues.put("STATE", ((Tycoon)obj).getContactPerson());
                    contentValues.put("COUNTRY", ((Tycoon)obj).getAddress());
                    contentValues.put("ZIP_CODE", ((Tycoon)obj).getExtraInfo());
                    contentValues.put("EMAIL", ((Tycoon)obj).getZone());
                    contentValues.put("MOBILE", ((Tycoon)obj).getRegion());
                    contentValues.put("ROLE", ((Tycoon)obj).getTypeCode());

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 6:
                try{
                    // Case 6 repeats case 5's columns and adds TAX_ID_NUMBER and COMPANY_SLOGAN.
                    contentValues.put("TYCOON_ID", ((Tycoon)obj).getTycoonId());
                    contentValues.put("NAME", ((Tycoon)obj).getDisplayName());
                    contentValues.put("DISPLAY_NAME", ((Tycoon)obj).getNickname());
                    contentValues.put("ADDRESS_LINE1", ((Tycoon)obj).getPhone());
                    contentValues.put("ADDRESS_LINE2", ((Tycoon)obj).getEmail());
                    contentValues.put("CITY", ((Tycoon)obj).getWebsite());
                    contentValues.put("STATE", ((Tycoon)obj).getContactPerson());
                    contentValues.put("COUNTRY", ((Tycoon)obj).getAddress());
                    contentValues.put("ZIP_CODE", ((Tycoon)obj).getExtraInfo());
                    contentValues.put("EMAIL", ((Tycoon)obj).getZone());
                    contentValues.put("MOBILE", ((Tycoon)obj).getRegion());
                    contentValues.put("TAX_ID_NUMBER", ((Tycoon)obj).getToken());
                    contentValues.put("COMPANY_SLOGAN", ((Tycoon)obj).getAlias());
                    contentValues.put("ROLE", ((Tycoon)obj).getTypeCode());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 7:
                try{
                    // This table keys on ID, not TYCOON_ID, though the value comes from the same
                    // getter.
                    contentValues.put("ID", ((Tycoon)obj).getTycoonId());
                    contentValues.put("IMAGE", ((Tycoon)obj).getPhoto());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 8:
                // Of the commodity cases, this is the only one that writes STOCK_POSITION and
                // IS_PROMO_ITEM.
                try{
                    contentValues.put("COMMODITY_ID", ((CommoditiesItem)obj).getName());
                    contentValues.put("CATEGORY_ID", ((CommoditiesItem)obj).getSku());
                    contentValues.put("STOCK_POSITION", ((CommoditiesItem)obj).getVolume());
                    if(((CommoditiesItem)obj).isActive()){
                        contentValues.put("IS_PROMO_ITEM", "true");
                    }
                    else
                    {
                        contentValues.put("IS_PROMO_ITEM", "false");
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 9:
                try{
                    contentValues.put("CATEGORY_ID", ((CatagoryItem)obj).getCode());
                    contentValues.put("CATEGORY_NAME", ((CatagoryItem)obj).getLabel());
                    contentValues.put("SALE_SERVICE_TYPE", ((CatagoryItem)obj).getPosition());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 10:
                try{
                    // Cases 10 and 11 put the same four columns from the same getters; only the
                    // table from DataTableNames differs.
                    contentValues.put("CATEGORY_ID", ((CatagoryItem)obj).getCode());
                    contentValues.put("CREDIT_ALLOWED", ((CatagoryItem)obj).getLevel());
                    contentValues.put("FIXED_PRICE", ((CatagoryItem)obj).getSortOrder());
                    contentValues.put("TAX_CALCULATION_TYPE", ((CatagoryItem)obj).getItemCount());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 11:
                try{
                    contentValues.put("CATEGORY_ID", ((CatagoryItem)obj).getCode());
                    contentValues.put("CREDIT_ALLOWED", ((CatagoryItem)obj).getLevel());
                    contentValues.put("FIXED_PRICE", ((CatagoryItem)obj).getSortOrder());
                    contentValues.put("TAX_CALCULATION_TYPE", ((CatagoryItem)obj).getItemCount());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 12:
                try{
                    // Shares COMMODITY_ID and CATEGORY_ID with cases 8, 13 and 14, so the same
                    // item can be keyed across those tables.
                    contentValues.put("COMMODITY_ID", ((CommoditiesItem)obj).getName());
                    contentValues.put("CATEGORY_ID", ((CommoditiesItem)obj).getSku());
                    contentValues.put("COMMODITY_NAME", ((CommoditiesItem)obj).getCategoryName());
                    contentValues.put("BARCODE_NUMBER", ((CommoditiesItem)obj).getImageUrl());
                    contentValues.put("SHORTCODE_NUMBER", ((CommoditiesItem)obj).getLongDescription());
                    contentValues.put("SALES_PRIORITY", ((CommoditiesItem)obj).getTaxGroup());
                    contentValues.put("SALE_SERVICE_TYPE", ((CommoditiesItem)obj).getSortIndex());

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 13:
                try{
                    contentValues.put("COMMODITY_ID", ((CommoditiesItem)obj).getName());
                    contentValues.put("CATEGORY_ID", ((CommoditiesItem)obj).getSku());
                    contentValues.put("PRIORITY", ((CommoditiesItem)obj).getUnitCount());
                    contentValues.put("AMOUNT_PER_UNIT", ((CommoditiesItem)obj).getWeight());
                    contentValues.put("DISCOUNT_PERCENTAGE", ((CommoditiesItem)obj).getPurchasePrice());
                    contentValues.put("PRICE_UNIT", ((CommoditiesItem)obj).getDescription());
                    // IS_TAX_NONE sits in the middle of the case. A failure in an earlier getter
                    // drops it and the four pricing columns after it.
                    if(((CommoditiesItem)obj).getEnabled())
                    {
                        contentValues.put("IS_TAX_NONE", "true");
                    }
                    else
                    {
                        contentValues.put("IS_TAX_NONE", "false");
                    }
                    contentValues.put("AVG_PURCHASE_PRICE", ((CommoditiesItem)obj).getDiscount());
                    contentValues.put("SALES_MARKUP_PERCENT", ((CommoditiesItem)obj).getMarkup());
                    contentValues.put("DESCRIPTION", ((CommoditiesItem)obj).getNote());
                    contentValues.put("MRP", ((CommoditiesItem)obj).getCommission());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 14:
                try{
                    // Case 14 is case 13 cut off after PRICE_UNIT. It has no IS_TAX_NONE flag and
                    // no purchase, markup, description or MRP columns.
                    contentValues.put("COMMODITY_ID", ((CommoditiesItem)obj).getName());
                    contentValues.put("CATEGORY_ID", ((CommoditiesItem)obj).getSku());
                    contentValues.put("PRIORITY", ((CommoditiesItem)obj).getUnitCount());
                    contentValues.put("AMOUNT_PER_UNIT", ((CommoditiesItem)obj).getWeight());
                    contentValues.put("DISCOUNT_PERCENTAGE", ((CommoditiesItem)obj).getPurchasePrice());
                    contentValues.put("PRICE_UNIT", ((CommoditiesItem)obj).getDescription());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 15:
                try{
                    contentValues.put("BILL_ID", ((Bill)obj).getChequeNo());
                    contentValues.put("BILL_NUMBER", ((Bill)obj).getBankCode());
                    contentValues.put("TIME_TAKEN_TO_BILL", ((Bill)obj).getTimestamp());
                    contentValues.put("TOTAL_LINE_ITEMS", ((Bill)obj).getQuantity());
                    contentValues.put("BALANCE_AMOUNT", ((Bill)obj).getDiscount());
                    contentValues.put("BILL_AMOUNT", ((Bill)obj).getTaxAmount());
                    contentValues.put("DUE_DATE", ((Bill)obj).getCategory());
                    contentValues.put("BILL_DATE", ((Bill)obj).getCardNumber());
                    contentValues.put("SERVER_MOD_COUNT", ((Bill)obj).getCount());
                    contentValues.put("RECEIPT", ((Bill)obj).getTitle());
                    contentValues.put("TO_TYCOON", ((Bill)obj).getCustomerId());
                    contentValues.put("CLIENT_ALIAS_NAME", ((Bill)obj).getPhone());
                    contentValues.put("FROM_TYCOON", ((Bill)obj).getCustomerCode());
                    contentValues.put("LAST_TRANSACTION_TIME", ((Bill)obj).getVersion());
                    contentValues.put("STATUS", ((Bill)obj).getOwner());
                    contentValues.put("BILL_TYPE", ((Bill)obj).getItemCount());
                    contentValues.put("REQ_ID", ((Bill)obj).getCreatedTime());
                    contentValues.put("AGENT_BILL_ID", ((Bill)obj).getBranch());
                    contentValues.put("AGENT_BILL_NUMBER", ((Bill)obj).getMode());
                    contentValues.put("ID", ((Bill)obj).getBankName());
                    contentValues.put("CLIENT_NAME", ((Bill)obj).getReceiptType());
                    contentValues.put("DISCOUNT_AMOUNT", ((Bill)obj).getTotal());
                    contentValues.put("BILL_DISCOUNT_AMOUNT", ((Bill)obj).getWeight());
                    contentValues.put("TAX_AMOUNT", ((Bill)obj).getPaidAmount());
                    contentValues.put("PRICE_UNIT", ((Bill)obj).getPaymentId());
                    contentValues.put("DATE_TIME", ((Bill)obj).getUpdateTime());
                    contentValues.put("DUE_DATE_TIME", ((Bill)obj).getBillTimestamp());
                    // This stores the date object's toString text, not the df pattern. A null due
                    // date throws here. The catch then skips BILLING_ADDRESS, SHIPPING_ADDRESS,
                    // ROUND_OFF_AMOUNT, DESCRIPTION, ORDER_NUMBER and CUSTOMER_PO_NUMBER, while
                    // every earlier column is still inserted. Anything moved below this line
                    // inherits that risk.
                    contentValues.put("SQL_BILL_DATE_TIME", ((Bill)obj).getDueDate().toString());
                    contentValues.put("BILLING_ADDRESS", ((Bill)obj).getNote());
                    contentValues.put("SHIPPING_ADDRESS", ((Bill)obj).getReference());
                    contentValues.put("ROUND_OFF_AMOUNT", ((Bill)obj).getRate());
                    contentValues.put("DESCRIPTION", ((Bill)obj).getAddress());
                    contentValues.put("ORDER_NUMBER", ((Bill)obj).getTag());
                    contentValues.put("CUSTOMER_PO_NUMBER", ((Bill)obj).getStatus());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 16:
                try{
                    contentValues.put("LINE_ITEM_ID", ((ProductInfo2)obj).getLineItemId());
                    contentValues.put("PROMO_ITEM_ID", ((ProductInfo2)obj).getPromoItemId());
                    contentValues.put("BILL_ID", ((ProductInfo2)obj).getProductCode());
                    contentValues.put("CLIENT_ID", ((ProductInfo2)obj).getProductName());
                    contentValues.put("COMMODITY_ID", ((ProductInfo2)obj).getCategory());
                    contentValues.put("CATEGORY_ID", ((ProductInfo2)obj).getCategoryId());
                    contentValues.put("DESCRIPTION", ((ProductInfo2)obj).getDescription());
                    contentValues.put("CATEGORY_NAME", ((ProductInfo2)obj).getCategoryName());
                    contentValues.put("TIME_TAKEN_TO_BILL", ((ProductInfo2)obj).getTimeTaken());
                    contentValues.put("BILL_NUMBER", ((ProductInfo2)obj).getSubcategory());
                    contentValues.put("CLIENT_NAME", ((ProductInfo2)obj).getMaterial());
                    contentValues.put("COMMODITY_NAME", ((ProductInfo2)obj).getFinish());
                    contentValues.put("AMOUNT", ((ProductInfo2)obj).getAmount());
                    contentValues.put("BILL_DATE", ((ProductInfo2)obj).getPublishedTime());
                    contentValues.put("BILL_DATE_STRING", ((ProductInfo2)obj).getBarcode());
                    contentValues.put("DUE_DATE", ((ProductInfo2)obj).getRetiredTime());
                    contentValues.put("QUANTITY", ((ProductInfo2)obj).getLength());
                    contentValues.put("PRICE_UNIT", ((ProductInfo2)obj).getPriceUnit());
                    contentValues.put("CLIENT_TAX_ID", ((ProductInfo2)obj).getClientTaxId());
                    contentValues.put("TAX_ID", ((ProductInfo2)obj).getTaxId());
                    contentValues.put("TAX_REG_ID", ((ProductInfo2)obj).getTaxRegId());
                    contentValues.put("TAX_NAME", ((ProductInfo2)obj).getTaxName());
                    contentValues.put("TAX_AMOUNT", ((ProductInfo2)obj).getDepth());
                    contentValues.put("TAX_PERCENTAGE", ((ProductInfo2)obj).getWidth());
                    contentValues.put("TAX_AUTHORITY_DISPLAY_NAME", ((ProductInfo2)obj).getTaxAuthorityDisplayName());
                    contentValues.put("DISCOUNT_AMOUNT", ((ProductInfo2)obj).getWeightKg());
                    contentValues.put("DISCOUNT_PERCENTAGE", ((ProductInfo2)obj).getVolume());
                    contentValues.put("DATE_TIME", ((ProductInfo2)obj).getRevision());
                    contentValues.put("DATE", ((ProductInfo2)obj).getSequence());
                    contentValues.put("DATE_STRING", ((ProductInfo2)obj).getSerialNumber());
                    contentValues.put("TIME", ((ProductInfo2)obj).getLastSyncTime());
                    contentValues.put("STATUS", ((ProductInfo2)obj).getBrand());
                    // A null bill date time throws here. AVG_PURCHASE_PRICE, PRICE_PER_UNIT,
                    // SALES_MARKUP_PERCENT, MRP and SALE_SERVICE_TYPE are then left out of the
                    // row.
                    contentValues.put("SQL_BILL_DATE_TIME", ((ProductInfo2)obj).getExpiryDate().toString());
                    contentValues.put("AVG_PURCHASE_PRICE", ((ProductInfo2)obj).getMinPrice());
                    contentValues.put("PRICE_PER_UNIT", ((ProductInfo2)obj).getMaxLoad());
                    contentValues.put("SALES_MARKUP_PERCENT", ((ProductInfo2)obj).getMaxPrice());
                    contentValues.put("MRP", ((ProductInfo2)obj).getAverageCost());
                    contentValues.put("SALE_SERVICE_TYPE", ((ProductInfo2)obj).getSaleServiceType());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 17:
                try{
                    contentValues.put("AMOUNT", ((OrderFormSettings)obj).getQuantityRatio());
                    contentValues.put("TO_TYCOON", ((OrderFormSettings)obj).getSubtitle());
                    contentValues.put("FROM_TYCOON", ((OrderFormSettings)obj).getNotes());
                    contentValues.put("REQ_ID", ((OrderFormSettings)obj).getRowId());
                    contentValues.put("TRANSACTION_ID", ((OrderFormSettings)obj).getTitle());
                    contentValues.put("RECEIPT", ((OrderFormSettings)obj).getDisplayName());
                    contentValues.put("TYPE", ((OrderFormSettings)obj).getPageSize());
                    contentValues.put("DATE_TIME", ((OrderFormSettings)obj).getUpdatedAt());
                    contentValues.put("STATUS", ((OrderFormSettings)obj).getExecuteLabel());
                    contentValues.put("LINK_REQ_ID", ((OrderFormSettings)obj).getLastModified());
                    contentValues.put("CANCEL_REASON", ((OrderFormSettings)obj).getLabel());
                    contentValues.put("DATE", ((OrderFormSettings)obj).getStartTime());
                    contentValues.put("TIME", ((OrderFormSettings)obj).getEndTime());
                    contentValues.put("SERVER_MOD_COUNT", ((OrderFormSettings)obj).getLineCount());
                    contentValues.put("PAYMENT_TYPE", ((OrderFormSettings)obj).getQuantity());
                    contentValues.put("CLIENT_NAME", ((OrderFormSettings)obj).getEmail());
                    contentValues.put("CLIENT_ALIAS_NAME", ((OrderFormSettings)obj).getContact());
                    contentValues.put("CLIENT_ADDRESS", ((OrderFormSettings)obj).getRecipient());
                    contentValues.put("CASH_IN_HAND", ((OrderFormSettings)obj).getTaxRate());
                    contentValues.put("ON_ACCOUNT_OF", ((OrderFormSettings)obj).getDescription());
                    contentValues.put("DESCRIPTION", ((OrderFormSettings)obj).getRemarks());
                    // A null expiry date throws here and drops only PENALTY_DISCOUNT_AMOUNT, the
                    // one column put after it.
                    contentValues.put("SQL_DATE_TIME", ((OrderFormSettings)obj).getExpiryDate().toString());
                    contentValues.put("PENALTY_DISCOUNT_AMOUNT", ((OrderFormSettings)obj).getMinDiscount());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 18:
                try{
                    contentValues.put("TRANSACTION_ID", ((OrderRecord)obj).getCode());
                    contentValues.put("BILL_ID", ((OrderRecord)obj).getName());
                    contentValues.put("BILL_NUMBER", ((OrderRecord)obj).getNote());
                    contentValues.put("RECEIVED_AMOUNT", ((OrderRecord)obj).getRate());
                    contentValues.put("PENALTY_DISCOUNT_AMOUNT", ((OrderRecord)obj).getMaxValue());
                    contentValues.put("PENDING_AMOUNT", ((OrderRecord)obj).getMinValue());
                    contentValues.put("DATE_TIME", ((OrderRecord)obj).getTimestamp());
                    contentValues.put("RECEIPT", ((OrderRecord)obj).getKind());
                    // This is the last put in the case, so a null due date costs only
                    // SQL_DATE_TIME itself.
                    contentValues.put("SQL_DATE_TIME", ((OrderRecord)obj).getDueDate().toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 19:
                try{
                    contentValues.put("BILL_ID", ((StockInfo)obj).getStockId());
                    contentValues.put("BILL_NUMBER", ((StockInfo)obj).getBatchNo());
                    contentValues.put("BILL_DATE", ((StockInfo)obj).getExpiresAt());
                    contentValues.put("DATE_STRING", ((StockInfo)obj).getLocation());
                    contentValues.put("BILL_AMOUNT", ((StockInfo)obj).getQuantity());
                    contentValues.put("CLIENT_ID", ((StockInfo)obj).getSupplier());
                    contentValues.put("CLIENT_NAME", ((StockInfo)obj).getGrade());
                    contentValues.put("DISCOUNT_AMOUNT", ((StockInfo)obj).getSalePrice());
                    contentValues.put("TAX_AMOUNT", ((StockInfo)obj).getCostPrice());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 20:
                try{
                    contentValues.put("CLIENT_ID", ((SalesInfo)obj).getInvoiceNo());
                    contentValues.put("CLIENT_NAME", ((SalesInfo)obj).getCustomerName());
                    contentValues.put("BILL_ID", ((SalesInfo)obj).getInvoiceDate());
                    contentValues.put("BILL_NUMBER", ((SalesInfo)obj).getPaymentMode());
                    contentValues.put("COMMODITY_ID", ((SalesInfo)obj).getPaidAmount());
                    contentValues.put("AMOUNT", ((SalesInfo)obj).getRoundOff());
                    contentValues.put("COMMODITY_NAME", ((SalesInfo)obj).getTerminal());
                    contentValues.put("QUANTITY", ((SalesInfo)obj).getGrandTotal());
                    contentValues.put("RETURN_REASON", ((SalesInfo)obj).getCashier());
                    contentValues.put("DATE", ((SalesInfo)obj).getDueAmount());
                    contentValues.put("DATE_STRING", ((SalesInfo)obj).getInvoiceNote());
                    contentValues.put("DATE_TIME", ((SalesInfo)obj).getTaxTotal());
                    contentValues.put("TIME", ((SalesInfo)obj).getDiscountTotal());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 21:
                try{
                    // This is a subset of case 15. The name from getReceiptType goes to
                    // SUPPLIER_NAME instead of CLIENT_NAME. With no toString call, a null date
                    // cannot cut this row short.
                    contentValues.put("BILL_ID", ((Bill)obj).getChequeNo());
                    contentValues.put("BILL_NUMBER", ((Bill)obj).getBankCode());
                    contentValues.put("TIME_TAKEN_TO_BILL", ((Bill)obj).getTimestamp());
                    contentValues.put("TOTAL_LINE_ITEMS", ((Bill)obj).getQuantity());
                    contentValues.put("BALANCE_AMOUNT", ((Bill)obj).getDiscount());
                    contentValues.put("BILL_AMOUNT", ((Bill)obj).getTaxAmount());
                    contentValues.put("DUE_DATE", ((Bill)obj).getCategory());
                    contentValues.put("BILL_DATE", ((Bill)obj).getCardNumber());
                    contentValues.put("TO_TYCOON", ((Bill)obj).getCustomerId());
                    contentValues.put("FROM_TYCOON", ((Bill)obj).getCustomerCode());
                    contentValues.put("STATUS", ((Bill)obj).getOwner());
                    contentValues.put("BILL_TYPE", ((Bill)obj).getItemCount());
                    contentValues.put("REQ_ID", ((Bill)obj).getCreatedTime());
                    contentValues.put("SUPPLIER_NAME", ((Bill)obj).getReceiptType());
                    contentValues.put("DISCOUNT_AMOUNT", ((Bill)obj).getTotal());
                    contentValues.put("BILL_DISCOUNT_AMOUNT", ((Bill)obj).getWeight());
                    contentValues.put("TAX_AMOUNT", ((Bill)obj).getPaidAmount());
                    contentValues.put("DATE_TIME", ((Bill)obj).getUpdateTime());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 22:
                try{
                    // This mirrors case 16, with SUPPLIER_ID and SUPPLIER_NAME in place of
                    // CLIENT_ID and CLIENT_NAME. It omits LINE_ITEM_ID, PROMO_ITEM_ID,
                    // DESCRIPTION, PRICE_UNIT, the tax registration columns and the trailing
                    // pricing columns.
                    contentValues.put("BILL_ID", ((ProductInfo2)obj).getProductCode());
                    contentValues.put("SUPPLIER_ID", ((ProductInfo2)obj).getProductName());
                    contentValues.put("COMMODITY_ID", ((ProductInfo2)obj).getCategory());
                    contentValues.put("CATEGORY_ID", ((ProductInfo2)obj).getCategoryId());
                    contentValues.put("CATEGORY_NAME", ((ProductInfo2)obj).getCategoryName());
                    contentValues.put("TIME_TAKEN_TO_BILL", ((ProductInfo2)obj).getTimeTaken());
                    contentValues.put("BILL_NUMBER", ((ProductInfo2)obj).getSubcategory());
                    contentValues.put("SUPPLIER_NAME", ((ProductInfo2)obj).getMaterial());
                    contentValues.put("COMMODITY_NAME", ((ProductInfo2)obj).getFinish());
                    contentValues.put("AMOUNT", ((ProductInfo2)obj).getAmount());
                    contentValues.put("BILL_DATE", ((ProductInfo2)obj).getPublishedTime());
                    contentValues.put("BILL_DATE_STRING", ((ProductInfo2)obj).getBarcode());
                    contentValues.put("DUE_DATE", ((ProductInfo2)obj).getRetiredTime());
                    contentValues.put("QUANTITY", ((ProductInfo2)obj).getLength());
                    contentValues.put("PRICE_PER_UNIT", ((ProductInfo2)obj).getMaxLoad());
                    contentValues.put("TAX_AMOUNT", ((ProductInfo2)obj).getDepth());
                    contentValues.put("TAX_PERCENTAGE", ((ProductInfo2)obj).getWidth());
                    contentValues.put("DISCOUNT_AMOUNT", ((ProductInfo2)obj).getWeightKg());
                    contentValues.put("DISCOUNT_PERCENTAGE", ((ProductInfo2)obj).getVolume());
                    contentValues.put("DATE_TIME", ((ProductInfo2)obj).getRevision());
                    contentValues.put("DATE", ((ProductInfo2)obj).getSequence());
                    contentValues.put("DATE_STRING", ((ProductInfo2)obj).getSerialNumber());
                    contentValues.put("TIME", ((ProductInfo2)obj).getLastSyncTime());
                    contentValues.put("STATUS", ((ProductInfo2)obj).getBrand());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 23:
                try{
                    // This is case 17 up to PAYMENT_TYPE. getEmail goes to SUPPLIER_NAME instead
                    // of CLIENT_NAME, and there is no expiry date conversion.
                    contentValues.put("AMOUNT", ((OrderFormSettings)obj).getQuantityRatio());
                    contentValues.put("TO_TYCOON", ((OrderFormSettings)obj).getSubtitle());
                    contentValues.put("FROM_TYCOON", ((OrderFormSettings)obj).getNotes());
                    contentValues.put("REQ_ID", ((OrderFormSettings)obj).getRowId());
                    contentValues.put("TRANSACTION_ID", ((OrderFormSettings)obj).getTitle());
                    contentValues.put("RECEIPT", ((OrderFormSettings)obj).getDisplayName());
                    contentValues.put("TYPE", ((OrderFormSettings)obj).getPageSize());
                    contentValues.put("DATE_TIME", ((OrderFormSettings)obj).getUpdatedAt());
                    contentValues.put("STATUS", ((OrderFormSettings)obj).getExecuteLabel());
                    contentValues.put("LINK_REQ_ID", ((OrderFormSettings)obj).getLastModified());
                    contentValues.put("CANCEL_REASON", ((OrderFormSettings)obj).getLabel());
                    contentValues.put("DATE", ((OrderFormSettings)obj).getStartTime());
                    contentValues.put("TIME", ((OrderFormSettings)obj).getEndTime());
                    contentValues.put("SERVER_MOD_COUNT", ((OrderFormSettings)obj).getLineCount());
                    contentValues.put("PAYMENT_TYPE", ((OrderFormSettings)obj).getQuantity());
                    contentValues.put("SUPPLIER_NAME", ((OrderFormSettings)obj).getEmail());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 24:
                try{
                    // This is the first four columns of case 18 plus DATE_TIME. There is no
                    // penalty, pending, receipt or date text.
                    contentValues.put("TRANSACTION_ID", ((OrderRecord)obj).getCode());
                    contentValues.put("BILL_ID", ((OrderRecord)obj).getName());
                    contentValues.put("BILL_NUMBER", ((OrderRecord)obj).getNote());
                    contentValues.put("RECEIVED_AMOUNT", ((OrderRecord)obj).getRate());
                    contentValues.put("DATE_TIME", ((OrderRecord)obj).getTimestamp());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 25:
                try{
                    // This is the same as case 19, except the party goes to SUPPLIER_ID and
                    // SUPPLIER_NAME instead of CLIENT_ID and CLIENT_NAME.
                    contentValues.put("BILL_ID", ((StockInfo)obj).getStockId());
                    contentValues.put("BILL_NUMBER", ((StockInfo)obj).getBatchNo());
                    contentValues.put("BILL_DATE", ((StockInfo)obj).getExpiresAt());
                    contentValues.put("DATE_STRING", ((StockInfo)obj).getLocation());
                    contentValues.put("BILL_AMOUNT", ((StockInfo)obj).getQuantity());
                    contentValues.put("SUPPLIER_ID", ((StockInfo)obj).getSupplier());
                    contentValues.put("SUPPLIER_NAME", ((StockInfo)obj).getGrade());
                    contentValues.put("DISCOUNT_AMOUNT", ((StockInfo)obj).getSalePrice());
                    contentValues.put("TAX_AMOUNT", ((StockInfo)obj).getCostPrice());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 26:
                try{
                    // This is the same as case 20, with SUPPLIER_ID and SUPPLIER_NAME in place of
                    // CLIENT_ID and CLIENT_NAME.
                    contentValues.put("SUPPLIER_ID", ((SalesInfo)obj).getInvoiceNo());
                    contentValues.put("SUPPLIER_NAME", ((SalesInfo)obj).getCustomerName());
                    contentValues.put("BILL_ID", ((SalesInfo)obj).getInvoiceDate());
                    contentValues.put("BILL_NUMBER", ((SalesInfo)obj).getPaymentMode());
                    contentValues.put("COMMODITY_ID", ((SalesInfo)obj).getPaidAmount());
                    contentValues.put("AMOUNT", ((SalesInfo)obj).getRoundOff());
                    contentValues.put("COMMODITY_NAME", ((SalesInfo)obj).getTerminal());
                    contentValues.put("QUANTITY", ((SalesInfo)obj).getGrandTotal());
                    contentValues.put("RETURN_REASON", ((SalesInfo)obj).getCashier());
                    contentValues.put("DATE", ((SalesInfo)obj).getDueAmount());
                    contentValues.put("DATE_STRING", ((SalesInfo)obj).getInvoiceNote());
                    contentValues.put("DATE_TIME", ((SalesInfo)obj).getTaxTotal());
                    contentValues.put("TIME", ((SalesInfo)obj).getDiscountTotal());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 27:
                try{
                    contentValues.put("ACTIVATION_DATE", ((QuantityRecord)obj).getTimestamp());
                    contentValues.put("VALIDITY_PEROID", ((QuantityRecord)obj).getCount());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 28:
                try{
                    // Case 28 writes the registration row and case 29 the tax row. Case 29 refers
                    // back to a registration through TAX_REG_DB_ID.
                    contentValues.put("ID", ((TradeRecord)obj).getReference());
                    contentValues.put("REG_ID", ((TradeRecord)obj).getCategory());
                    contentValues.put("AUTHORITY", ((TradeRecord)obj).getStatus());
                    contentValues.put("DISPLAY_NAME", ((TradeRecord)obj).getOwner());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 29:
                try{
                    contentValues.put("TAX_ID", ((TradeRecord)obj).getTitle());
                    contentValues.put("TAX_NAME", ((TradeRecord)obj).getLabel());
                    contentValues.put("TAX_REG_DB_ID", ((TradeRecord)obj).getRemarks());
                    contentValues.put("PERCENTAGE", ((TradeRecord)obj).getAmount());
                    if(((TradeRecord)obj).isActive())
                    {
                        contentValues.put("IS_ALWAYS", "true");
                    }
                    else
                    {
                        contentValues.put("IS_ALWAYS", "false");
                    }
                    // The lower bound goes through startOfDayMillis and the upper bound through
                    // endOfDayMillis. Keep the pairing when editing: swapping them changes which
                    // part of each day the validity covers. IS_ALWAYS is already put at this
                    // point, so a failure here loses only VALID_FROM and VALID_TO.
                    ReceiptPrinter receiptPrinter = ReceiptPrinter.getInstance();
                    contentValues.put("VALID_FROM", receiptPrinter.startOfDayMillis(((TradeRecord)obj).getCreatedTime()));
                    receiptPrinter = ReceiptPrinter.getInstance();
                    contentValues.put("VALID_TO", receiptPrinter.endOfDayMillis(((TradeRecord)obj).getUpdatedTime()));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 30:
                try{
                    // Case 32 repeats this without COMMODITY_ID, so that table is keyed by
                    // category alone.
                    contentValues.put("COMMODITY_ID", ((ItemDetails)obj).getManufacturer());
                    contentValues.put("CATEGORY_ID", ((ItemDetails)obj).getCategory());
                    contentValues.put("TAX_ID", ((ItemDetails)obj).getSubcategory());
                    contentValues.put("TAX_REG_ID", ((ItemDetails)obj).getMaterial());
                    contentValues.put("TAX_REG_DB_ID", ((ItemDetails)obj).getColor());
                    contentValues.put("TAX_NAME", ((ItemDetails)obj).getSize());
                    contentValues.put("TAX_PERCENTAGE", ((ItemDetails)obj).getWeight());
                    contentValues.put("TAX_ORDER", ((ItemDetails)obj).getCount());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 31:
                try{
                    contentValues.put("TAX_REG_DB_ID", ((ContactInfo)obj).getAddress());
                    contentValues.put("CLIENT_ID", ((ContactInfo)obj).getPhone());
                    contentValues.put("CLIENT_TAX_REG_NUMBER", ((ContactInfo)obj).getContactName());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 32:
                try{
                    contentValues.put("CATEGORY_ID", ((ItemDetails)obj).getCategory());
                    contentValues.put("TAX_ID", ((ItemDetails)obj).getSubcategory());
                    contentValues.put("TAX_REG_ID", ((ItemDetails)obj).getMaterial());
                    contentValues.put("TAX_REG_DB_ID", ((ItemDetails)obj).getColor());
                    contentValues.put("TAX_NAME", ((ItemDetails)obj).getSize());
                    contentValues.put("TAX_PERCENTAGE", ((ItemDetails)obj).getWeight());
                    contentValues.put("TAX_ORDER", ((ItemDetails)obj).getCount());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 33:
                try{
                    contentValues.put("PROMO_ID", ((ProductInfo)obj).getItemCode());
                    contentValues.put("NAME", ((ProductInfo)obj).getItemName());
                    contentValues.put("PROMO_TYPE", ((ProductInfo)obj).getCategory());
                    // Unlike case 29, both flags are put after the date conversions. If either
                    // conversion throws, IS_ALWAYS and IS_LIVE are missing as well as the validity
                    // bounds.
                    ReceiptPrinter receiptPrinter = ReceiptPrinter.getInstance();
                    contentValues.put("VALID_FROM", receiptPrinter.startOfDayMillis(((ProductInfo)obj).getCreatedAt()));

                    receiptPrinter = ReceiptPrinter.getInstance();
                    contentValues.put("VALID_TO", receiptPrinter.endOfDayMillis(((ProductInfo)obj).getUpdatedAt()));
                    if(((ProductInfo)obj).isActive())
                    {
                        contentValues.put("IS_ALWAYS", "true");
                    }
                    else
                    {
                        contentValues.put("IS_ALWAYS", "false");
                    }
                    // Cases 33, 34 and 35 all take IS_LIVE from isTrackStock. A change to one
                    // should be weighed against the other two.
                    if(((ProductInfo)obj).isTrackStock())
                    {
                        contentValues.put("IS_LIVE", "true");
                    }
                    else
                    {
                        contentValues.put("IS_LIVE", "false");
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 34:
                try{
                    // Cases 33, 34 and 35 all key on PROMO_ID from getItemCode, which ties a
                    // promo's rows across their tables.
                    contentValues.put("PROMO_ID", ((ProductInfo)obj).getItemCode());
                    contentValues.put("PROMO_TERM", ((ProductInfo)obj).getUnit());
                    contentValues.put("PR_DATA_ID", ((ProductInfo)obj).getBrand());
                    contentValues.put("TARGET_SALES", ((ProductInfo)obj).getPrice());
                    contentValues.put("DISCOUNT", ((ProductInfo)obj).getCost());
                    contentValues.put("OFFER_COMMODITY_ID", ((ProductInfo)obj).getSize());
                    // CRTRIA_PRESENT is written only by this case.
                    if(((ProductInfo)obj).isTaxable())
                    {
                        contentValues.put("CRTRIA_PRESENT", "true");
                    }
                    else
                    {
                        contentValues.put("CRTRIA_PRESENT", "false");
                    }
                    if(((ProductInfo)obj).isTrackStock())
                    {
                        contentValues.put("IS_LIVE", "true");
                    }
                    else
                    {
                        contentValues.put("IS_LIVE", "false");
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 35:
                try{
                    contentValues.put("PROMO_ID", ((ProductInfo)obj).getItemCode());
                    contentValues.put("ID", ((ProductInfo)obj).getModel());
                    contentValues.put("SALES_COMMODITY_ID", ((ProductInfo)obj).getColor());
                    if(((ProductInfo)obj).isTrackStock())
                    {
                        contentValues.put("IS_LIVE", "true");
                    }
                    else
                    {
                        contentValues.put("IS_LIVE", "false");
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 36:
                try{
                    contentValues.put("RECEIPT", ((ReceiptRecord)obj).getReceiptNumber());
                    contentValues.put("MODE", ((ReceiptRecord)obj).getCashier());
                    contentValues.put("NAME", ((ReceiptRecord)obj).getStoreName());
                    contentValues.put("BRANCH", ((ReceiptRecord)obj).getAddress());
                    contentValues.put("BANK", ((ReceiptRecord)obj).getPhone());
                    contentValues.put("CHECK_DATE", ((ReceiptRecord)obj).getPaidAmount());
                    contentValues.put("CHECK_NUMBER", ((ReceiptRecord)obj).getPaymentType());
                    contentValues.put("AMOUNT", ((ReceiptRecord)obj).getChangeDue());
                    contentValues.put("STATUS", ((ReceiptRecord)obj).getCustomerName());
                    contentValues.put("DESCRIPTION", ((ReceiptRecord)obj).getEmail());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 37:
                try{
                    contentValues.put("ID", ((SaleRecord2)obj).getTimestamp());
                    contentValues.put("TYPE", ((SaleRecord2)obj).getQuantity());
                    contentValues.put("NAME", ((SaleRecord2)obj).getSku());
                    contentValues.put("AMOUNT", ((SaleRecord2)obj).getDiscount());
                    contentValues.put("DATE", ((SaleRecord2)obj).getCreatedTime());
                    contentValues.put("CREATION_DATE_TIME", ((SaleRecord2)obj).getUpdatedTime());
                    contentValues.put("STATUS", ((SaleRecord2)obj).getCustomer());
                    contentValues.put("REASON", ((SaleRecord2)obj).getRegion());
                    contentValues.put("DESCRIPTION", ((SaleRecord2)obj).getChannel());
                    contentValues.put("PAYMENT_VOCHER", ((SaleRecord2)obj).getStatus());
                    contentValues.put("PAID_TO", ((SaleRecord2)obj).getComment());
                    contentValues.put("CASH_IN_HAND", ((SaleRecord2)obj).getTax());
                    // This is the last put, so a null sale date drops only SQL_DATE_TIME.
                    contentValues.put("SQL_DATE_TIME", ((SaleRecord2)obj).getSaleDate().toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 38:
                try{
                    // This shares RECEIPT, NAME, AMOUNT, STATUS and DESCRIPTION with case 36. It
                    // adds the card columns and a date text, and drops the cheque and bank
                    // columns.
                    contentValues.put("RECEIPT", ((ReceiptRecord)obj).getReceiptNumber());
                    contentValues.put("NAME", ((ReceiptRecord)obj).getStoreName());
                    contentValues.put("CARD_NUMBER", ((ReceiptRecord)obj).getFooter());
                    contentValues.put("CARD_PAYMENT_TRANSACTION_ID", ((ReceiptRecord)obj).getIssuedTime());
                    contentValues.put("AMOUNT", ((ReceiptRecord)obj).getChangeDue());
                    contentValues.put("STATUS", ((ReceiptRecord)obj).getCustomerName());
                    // A null issue date throws here and drops DESCRIPTION and PAYMENT_THROUGH as
                    // well.
                    contentValues.put("SQL_DATE_TIME", ((ReceiptRecord)obj).getIssueDate().toString());
                    contentValues.put("DESCRIPTION", ((ReceiptRecord)obj).getEmail());
                    contentValues.put("PAYMENT_THROUGH", ((ReceiptRecord)obj).getTagline());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 39:
                try{
                    contentValues.put("ORDER_ID", ((Order)obj).getDealerCode());
                    contentValues.put("ORDER_NUMBER", ((Order)obj).getRouteCode());
                    contentValues.put("TIME_TAKEN_TO_ORDER", ((Order)obj).getExpiryTime());
                    contentValues.put("TOTAL_LINE_ITEMS", ((Order)obj).getItemCount());
                    contentValues.put("BALANCE_AMOUNT", ((Order)obj).getTaxAmount());
                    contentValues.put("ORDER_AMOUNT", ((Order)obj).getTotalAmount());
                    contentValues.put("DUE_DATE", ((Order)obj).getSignature());
                    contentValues.put("ORDER_DATE", ((Order)obj).getNotes());
                    contentValues.put("SERVER_MOD_COUNT", ((Order)obj).getStatus());
                    contentValues.put("RECEIPT", ((Order)obj).getRemarks());
                    contentValues.put("TO_TYCOON", ((Order)obj).getBillingAddress());
                    contentValues.put("CLIENT_ALIAS_NAME", ((Order)obj).getExtra3());
                    contentValues.put("FROM_TYCOON", ((Order)obj).getDeliveryAddress());
                    contentValues.put("LAST_TRANSACTION_TIME", ((Order)obj).getCreatedTime());
                    contentValues.put("STATUS", ((Order)obj).getEmail());
                    contentValues.put("ORDER_TYPE", ((Order)obj).getPriority());
                    contentValues.put("REQ_ID", ((Order)obj).getDueTime());
                    contentValues.put("AGENT_ORDER_ID", ((Order)obj).getDealerName());
                    contentValues.put("AGENT_ORDER_NUMBER", ((Order)obj).getContact());
                    contentValues.put("ID", ((Order)obj).getOrderNo());
                    contentValues.put("CLIENT_NAME", ((Order)obj).getRouteName());
                    contentValues.put("WAITER_NAME", ((Order)obj).getWarehouse());
                    contentValues.put("DISCOUNT_AMOUNT", ((Order)obj).getNetAmount());
                    contentValues.put("ORDER_DISCOUNT_AMOUNT", ((Order)obj).getWeight());
                    contentValues.put("TAX_AMOUNT", ((Order)obj).getGrossAmount());
                    contentValues.put("PRICE_UNIT", ((Order)obj).getReference());
                    contentValues.put("DATE_TIME", ((Order)obj).getSyncTime());
                    contentValues.put("DUE_DATE_TIME", ((Order)obj).getModifiedTime());
                    // A null order date throws here. BILLING_ADDRESS, SHIPPING_ADDRESS,
                    // ROUND_OFF_AMOUNT, DESCRIPTION and CUSTOMER_PO_NUMBER are then never put.
                    contentValues.put("SQL_ORDER_DATE_TIME", ((Order)obj).getOrderDate().toString());
                    contentValues.put("BILLING_ADDRESS", ((Order)obj).getExtra1());
                    contentValues.put("SHIPPING_ADDRESS", ((Order)obj).getExtra2());
                    contentValues.put("ROUND_OFF_AMOUNT", ((Order)obj).getDiscount());
                    contentValues.put("DESCRIPTION", ((Order)obj).getExtra5());
                    contentValues.put("CUSTOMER_PO_NUMBER", ((Order)obj).getExtra4());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 40:
                try{
                    // Of the order line cases, only this one writes SALE_FREE_TYPE, SOLD and
                    // FLAVOUR_NAME. The SOLD value goes in as returned, not converted to "true" or
                    // "false".
                    contentValues.put("LINE_ITEM_ID", ((ItemCatalogEntry)obj).getLastCountedAt());
                    contentValues.put("PROMO_ITEM_ID", ((ItemCatalogEntry)obj).getLastRestockedAt());
                    contentValues.put("ORDER_ID", ((ItemCatalogEntry)obj).getName());
                    contentValues.put("CLIENT_ID", ((ItemCatalogEntry)obj).getBrand());
                    contentValues.put("COMMODITY_ID", ((ItemCatalogEntry)obj).getCategory());
                    contentValues.put("CATEGORY_ID", ((ItemCatalogEntry)obj).getModel());
                    contentValues.put("DESCRIPTION", ((ItemCatalogEntry)obj).getDescription());
                    contentValues.put("CATEGORY_NAME", ((ItemCatalogEntry)obj).getVariant());
                    contentValues.put("TIME_TAKEN_TO_ORDER", ((ItemCatalogEntry)obj).getCreatedAt());
                    contentValues.put("ORDER_NUMBER", ((ItemCatalogEntry)obj).getCode());
                    contentValues.put("CLIENT_NAME", ((ItemCatalogEntry)obj).getSubcategory());
                    contentValues.put("COMMODITY_NAME", ((ItemCatalogEntry)obj).getUnit());
                    contentValues.put("AMOUNT", ((ItemCatalogEntry)obj).getLength());
                    contentValues.put("ORDER_DATE", ((ItemCatalogEntry)obj).getStockCount());
                    contentValues.put("ORDER_DATE_STRING", ((ItemCatalogEntry)obj).getSeason());
                    contentValues.put("DUE_DATE", ((ItemCatalogEntry)obj).getMinStock());
                    contentValues.put("QUANTITY", ((ItemCatalogEntry)obj).getWeight());
                    contentValues.put("PRICE_UNIT", ((ItemCatalogEntry)obj).getBarcode());
                    contentValues.put("CLIENT_TAX_ID", ((ItemCatalogEntry)obj).getGrade());
                    contentValues.put("TAX_ID", ((ItemCatalogEntry)obj).getColor());
                    contentValues.put("TAX_REG_ID", ((ItemCatalogEntry)obj).getMaterial());
                    contentValues.put("TAX_NAME", ((ItemCatalogEntry)obj).getSize());
                    contentValues.put("TAX_AMOUNT", ((ItemCatalogEntry)obj).getHeight());
                    contentValues.put("TAX_PERCENTAGE", ((ItemCatalogEntry)obj).getWidth());
                    contentValues.put("TAX_AUTHORITY_DISPLAY_NAME", ((ItemCatalogEntry)obj).getOrigin());
                    contentValues.put("DISCOUNT_AMOUNT", ((ItemCatalogEntry)obj).getCost());
                    contentValues.put("DISCOUNT_PERCENTAGE", ((ItemCatalogEntry)obj).getListPrice());
                    contentValues.put("DATE_TIME", ((ItemCatalogEntry)obj).getMaxStock());
                    contentValues.put("DATE", ((ItemCatalogEntry)obj).getReorderPoint());
                    contentValues.put("DATE_STRING", ((ItemCatalogEntry)obj).getThumbnail());
                    contentValues.put("TIME", ((ItemCatalogEntry)obj).getLastSoldAt());
                    contentValues.put("STATUS", ((ItemCatalogEntry)obj).getSupplier());
                    // A null release date throws here. It drops the eight columns after it, from
                    // AVG_PURCHASE_PRICE through FLAVOUR_NAME.
                    contentValues.put("SQL_ORDER_DATE_TIME", ((ItemCatalogEntry)obj).getReleaseDate().toString());
                    contentValues.put("AVG_PURCHASE_PRICE", ((ItemCatalogEntry)obj).getVolume());
                    contentValues.put("PRICE_PER_UNIT", ((ItemCatalogEntry)obj).getSalePrice());
                    contentValues.put("SALES_MARKUP_PERCENT", ((ItemCatalogEntry)obj).getDepth());
                    contentValues.put("MRP", ((ItemCatalogEntry)obj).getCapacity());
                    contentValues.put("SALE_SERVICE_TYPE", ((ItemCatalogEntry)obj).getQuantity());
                    contentValues.put("SALE_FREE_TYPE", ((ItemCatalogEntry)obj).getPackSize());
                    contentValues.put("SOLD", ((ItemCatalogEntry)obj).getMargin());
                    contentValues.put("FLAVOUR_NAME", ((ItemCatalogEntry)obj).getImageUrl());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 41:
                try{
                    contentValues.put("FLAVOUR_ID", ((AccountRecord)obj).getUsername());
                    contentValues.put("FLAVOUR_NAME", ((AccountRecord)obj).getDisplayName());
                    contentValues.put("COMMODITY_ID", ((AccountRecord)obj).getEmail());
                    contentValues.put("SHORTCODE_NUMBER", ((AccountRecord)obj).getLevel());
                    contentValues.put("SALES_PRIORITY", ((AccountRecord)obj).getScore());
                    // IS_DEFAULT is put last, so any earlier getter failure leaves it out of the
                    // row.
                    if(((AccountRecord)obj).isVerified())
                    {
                        contentValues.put("IS_DEFAULT", "true");
                    }
                    else
                    {
                        contentValues.put("IS_DEFAULT", "false");
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 42:
                try{
                    contentValues.put("ID", ((TransactionRecord)obj).getType());
                    contentValues.put("MSG1_RECEIVED_TIME", ((TransactionRecord)obj).getStartTime());
                    contentValues.put("MSG2_RECEIVED_TIME", ((TransactionRecord)obj).getEndTime());
                    contentValues.put("MSG1", ((TransactionRecord)obj).getSource());
                    contentValues.put("MSG2", ((TransactionRecord)obj).getDestination());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 43:
                try{
                    contentValues.put("CLIENT_ID", ((InventoryRecord)obj).getWarehouse());
                    contentValues.put("RECEIVE_DATE_TIME", ((InventoryRecord)obj).getStock());
                    contentValues.put("TYPE", ((InventoryRecord)obj).getBin());
                    contentValues.put("TRANSACTION_ID", ((InventoryRecord)obj).getLot());
                    contentValues.put("TO_COLLECT", ((InventoryRecord)obj).getMinLevel());
                    contentValues.put("BALANCE_AMOUNT", ((InventoryRecord)obj).getMaxLevel());
                    contentValues.put("TRANSFERRED_AMT", ((InventoryRecord)obj).getReorderLevel());
                    contentValues.put("PRE_PAID_AMT", ((InventoryRecord)obj).getCost());
                    contentValues.put("POST_PAID_AMT", ((InventoryRecord)obj).getVolume());
                    // This is the last put, so a null restock date drops only SQL_DATE_TIME.
                    contentValues.put("SQL_DATE_TIME", ((InventoryRecord)obj).getRestockDate().toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 44:
                try{
                    contentValues.put("CATEGORY_ID", ((ReturnRecord)obj).getDescription());
                    contentValues.put("TARGET_AMOUNT", ((ReturnRecord)obj).getVolume());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 45:
                try{
                    contentValues.put("CUSTOMER_NUMBER", ((InvoiceInfo)obj).getTitle());
                    contentValues.put("CUSTOMER_CODE", ((InvoiceInfo)obj).getSubtitle());
                    contentValues.put("CUSTOMER_NAME", ((InvoiceInfo)obj).getHeader());
                    contentValues.put("IMSI", ((InvoiceInfo)obj).getFooter());
                    contentValues.put("RETAILER_CODE", ((InvoiceInfo)obj).getAddress());
                    contentValues.put("RETAILER_NAME", ((InvoiceInfo)obj).getPhone());
                    contentValues.put("REQUEST_DATE_TIME", ((InvoiceInfo)obj).getIssueTime());
                    contentValues.put("VERIFICATION_STATUS", ((InvoiceInfo)obj).getStatusText());
                    contentValues.put("VERIFICATION_DATE_TIME", ((InvoiceInfo)obj).getDueTime());
                    contentValues.put("ACTIVATION_STATUS", ((InvoiceInfo)obj).getTerms());
                    contentValues.put("ACTIVATION_DATE_TIME", ((InvoiceInfo)obj).getValidUntil());
                    contentValues.put("STATUS", ((InvoiceInfo)obj).getSignatory());
                    // This is the last put, so a null issue date drops only SQL_DATE_TIME.
                    contentValues.put("SQL_DATE_TIME", ((InvoiceInfo)obj).getIssueDate().toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 46:
                try{
                    contentValues.put("SMS_SENDER", ((TradeRecord2)obj).getTitle());
                    contentValues.put("RECEIVE_DATE_TIME", ((TradeRecord2)obj).getAmount());
                    contentValues.put("MESSAGE", ((TradeRecord2)obj).getMemo());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 47:
                try{
                    contentValues.put("RECEIVE_DATE_TIME", ((IdentifiedName)obj).getKey());
                    contentValues.put("MESSAGE_TYPE", ((IdentifiedName)obj).getName());
                    contentValues.put("MESSAGE", ((IdentifiedName)obj).getDescription());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 48:
                try{
                    contentValues.put("CUSTOMER_NUMBER", ((ItemLog)obj).getCode());
                    contentValues.put("CUSTOMER_CODE", ((ItemLog)obj).getBrief());
                    contentValues.put("RETAILER_NAME", ((ItemLog)obj).getRemark());
                    contentValues.put("RETAILER_CODE", ((ItemLog)obj).getDetail());
                    contentValues.put("IMSI", ((ItemLog)obj).getSummary());
                    contentValues.put("RECEIVE_DATE_TIME", ((ItemLog)obj).getLoggedTime());
                    // This is the last put, so a null logged date drops only SQL_DATE_TIME.
                    contentValues.put("SQL_DATE_TIME", ((ItemLog)obj).getLoggedDate().toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 49:
                try{
                    // SaleRecord is referenced by its full name because it is not among the
                    // imports.
                    contentValues.put("CLIENT_ID", ((com.veldevia.db.items.SaleRecord)obj).getCustomer());
                    contentValues.put("RECEIVE_DATE_TIME", ((com.veldevia.db.items.SaleRecord)obj).getTotal());
                    contentValues.put("TYPE", ((com.veldevia.db.items.SaleRecord)obj).getPaymentMethod());
                    contentValues.put("TRANSACTION_ID", ((com.veldevia.db.items.SaleRecord)obj).getMemo());
                    contentValues.put("BALANCE_AMOUNT", ((com.veldevia.db.items.SaleRecord)obj).getDiscount());
                    contentValues.put("TRANSFERRED_AMT", ((com.veldevia.db.items.SaleRecord)obj).getTax());
                    // This is the last put, so a null sale date drops only SQL_DATE_TIME.
                    contentValues.put("SQL_DATE_TIME", ((com.veldevia.db.items.SaleRecord)obj).getSaleDate().toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 50:
                try{
                    // Only three columns; no flag or date conversion can cut this row short.
                    contentValues.put("ROUTE_ID", ((RoutesData)obj).getStartPoint());
                    contentValues.put("ROUTE_NAME", ((RoutesData)obj).getName());
                    contentValues.put("ROUTE_DISTANCE", ((RoutesData)obj).getDistance());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 51:
                try{
                    // Cases 51 to 55 fill one shared column layout. Case 51 has no BONUS or
                    // PAY_AMT, case 53 has no BONUS, and cases 52, 54 and 55 write all of them.
                    contentValues.put("RECEIVE_DATE_TIME", ((com.veldevia.db.items.detail.ItemNote)obj).getPriority());
                    contentValues.put("AMOUNT", ((com.veldevia.db.items.detail.ItemNote)obj).getTitle());
                    contentValues.put("MOBILE", ((com.veldevia.db.items.detail.ItemNote)obj).getSubtitle());
                    contentValues.put("BAL_AMT", ((com.veldevia.db.items.detail.ItemNote)obj).getBody());
                    contentValues.put("TRANS_ID", ((com.veldevia.db.items.detail.ItemNote)obj).getHeader());
                    contentValues.put("TYPE", ((com.veldevia.db.items.detail.ItemNote)obj).getFooter());
                    // A null due date throws here and DATE is never put. Cases 52 to 55 put DATE
                    // after their date conversion in the same way.
                    contentValues.put("SQL_DATE_TIME", ((com.veldevia.db.items.detail.ItemNote)obj).getDueDate().toString());
                    contentValues.put("DATE", ((com.veldevia.db.items.detail.ItemNote)obj).getOwner());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 52:
                try{
                    // DATE is put after the date conversion, so a null reviewed date leaves it
                    // out.
                    contentValues.put("RECEIVE_DATE_TIME", ((com.veldevia.db.items.detail.ItemAudit)obj).getVersion());
                    contentValues.put("AMOUNT", ((com.veldevia.db.items.detail.ItemAudit)obj).getAuthor());
                    contentValues.put("MOBILE", ((com.veldevia.db.items.detail.ItemAudit)obj).getReviewer());
                    contentValues.put("BAL_AMT", ((com.veldevia.db.items.detail.ItemAudit)obj).getEditor());
                    contentValues.put("TRANS_ID", ((com.veldevia.db.items.detail.ItemAudit)obj).getPublisher());
                    contentValues.put("TYPE", ((com.veldevia.db.items.detail.ItemAudit)obj).getApprover());
                    contentValues.put("BONUS", ((com.veldevia.db.items.detail.ItemAudit)obj).getChannel());
                    contentValues.put("PAY_AMT", ((com.veldevia.db.items.detail.ItemAudit)obj).getComment());
                    contentValues.put("SQL_DATE_TIME", ((com.veldevia.db.items.detail.ItemAudit)obj).getReviewedDate().toString());
                    contentValues.put("DATE", ((com.veldevia.db.items.detail.ItemAudit)obj).getStatus());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 53:
                try{
                    // DATE is put after the date conversion, so a null issued date leaves it out.
                    contentValues.put("RECEIVE_DATE_TIME", ((com.veldevia.db.items.detail.ItemAttributes)obj).getCreatedAt());
                    contentValues.put("AMOUNT", ((com.veldevia.db.items.detail.ItemAttributes)obj).getName());
                    contentValues.put("MOBILE", ((com.veldevia.db.items.detail.ItemAttributes)obj).getLabel());
                    contentValues.put("BAL_AMT", ((com.veldevia.db.items.detail.ItemAttributes)obj).getCode());
                    contentValues.put("TRANS_ID", ((com.veldevia.db.items.detail.ItemAttributes)obj).getNote());
                    contentValues.put("TYPE", ((com.veldevia.db.items.detail.ItemAttributes)obj).getTag());
                    contentValues.put("PAY_AMT", ((com.veldevia.db.items.detail.ItemAttributes)obj).getSource());
                    contentValues.put("SQL_DATE_TIME", ((com.veldevia.db.items.detail.ItemAttributes)obj).getIssuedDate().toString());
                    contentValues.put("DATE", ((com.veldevia.db.items.detail.ItemAttributes)obj).getRemark());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 54:
                try{
                    // DATE is put after the date conversion, so a null departure date leaves it
                    // out.
                    contentValues.put("RECEIVE_DATE_TIME", ((com.veldevia.db.items.detail.ItemRoute)obj).getDurationMinutes());
                    contentValues.put("AMOUNT", ((com.veldevia.db.items.detail.ItemRoute)obj).getOrigin());
                    contentValues.put("MOBILE", ((com.veldevia.db.items.detail.ItemRoute)obj).getDestination());
                    contentValues.put("BAL_AMT", ((com.veldevia.db.items.detail.ItemRoute)obj).getStart());
                    contentValues.put("TRANS_ID", ((com.veldevia.db.items.detail.ItemRoute)obj).getStopCode());
                    contentValues.put("TYPE", ((com.veldevia.db.items.detail.ItemRoute)obj).getVia());
                    contentValues.put("BONUS", ((com.veldevia.db.items.detail.ItemRoute)obj).getCarrier());
                    contentValues.put("PAY_AMT", ((com.veldevia.db.items.detail.ItemRoute)obj).getVehicle());
                    contentValues.put("SQL_DATE_TIME", ((com.veldevia.db.items.detail.ItemRoute)obj).getDepartureDate().toString());
                    contentValues.put("DATE", ((com.veldevia.db.items.detail.ItemRoute)obj).getNotes());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 55:
                try{
                    // DATE is put after the date conversion, so a null transfer date leaves it
                    // out.
                    contentValues.put("RECEIVE_DATE_TIME", ((com.veldevia.db.items.detail.ItemTransfer)obj).getQuantityMoved());
                    contentValues.put("AMOUNT", ((com.veldevia.db.items.detail.ItemTransfer)obj).getSourceLocation());
                    contentValues.put("MOBILE", ((com.veldevia.db.items.detail.ItemTransfer)obj).getTargetLocation());
                    contentValues.put("BAL_AMT", ((com.veldevia.db.items.detail.ItemTransfer)obj).getHandler());
                    contentValues.put("TRANS_ID", ((com.veldevia.db.items.detail.ItemTransfer)obj).getReceiptNumber());
                    contentValues.put("TYPE", ((com.veldevia.db.items.detail.ItemTransfer)obj).getOriginCode());
                    contentValues.put("BONUS", ((com.veldevia.db.items.detail.ItemTransfer)obj).getApprovedBy());
                    contentValues.put("PAY_AMT", ((com.veldevia.db.items.detail.ItemTransfer)obj).getTransportMode());
                    contentValues.put("SQL_DATE_TIME", ((com.veldevia.db.items.detail.ItemTransfer)obj).getTransferDate().toString());
                    contentValues.put("DATE", ((com.veldevia.db.items.detail.ItemTransfer)obj).getRemarks());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;

            // Code 56 writes the three columns that the read case 56 fills.
            case 56:
                try{
                    contentValues.put("Client_Id", ((ItemPrice)obj).getItemName());
                    contentValues.put("Commodity_Id", ((ItemPrice)obj).getItemCode());
                    contentValues.put("UnitRate", ((ItemPrice)obj).getUnitPrice());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;

            // An unknown code puts no columns. The insert is still attempted, with an empty
            // ContentValues, on whatever table DataTableNames gives for that code.
            default:
                break;
        }

        try {
            // The table comes from DataTableNames, keyed by the same code that chose the column
            // set above. A code's table must have every column its case puts, and the item type
            // must match that case's cast.
            offset = database.insertRow(DataTableNames.getTableName(elementName), contentValues);
            // This logs at verbose level before the -1 check, so a failed insert is also logged,
            // as "rowId = -1".
            Log.v("DBController:InsertRecord", "Record Inserted at rowId = " + offset);
            // A row id of -1 counts as a failed insert. It is raised as DbException wrapping an
            // empty Exception, so callers see a failure even when no SQLException was thrown.
            if(offset == -1)
                throw new DbException(new Exception());

        }catch (SQLException e)
        {

            // Only android.database.SQLException is wrapped here. Any other runtime exception from
            // insertRow reaches the caller unchanged.
            throw new DbException(e);
        }
    }

    /**
     * Runs the text as given, with no argument binding and no result. Nothing in this method
     * catches SQLException, so a failure reaches the caller unwrapped, unlike insertRecord, which
     * wraps it in DbException.
     */
    public final void executeSql(String sqlCommand)
    {
        database.execSql(sqlCommand);
    }

    /*
     * Maps item objects to ContentValues keyed by column name and writes them through DatabaseHelper.
     * It also runs raw SQL and deletes rows. The int fetchType picks both the table, through
     * DataTableNames, and which case builds the values. Several fetchTypes share an item type but
     * write a different set of columns.
     */

	/**
	 * Writes fields of object into the rows of the fetchType's table that match whereCond. Only
	 * names found in columns are written. When columns is null, the full list from
	 * TableColumnsLookup is used. A name that the case does not test for is ignored, and an empty
	 * array writes nothing from the loop. Cases 1 and 27 do not look at columns at all.
	 * ContentValues holds one value per key, so a later put for the same key replaces an earlier
	 * one. With insert set and no matching row, the record is inserted through insertRecord
	 * instead.
	 */
	public final void updateRecord(final int fetchType, String columns[],
			final Object object, final String whereCond, final boolean insert, final String... whereArgs) throws Exception {
		final ContentValues values = new ContentValues();
		// Only null triggers the lookup. An empty array is used as given and yields no values from
		// the loop.
		if (columns == null) {
			columns = TableColumnsLookup.getColumns(fetchType);
		}
		// Each case casts the object to the type its fetchType expects and fills values inside its
		// own try. A failed cast, a null entry in columns, or a null value that is then
		// dereferenced is printed and dropped, and the loop stops at that column. Whatever was put
		// before that point is still written by the update below. A fetchType with no case here
		// leaves values empty, and the update is still attempted.
		switch (fetchType) {
		// Writes ID and DATA on every call, whatever columns holds.
		case 1:
			try {
				final ItemExtra info = (ItemExtra) object;
				values.put("ID", info.getLevel());
				values.put("DATA", info.getLabel());

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 2:
			try {
				final ProductRecord info = (ProductRecord) object;
				// The ifs have no else, so every name test runs for each column. Matching is exact
				// and case-sensitive, so a name spelled differently, or one that belongs to
				// another case, is skipped without notice. Each column is tied to one getter, and
				// the getter names do not follow the column names. Go by these pairs when tracing
				// where a stored value comes from.
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ID"))
						values.put("ID", info.getQuantity());
					if (columns[i].equals("NAME"))
						values.put("NAME", info.getUnit());
					if (columns[i].equals("RESET_DATE"))
						values.put("RESET_DATE", info.getLastUpdated());
					if (columns[i].equals("RUNNING_NUMBER"))
						values.put("RUNNING_NUMBER", info.getMinStock());
					if (columns[i].equals("RESET_PEROID"))
						values.put("RESET_PEROID", info.getMaxStock());
					if (columns[i].equals("RESET_NUMBER"))
						values.put("RESET_NUMBER", info.getReorderPoint());
					if (columns[i].equals("VOUCHER_LENGTH"))
						values.put("VOUCHER_LENGTH", info.getPriority());
					if (columns[i].equals("PREFIX"))
						values.put("PREFIX", info.getLocation());
					if (columns[i].equals("SUFFIX"))
						values.put("SUFFIX", info.getBarcode());
				}
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// This case holds the widest Tycoon mapping. Case 4 writes a subset of these same pairs,
		// and cases 5 and 6 use a separate set of unprefixed address columns.
		case 3:
			try {
				final Tycoon info = (Tycoon) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ROLE"))
						values.put("ROLE", info.getTypeCode());
					if (columns[i].equals("NAME"))
						values.put("NAME", info.getDisplayName());
					if (columns[i].equals("BILLING_ADDRESS_LINE1"))
						values.put("BILLING_ADDRESS_LINE1", info.getPhone());
					if (columns[i].equals("BILLING_ADDRESS_LINE2"))
						values.put("BILLING_ADDRESS_LINE2", info.getEmail());
					if (columns[i].equals("BILLING_CITY"))
						values.put("BILLING_CITY", info.getWebsite());
					if (columns[i].equals("BILLING_STATE"))
						values.put("BILLING_STATE", info.getContactPerson());
					if (columns[i].equals("BILLING_COUNTRY"))
						values.put("BILLING_COUNTRY", info.getAddress());
					if (columns[i].equals("BILLING_ZIP_CODE"))
						values.put("BILLING_ZIP_CODE", info.getExtraInfo());
					if (columns[i].equals("BILLING_MOBILE"))
						values.put("BILLING_MOBILE", info.getRegion());
					if (columns[i].equals("BILLING_TELEPHONE"))
						values.put("BILLING_TELEPHONE", info.getCompanyName());
					if (columns[i].equals("SHIPPING_ADDRESS_LINE1"))
						values.put("SHIPPING_ADDRESS_LINE1", info.getOwnerEmail());
					if (columns[i].equals("SHIPPING_ADDRESS_LINE2"))
						values.put("SHIPPING_ADDRESS_LINE2", info.getLogoUrl());
					if (columns[i].equals("SHIPPING_CITY"))
						values.put("SHIPPING_CITY", info.getGstNumber());
					if (columns[i].equals("SHIPPING_STATE"))
						values.put("SHIPPING_STATE", info.getPanNumber());
					if (columns[i].equals("SHIPPING_COUNTRY"))
						values.put("SHIPPING_COUNTRY", info.getBankName());
					if (columns[i].equals("SHIPPING_ZIP_CODE"))
						values.put("SHIPPING_ZIP_CODE", info.getBankAccount());
					if (columns[i].equals("SHIPPING_MOBILE"))
						values.put("SHIPPING_MOBILE", info.getIfscCode());
					if (columns[i].equals("SHIPPING_TELEPHONE"))
						values.put("SHIPPING_TELEPHONE", info.getBranchName());
					if (columns[i].equals("EMAIL"))
						values.put("EMAIL", info.getZone());
					if (columns[i].equals("SERVER_MOD_COUNT"))
						values.put("SERVER_MOD_COUNT", info.getRank());
					if (columns[i].equals("MAX_OFFLINE_EXECUTES"))
						values.put("MAX_OFFLINE_EXECUTES", info.getMaxUsers());
					if (columns[i].equals("CREDIT_LIMIT"))
						values.put("CREDIT_LIMIT", info.getMargin());
					if (columns[i].equals("CREDIT_AMOUNT"))
						values.put("CREDIT_AMOUNT", info.getCreditLimit());
					if (columns[i].equals("TAX_ID_NUMBER"))
						values.put("TAX_ID_NUMBER", info.getToken());
					// When DATA is listed, it is always set to the empty string and never to a
					// field of the object. An update that lists it replaces whatever DATA held
					// before.
					if (columns[i].equals("DATA"))
						values.put("DATA", "");
					if (columns[i].equals("TYCOON_IMAGE"))
						values.put("TYCOON_IMAGE", info.getPhoto());
					if (columns[i].equals("ROUTE_ID_STRING"))
						values.put("ROUTE_ID_STRING", info.getBalance());
					if (columns[i].equals("ROUTE_NAME"))
						values.put("ROUTE_NAME", info.getPinCode());
					if (columns[i].equals("LAST_BILL_DATE_TIME"))
						values.put("LAST_BILL_DATE_TIME", info.getLastSync());
					// The else belongs to the inner if, so IS_LIVE is written only when it is in
					// columns, and then always as the text "true" or "false", not as 1 or 0. Any
					// braces added here must keep that pairing. Every boolean column below has the
					// same shape, and anything reading these columns back has to compare strings.
					if (columns[i].equals("IS_LIVE"))
						if (info.isActive())
							values.put("IS_LIVE", "true");
						else
							values.put("IS_LIVE", "false");
					if (columns[i].equals("COLLECTION_ONLY"))
						if (info.isVerified())
							values.put("COLLECTION_ONLY", "true");
						else
							values.put("COLLECTION_ONLY", "false");
					if (columns[i].equals("SAME_AS_BILLING_ADDRESS"))
						if (info.isDeleted())
							values.put("SAME_AS_BILLING_ADDRESS", "true");
						else
							values.put("SAME_AS_BILLING_ADDRESS", "false");
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// This case uses the same getter for each column as case 3 but covers only eleven columns.
		// Any other column in the list is ignored, even if the table has it.
		case 4:
			try {
				final Tycoon info = (Tycoon) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ROLE"))
						values.put("ROLE", info.getTypeCode());
					if (columns[i].equals("NAME"))
						values.put("NAME", info.getDisplayName());
					if (columns[i].equals("BILLING_ADDRESS_LINE1"))
						values.put("BILLING_ADDRESS_LINE1", info.getPhone());
					if (columns[i].equals("BILLING_CITY"))
						values.put("BILLING_CITY", info.getWebsite());
					if (columns[i].equals("BILLING_TELEPHONE"))
						values.put("BILLING_TELEPHONE", info.getCompanyName());
					if (columns[i].equals("EMAIL"))
						values.put("EMAIL", info.getZone());
					if (columns[i].equals("BILLING_MOBILE"))
						values.put("BILLING_MOBILE", info.getRegion());
					if (columns[i].equals("CREDIT_LIMIT"))
						values.put("CREDIT_LIMIT", info.getMargin());
					if (columns[i].equals("CREDIT_AMOUNT"))
						values.put("CREDIT_AMOUNT", info.getCreditLimit());
					if (columns[i].equals("TAX_ID_NUMBER"))
						values.put("TAX_ID_NUMBER", info.getToken());
					if (columns[i].equals("LAST_BILL_DATE_TIME"))
						values.put("LAST_BILL_DATE_TIME", info.getLastSync());
				}
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Tycoon with TYCOON_ID and unprefixed address columns. Case 6 is this set plus
		// TAX_ID_NUMBER and COMPANY_SLOGAN.
		case 5:
			try {
				final Tycoon info = (Tycoon) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ROLE"))
						values.put("ROLE", info.getTypeCode());
					if (columns[i].equals("TYCOON_ID"))
						values.put("TYCOON_ID", info.getTycoonId());
					if (columns[i].equals("NAME"))
						values.put("NAME", info.getDisplayName());
					if (columns[i].equals("DISPLAY_NAME"))
						values.put("DISPLAY_NAME", info.getNickname());
					if (columns[i].equals("ADDRESS_LINE1"))
						values.put("ADDRESS_LINE1", info.getPhone());
					if (columns[i].equals("ADDRESS_LINE2"))
						values.put("ADDRESS_LINE2", info.getEmail());
					if (columns[i].equals("CITY"))
						values.put("CITY", info.getWebsite());
					if (columns[i].equals("STATE"))
						values.put("STATE", info.getContactPerson());
					if (columns[i].equals("COUNTRY"))
						values.put("COUNTRY", info.getAddress());
					if (columns[i].equals("ZIP_CODE"))
						values.put("ZIP_CODE", info.getExtraInfo());
					if (columns[i].equals("EMAIL"))
						values.put("EMAIL", info.getZone());
					if (columns[i].equals("MOBILE"))
						values.put("MOBILE", info.getRegion());
				}
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 6:
			try {
				final Tycoon info = (Tycoon) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ROLE"))
						values.put("ROLE", info.getTypeCode());
					if (columns[i].equals("TYCOON_ID"))
						values.put("TYCOON_ID", info.getTycoonId());
					if (columns[i].equals("NAME"))
						values.put("NAME", info.getDisplayName());
					if (columns[i].equals("DISPLAY_NAME"))
						values.put("DISPLAY_NAME", info.getNickname());
					if (columns[i].equals("ADDRESS_LINE1"))
						values.put("ADDRESS_LINE1", info.getPhone());
					if (columns[i].equals("ADDRESS_LINE2"))
						values.put("ADDRESS_LINE2", info.getEmail());
					if (columns[i].equals("CITY"))
						values.put("CITY", info.getWebsite());
					if (columns[i].equals("STATE"))
						values.put("STATE", info.getContactPerson());
					if (columns[i].equals("COUNTRY"))
						values.put("COUNTRY", info.getAddress());
					if (columns[i].equals("ZIP_CODE"))
						values.put("ZIP_CODE", info.getExtraInfo());
					if (columns[i].equals("EMAIL"))
						values.put("EMAIL", info.getZone());
					if (columns[i].equals("MOBILE"))
						values.put("MOBILE", info.getRegion());
					if (columns[i].equals("TAX_ID_NUMBER"))
						values.put("TAX_ID_NUMBER", info.getToken());
					if (columns[i].equals("COMPANY_SLOGAN"))
						values.put("COMPANY_SLOGAN", info.getAlias());
				}
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Writes only the ID and IMAGE columns of a Tycoon.
		case 7:
			try {
				final Tycoon info = (Tycoon) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ID"))
						values.put("ID", info.getTycoonId());
					if (columns[i].equals("IMAGE"))
						values.put("IMAGE", info.getPhoto());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Four columns of a CommoditiesItem. IS_PROMO_ITEM follows isActive() as text.
		case 8:
			try {
				final CommoditiesItem commoditiesSupplierInfo = (CommoditiesItem) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", commoditiesSupplierInfo.getName());
					if (columns[i].equals("STOCK_POSITION"))
						values.put("STOCK_POSITION", commoditiesSupplierInfo.getVolume());
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", commoditiesSupplierInfo.getSku());
					if (columns[i].equals("IS_PROMO_ITEM"))
						if (commoditiesSupplierInfo.isActive())
							values.put("IS_PROMO_ITEM", "true");
						else
							values.put("IS_PROMO_ITEM", "false");
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// CatagoryItem naming columns. Cases 10 and 11 write a different set of four pairs.
		case 9:
			try {
				final CatagoryItem info = (CatagoryItem) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getCode());
					if (columns[i].equals("CATEGORY_NAME"))
						values.put("CATEGORY_NAME", info.getLabel());
					if (columns[i].equals("SALE_SERVICE_TYPE"))
						values.put("SALE_SERVICE_TYPE", info.getPosition());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Same four pairs as case 11. Only the table that DataTableNames returns for this
		// fetchType differs.
		case 10:
			try {
				final CatagoryItem info = (CatagoryItem) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getCode());
					if (columns[i].equals("CREDIT_ALLOWED"))
						values.put("CREDIT_ALLOWED", info.getLevel());
					if (columns[i].equals("FIXED_PRICE"))
						values.put("FIXED_PRICE", info.getSortOrder());
					if (columns[i].equals("TAX_CALCULATION_TYPE"))
						values.put("TAX_CALCULATION_TYPE", info.getItemCount());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Same four pairs as case 10, written to this fetchType's table.
		case 11:
			try {
				final CatagoryItem info = (CatagoryItem) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getCode());
					if (columns[i].equals("CREDIT_ALLOWED"))
						values.put("CREDIT_ALLOWED", info.getLevel());
					if (columns[i].equals("FIXED_PRICE"))
						values.put("FIXED_PRICE", info.getSortOrder());
					if (columns[i].equals("TAX_CALCULATION_TYPE"))
						values.put("TAX_CALCULATION_TYPE", info.getItemCount());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Naming and code columns of a CommoditiesItem. Pricing columns are written by cases 13
		// and 14.
		case 12:
			try {
				final CommoditiesItem info = (CommoditiesItem) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", info.getName());
					if (columns[i].equals("COMMODITY_NAME"))
						values.put("COMMODITY_NAME", info.getCategoryName());
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getSku());
					if (columns[i].equals("BARCODE_NUMBER"))
						values.put("BARCODE_NUMBER", info.getImageUrl());
					if (columns[i].equals("SHORTCODE_NUMBER"))
						values.put("SHORTCODE_NUMBER", info.getLongDescription());
					if (columns[i].equals("SALES_PRIORITY"))
						values.put("SALES_PRIORITY", info.getTaxGroup());
					if (columns[i].equals("SALE_SERVICE_TYPE"))
						values.put("SALE_SERVICE_TYPE", info.getSortIndex());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Pricing columns of a CommoditiesItem. Case 14 writes only the first six of these pairs.
		case 13:
			try {
				final CommoditiesItem info = (CommoditiesItem) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", info.getName());
					if (columns[i].equals("AMOUNT_PER_UNIT"))
						values.put("AMOUNT_PER_UNIT", info.getWeight());
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getSku());
					if (columns[i].equals("DISCOUNT_PERCENTAGE"))
						values.put("DISCOUNT_PERCENTAGE", info.getPurchasePrice());
					if (columns[i].equals("PRIORITY"))
						values.put("PRIORITY", info.getUnitCount());
					if (columns[i].equals("PRICE_UNIT"))
						values.put("PRICE_UNIT", info.getDescription());
					// IS_TAX_NONE follows getEnabled() as text.
					if (columns[i].equals("IS_TAX_NONE"))
						if (info.getEnabled())
							values.put("IS_TAX_NONE", "true");
						else
							values.put("IS_TAX_NONE", "false");
					if (columns[i].equals("AVG_PURCHASE_PRICE"))
						values.put("AVG_PURCHASE_PRICE", info.getDiscount());
					if (columns[i].equals("SALES_MARKUP_PERCENT"))
						values.put("SALES_MARKUP_PERCENT", info.getMarkup());
					if (columns[i].equals("DESCRIPTION"))
						values.put("DESCRIPTION", info.getNote());
					if (columns[i].equals("MRP"))
						values.put("MRP", info.getCommission());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 14:
			try {
				final CommoditiesItem info = (CommoditiesItem) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", info.getName());
					if (columns[i].equals("AMOUNT_PER_UNIT"))
						values.put("AMOUNT_PER_UNIT", info.getWeight());
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getSku());
					if (columns[i].equals("DISCOUNT_PERCENTAGE"))
						values.put("DISCOUNT_PERCENTAGE", info.getPurchasePrice());
					if (columns[i].equals("PRIORITY"))
						values.put("PRIORITY", info.getUnitCount());
					if (columns[i].equals("PRICE_UNIT"))
						values.put("PRICE_UNIT", info.getDescription());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Bill row with client columns. Case 21 writes a smaller set from the same getters and has
		// SUPPLIER_NAME where this case has CLIENT_NAME; both come from getReceiptType().
		case 15:
			try {
				final Bill info = (Bill) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("BILL_ID"))
						values.put("BILL_ID", info.getChequeNo());
					if (columns[i].equals("BILL_NUMBER"))
						values.put("BILL_NUMBER", info.getBankCode());
					if (columns[i].equals("TIME_TAKEN_TO_BILL"))
						values.put("TIME_TAKEN_TO_BILL", info.getTimestamp());
					if (columns[i].equals("TOTAL_LINE_ITEMS"))
						values.put("TOTAL_LINE_ITEMS", info.getQuantity());
					if (columns[i].equals("BALANCE_AMOUNT"))
						values.put("BALANCE_AMOUNT", info.getDiscount());
					if (columns[i].equals("BILL_AMOUNT"))
						values.put("BILL_AMOUNT", info.getTaxAmount());
					if (columns[i].equals("BILL_DATE"))
						values.put("BILL_DATE", info.getCardNumber());
					if (columns[i].equals("DUE_DATE"))
						values.put("DUE_DATE", info.getCategory());
					if (columns[i].equals("TO_TYCOON"))
						values.put("TO_TYCOON", info.getCustomerId());
					if (columns[i].equals("CLIENT_ALIAS_NAME"))
						values.put("CLIENT_ALIAS_NAME", info.getPhone());
					if (columns[i].equals("FROM_TYCOON"))
						values.put("FROM_TYCOON", info.getCustomerCode());
					if (columns[i].equals("RECEIPT"))
						values.put("RECEIPT", info.getTitle());
					if (columns[i].equals("SERVER_MOD_COUNT"))
						values.put("SERVER_MOD_COUNT", info.getCount());
					if (columns[i].equals("LAST_TRANSACTION_TIME"))
						values.put("LAST_TRANSACTION_TIME", info.getVersion());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getOwner());
					if (columns[i].equals("BILL_TYPE"))
						values.put("BILL_TYPE", info.getItemCount());
					if (columns[i].equals("REQ_ID"))
						values.put("REQ_ID", info.getCreatedTime());
					if (columns[i].equals("AGENT_BILL_ID"))
						values.put("AGENT_BILL_ID", info.getBranch());
					if (columns[i].equals("AGENT_BILL_NUMBER"))
						values.put("AGENT_BILL_NUMBER", info.getMode());
					if (columns[i].equals("ID"))
						values.put("ID", info.getBankName());
					if (columns[i].equals("CLIENT_NAME"))
						values.put("CLIENT_NAME", info.getReceiptType());
					if (columns[i].equals("DISCOUNT_AMOUNT"))
						values.put("DISCOUNT_AMOUNT", info.getTotal());
					if (columns[i].equals("PRICE_UNIT"))
						values.put("PRICE_UNIT", info.getPaymentId());
					if (columns[i].equals("BILL_DISCOUNT_AMOUNT"))
						values.put("BILL_DISCOUNT_AMOUNT", info.getWeight());
					if (columns[i].equals("TAX_AMOUNT"))
						values.put("TAX_AMOUNT", info.getPaidAmount());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getUpdateTime());
					if (columns[i].equals("DUE_DATE_TIME"))
						values.put("DUE_DATE_TIME", info.getBillTimestamp());
					// Calling toString() on a null getDueDate() throws inside the try and ends the
					// loop at this column. Columns listed before it in the array are kept and
					// columns after it are not written. The stored text is whatever that object's
					// toString() returns.
					if (columns[i].equals("SQL_BILL_DATE_TIME"))
						values.put("SQL_BILL_DATE_TIME", info.getDueDate().toString());
					if (columns[i].equals("SHIPPING_ADDRESS"))
						values.put("SHIPPING_ADDRESS", info.getReference());
					if (columns[i].equals("BILLING_ADDRESS"))
						values.put("BILLING_ADDRESS", info.getNote());
					if (columns[i].equals("ROUND_OFF_AMOUNT"))
						values.put("ROUND_OFF_AMOUNT", info.getRate());
					if (columns[i].equals("DESCRIPTION"))
						values.put("DESCRIPTION", info.getAddress());
					if (columns[i].equals("ORDER_NUMBER"))
						values.put("ORDER_NUMBER", info.getTag());
					if (columns[i].equals("CUSTOMER_PO_NUMBER"))
						values.put("CUSTOMER_PO_NUMBER", info.getStatus());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// ProductInfo2 with client columns. Case 22 uses SUPPLIER_ID and SUPPLIER_NAME with the
		// getters used here for CLIENT_ID and CLIENT_NAME. It leaves out the line, promo and
		// tax-registration columns, SQL_BILL_DATE_TIME, and most price columns.
		case 16:
			try {
				final ProductInfo2 info = (ProductInfo2) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("LINE_ITEM_ID"))
						values.put("LINE_ITEM_ID", info.getLineItemId());
					if (columns[i].equals("PROMO_ITEM_ID"))
						values.put("PROMO_ITEM_ID", info.getPromoItemId());
					if (columns[i].equals("BILL_ID"))
						values.put("BILL_ID", info.getProductCode());
					if (columns[i].equals("TIME_TAKEN_TO_BILL"))
						values.put("TIME_TAKEN_TO_BILL", info.getTimeTaken());
					if (columns[i].equals("CLIENT_ID"))
						values.put("CLIENT_ID", info.getProductName());
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getCategoryId());
					if (columns[i].equals("CATEGORY_NAME"))
						values.put("CATEGORY_NAME", info.getCategoryName());
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", info.getCategory());
					if (columns[i].equals("BILL_NUMBER"))
						values.put("BILL_NUMBER", info.getSubcategory());
					if (columns[i].equals("CLIENT_NAME"))
						values.put("CLIENT_NAME", info.getMaterial());
					if (columns[i].equals("COMMODITY_NAME"))
						values.put("COMMODITY_NAME", info.getFinish());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getAmount());
					if (columns[i].equals("BILL_DATE"))
						values.put("BILL_DATE", info.getPublishedTime());
					if (columns[i].equals("BILL_DATE_STRING"))
						values.put("BILL_DATE_STRING", info.getBarcode());
					if (columns[i].equals("DUE_DATE"))
						values.put("DUE_DATE", info.getRetiredTime());
					if (columns[i].equals("QUANTITY"))
						values.put("QUANTITY", info.getLength());
					if (columns[i].equals("PRICE_UNIT"))
						values.put("PRICE_UNIT", info.getPriceUnit());
					if (columns[i].equals("TAX_AMOUNT"))
						values.put("TAX_AMOUNT", info.getDepth());
					if (columns[i].equals("CLIENT_TAX_ID"))
						values.put("CLIENT_TAX_ID", info.getClientTaxId());
					if (columns[i].equals("TAX_ID"))
						values.put("TAX_ID", info.getTaxId());
					if (columns[i].equals("TAX_REG_ID"))
						values.put("TAX_REG_ID", info.getTaxRegId());
					if (columns[i].equals("TAX_NAME"))
						values.put("TAX_NAME", info.getTaxName());
					if (columns[i].equals("TAX_PERCENTAGE"))
						values.put("TAX_PERCENTAGE", info.getWidth());
					if (columns[i].equals("TAX_AUTHORITY_DISPLAY_NAME"))
						values.put("TAX_AUTHORITY_DISPLAY_NAME", info.getTaxAuthorityDisplayName());
					if (columns[i].equals("DISCOUNT_AMOUNT"))
						values.put("DISCOUNT_AMOUNT", info.getWeightKg());
					if (columns[i].equals("DISCOUNT_PERCENTAGE"))
						values.put("DISCOUNT_PERCENTAGE", info.getVolume());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getRevision());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getSequence());
					if (columns[i].equals("DATE_STRING"))
						values.put("DATE_STRING", info.getSerialNumber());
					if (columns[i].equals("TIME"))
						values.put("TIME", info.getLastSyncTime());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getBrand());
					// Same rule as the SQL date column in case 15: a null value ends the loop
					// here, and the earlier puts stay.
					if (columns[i].equals("SQL_BILL_DATE_TIME"))
						values.put("SQL_BILL_DATE_TIME", info.getExpiryDate().toString());
					if (columns[i].equals("AVG_PURCHASE_PRICE"))
						values.put("AVG_PURCHASE_PRICE", info.getMinPrice());
					if (columns[i].equals("SALES_MARKUP_PERCENT"))
						values.put("SALES_MARKUP_PERCENT", info.getMaxPrice());
					if (columns[i].equals("PRICE_PER_UNIT"))
						values.put("PRICE_PER_UNIT", info.getMaxLoad());
					if (columns[i].equals("DESCRIPTION"))
						values.put("DESCRIPTION", info.getDescription());
					if (columns[i].equals("MRP"))
						values.put("MRP", info.getAverageCost());
					if (columns[i].equals("SALE_SERVICE_TYPE"))
						values.put("SALE_SERVICE_TYPE", info.getSaleServiceType());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// OrderFormSettings row. Case 23 repeats the first part of this mapping, puts
		// SUPPLIER_NAME in place of CLIENT_NAME, and ends at CANCEL_REASON.
		case 17:
			try {
				final OrderFormSettings info = (OrderFormSettings) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getQuantityRatio());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getExecuteLabel());
					if (columns[i].equals("TRANSACTION_ID"))
						values.put("TRANSACTION_ID", info.getTitle());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getUpdatedAt());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getQuantityRatio());
					if (columns[i].equals("REQ_ID"))
						values.put("REQ_ID", info.getRowId());
					if (columns[i].equals("RECEIPT"))
						values.put("RECEIPT", info.getDisplayName());
					if (columns[i].equals("TO_TYCOON"))
						values.put("TO_TYCOON", info.getSubtitle());
					if (columns[i].equals("FROM_TYCOON"))
						values.put("FROM_TYCOON", info.getNotes());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getPageSize());
					if (columns[i].equals("LINK_REQ_ID"))
						values.put("LINK_REQ_ID", info.getLastModified());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getStartTime());
					if (columns[i].equals("TIME"))
						values.put("TIME", info.getEndTime());
					if (columns[i].equals("SERVER_MOD_COUNT"))
						values.put("SERVER_MOD_COUNT", info.getLineCount());
					if (columns[i].equals("PAYMENT_TYPE"))
						values.put("PAYMENT_TYPE", info.getQuantity());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getPageSize());
					if (columns[i].equals("CLIENT_NAME"))
						values.put("CLIENT_NAME", info.getEmail());
					if (columns[i].equals("CLIENT_ALIAS_NAME"))
						values.put("CLIENT_ALIAS_NAME", info.getContact());
					if (columns[i].equals("CANCEL_REASON"))
						values.put("CANCEL_REASON", info.getLabel());
					if (columns[i].equals("CLIENT_ADDRESS"))
						values.put("CLIENT_ADDRESS", info.getRecipient());
					if (columns[i].equals("CASH_IN_HAND"))
						values.put("CASH_IN_HAND", info.getTaxRate());
					if (columns[i].equals("ON_ACCOUNT_OF"))
						values.put("ON_ACCOUNT_OF", info.getDescription());
					if (columns[i].equals("DESCRIPTION"))
						values.put("DESCRIPTION", info.getRemarks());
					// A null getExpiryDate() stops the loop here; only columns placed earlier in
					// the array get written.
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getExpiryDate().toString());
					if (columns[i].equals("PENALTY_DISCOUNT_AMOUNT"))
						values.put("PENALTY_DISCOUNT_AMOUNT", info.getMinDiscount());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// OrderRecord row. Case 24 writes only the first four pairs and DATE_TIME.
		case 18:
			try {
				final OrderRecord info = (OrderRecord) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("TRANSACTION_ID"))
						values.put("TRANSACTION_ID", info.getCode());
					if (columns[i].equals("BILL_ID"))
						values.put("BILL_ID", info.getName());
					if (columns[i].equals("BILL_NUMBER"))
						values.put("BILL_NUMBER", info.getNote());
					if (columns[i].equals("RECEIVED_AMOUNT"))
						values.put("RECEIVED_AMOUNT", info.getRate());
					if (columns[i].equals("PENALTY_DISCOUNT_AMOUNT"))
						values.put("PENALTY_DISCOUNT_AMOUNT", info.getMaxValue());
					if (columns[i].equals("PENDING_AMOUNT"))
						values.put("PENDING_AMOUNT", info.getMinValue());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getTimestamp());
					if (columns[i].equals("RECEIPT"))
						values.put("RECEIPT", info.getKind());
					// A null getDueDate() stops the loop at this column; since it is the last
					// test, the earlier puts for this column position are unaffected.
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getDueDate().toString());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// StockInfo with client columns. Case 25 is the same with SUPPLIER_ID and SUPPLIER_NAME
		// in their place.
		case 19:
			try {
				final StockInfo info = (StockInfo) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("BILL_ID"))
						values.put("BILL_ID", info.getStockId());
					if (columns[i].equals("BILL_NUMBER"))
						values.put("BILL_NUMBER", info.getBatchNo());
					if (columns[i].equals("BILL_AMOUNT"))
						values.put("BILL_AMOUNT", info.getQuantity());
					if (columns[i].equals("BILL_DATE"))
						values.put("BILL_DATE", info.getExpiresAt());
					if (columns[i].equals("DATE_STRING"))
						values.put("DATE_STRING", info.getLocation());
					if (columns[i].equals("CLIENT_ID"))
						values.put("CLIENT_ID", info.getSupplier());
					if (columns[i].equals("CLIENT_NAME"))
						values.put("CLIENT_NAME", info.getGrade());
					if (columns[i].equals("DISCOUNT_AMOUNT"))
						values.put("DISCOUNT_AMOUNT", info.getSalePrice());
					if (columns[i].equals("TAX_AMOUNT"))
						values.put("TAX_AMOUNT", info.getCostPrice());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// SalesInfo with client columns. Case 26 is the same with supplier columns in their
		// place.
		case 20:
			try {
				final SalesInfo info = (SalesInfo) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("CLIENT_ID"))
						values.put("CLIENT_ID", info.getInvoiceNo());
					if (columns[i].equals("CLIENT_NAME"))
						values.put("CLIENT_NAME", info.getCustomerName());
					if (columns[i].equals("BILL_ID"))
						values.put("BILL_ID", info.getInvoiceDate());
					if (columns[i].equals("BILL_NUMBER"))
						values.put("BILL_NUMBER", info.getPaymentMode());
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", info.getPaidAmount());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getRoundOff());
					if (columns[i].equals("COMMODITY_NAME"))
						values.put("COMMODITY_NAME", info.getTerminal());
					if (columns[i].equals("QUANTITY"))
						values.put("QUANTITY", info.getGrandTotal());
					if (columns[i].equals("RETURN_REASON"))
						values.put("RETURN_REASON", info.getCashier());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getDueAmount());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getTaxTotal());
					if (columns[i].equals("DATE_STRING"))
						values.put("DATE_STRING", info.getInvoiceNote());
					if (columns[i].equals("COMMODITY_NAME"))
						values.put("COMMODITY_NAME", info.getDiscountTotal());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Supplier counterpart of case 15, using the same getter for each shared column.
		case 21:
			try {
				final Bill info = (Bill) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("BILL_ID"))
						values.put("BILL_ID", info.getChequeNo());
					if (columns[i].equals("BILL_NUMBER"))
						values.put("BILL_NUMBER", info.getBankCode());
					if (columns[i].equals("TIME_TAKEN_TO_BILL"))
						values.put("TIME_TAKEN_TO_BILL", info.getTimestamp());
					if (columns[i].equals("TOTAL_LINE_ITEMS"))
						values.put("TOTAL_LINE_ITEMS", info.getQuantity());
					if (columns[i].equals("BALANCE_AMOUNT"))
						values.put("BALANCE_AMOUNT", info.getDiscount());
					if (columns[i].equals("BILL_AMOUNT"))
						values.put("BILL_AMOUNT", info.getTaxAmount());
					if (columns[i].equals("BILL_DATE"))
						values.put("BILL_DATE", info.getCardNumber());
					if (columns[i].equals("DUE_DATE"))
						values.put("DUE_DATE", info.getCategory());
					if (columns[i].equals("TO_TYCOON"))
						values.put("TO_TYCOON", info.getCustomerId());
					if (columns[i].equals("FROM_TYCOON"))
						values.put("FROM_TYCOON", info.getCustomerCode());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getOwner());
					if (columns[i].equals("BILL_TYPE"))
						values.put("BILL_TYPE", info.getItemCount());
					if (columns[i].equals("REQ_ID"))
						values.put("REQ_ID", info.getCreatedTime());
					if (columns[i].equals("SUPPLIER_NAME"))
						values.put("SUPPLIER_NAME", info.getReceiptType());
					if (columns[i].equals("DISCOUNT_AMOUNT"))
						values.put("DISCOUNT_AMOUNT", info.getTotal());
					if (columns[i].equals("BILL_DISCOUNT_AMOUNT"))
						values.put("BILL_DISCOUNT_AMOUNT", info.getWeight());
					if (columns[i].equals("TAX_AMOUNT"))
						values.put("TAX_AMOUNT", info.getPaidAmount());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getUpdateTime());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Supplier counterpart of case 16, using the same getter for each shared column.
		case 22:
			try {
				final ProductInfo2 info = (ProductInfo2) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("BILL_ID"))
						values.put("BILL_ID", info.getProductCode());
					if (columns[i].equals("TIME_TAKEN_TO_BILL"))
						values.put("TIME_TAKEN_TO_BILL", info.getTimeTaken());
					if (columns[i].equals("SUPPLIER_ID"))
						values.put("SUPPLIER_ID", info.getProductName());
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getCategoryId());
					if (columns[i].equals("CATEGORY_NAME"))
						values.put("CATEGORY_NAME", info.getCategoryName());
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", info.getCategory());
					if (columns[i].equals("BILL_NUMBER"))
						values.put("BILL_NUMBER", info.getSubcategory());
					if (columns[i].equals("SUPPLIER_NAME"))
						values.put("SUPPLIER_NAME", info.getMaterial());
					if (columns[i].equals("COMMODITY_NAME"))
						values.put("COMMODITY_NAME", info.getFinish());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getAmount());
					if (columns[i].equals("BILL_DATE"))
						values.put("BILL_DATE", info.getPublishedTime());
					if (columns[i].equals("BILL_DATE_STRING"))
						values.put("BILL_DATE_STRING", info.getBarcode());
					if (columns[i].equals("DUE_DATE"))
						values.put("DUE_DATE", info.getRetiredTime());
					if (columns[i].equals("QUANTITY"))
						values.put("QUANTITY", info.getLength());
					if (columns[i].equals("PRICE_PER_UNIT"))
						values.put("PRICE_PER_UNIT", info.getMaxLoad());
					if (columns[i].equals("TAX_AMOUNT"))
						values.put("TAX_AMOUNT", info.getDepth());
					if (columns[i].equals("TAX_PERCENTAGE"))
						values.put("TAX_PERCENTAGE", info.getWidth());
					if (columns[i].equals("DISCOUNT_AMOUNT"))
						values.put("DISCOUNT_AMOUNT", info.getWeightKg());
					if (columns[i].equals("DISCOUNT_PERCENTAGE"))
						values.put("DISCOUNT_PERCENTAGE", info.getVolume());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getRevision());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getSequence());
					if (columns[i].equals("DATE_STRING"))
						values.put("DATE_STRING", info.getSerialNumber());
					if (columns[i].equals("TIME"))
						values.put("TIME", info.getLastSyncTime());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getBrand());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Supplier counterpart of case 17, limited to the columns up to CANCEL_REASON.
		case 23:
			try {
				final OrderFormSettings info = (OrderFormSettings) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getQuantityRatio());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getExecuteLabel());
					if (columns[i].equals("TRANSACTION_ID"))
						values.put("TRANSACTION_ID", info.getTitle());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getUpdatedAt());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getQuantityRatio());
					if (columns[i].equals("REQ_ID"))
						values.put("REQ_ID", info.getRowId());
					if (columns[i].equals("RECEIPT"))
						values.put("RECEIPT", info.getDisplayName());
					if (columns[i].equals("TO_TYCOON"))
						values.put("TO_TYCOON", info.getSubtitle());
					if (columns[i].equals("FROM_TYCOON"))
						values.put("FROM_TYCOON", info.getNotes());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getPageSize());
					if (columns[i].equals("LINK_REQ_ID"))
						values.put("LINK_REQ_ID", info.getLastModified());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getStartTime());
					if (columns[i].equals("TIME"))
						values.put("TIME", info.getEndTime());
					if (columns[i].equals("SERVER_MOD_COUNT"))
						values.put("SERVER_MOD_COUNT", info.getLineCount());
					if (columns[i].equals("PAYMENT_TYPE"))
						values.put("PAYMENT_TYPE", info.getQuantity());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getPageSize());
					if (columns[i].equals("SUPPLIER_NAME"))
						values.put("SUPPLIER_NAME", info.getEmail());
					if (columns[i].equals("CANCEL_REASON"))
						values.put("CANCEL_REASON", info.getLabel());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Reduced form of case 18 with the same getters.
		case 24:
			try {
				final OrderRecord info = (OrderRecord) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("TRANSACTION_ID"))
						values.put("TRANSACTION_ID", info.getCode());
					if (columns[i].equals("BILL_ID"))
						values.put("BILL_ID", info.getName());
					if (columns[i].equals("BILL_NUMBER"))
						values.put("BILL_NUMBER", info.getNote());
					if (columns[i].equals("RECEIVED_AMOUNT"))
						values.put("RECEIVED_AMOUNT", info.getRate());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getTimestamp());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Supplier counterpart of case 19.
		case 25:
			try {
				final StockInfo info = (StockInfo) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("BILL_ID"))
						values.put("BILL_ID", info.getStockId());
					if (columns[i].equals("BILL_NUMBER"))
						values.put("BILL_NUMBER", info.getBatchNo());
					if (columns[i].equals("BILL_AMOUNT"))
						values.put("BILL_AMOUNT", info.getQuantity());
					if (columns[i].equals("BILL_DATE"))
						values.put("BILL_DATE", info.getExpiresAt());
					if (columns[i].equals("DATE_STRING"))
						values.put("DATE_STRING", info.getLocation());
					if (columns[i].equals("SUPPLIER_ID"))
						values.put("SUPPLIER_ID", info.getSupplier());
					if (columns[i].equals("SUPPLIER_NAME"))
						values.put("SUPPLIER_NAME", info.getGrade());
					if (columns[i].equals("DISCOUNT_AMOUNT"))
						values.put("DISCOUNT_AMOUNT", info.getSalePrice());
					if (columns[i].equals("TAX_AMOUNT"))
						values.put("TAX_AMOUNT", info.getCostPrice());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Supplier counterpart of case 20.
		case 26:
			try {
				final SalesInfo info = (SalesInfo) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("SUPPLIER_ID"))
						values.put("SUPPLIER_ID", info.getInvoiceNo());
					if (columns[i].equals("SUPPLIER_NAME"))
						values.put("SUPPLIER_NAME", info.getCustomerName());
					if (columns[i].equals("BILL_ID"))
						values.put("BILL_ID", info.getInvoiceDate());
					if (columns[i].equals("BILL_NUMBER"))
						values.put("BILL_NUMBER", info.getPaymentMode());
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", info.getPaidAmount());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getRoundOff());
					if (columns[i].equals("COMMODITY_NAME"))
						values.put("COMMODITY_NAME", info.getTerminal());
					if (columns[i].equals("QUANTITY"))
						values.put("QUANTITY", info.getGrandTotal());
					if (columns[i].equals("RETURN_REASON"))
						values.put("RETURN_REASON", info.getCashier());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getDueAmount());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getTaxTotal());
					if (columns[i].equals("DATE_STRING"))
						values.put("DATE_STRING", info.getInvoiceNote());
					if (columns[i].equals("COMMODITY_NAME"))
						values.put("COMMODITY_NAME", info.getDiscountTotal());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Like case 1, both keys are put without consulting columns, so passing a column list
		// changes nothing here.
		case 27:
			try {
				final QuantityRecord info = (QuantityRecord) object;
				values.put("ACTIVATION_DATE", info.getTimestamp());
				values.put("VALIDITY_PEROID", info.getCount());
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Four registration columns of a TradeRecord. Case 29 writes rate and validity columns from
		// other getters of the same type.
		case 28:
			try {
				final TradeRecord info = (TradeRecord) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ID"))
						values.put("ID", info.getReference());
					if (columns[i].equals("REG_ID"))
						values.put("REG_ID", info.getCategory());
					if (columns[i].equals("AUTHORITY"))
						values.put("AUTHORITY", info.getStatus());
					if (columns[i].equals("DISPLAY_NAME"))
						values.put("DISPLAY_NAME", info.getOwner());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 29:
			try {
				final TradeRecord info = (TradeRecord) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("TAX_ID"))
						values.put("TAX_ID", info.getTitle());
					if (columns[i].equals("TAX_NAME"))
						values.put("TAX_NAME", info.getLabel());
					if (columns[i].equals("TAX_REG_DB_ID"))
						values.put("TAX_REG_DB_ID", info.getRemarks());
					if (columns[i].equals("PERCENTAGE"))
						values.put("PERCENTAGE", info.getAmount());
					// IS_ALWAYS follows isActive() as text; VALID_FROM and VALID_TO are written
					// only when listed.
					if (columns[i].equals("IS_ALWAYS"))
						if (info.isActive())
							values.put("IS_ALWAYS", "true");
						else
							values.put("IS_ALWAYS", "false");

					if (columns[i].equals("VALID_FROM"))
						values.put("VALID_FROM", info.getCreatedTime());
					if (columns[i].equals("VALID_TO"))
						values.put("VALID_TO", info.getUpdatedTime());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// ItemDetails including COMMODITY_ID. Case 32 writes the same pairs without COMMODITY_ID.
		case 30:
			try {
				final ItemDetails info = (ItemDetails) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", info.getManufacturer());
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getCategory());
					if (columns[i].equals("TAX_ID"))
						values.put("TAX_ID", info.getSubcategory());
					if (columns[i].equals("TAX_REG_ID"))
						values.put("TAX_REG_ID", info.getMaterial());
					if (columns[i].equals("TAX_REG_ID"))
						values.put("TAX_REG_DB_ID", info.getColor());
					if (columns[i].equals("TAX_NAME"))
						values.put("TAX_NAME", info.getSize());
					if (columns[i].equals("TAX_PERCENTAGE"))
						values.put("TAX_PERCENTAGE", info.getWeight());
					if (columns[i].equals("TAX_ORDER"))
						values.put("TAX_ORDER", info.getCount());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Three columns of a ContactInfo.
		case 31:
			try {
				final ContactInfo info = (ContactInfo) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("TAX_REG_DB_ID"))
						values.put("TAX_REG_DB_ID", info.getAddress());
					if (columns[i].equals("CLIENT_TAX_REG_NUMBER"))
						values.put("CLIENT_TAX_REG_NUMBER", info.getContactName());
					if (columns[i].equals("CLIENT_ID"))
						values.put("CLIENT_ID", info.getPhone());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 32:
			try {
				final ItemDetails info = (ItemDetails) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getCategory());
					if (columns[i].equals("TAX_ID"))
						values.put("TAX_ID", info.getSubcategory());
					if (columns[i].equals("TAX_REG_ID"))
						values.put("TAX_REG_ID", info.getMaterial());
					if (columns[i].equals("TAX_REG_ID"))
						values.put("TAX_REG_DB_ID", info.getColor());
					if (columns[i].equals("TAX_NAME"))
						values.put("TAX_NAME", info.getSize());
					if (columns[i].equals("TAX_PERCENTAGE"))
						values.put("TAX_PERCENTAGE", info.getWeight());
					if (columns[i].equals("TAX_ORDER"))
						values.put("TAX_ORDER", info.getCount());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// ProductInfo header columns. Cases 34 and 35 write other columns of the same type. In all
		// three, IS_LIVE follows isTrackStock().
		case 33:
			try {
				final ProductInfo info = (ProductInfo) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("PROMO_ID"))
						values.put("PROMO_ID", info.getItemCode());
					if (columns[i].equals("NAME"))
						values.put("NAME", info.getItemName());
					if (columns[i].equals("PROMO_TYPE"))
						values.put("PROMO_TYPE", info.getCategory());
					if (columns[i].equals("VALID_FROM"))
						values.put("VALID_FROM", info.getCreatedAt());
					if (columns[i].equals("VALID_TO"))
						values.put("VALID_TO", info.getUpdatedAt());
					if (columns[i].equals("IS_ALWAYS"))
						if (info.isActive())
							values.put("IS_ALWAYS", "true");
						else
							values.put("IS_ALWAYS", "false");
					if (columns[i].equals("IS_LIVE"))
						if (info.isTrackStock())
							values.put("IS_LIVE", "true");
						else
							values.put("IS_LIVE", "false");

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// ProductInfo term columns. CRTRIA_PRESENT follows isTaxable() and IS_LIVE follows
		// isTrackStock(), both as text.
		case 34:
			try {
				final ProductInfo info = (ProductInfo) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("PROMO_ID"))
						values.put("PROMO_ID", info.getItemCode());
					if (columns[i].equals("PROMO_TERM"))
						values.put("PROMO_TERM", info.getUnit());
					if (columns[i].equals("PR_DATA_ID"))
						values.put("PR_DATA_ID", info.getBrand());
					if (columns[i].equals("TARGET_SALES"))
						values.put("TARGET_SALES", info.getPrice());
					if (columns[i].equals("DISCOUNT"))
						values.put("DISCOUNT", info.getCost());
					if (columns[i].equals("OFFER_COMMODITY_ID"))
						values.put("OFFER_COMMODITY_ID", info.getSize());
					if (columns[i].equals("CRTRIA_PRESENT"))
						if (info.isTaxable())
							values.put("CRTRIA_PRESENT", "true");
						else
							values.put("CRTRIA_PRESENT", "false");
					if (columns[i].equals("IS_LIVE"))
						if (info.isTrackStock())
							values.put("IS_LIVE", "true");
						else
							values.put("IS_LIVE", "false");

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// ProductInfo link columns. ID comes from getModel() and SALES_COMMODITY_ID from getColor().
		case 35:
			try {
				final ProductInfo info = (ProductInfo) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("PROMO_ID"))
						values.put("PROMO_ID", info.getItemCode());
					if (columns[i].equals("ID"))
						values.put("ID", info.getModel());
					if (columns[i].equals("SALES_COMMODITY_ID"))
						values.put("SALES_COMMODITY_ID", info.getColor());
					if (columns[i].equals("IS_LIVE"))
						if (info.isTrackStock())
							values.put("IS_LIVE", "true");
						else
							values.put("IS_LIVE", "false");

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// ReceiptRecord with cheque columns. Case 38 uses the same type for card columns and
		// shares the getters for RECEIPT, NAME, AMOUNT, STATUS and DESCRIPTION.
		case 36:
			try {
				final ReceiptRecord info = (ReceiptRecord) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("RECEIPT"))
						values.put("RECEIPT", info.getReceiptNumber());
					if (columns[i].equals("MODE"))
						values.put("MODE", info.getCashier());
					if (columns[i].equals("NAME"))
						values.put("NAME", info.getStoreName());
					if (columns[i].equals("BRANCH"))
						values.put("BRANCH", info.getAddress());
					if (columns[i].equals("BANK"))
						values.put("BANK", info.getPhone());
					if (columns[i].equals("CHECK_DATE"))
						values.put("CHECK_DATE", info.getPaidAmount());
					if (columns[i].equals("CHECK_NUMBER"))
						values.put("CHECK_NUMBER", info.getPaymentType());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getChangeDue());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getCustomerName());
					if (columns[i].equals("DESCRIPTION"))
						values.put("DESCRIPTION", info.getEmail());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// SaleRecord2 row. SQL_DATE_TIME is the only column that dereferences a value, so it is the
		// only one here that can stop the loop early.
		case 37:
			try {
				final SaleRecord2 info = (SaleRecord2) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ID"))
						values.put("ID", info.getTimestamp());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getQuantity());
					if (columns[i].equals("NAME"))
						values.put("NAME", info.getSku());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getDiscount());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getCreatedTime());
					if (columns[i].equals("CREATION_DATE_TIME"))
						values.put("CREATION_DATE_TIME", info.getUpdatedTime());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getCustomer());
					if (columns[i].equals("REASON"))
						values.put("REASON", info.getRegion());
					if (columns[i].equals("DESCRIPTION"))
						values.put("DESCRIPTION", info.getChannel());
					if (columns[i].equals("PAYMENT_VOCHER"))
						values.put("PAYMENT_VOCHER", info.getStatus());
					if (columns[i].equals("PAID_TO"))
						values.put("PAID_TO", info.getComment());
					if (columns[i].equals("CASH_IN_HAND"))
						values.put("CASH_IN_HAND", info.getTax());
					// A null getSaleDate() stops the loop at this column; later entries in
					// columns are skipped.
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getSaleDate().toString());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 38:
			try {
				final ReceiptRecord info = (ReceiptRecord) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("RECEIPT"))
						values.put("RECEIPT", info.getReceiptNumber());
					if (columns[i].equals("NAME"))
						values.put("NAME", info.getStoreName());
					if (columns[i].equals("CARD_NUMBER"))
						values.put("CARD_NUMBER", info.getFooter());
					if (columns[i].equals("CARD_PAYMENT_TRANSACTION_ID"))
						values.put("CARD_PAYMENT_TRANSACTION_ID", info.getIssuedTime());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getChangeDue());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getCustomerName());
					if (columns[i].equals("DESCRIPTION"))
						values.put("DESCRIPTION", info.getEmail().toString());
					if (columns[i].equals("DESCRIPTION"))
						values.put("DESCRIPTION", info.getEmail());
					if (columns[i].equals("PAYMENT_THROUGH"))
						values.put("PAYMENT_THROUGH", info.getTagline());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Order row. SQL_ORDER_DATE_TIME is the only dereferenced value in this case.
		case 39:
			try {
				final Order info = (Order) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ORDER_ID"))
						values.put("ORDER_ID", info.getDealerCode());
					if (columns[i].equals("ORDER_NUMBER"))
						values.put("ORDER_NUMBER", info.getRouteCode());
					if (columns[i].equals("TIME_TAKEN_TO_ORDER"))
						values.put("TIME_TAKEN_TO_ORDER", info.getExpiryTime());
					if (columns[i].equals("TOTAL_LINE_ITEMS"))
						values.put("TOTAL_LINE_ITEMS", info.getItemCount());
					if (columns[i].equals("BALANCE_AMOUNT"))
						values.put("BALANCE_AMOUNT", info.getTaxAmount());
					if (columns[i].equals("ORDER_AMOUNT"))
						values.put("ORDER_AMOUNT", info.getTotalAmount());
					if (columns[i].equals("ORDER_DATE"))
						values.put("ORDER_DATE", info.getNotes());
					if (columns[i].equals("DUE_DATE"))
						values.put("DUE_DATE", info.getSignature());
					if (columns[i].equals("TO_TYCOON"))
						values.put("TO_TYCOON", info.getBillingAddress());
					if (columns[i].equals("TO_TYCOON"))
						values.put("TO_TYCOON", info.getExtra3());
					if (columns[i].equals("FROM_TYCOON"))
						values.put("FROM_TYCOON", info.getDeliveryAddress());
					if (columns[i].equals("RECEIPT"))
						values.put("RECEIPT", info.getRemarks());
					if (columns[i].equals("SERVER_MOD_COUNT"))
						values.put("SERVER_MOD_COUNT", info.getStatus());
					if (columns[i].equals("LAST_TRANSACTION_TIME"))
						values.put("LAST_TRANSACTION_TIME", info.getCreatedTime());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getEmail());
					if (columns[i].equals("ORDER_TYPE"))
						values.put("ORDER_TYPE", info.getPriority());
					if (columns[i].equals("REQ_ID"))
						values.put("REQ_ID", info.getDueTime());
					if (columns[i].equals("AGENT_ORDER_ID"))
						values.put("AGENT_ORDER_ID", info.getDealerName());
					if (columns[i].equals("AGENT_ORDER_NUMBER"))
						values.put("AGENT_ORDER_NUMBER", info.getContact());
					if (columns[i].equals("ID"))
						values.put("ID", info.getOrderNo());
					if (columns[i].equals("CLIENT_NAME"))
						values.put("CLIENT_NAME", info.getRouteName());
					if (columns[i].equals("WAITER_NAME"))
						values.put("WAITER_NAME", info.getWarehouse());
					if (columns[i].equals("DISCOUNT_AMOUNT"))
						values.put("DISCOUNT_AMOUNT", info.getNetAmount());
					if (columns[i].equals("PRICE_UNIT"))
						values.put("PRICE_UNIT", info.getReference());
					if (columns[i].equals("ORDER_DISCOUNT_AMOUNT"))
						values.put("ORDER_DISCOUNT_AMOUNT", info.getWeight());
					if (columns[i].equals("TAX_AMOUNT"))
						values.put("TAX_AMOUNT", info.getGrossAmount());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getSyncTime());
					if (columns[i].equals("DUE_DATE_TIME"))
						values.put("DUE_DATE_TIME", info.getModifiedTime());
					// A null getOrderDate() stops the loop at this column; later entries in
					// columns are skipped.
					if (columns[i].equals("SQL_ORDER_DATE_TIME"))
						values.put("SQL_ORDER_DATE_TIME", info.getOrderDate().toString());
					if (columns[i].equals("SHIPPING_ADDRESS"))
						values.put("SHIPPING_ADDRESS", info.getExtra1());
					if (columns[i].equals("BILLING_ADDRESS"))
						values.put("BILLING_ADDRESS", info.getExtra2());
					if (columns[i].equals("ROUND_OFF_AMOUNT"))
						values.put("ROUND_OFF_AMOUNT", info.getDiscount());
					if (columns[i].equals("DESCRIPTION"))
						values.put("DESCRIPTION", info.getExtra5());
					if (columns[i].equals("CUSTOMER_PO_NUMBER"))
						values.put("CUSTOMER_PO_NUMBER", info.getExtra4());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// ItemCatalogEntry row. SOLD and FLAVOUR_NAME appear only in this case.
		case 40:
			try {
				final ItemCatalogEntry info = (ItemCatalogEntry) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("LINE_ITEM_ID"))
						values.put("LINE_ITEM_ID", info.getLastCountedAt());
					if (columns[i].equals("PROMO_ITEM_ID"))
						values.put("PROMO_ITEM_ID", info.getLastRestockedAt());
					if (columns[i].equals("ORDER_ID"))
						values.put("ORDER_ID", info.getName());
					if (columns[i].equals("TIME_TAKEN_TO_ORDER"))
						values.put("TIME_TAKEN_TO_ORDER", info.getCreatedAt());
					if (columns[i].equals("CLIENT_ID"))
						values.put("CLIENT_ID", info.getBrand());
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getModel());
					if (columns[i].equals("CATEGORY_NAME"))
						values.put("CATEGORY_NAME", info.getVariant());
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", info.getCategory());
					if (columns[i].equals("ORDER_NUMBER"))
						values.put("ORDER_NUMBER", info.getCode());
					if (columns[i].equals("CLIENT_NAME"))
						values.put("CLIENT_NAME", info.getSubcategory());
					if (columns[i].equals("COMMODITY_NAME"))
						values.put("COMMODITY_NAME", info.getUnit());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getLength());
					if (columns[i].equals("ORDER_DATE"))
						values.put("ORDER_DATE", info.getStockCount());
					if (columns[i].equals("ORDER_DATE_STRING"))
						values.put("ORDER_DATE_STRING", info.getSeason());
					if (columns[i].equals("DUE_DATE"))
						values.put("DUE_DATE", info.getMinStock());
					if (columns[i].equals("QUANTITY"))
						values.put("QUANTITY", info.getWeight());
					if (columns[i].equals("PRICE_UNIT"))
						values.put("PRICE_UNIT", info.getBarcode());
					if (columns[i].equals("TAX_AMOUNT"))
						values.put("TAX_AMOUNT", info.getHeight());
					if (columns[i].equals("CLIENT_TAX_ID"))
						values.put("CLIENT_TAX_ID", info.getGrade());
					if (columns[i].equals("TAX_ID"))
						values.put("TAX_ID", info.getColor());
					if (columns[i].equals("TAX_REG_ID"))
						values.put("TAX_REG_ID", info.getMaterial());
					if (columns[i].equals("TAX_NAME"))
						values.put("TAX_NAME", info.getSize());
					if (columns[i].equals("TAX_PERCENTAGE"))
						values.put("TAX_PERCENTAGE", info.getWidth());
					if (columns[i].equals("TAX_AUTHORITY_DISPLAY_NAME"))
						values.put("TAX_AUTHORITY_DISPLAY_NAME", info.getOrigin());
					if (columns[i].equals("DISCOUNT_AMOUNT"))
						values.put("DISCOUNT_AMOUNT", info.getCost());
					if (columns[i].equals("DISCOUNT_PERCENTAGE"))
						values.put("DISCOUNT_PERCENTAGE", info.getListPrice());
					if (columns[i].equals("DATE_TIME"))
						values.put("DATE_TIME", info.getMaxStock());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getReorderPoint());
					if (columns[i].equals("DATE_STRING"))
						values.put("DATE_STRING", info.getThumbnail());
					if (columns[i].equals("TIME"))
						values.put("TIME", info.getLastSoldAt());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getSupplier());
					// A null getReleaseDate() stops the loop here; later entries in columns are
					// skipped.
					if (columns[i].equals("SQL_ORDER_DATE_TIME"))
						values.put("SQL_ORDER_DATE_TIME", info.getReleaseDate().toString());
					if (columns[i].equals("AVG_PURCHASE_PRICE"))
						values.put("AVG_PURCHASE_PRICE", info.getVolume());
					if (columns[i].equals("SALES_MARKUP_PERCENT"))
						values.put("SALES_MARKUP_PERCENT", info.getDepth());
					if (columns[i].equals("PRICE_PER_UNIT"))
						values.put("PRICE_PER_UNIT", info.getSalePrice());
					if (columns[i].equals("DESCRIPTION"))
						values.put("DESCRIPTION", info.getDescription());
					if (columns[i].equals("MRP"))
						values.put("MRP", info.getCapacity());
					if (columns[i].equals("SALE_SERVICE_TYPE"))
						values.put("SALE_SERVICE_TYPE", info.getQuantity());
					if (columns[i].equals("SALE_FREE_TYPE"))
						values.put("SALE_FREE_TYPE", info.getPackSize());
					if (columns[i].equals("SOLD"))
						values.put("SOLD", info.getMargin());
					if (columns[i].equals("FLAVOUR_NAME"))
						values.put("FLAVOUR_NAME", info.getImageUrl());
				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// AccountRecord row. IS_DEFAULT follows isVerified() as text.
		case 41:
			try {
				final AccountRecord info = (AccountRecord) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("FLAVOUR_ID"))
						values.put("FLAVOUR_ID", info.getUsername());
					if (columns[i].equals("FLAVOUR_NAME"))
						values.put("FLAVOUR_NAME", info.getDisplayName());
					if (columns[i].equals("COMMODITY_ID"))
						values.put("COMMODITY_ID", info.getEmail());
					if (columns[i].equals("SHORTCODE_NUMBER"))
						values.put("SHORTCODE_NUMBER", info.getLevel());
					if (columns[i].equals("SALES_PRIORITY"))
						values.put("SALES_PRIORITY", info.getScore());
					if (columns[i].equals("IS_DEFAULT"))
						if (info.isVerified())
							values.put("IS_DEFAULT", "true");
						else
							values.put("IS_DEFAULT", "false");

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// TransactionRecord with two message slots, each paired with its own time column.
		case 42:
			try {
				final TransactionRecord info = (TransactionRecord) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ID"))
						values.put("ID", info.getType());
					if (columns[i].equals("MSG1_RECEIVED_TIME"))
						values.put("MSG1_RECEIVED_TIME", info.getStartTime());
					if (columns[i].equals("MSG2_RECEIVED_TIME"))
						values.put("MSG2_RECEIVED_TIME", info.getEndTime());
					if (columns[i].equals("MSG1"))
						values.put("MSG1", info.getSource());
					if (columns[i].equals("MSG2"))
						values.put("MSG2", info.getDestination());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// InventoryRecord row. Case 49 uses several of the same column names with a SaleRecord.
		case 43:
			try {
				final InventoryRecord info = (InventoryRecord) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("CLIENT_ID"))
						values.put("CLIENT_ID", info.getWarehouse());
					if (columns[i].equals("RECEIVE_DATE_TIME"))
						values.put("RECEIVE_DATE_TIME", info.getStock());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getBin());
					if (columns[i].equals("TRANSACTION_ID"))
						values.put("TRANSACTION_ID", info.getLot());
					if (columns[i].equals("TO_COLLECT"))
						values.put("TO_COLLECT", info.getMinLevel());
					if (columns[i].equals("BALANCE_AMOUNT"))
						values.put("BALANCE_AMOUNT", info.getMaxLevel());
					if (columns[i].equals("TRANSFERRED_AMT"))
						values.put("TRANSFERRED_AMT", info.getReorderLevel());
					if (columns[i].equals("PRE_PAID_AMT"))
						values.put("PRE_PAID_AMT", info.getCost());
					if (columns[i].equals("POST_PAID_AMT"))
						values.put("POST_PAID_AMT", info.getVolume());
					// A null getRestockDate() stops the loop here; later entries in columns are
					// skipped.
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getRestockDate().toString());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 44:
			try {
				final ReturnRecord info = (ReturnRecord) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("CATEGORY_ID"))
						values.put("CATEGORY_ID", info.getDescription());
					if (columns[i].equals("TARGET_AMOUNT"))
						values.put("TARGET_AMOUNT", info.getVolume());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// InvoiceInfo row. Case 48 shares CUSTOMER_NUMBER, CUSTOMER_CODE, RETAILER_CODE,
		// RETAILER_NAME and IMSI with other getters.
		case 45:
			try {
				final InvoiceInfo info = (InvoiceInfo) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("CUSTOMER_NUMBER"))
						values.put("CUSTOMER_NUMBER", info.getTitle());
					if (columns[i].equals("CUSTOMER_CODE"))
						values.put("CUSTOMER_CODE", info.getSubtitle());
					if (columns[i].equals("CUSTOMER_NAME"))
						values.put("CUSTOMER_NAME", info.getHeader());
					if (columns[i].equals("IMSI"))
						values.put("IMSI", info.getFooter());
					if (columns[i].equals("RETAILER_CODE"))
						values.put("RETAILER_CODE", info.getAddress());
					if (columns[i].equals("RETAILER_NAME"))
						values.put("RETAILER_NAME", info.getPhone());
					if (columns[i].equals("REQUEST_DATE_TIME"))
						values.put("REQUEST_DATE_TIME", info.getIssueTime());
					if (columns[i].equals("VERIFICATION_STATUS"))
						values.put("VERIFICATION_STATUS", info.getStatusText());
					if (columns[i].equals("VERIFICATION_DATE_TIME"))
						values.put("VERIFICATION_DATE_TIME", info.getDueTime());
					if (columns[i].equals("ACTIVATION_STATUS"))
						values.put("ACTIVATION_STATUS", info.getTerms());
					if (columns[i].equals("ACTIVATION_DATE_TIME"))
						values.put("ACTIVATION_DATE_TIME", info.getValidUntil());
					if (columns[i].equals("STATUS"))
						values.put("STATUS", info.getSignatory());
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getIssueDate().toString());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;

		// Three columns of an TradeRecord2.
		case 46:
			try {
				final TradeRecord2 info = (TradeRecord2) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("SMS_SENDER"))
						values.put("SMS_SENDER", info.getTitle());
					if (columns[i].equals("RECEIVE_DATE_TIME"))
						values.put("RECEIVE_DATE_TIME", info.getAmount());
					if (columns[i].equals("MESSAGE"))
						values.put("MESSAGE", info.getMemo());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Three columns of an IdentifiedName.
		case 47:
			try {
				final IdentifiedName info = (IdentifiedName) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("RECEIVE_DATE_TIME"))
						values.put("RECEIVE_DATE_TIME", info.getKey());
					if (columns[i].equals("MESSAGE_TYPE"))
						values.put("MESSAGE_TYPE", info.getName());
					if (columns[i].equals("MESSAGE"))
						values.put("MESSAGE", info.getDescription());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 48:
			try {
				final ItemLog info = (ItemLog) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("CUSTOMER_NUMBER"))
						values.put("CUSTOMER_NUMBER", info.getCode());
					if (columns[i].equals("CUSTOMER_CODE"))
						values.put("CUSTOMER_CODE", info.getBrief());
					if (columns[i].equals("RETAILER_NAME"))
						values.put("RETAILER_NAME", info.getRemark());
					if (columns[i].equals("RETAILER_CODE"))
						values.put("RETAILER_CODE", info.getDetail());
					if (columns[i].equals("IMSI"))
						values.put("IMSI", info.getSummary());
					if (columns[i].equals("RECEIVE_DATE_TIME"))
						values.put("RECEIVE_DATE_TIME", info.getLoggedTime());

					// A null getLoggedDate() stops the loop here; later entries in columns are
					// skipped.
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getLoggedDate().toString());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 49:
			try {
				final SaleRecord info = (SaleRecord) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("CLIENT_ID"))
						values.put("CLIENT_ID", info.getCustomer());
					if (columns[i].equals("RECEIVE_DATE_TIME"))
						values.put("RECEIVE_DATE_TIME", info.getTotal());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getPaymentMethod());
					if (columns[i].equals("TRANSACTION_ID"))
						values.put("TRANSACTION_ID", info.getMemo());
					if (columns[i].equals("BALANCE_AMOUNT"))
						values.put("BALANCE_AMOUNT", info.getDiscount());
					if (columns[i].equals("TRANSFERRED_AMT"))
						values.put("TRANSFERRED_AMT", info.getTax());
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getSaleDate().toString());

				}

			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Three columns of a RoutesData.
		case 50:
			try {
				final RoutesData info = (RoutesData) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("ROUTE_ID"))
						values.put("ROUTE_ID", info.getStartPoint());
					if (columns[i].equals("ROUTE_NAME"))
						values.put("ROUTE_NAME", info.getName());
					if (columns[i].equals("ROUTE_DISTANCE"))
						values.put("ROUTE_DISTANCE", info.getDistance());

				}
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		// Cases 51 to 55 share one set of column names for five detail types. This case has
		// neither BONUS nor PAY_AMT, and case 53 has no BONUS, so those names are ignored there
		// even when listed.
		case 51:
			try {
				final ItemNote info = (ItemNote) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("TRANS_ID"))
						values.put("TRANS_ID", info.getHeader());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getFooter());
					if (columns[i].equals("RECEIVE_DATE_TIME"))
						values.put("RECEIVE_DATE_TIME", info.getPriority());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getTitle());
					if (columns[i].equals("MOBILE"))
						values.put("MOBILE", info.getSubtitle());
					if (columns[i].equals("BAL_AMT"))
						values.put("BAL_AMT", info.getBody());
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getDueDate().toString());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getOwner());

				}
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 52:
			try {
				final ItemAudit info = (ItemAudit) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("TRANS_ID"))
						values.put("TRANS_ID", info.getPublisher());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getApprover());
					if (columns[i].equals("RECEIVE_DATE_TIME"))
						values.put("RECEIVE_DATE_TIME", info.getVersion());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getAuthor());
					if (columns[i].equals("MOBILE"))
						values.put("MOBILE", info.getReviewer());
					if (columns[i].equals("BAL_AMT"))
						values.put("BAL_AMT", info.getEditor());
					if (columns[i].equals("BONUS"))
						values.put("BONUS", info.getChannel());
					if (columns[i].equals("PAY_AMT"))
						values.put("PAY_AMT", info.getComment());
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getReviewedDate().toString());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getStatus());

				}
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 53:
			try {
				final ItemAttributes info = (ItemAttributes) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("TRANS_ID"))
						values.put("TRANS_ID", info.getNote());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getTag());
					if (columns[i].equals("RECEIVE_DATE_TIME"))
						values.put("RECEIVE_DATE_TIME", info.getCreatedAt());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getName());
					if (columns[i].equals("MOBILE"))
						values.put("MOBILE", info.getLabel());
					if (columns[i].equals("BAL_AMT"))
						values.put("BAL_AMT", info.getCode());
					if (columns[i].equals("PAY_AMT"))
						values.put("PAY_AMT", info.getSource());
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getIssuedDate().toString());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getRemark());

				}
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 54:
			try {
				final ItemRoute info = (ItemRoute) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("TRANS_ID"))
						values.put("TRANS_ID", info.getStopCode());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getVia());
					if (columns[i].equals("RECEIVE_DATE_TIME"))
						values.put("RECEIVE_DATE_TIME", info.getDurationMinutes());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getOrigin());
					if (columns[i].equals("MOBILE"))
						values.put("MOBILE", info.getDestination());
					if (columns[i].equals("BAL_AMT"))
						values.put("BAL_AMT", info.getStart());
					if (columns[i].equals("BONUS"))
						values.put("BONUS", info.getCarrier());
					if (columns[i].equals("PAY_AMT"))
						values.put("PAY_AMT", info.getVehicle());
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getDepartureDate().toString());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getNotes());

				}
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		case 55:
			try {
				final ItemTransfer info = (ItemTransfer) object;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("TRANS_ID"))
						values.put("TRANS_ID", info.getReceiptNumber());
					if (columns[i].equals("TYPE"))
						values.put("TYPE", info.getOriginCode());
					if (columns[i].equals("RECEIVE_DATE_TIME"))
						values.put("RECEIVE_DATE_TIME", info.getQuantityMoved());
					if (columns[i].equals("AMOUNT"))
						values.put("AMOUNT", info.getSourceLocation());
					if (columns[i].equals("MOBILE"))
						values.put("MOBILE", info.getTargetLocation());
					if (columns[i].equals("BAL_AMT"))
						values.put("BAL_AMT", info.getHandler());
					if (columns[i].equals("BONUS"))
						values.put("BONUS", info.getApprovedBy());
					if (columns[i].equals("PAY_AMT"))
						values.put("PAY_AMT", info.getTransportMode());
					if (columns[i].equals("SQL_DATE_TIME"))
						values.put("SQL_DATE_TIME", info.getTransferDate().toString());
					if (columns[i].equals("DATE"))
						values.put("DATE", info.getRemarks());

				}
			} catch (final Exception e) {
				// Drop the Exception Here
				e.printStackTrace();
			}
			break;
		}
		// This step runs even when a case dropped an exception, so a partly filled values is still
		// sent as the update.
		try {
			final String table = DataTableNames.getTableName(fetchType);
			// The returned count drives the fallback below. Zero means no row matched whereCond;
			// any other number skips the insert.
			final long tableCount = database.updateRows(table, values, whereCond, whereArgs);
			Log.v("DBController:UpdateRecord", "Number Records Updated = " + tableCount);
			// Nothing was updated, so insert the record instead when asked to
			if (insert && tableCount == 0) {
				// insertRecord is given the object, not values. Neither the column subset nor
				// whereCond carries over to the inserted row; it is built from fetchType alone.
				insertRecord(fetchType, object);
			}
		} catch (final android.database.SQLException e) {
			e.printStackTrace();
			// The new Exception has no message or cause, so the SQL error shows only in the
			// printed stack trace. Only SQLException is turned into it here; any other exception
			// from this block, such as a NullPointerException when database is unset, passes
			// through as is.
			throw new Exception();
		}
	}

	/**
	 * Any exception from logUpdate is printed and swallowed, so the caller cannot tell whether the
	 * statement ran.
	 */
	public final void runSql(final String query) {
		try {
			database.logUpdate(query);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same body as runSql: a failure is printed and swallowed, and nothing reaches the caller.
	 */
	public final void runSqlSafely(final String query) {
		try {
			database.logUpdate(query);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes the rows of the fetchType's table that match whereCond and logs the count. Any
	 * failure is printed and rethrown as a plain Exception with no message or cause.
	 */
	public final void deleteRecords(final int fetchType,
			final String whereCond) throws Exception {
		try {
			final String table = DataTableNames.getTableName(fetchType);
			final long delRows = database.deleteRows(table, whereCond);
			Log.v("DBController:DeleteRecords", "Number of Records deleted = "
					+ delRows);
		} catch (final Exception e) {
			e.printStackTrace();
			throw new Exception();
		}
	}

}
