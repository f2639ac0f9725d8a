package com.veldevia.db.query;
import android.content.ContentValues;
import android.database.SQLException;
import android.util.Log;

import com.veldevia.db.RoutesData;
import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.Activation;
import com.veldevia.db.items.BalanceTransfer;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.BillLineItem;
import com.veldevia.db.items.BillReference;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CategoryTarget;
import com.veldevia.db.items.ClientTaxRegistration;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.CommodityTax;
import com.veldevia.db.items.DataRecord;
import com.veldevia.db.items.Flavour;
import com.veldevia.db.items.IncomeExpense;
import com.veldevia.db.items.MessagePair;
import com.veldevia.db.items.NumberSeries;
import com.veldevia.db.items.Order;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.OrderLineItem;
import com.veldevia.db.items.PaymentDetail;
import com.veldevia.db.items.Promo;
import com.veldevia.db.items.ReceiptAllocation;
import com.veldevia.db.items.RegistrationMessage;
import com.veldevia.db.items.ReturnRecord;
import com.veldevia.db.items.SmsMessage;
import com.veldevia.db.items.TaxDetail;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.items.TypedMessage;
import com.veldevia.db.items.VerificationRequest;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Maps each numbered record type to the columns of its table and inserts it, and passes raw SQL
 * through to the same helper.
 */
public final class CursorItemReader {
    /**
     * The pattern gives a four-digit year and a two-digit month and day, separated by hyphens. The
     * SQL_* columns in insertRecord are filled from toString and do not go through it.
     * SimpleDateFormat keeps parse state, so sharing this field between threads needs outside
     * locking.
     */
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * insertRecord and executeSql both dereference this helper without a check, so it must be set
     * before either is called.
     */
    private DatabaseHelper database;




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
                    contentValues.put("ID", ((DataRecord)obj).getId());
                    contentValues.put("DATA", ((DataRecord)obj).getData());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 2:
                try{
                    contentValues.put("ID", ((NumberSeries)obj).getId());
                    contentValues.put("NAME", ((NumberSeries)obj).getName());
                    contentValues.put("RESET_DATE", ((NumberSeries)obj).getResetDate());
                    contentValues.put("RUNNING_NUMBER", ((NumberSeries)obj).getRunningNumber());
                    contentValues.put("RESET_PEROID", ((NumberSeries)obj).getResetPeriod());
                    contentValues.put("RESET_NUMBER", ((NumberSeries)obj).getResetNumber());
                    contentValues.put("VOUCHER_LENGTH", ((NumberSeries)obj).getVoucherLength());
                    contentValues.put("PREFIX", ((NumberSeries)obj).getPrefix());
                    contentValues.put("SUFFIX", ((NumberSeries)obj).getSuffix());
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
                    if(((CommoditiesItem)obj).getColumns()){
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
                    contentValues.put("BILL_AMOUNT", ((Bill)obj).getCustomerName());
                    contentValues.put("DUE_DATE", ((Bill)obj).getCategory());
                    contentValues.put("BILL_DATE", ((Bill)obj).getCardNumber());
                    contentValues.put("SERVER_MOD_COUNT", ((Bill)obj).getCount2());
                    contentValues.put("RECEIPT", ((Bill)obj).getNote());
                    contentValues.put("TO_TYCOON", ((Bill)obj).getToTycoon());
                    contentValues.put("CLIENT_ALIAS_NAME", ((Bill)obj).getCount());
                    contentValues.put("FROM_TYCOON", ((Bill)obj).getFromTycoon());
                    contentValues.put("LAST_TRANSACTION_TIME", ((Bill)obj).getVersion());
                    contentValues.put("STATUS", ((Bill)obj).getOwner());
                    contentValues.put("BILL_TYPE", ((Bill)obj).getItemCount());
                    contentValues.put("REQ_ID", ((Bill)obj).getCreatedTime());
                    contentValues.put("AGENT_BILL_ID", ((Bill)obj).getBranch());
                    contentValues.put("AGENT_BILL_NUMBER", ((Bill)obj).getAgentBillNumber());
                    contentValues.put("ID", ((Bill)obj).getBankName());
                    contentValues.put("CLIENT_NAME", ((Bill)obj).getReceiptType());
                    contentValues.put("DISCOUNT_AMOUNT", ((Bill)obj).getTotal());
                    contentValues.put("BILL_DISCOUNT_AMOUNT", ((Bill)obj).getWeight());
                    contentValues.put("TAX_AMOUNT", ((Bill)obj).getPaidAmount());
                    contentValues.put("PRICE_UNIT", ((Bill)obj).getPaymentId());
                    contentValues.put("DATE_TIME", ((Bill)obj).getUpdateTime());
                    contentValues.put("DUE_DATE_TIME", ((Bill)obj).getBillTimestamp2());
                    // This stores the date object's toString text, not the df pattern. A null due
                    // date throws here. The catch then skips BILLING_ADDRESS, SHIPPING_ADDRESS,
                    // ROUND_OFF_AMOUNT, DESCRIPTION, ORDER_NUMBER and CUSTOMER_PO_NUMBER, while
                    // every earlier column is still inserted. Anything moved below this line
                    // inherits that risk.
                    contentValues.put("SQL_BILL_DATE_TIME", ((Bill)obj).getDueDate().toString());
                    contentValues.put("BILLING_ADDRESS", ((Bill)obj).getNote2());
                    contentValues.put("SHIPPING_ADDRESS", ((Bill)obj).getReference());
                    contentValues.put("ROUND_OFF_AMOUNT", ((Bill)obj).getAddress());
                    contentValues.put("DESCRIPTION", ((Bill)obj).getAddress2());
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
                    contentValues.put("LINE_ITEM_ID", ((BillLineItem)obj).getLineItemId());
                    contentValues.put("PROMO_ITEM_ID", ((BillLineItem)obj).getPromoItemId());
                    contentValues.put("BILL_ID", ((BillLineItem)obj).getProductCode());
                    contentValues.put("CLIENT_ID", ((BillLineItem)obj).getProductName());
                    contentValues.put("COMMODITY_ID", ((BillLineItem)obj).getCategory());
                    contentValues.put("CATEGORY_ID", ((BillLineItem)obj).getCategoryId());
                    contentValues.put("DESCRIPTION", ((BillLineItem)obj).getDescription());
                    contentValues.put("CATEGORY_NAME", ((BillLineItem)obj).getCategoryName());
                    contentValues.put("TIME_TAKEN_TO_BILL", ((BillLineItem)obj).getTimeTakenToBill());
                    contentValues.put("BILL_NUMBER", ((BillLineItem)obj).getSubcategory());
                    contentValues.put("CLIENT_NAME", ((BillLineItem)obj).getMaterial());
                    contentValues.put("COMMODITY_NAME", ((BillLineItem)obj).getFinish());
                    contentValues.put("AMOUNT", ((BillLineItem)obj).getLength2());
                    contentValues.put("BILL_DATE", ((BillLineItem)obj).getPublishedTime());
                    contentValues.put("BILL_DATE_STRING", ((BillLineItem)obj).getBarcode());
                    contentValues.put("DUE_DATE", ((BillLineItem)obj).getRetiredTime());
                    contentValues.put("QUANTITY", ((BillLineItem)obj).getLength());
                    contentValues.put("PRICE_UNIT", ((BillLineItem)obj).getPriceUnit());
                    contentValues.put("CLIENT_TAX_ID", ((BillLineItem)obj).getClientTaxId());
                    contentValues.put("TAX_ID", ((BillLineItem)obj).getTaxId());
                    contentValues.put("TAX_REG_ID", ((BillLineItem)obj).getTaxRegId());
                    contentValues.put("TAX_NAME", ((BillLineItem)obj).getTaxName());
                    contentValues.put("TAX_AMOUNT", ((BillLineItem)obj).getDepth());
                    contentValues.put("TAX_PERCENTAGE", ((BillLineItem)obj).getWidth());
                    contentValues.put("TAX_AUTHORITY_DISPLAY_NAME", ((BillLineItem)obj).getTaxAuthorityDisplayName());
                    contentValues.put("DISCOUNT_AMOUNT", ((BillLineItem)obj).getVolumeOrWeightKg());
                    contentValues.put("DISCOUNT_PERCENTAGE", ((BillLineItem)obj).getVolume());
                    contentValues.put("DATE_TIME", ((BillLineItem)obj).getRevision());
                    contentValues.put("DATE", ((BillLineItem)obj).getSequence());
                    contentValues.put("DATE_STRING", ((BillLineItem)obj).getSerialNumber());
                    contentValues.put("TIME", ((BillLineItem)obj).getLastSyncTime());
                    contentValues.put("STATUS", ((BillLineItem)obj).getBrand());
                    // A null bill date time throws here. AVG_PURCHASE_PRICE, PRICE_PER_UNIT,
                    // SALES_MARKUP_PERCENT, MRP and SALE_SERVICE_TYPE are then left out of the
                    // row.
                    contentValues.put("SQL_BILL_DATE_TIME", ((BillLineItem)obj).getBillDateTime().toString());
                    contentValues.put("AVG_PURCHASE_PRICE", ((BillLineItem)obj).getMinPrice());
                    contentValues.put("PRICE_PER_UNIT", ((BillLineItem)obj).getMaxLoad());
                    contentValues.put("SALES_MARKUP_PERCENT", ((BillLineItem)obj).getMaxPrice());
                    contentValues.put("MRP", ((BillLineItem)obj).getAverageCost());
                    contentValues.put("SALE_SERVICE_TYPE", ((BillLineItem)obj).getSaleServiceType());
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
                    contentValues.put("TRANSACTION_ID", ((ReceiptAllocation)obj).getCode());
                    contentValues.put("BILL_ID", ((ReceiptAllocation)obj).getName());
                    contentValues.put("BILL_NUMBER", ((ReceiptAllocation)obj).getNote());
                    contentValues.put("RECEIVED_AMOUNT", ((ReceiptAllocation)obj).getRate());
                    contentValues.put("PENALTY_DISCOUNT_AMOUNT", ((ReceiptAllocation)obj).getMaxValue());
                    contentValues.put("PENDING_AMOUNT", ((ReceiptAllocation)obj).getMinValue());
                    contentValues.put("DATE_TIME", ((ReceiptAllocation)obj).getTimestamp());
                    contentValues.put("RECEIPT", ((ReceiptAllocation)obj).getKind());
                    // This is the last put in the case, so a null due date costs only
                    // SQL_DATE_TIME itself.
                    contentValues.put("SQL_DATE_TIME", ((ReceiptAllocation)obj).getDueDate().toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 19:
                try{
                    contentValues.put("BILL_ID", ((BillReference)obj).getStockId());
                    contentValues.put("BILL_NUMBER", ((BillReference)obj).getBatchNo());
                    contentValues.put("BILL_DATE", ((BillReference)obj).getExpiresAt());
                    contentValues.put("DATE_STRING", ((BillReference)obj).getLocation());
                    contentValues.put("BILL_AMOUNT", ((BillReference)obj).getQuantity());
                    contentValues.put("CLIENT_ID", ((BillReference)obj).getSupplier());
                    contentValues.put("CLIENT_NAME", ((BillReference)obj).getGrade());
                    contentValues.put("DISCOUNT_AMOUNT", ((BillReference)obj).getSalePrice());
                    contentValues.put("TAX_AMOUNT", ((BillReference)obj).getCostPrice());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 20:
                try{
                    contentValues.put("CLIENT_ID", ((ReturnRecord)obj).getInvoiceNo());
                    contentValues.put("CLIENT_NAME", ((ReturnRecord)obj).getCustomerName());
                    contentValues.put("BILL_ID", ((ReturnRecord)obj).getInvoiceDate());
                    contentValues.put("BILL_NUMBER", ((ReturnRecord)obj).getPaymentMode());
                    contentValues.put("COMMODITY_ID", ((ReturnRecord)obj).getPaidAmount());
                    contentValues.put("AMOUNT", ((ReturnRecord)obj).getRoundOff());
                    contentValues.put("COMMODITY_NAME", ((ReturnRecord)obj).getTerminal());
                    contentValues.put("QUANTITY", ((ReturnRecord)obj).getGrandTotal());
                    contentValues.put("RETURN_REASON", ((ReturnRecord)obj).getCashier());
                    contentValues.put("DATE", ((ReturnRecord)obj).getDueAmount());
                    contentValues.put("DATE_STRING", ((ReturnRecord)obj).getInvoiceNote());
                    contentValues.put("DATE_TIME", ((ReturnRecord)obj).getTaxTotal());
                    contentValues.put("TIME", ((ReturnRecord)obj).getDiscountTotal());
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
                    contentValues.put("BILL_AMOUNT", ((Bill)obj).getCustomerName());
                    contentValues.put("DUE_DATE", ((Bill)obj).getCategory());
                    contentValues.put("BILL_DATE", ((Bill)obj).getCardNumber());
                    contentValues.put("TO_TYCOON", ((Bill)obj).getToTycoon());
                    contentValues.put("FROM_TYCOON", ((Bill)obj).getFromTycoon());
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
                    contentValues.put("BILL_ID", ((BillLineItem)obj).getProductCode());
                    contentValues.put("SUPPLIER_ID", ((BillLineItem)obj).getProductName());
                    contentValues.put("COMMODITY_ID", ((BillLineItem)obj).getCategory());
                    contentValues.put("CATEGORY_ID", ((BillLineItem)obj).getCategoryId());
                    contentValues.put("CATEGORY_NAME", ((BillLineItem)obj).getCategoryName());
                    contentValues.put("TIME_TAKEN_TO_BILL", ((BillLineItem)obj).getTimeTakenToBill());
                    contentValues.put("BILL_NUMBER", ((BillLineItem)obj).getSubcategory());
                    contentValues.put("SUPPLIER_NAME", ((BillLineItem)obj).getMaterial());
                    contentValues.put("COMMODITY_NAME", ((BillLineItem)obj).getFinish());
                    contentValues.put("AMOUNT", ((BillLineItem)obj).getLength2());
                    contentValues.put("BILL_DATE", ((BillLineItem)obj).getPublishedTime());
                    contentValues.put("BILL_DATE_STRING", ((BillLineItem)obj).getBarcode());
                    contentValues.put("DUE_DATE", ((BillLineItem)obj).getRetiredTime());
                    contentValues.put("QUANTITY", ((BillLineItem)obj).getLength());
                    contentValues.put("PRICE_PER_UNIT", ((BillLineItem)obj).getMaxLoad());
                    contentValues.put("TAX_AMOUNT", ((BillLineItem)obj).getDepth());
                    contentValues.put("TAX_PERCENTAGE", ((BillLineItem)obj).getWidth());
                    contentValues.put("DISCOUNT_AMOUNT", ((BillLineItem)obj).getVolumeOrWeightKg());
                    contentValues.put("DISCOUNT_PERCENTAGE", ((BillLineItem)obj).getVolume());
                    contentValues.put("DATE_TIME", ((BillLineItem)obj).getRevision());
                    contentValues.put("DATE", ((BillLineItem)obj).getSequence());
                    contentValues.put("DATE_STRING", ((BillLineItem)obj).getSerialNumber());
                    contentValues.put("TIME", ((BillLineItem)obj).getLastSyncTime());
                    contentValues.put("STATUS", ((BillLineItem)obj).getBrand());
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
                    contentValues.put("TRANSACTION_ID", ((ReceiptAllocation)obj).getCode());
                    contentValues.put("BILL_ID", ((ReceiptAllocation)obj).getName());
                    contentValues.put("BILL_NUMBER", ((ReceiptAllocation)obj).getNote());
                    contentValues.put("RECEIVED_AMOUNT", ((ReceiptAllocation)obj).getRate());
                    contentValues.put("DATE_TIME", ((ReceiptAllocation)obj).getTimestamp());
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
                    contentValues.put("BILL_ID", ((BillReference)obj).getStockId());
                    contentValues.put("BILL_NUMBER", ((BillReference)obj).getBatchNo());
                    contentValues.put("BILL_DATE", ((BillReference)obj).getExpiresAt());
                    contentValues.put("DATE_STRING", ((BillReference)obj).getLocation());
                    contentValues.put("BILL_AMOUNT", ((BillReference)obj).getQuantity());
                    contentValues.put("SUPPLIER_ID", ((BillReference)obj).getSupplier());
                    contentValues.put("SUPPLIER_NAME", ((BillReference)obj).getGrade());
                    contentValues.put("DISCOUNT_AMOUNT", ((BillReference)obj).getSalePrice());
                    contentValues.put("TAX_AMOUNT", ((BillReference)obj).getCostPrice());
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
                    contentValues.put("SUPPLIER_ID", ((ReturnRecord)obj).getInvoiceNo());
                    contentValues.put("SUPPLIER_NAME", ((ReturnRecord)obj).getCustomerName());
                    contentValues.put("BILL_ID", ((ReturnRecord)obj).getInvoiceDate());
                    contentValues.put("BILL_NUMBER", ((ReturnRecord)obj).getPaymentMode());
                    contentValues.put("COMMODITY_ID", ((ReturnRecord)obj).getPaidAmount());
                    contentValues.put("AMOUNT", ((ReturnRecord)obj).getRoundOff());
                    contentValues.put("COMMODITY_NAME", ((ReturnRecord)obj).getTerminal());
                    contentValues.put("QUANTITY", ((ReturnRecord)obj).getGrandTotal());
                    contentValues.put("RETURN_REASON", ((ReturnRecord)obj).getCashier());
                    contentValues.put("DATE", ((ReturnRecord)obj).getDueAmount());
                    contentValues.put("DATE_STRING", ((ReturnRecord)obj).getInvoiceNote());
                    contentValues.put("DATE_TIME", ((ReturnRecord)obj).getTaxTotal());
                    contentValues.put("TIME", ((ReturnRecord)obj).getDiscountTotal());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 27:
                try{
                    contentValues.put("ACTIVATION_DATE", ((Activation)obj).getTimestamp());
                    contentValues.put("VALIDITY_PEROID", ((Activation)obj).getCount());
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
                    contentValues.put("ID", ((TaxDetail)obj).getReference());
                    contentValues.put("REG_ID", ((TaxDetail)obj).getCategory());
                    contentValues.put("AUTHORITY", ((TaxDetail)obj).getStatus());
                    contentValues.put("DISPLAY_NAME", ((TaxDetail)obj).getOwner());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 29:
                try{
                    contentValues.put("TAX_ID", ((TaxDetail)obj).getTitle());
                    contentValues.put("TAX_NAME", ((TaxDetail)obj).getLabel());
                    contentValues.put("TAX_REG_DB_ID", ((TaxDetail)obj).getRemarks());
                    contentValues.put("PERCENTAGE", ((TaxDetail)obj).getAmount());
                    if(((TaxDetail)obj).isActive())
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
                    contentValues.put("VALID_FROM", receiptPrinter.startOfDayMillis(((TaxDetail)obj).getCreatedTime()));
                    receiptPrinter = ReceiptPrinter.getInstance();
                    contentValues.put("VALID_TO", receiptPrinter.endOfDayMillis(((TaxDetail)obj).getUpdatedTime()));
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
                    contentValues.put("COMMODITY_ID", ((CommodityTax)obj).getManufacturer());
                    contentValues.put("CATEGORY_ID", ((CommodityTax)obj).getCategory());
                    contentValues.put("TAX_ID", ((CommodityTax)obj).getSubcategory());
                    contentValues.put("TAX_REG_ID", ((CommodityTax)obj).getMaterial());
                    contentValues.put("TAX_REG_DB_ID", ((CommodityTax)obj).getColor());
                    contentValues.put("TAX_NAME", ((CommodityTax)obj).getSize());
                    contentValues.put("TAX_PERCENTAGE", ((CommodityTax)obj).getWeight());
                    contentValues.put("TAX_ORDER", ((CommodityTax)obj).getCount());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 31:
                try{
                    contentValues.put("TAX_REG_DB_ID", ((ClientTaxRegistration)obj).getAddress());
                    contentValues.put("CLIENT_ID", ((ClientTaxRegistration)obj).getPhone());
                    contentValues.put("CLIENT_TAX_REG_NUMBER", ((ClientTaxRegistration)obj).getContactName());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 32:
                try{
                    contentValues.put("CATEGORY_ID", ((CommodityTax)obj).getCategory());
                    contentValues.put("TAX_ID", ((CommodityTax)obj).getSubcategory());
                    contentValues.put("TAX_REG_ID", ((CommodityTax)obj).getMaterial());
                    contentValues.put("TAX_REG_DB_ID", ((CommodityTax)obj).getColor());
                    contentValues.put("TAX_NAME", ((CommodityTax)obj).getSize());
                    contentValues.put("TAX_PERCENTAGE", ((CommodityTax)obj).getWeight());
                    contentValues.put("TAX_ORDER", ((CommodityTax)obj).getCount());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 33:
                try{
                    contentValues.put("PROMO_ID", ((Promo)obj).getItemCode());
                    contentValues.put("NAME", ((Promo)obj).getItemName());
                    contentValues.put("PROMO_TYPE", ((Promo)obj).getCategory());
                    // Unlike case 29, both flags are put after the date conversions. If either
                    // conversion throws, IS_ALWAYS and IS_LIVE are missing as well as the validity
                    // bounds.
                    ReceiptPrinter receiptPrinter = ReceiptPrinter.getInstance();
                    contentValues.put("VALID_FROM", receiptPrinter.startOfDayMillis(((Promo)obj).getCreatedAt()));

                    receiptPrinter = ReceiptPrinter.getInstance();
                    contentValues.put("VALID_TO", receiptPrinter.endOfDayMillis(((Promo)obj).getUpdatedAt()));
                    if(((Promo)obj).isActive())
                    {
                        contentValues.put("IS_ALWAYS", "true");
                    }
                    else
                    {
                        contentValues.put("IS_ALWAYS", "false");
                    }
                    // Cases 33, 34 and 35 all take IS_LIVE from isTrackStock. A change to one
                    // should be weighed against the other two.
                    if(((Promo)obj).isTrackStock())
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
                    contentValues.put("PROMO_ID", ((Promo)obj).getItemCode());
                    contentValues.put("PROMO_TERM", ((Promo)obj).getUnit());
                    contentValues.put("PR_DATA_ID", ((Promo)obj).getBrand());
                    contentValues.put("TARGET_SALES", ((Promo)obj).getPrice());
                    contentValues.put("DISCOUNT", ((Promo)obj).getCost());
                    contentValues.put("OFFER_COMMODITY_ID", ((Promo)obj).getSize());
                    // CRTRIA_PRESENT is written only by this case.
                    if(((Promo)obj).isTaxable())
                    {
                        contentValues.put("CRTRIA_PRESENT", "true");
                    }
                    else
                    {
                        contentValues.put("CRTRIA_PRESENT", "false");
                    }
                    if(((Promo)obj).isTrackStock())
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
                    contentValues.put("PROMO_ID", ((Promo)obj).getItemCode());
                    contentValues.put("ID", ((Promo)obj).getModel());
                    contentValues.put("SALES_COMMODITY_ID", ((Promo)obj).getColor());
                    if(((Promo)obj).isTrackStock())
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
                    contentValues.put("RECEIPT", ((PaymentDetail)obj).getReceiptNumber());
                    contentValues.put("MODE", ((PaymentDetail)obj).getCashier());
                    contentValues.put("NAME", ((PaymentDetail)obj).getStoreName());
                    contentValues.put("BRANCH", ((PaymentDetail)obj).getAddress());
                    contentValues.put("BANK", ((PaymentDetail)obj).getPhone());
                    contentValues.put("CHECK_DATE", ((PaymentDetail)obj).getPaidAmount());
                    contentValues.put("CHECK_NUMBER", ((PaymentDetail)obj).getPaymentType());
                    contentValues.put("AMOUNT", ((PaymentDetail)obj).getChangeDue());
                    contentValues.put("STATUS", ((PaymentDetail)obj).getCustomerName());
                    contentValues.put("DESCRIPTION", ((PaymentDetail)obj).getEmail());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 37:
                try{
                    contentValues.put("ID", ((IncomeExpense)obj).getTimestamp());
                    contentValues.put("TYPE", ((IncomeExpense)obj).getQuantity());
                    contentValues.put("NAME", ((IncomeExpense)obj).getSku());
                    contentValues.put("AMOUNT", ((IncomeExpense)obj).getDiscount());
                    contentValues.put("DATE", ((IncomeExpense)obj).getCreatedTime());
                    contentValues.put("CREATION_DATE_TIME", ((IncomeExpense)obj).getUpdatedTime());
                    contentValues.put("STATUS", ((IncomeExpense)obj).getCustomer());
                    contentValues.put("REASON", ((IncomeExpense)obj).getRegion());
                    contentValues.put("DESCRIPTION", ((IncomeExpense)obj).getChannel());
                    contentValues.put("PAYMENT_VOCHER", ((IncomeExpense)obj).getStatus());
                    contentValues.put("PAID_TO", ((IncomeExpense)obj).getComment());
                    contentValues.put("CASH_IN_HAND", ((IncomeExpense)obj).getTax());
                    // This is the last put, so a null sale date drops only SQL_DATE_TIME.
                    contentValues.put("SQL_DATE_TIME", ((IncomeExpense)obj).getSaleDate().toString());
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
                    contentValues.put("RECEIPT", ((PaymentDetail)obj).getReceiptNumber());
                    contentValues.put("NAME", ((PaymentDetail)obj).getStoreName());
                    contentValues.put("CARD_NUMBER", ((PaymentDetail)obj).getFooter());
                    contentValues.put("CARD_PAYMENT_TRANSACTION_ID", ((PaymentDetail)obj).getIssuedTime());
                    contentValues.put("AMOUNT", ((PaymentDetail)obj).getChangeDue());
                    contentValues.put("STATUS", ((PaymentDetail)obj).getCustomerName());
                    // A null issue date throws here and drops DESCRIPTION and PAYMENT_THROUGH as
                    // well.
                    contentValues.put("SQL_DATE_TIME", ((PaymentDetail)obj).getIssueDate().toString());
                    contentValues.put("DESCRIPTION", ((PaymentDetail)obj).getEmail());
                    contentValues.put("PAYMENT_THROUGH", ((PaymentDetail)obj).getTagline());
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
                    contentValues.put("LINE_ITEM_ID", ((OrderLineItem)obj).getLastCountedAt());
                    contentValues.put("PROMO_ITEM_ID", ((OrderLineItem)obj).getLastRestockedAt());
                    contentValues.put("ORDER_ID", ((OrderLineItem)obj).getName());
                    contentValues.put("CLIENT_ID", ((OrderLineItem)obj).getBrand());
                    contentValues.put("COMMODITY_ID", ((OrderLineItem)obj).getCategory());
                    contentValues.put("CATEGORY_ID", ((OrderLineItem)obj).getModel());
                    contentValues.put("DESCRIPTION", ((OrderLineItem)obj).getDescription());
                    contentValues.put("CATEGORY_NAME", ((OrderLineItem)obj).getVariant());
                    contentValues.put("TIME_TAKEN_TO_ORDER", ((OrderLineItem)obj).getCreatedAt());
                    contentValues.put("ORDER_NUMBER", ((OrderLineItem)obj).getCode());
                    contentValues.put("CLIENT_NAME", ((OrderLineItem)obj).getSubcategory());
                    contentValues.put("COMMODITY_NAME", ((OrderLineItem)obj).getUnit());
                    contentValues.put("AMOUNT", ((OrderLineItem)obj).getLength());
                    contentValues.put("ORDER_DATE", ((OrderLineItem)obj).getStockCount());
                    contentValues.put("ORDER_DATE_STRING", ((OrderLineItem)obj).getSeason());
                    contentValues.put("DUE_DATE", ((OrderLineItem)obj).getMinStock());
                    contentValues.put("QUANTITY", ((OrderLineItem)obj).getWeight());
                    contentValues.put("PRICE_UNIT", ((OrderLineItem)obj).getBarcode());
                    contentValues.put("CLIENT_TAX_ID", ((OrderLineItem)obj).getGrade());
                    contentValues.put("TAX_ID", ((OrderLineItem)obj).getColor());
                    contentValues.put("TAX_REG_ID", ((OrderLineItem)obj).getMaterial());
                    contentValues.put("TAX_NAME", ((OrderLineItem)obj).getSize());
                    contentValues.put("TAX_AMOUNT", ((OrderLineItem)obj).getHeight());
                    contentValues.put("TAX_PERCENTAGE", ((OrderLineItem)obj).getWidth());
                    contentValues.put("TAX_AUTHORITY_DISPLAY_NAME", ((OrderLineItem)obj).getOrigin());
                    contentValues.put("DISCOUNT_AMOUNT", ((OrderLineItem)obj).getCost());
                    contentValues.put("DISCOUNT_PERCENTAGE", ((OrderLineItem)obj).getListPrice());
                    contentValues.put("DATE_TIME", ((OrderLineItem)obj).getMaxStock());
                    contentValues.put("DATE", ((OrderLineItem)obj).getReorderPoint());
                    contentValues.put("DATE_STRING", ((OrderLineItem)obj).getThumbnail());
                    contentValues.put("TIME", ((OrderLineItem)obj).getLastSoldAt());
                    contentValues.put("STATUS", ((OrderLineItem)obj).getSupplier());
                    // A null release date throws here. It drops the eight columns after it, from
                    // AVG_PURCHASE_PRICE through FLAVOUR_NAME.
                    contentValues.put("SQL_ORDER_DATE_TIME", ((OrderLineItem)obj).getReleaseDate().toString());
                    contentValues.put("AVG_PURCHASE_PRICE", ((OrderLineItem)obj).getVolume());
                    contentValues.put("PRICE_PER_UNIT", ((OrderLineItem)obj).getSalePrice());
                    contentValues.put("SALES_MARKUP_PERCENT", ((OrderLineItem)obj).getDepth());
                    contentValues.put("MRP", ((OrderLineItem)obj).getCapacity());
                    contentValues.put("SALE_SERVICE_TYPE", ((OrderLineItem)obj).getQuantity());
                    contentValues.put("SALE_FREE_TYPE", ((OrderLineItem)obj).getMargin());
                    contentValues.put("SOLD", ((OrderLineItem)obj).getSold());
                    contentValues.put("FLAVOUR_NAME", ((OrderLineItem)obj).getImageUrl());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 41:
                try{
                    contentValues.put("FLAVOUR_ID", ((Flavour)obj).getUsername());
                    contentValues.put("FLAVOUR_NAME", ((Flavour)obj).getDisplayName());
                    contentValues.put("COMMODITY_ID", ((Flavour)obj).getEmail());
                    contentValues.put("SHORTCODE_NUMBER", ((Flavour)obj).getLevel());
                    contentValues.put("SALES_PRIORITY", ((Flavour)obj).getScore());
                    // IS_DEFAULT is put last, so any earlier getter failure leaves it out of the
                    // row.
                    if(((Flavour)obj).isVerified())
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
                    contentValues.put("ID", ((MessagePair)obj).getType());
                    contentValues.put("MSG1_RECEIVED_TIME", ((MessagePair)obj).getStartTime());
                    contentValues.put("MSG2_RECEIVED_TIME", ((MessagePair)obj).getEndTime());
                    contentValues.put("MSG1", ((MessagePair)obj).getSource());
                    contentValues.put("MSG2", ((MessagePair)obj).getDestination());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 43:
                try{
                    contentValues.put("CLIENT_ID", ((BalanceTransfer)obj).getWarehouse());
                    contentValues.put("RECEIVE_DATE_TIME", ((BalanceTransfer)obj).getStock());
                    contentValues.put("TYPE", ((BalanceTransfer)obj).getBin());
                    contentValues.put("TRANSACTION_ID", ((BalanceTransfer)obj).getLot());
                    contentValues.put("TO_COLLECT", ((BalanceTransfer)obj).getMinLevel());
                    contentValues.put("BALANCE_AMOUNT", ((BalanceTransfer)obj).getMaxLevel());
                    contentValues.put("TRANSFERRED_AMT", ((BalanceTransfer)obj).getReorderLevel());
                    contentValues.put("PRE_PAID_AMT", ((BalanceTransfer)obj).getCost());
                    contentValues.put("POST_PAID_AMT", ((BalanceTransfer)obj).getVolume());
                    // This is the last put, so a null restock date drops only SQL_DATE_TIME.
                    contentValues.put("SQL_DATE_TIME", ((BalanceTransfer)obj).getRestockDate().toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 44:
                try{
                    contentValues.put("CATEGORY_ID", ((CategoryTarget)obj).getProductCode());
                    contentValues.put("TARGET_AMOUNT", ((CategoryTarget)obj).getVolume());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 45:
                try{
                    contentValues.put("CUSTOMER_NUMBER", ((VerificationRequest)obj).getTitle());
                    contentValues.put("CUSTOMER_CODE", ((VerificationRequest)obj).getSubtitle());
                    contentValues.put("CUSTOMER_NAME", ((VerificationRequest)obj).getHeader());
                    contentValues.put("IMSI", ((VerificationRequest)obj).getFooter());
                    contentValues.put("RETAILER_CODE", ((VerificationRequest)obj).getAddress());
                    contentValues.put("RETAILER_NAME", ((VerificationRequest)obj).getPhone());
                    contentValues.put("REQUEST_DATE_TIME", ((VerificationRequest)obj).getIssueTime());
                    contentValues.put("VERIFICATION_STATUS", ((VerificationRequest)obj).getVerificationStatus());
                    contentValues.put("VERIFICATION_DATE_TIME", ((VerificationRequest)obj).getDueTime());
                    contentValues.put("ACTIVATION_STATUS", ((VerificationRequest)obj).getTerms());
                    contentValues.put("ACTIVATION_DATE_TIME", ((VerificationRequest)obj).getValidUntil());
                    contentValues.put("STATUS", ((VerificationRequest)obj).getStatusText());
                    // This is the last put, so a null issue date drops only SQL_DATE_TIME.
                    contentValues.put("SQL_DATE_TIME", ((VerificationRequest)obj).getIssueDate().toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 46:
                try{
                    contentValues.put("SMS_SENDER", ((SmsMessage)obj).getTitle());
                    contentValues.put("RECEIVE_DATE_TIME", ((SmsMessage)obj).getAmount());
                    contentValues.put("MESSAGE", ((SmsMessage)obj).getMemo());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 47:
                try{
                    contentValues.put("RECEIVE_DATE_TIME", ((TypedMessage)obj).getKey());
                    contentValues.put("MESSAGE_TYPE", ((TypedMessage)obj).getName());
                    contentValues.put("MESSAGE", ((TypedMessage)obj).getDescription());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;


            case 48:
                try{
                    contentValues.put("CUSTOMER_NUMBER", ((RegistrationMessage)obj).getCode());
                    contentValues.put("CUSTOMER_CODE", ((RegistrationMessage)obj).getBrief());
                    contentValues.put("RETAILER_NAME", ((RegistrationMessage)obj).getRemark());
                    contentValues.put("RETAILER_CODE", ((RegistrationMessage)obj).getDetail());
                    contentValues.put("IMSI", ((RegistrationMessage)obj).getSummary());
                    contentValues.put("RECEIVE_DATE_TIME", ((RegistrationMessage)obj).getLoggedTime());
                    // This is the last put, so a null logged date drops only SQL_DATE_TIME.
                    contentValues.put("SQL_DATE_TIME", ((RegistrationMessage)obj).getLoggedDate().toString());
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

}
