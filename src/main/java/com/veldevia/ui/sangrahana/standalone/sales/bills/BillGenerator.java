/*
 * Turns the shared SalesBill into saved bill records, checks a customer's credit before billing,
 * computes slab discounts and free offer sub items, and rebuilds the cart from stored orders.
 * saveBill copies the bill header into a BusinessProfile and writes one ProductInfo2 record per
 * selected line. It also lowers stock positions and targets and updates order line and order
 * statuses, then passes the profile, an OrderFormSettings and the voucher to the cache's
 * generateBill. calculateSlabDiscount, applyOffers and getOutOfStockItems turn offer rules into a
 * discount percent, free sub items and a stock check over them. restoreOrders and
 * loadOrderIntoCart both clear the SalesBill singleton and refill it from order line records,
 * which saveBill later reads back through fields such as extraCharge, requiredVolume and
 * soldVolume.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.BusinessProfile;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ItemCatalogEntry;
import com.veldevia.db.items.Order;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.items.ReceiptRecord;
import com.veldevia.db.items.ReturnRecord;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

public final class BillGenerator{
    static ProgressDialog progressDialog;
    /**
     * Runs only when the ReceiptPrinter reports the activity as supported and its flag as enabled;
     * otherwise it returns without writing anything. Any exception thrown inside, including casts,
     * failed queries, empty result lists and unparsable settings, lands in the catch at the end,
     * which ends the database transaction and shows a retry message.
     */
    public static void saveBill(final Activity parent, SalesBill bill,ReceiptRecord voucher){
        try{
            if(!ReceiptPrinter.getInstance().isUnsupported(parent)) {
                if(!ReceiptPrinter.getInstance().isFlagDisabled()){
                    BusinessProfile profile=new BusinessProfile();
                    // The current transaction is committed before any record for this bill is
                    // written; the failure path below calls endTransaction instead.
                    DataManager.getInstance().getDatabase().commitTransaction();
                    // This timestamp is read back with getSavedTimestamp and stored as the product
                    // code of every line record, so all lines of one bill carry the same value.
                    ReceiptPrinter.getInstance().saveCurrentTimestamp();
                    // The profile is used as a carrier for the bill header: owner name holds the
                    // customer partyName, city holds partyCode, company name and country hold the
                    // formatted billing and shipping addresses. The owner name is used again at
                    // the end as the TYCOON_ID of the customer row.
                    profile.setOwnerName(bill.getCustomer().partyName);
                    profile.setCity(bill.getCustomer().partyCode);
                    profile.setCompanyName(bill.getCustomer().getBillingAddress().format());
                    profile.setCountry(bill.getCustomer().getShippingAddress().format());
                    profile.setReputation((float)bill.getTotalDiscount());
                    profile.setRating((float)bill.getDiscount());
                    profile.setCash((float)bill.getTotalTax());
                    // The bill id is stored as the founded time and later fed to new Date(long) to
                    // build each line's dd/MM/yyyy barcode, so it is handled as a millisecond time
                    // value.
                    profile.setFoundedTime(bill.getBillId());
                    profile.setDebt((float)bill.getGrandTotal());
                    profile.setWages((float)bill.getAdjustment());
                    profile.setWebsite(bill.getSalesman());
                    // Bill number, bill date and the active flag are copied only for paid bills;
                    // for unpaid bills these profile fields keep whatever a new BusinessProfile
                    // starts with.
                    if(bill.isPaid()){
                        profile.setLogoUrl(bill.getBillNo());
                        profile.setPhone(bill.getBillDate());
                        profile.setActive(bill.isPaid());
                    }
                    // The next voucher number becomes the profile email as text; the same string
                    // is copied into every line record's subcategory and into the settings note,
                    // tying lines and bill settings together.
                    profile.setEmail(ReceiptPrinter.getInstance().nextVoucherNumber(parent, 4099)+"");
                    profile.setAddress(bill.getReference());
                    profile.setZipCode(bill.getPaymentMode());
                    // Only the exact string "Cash" gives level 1; any other payment mode gives
                    // level 2, and the level later picks "Cash Bill" or "Credit Bill". A null
                    // payment mode makes equals throw, which the outer catch reports as a failed
                    // bill.
                    if(bill.getPaymentMode().equals("Cash"))
                        profile.setLevel(1);
                    else
                        profile.setLevel(2);
                    profile.setRevenue(bill.getEffectiveId());
                    profile.setRent((float)bill.getAmountReceived());
                    // The current time and the day start are taken once so every line record and
                    // the bill settings share the same values. For example, a bill saved at 09:30
                    // gives an elapsed time of day of 34,200,000 ms.
                    long now=System.currentTimeMillis();
                    long dayStart = ReceiptPrinter.getInstance().startOfDayMillis(now); //find day start time
                    FreeSelectable item;
                    //update stock information for all the items
                    for(int i=0;i<bill.getAllLines().size();i++){
                        item=(FreeSelectable)bill.getAllLines().get(i);
                        {
                            // Lines whose free-selected flag is off are skipped completely: no
                            // line record, no stock change and no order status update. The order
                            // loaders clear this flag on free sub items whose stock falls short.
                            if(item.isFreeSelected()){
                                //now prepare a product info to save
                                ProductInfo2 product=new ProductInfo2();
                                product.setPublishedTime(profile.getFoundedTime());
                                // The formatter uses the device's default time zone; it is reused
                                // below for the day start serial number.
                                SimpleDateFormat dateFormat=new SimpleDateFormat("dd/MM/yyyy");
                                product.setBarcode(dateFormat.format(new Date(profile.getFoundedTime())));
                                product.setRetiredTime(profile.getRevenue());
                                product.setSubcategory(profile.getEmail());
                                product.setProductCode(ReceiptPrinter.getInstance().getSavedTimestamp(parent));
                                product.setProductName(bill.getCustomer().partyName);
                                product.setMaterial(bill.getCustomer().partyCode);
                                CommoditiesItem stockPointItem=new CommoditiesItem();
                                // A SaleItem is a main line; every other FreeSelectable is cast to
                                // BillItem as a free sub item, and a different type would throw
                                // here.
                                if(item instanceof SaleItem){
                                    product.setLineItemId(((SaleItem)item).getCreatedAt());
                                    product.setCategoryId(((SaleItem)item).getCode());
                                    product.setCategoryName(ReceiptPrinter.getInstance().getCategoryName(parent,((SaleItem)item).getCode()));
                                    product.setCategory(((SaleItem)item).getUnit());
                                    product.setFinish(((SaleItem)item).getCategory());
                                    // Length holds the quantity, rounded twice. getDiscount on a
                                    // SaleItem returns its BillTax, whose tax amount goes into
                                    // weight, while getTax returns the BillDiscount read just
                                    // below; restoreOrders fills both the same way.
                                    product.setLength((float)ReceiptPrinter.getInstance().roundToConfiguredPlaces((float)ReceiptPrinter.roundToConfiguredPlaces(((SaleItem)item).quantity)));
                                    product.setWeightKg((float)ReceiptPrinter.roundToConfiguredPlaces(((SaleItem)item).getDiscount().getTaxAmount()));
                                    product.setPriceUnit(((SaleItem)item).description);
                                    // These six values come from the item's BillDiscount, which
                                    // the order loaders fill from the order line's color,
                                    // material, grade, origin, size and width.
                                    product.setTaxId(((SaleItem)item).getTax().getSubcategory());
                                    product.setTaxRegId(((SaleItem)item).getTax().getName());
                                    product.setClientTaxId(((SaleItem)item).getTax().getCode());
                                    product.setTaxAuthorityDisplayName(((SaleItem)item).getTax().getCategory());
                                    product.setTaxName(((SaleItem)item).getTax().getReference());
                                    product.setWidth((float)((SaleItem)item).getTax().getPercent());
                                    product.setDescription(((SaleItem)item).getHsnCode());
                                    product.setVolume((float)((SaleItem)item).getDiscount().getPercent());
                                    product.setAverageCost((float)((SaleItem)item).purchasePrice);
                                    product.setAmount((float)((SaleItem)item).getAmount());
                                    product.setDepth((float)ReceiptPrinter.roundToConfiguredPlaces(((SaleItem)item).getTax().getDiscountAmount()));
                                    // For main lines unit price goes to max load and cost to max
                                    // price; the sub item branch stores these the other way round,
                                    // with unit price in length.
                                    product.setMaxLoad((float)ReceiptPrinter.roundToConfiguredPlaces(((SaleItem)item).unitPrice));
                                    product.setMaxPrice((float)ReceiptPrinter.roundToConfiguredPlaces(((SaleItem)item).cost));
                                    product.setMinPrice((float)((SaleItem)item).maxPrice);
                                    product.setSaleServiceType(((SaleItem)item).sequence);
                                    // Only lines with sequence 0 change stock and targets; other
                                    // sequences are saved as records but leave stock untouched.
                                    if(((SaleItem)item).sequence==0){
                                        //update the stock position of the non promo commodity
                                        String []fields={"STOCK_POSITION"};
                                        // Reads the stock position of the non promo commodity
                                        // whose id equals the item unit. get(0) on an empty result
                                        // throws, which aborts the whole save through the outer
                                        // catch.
                                        ArrayList commodityItems=CursorItemReader.getInstance().
                                                queryRecords(parent,8,fields,"COMMODITY_ID = " + ReceiptPrinter.getInstance().quote(((SaleItem)item).getUnit()) +
                                                        " AND IS_PROMO_ITEM = "+
                                                        ReceiptPrinter.getInstance().quote("false"),null,null);
                                        // The new stock is the current volume minus the rounded
                                        // quantity; with 50 on hand and a quantity of 3.5 the
                                        // position becomes 46.5. The commodity is identified by
                                        // the item unit set as the name.
                                        stockPointItem.setVolume(((CommoditiesItem)commodityItems.get(0)).getVolume()-
                                                (float)ReceiptPrinter.roundToConfiguredPlaces(((SaleItem)item).quantity));
                                        stockPointItem.setName(((SaleItem)item).getUnit());
                                        stockPointItem.setActive(false);
                                        ReceiptPrinter.getInstance().updateStockPosition(stockPointItem);
                                        // Boolean.parseBoolean is true only for "true" in any
                                        // case, so a missing or other value of this setting skips
                                        // the target update.
                                        if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(parent, 12582))){
                                            //update the target status here
                                            String []targetFields={"CATEGORY_ID","TARGET_AMOUNT"};
                                            // Looks up the target row for the item's category
                                            // code; with no row, or a null result, the target is
                                            // left alone.
                                            ArrayList results= CursorItemReader.getInstance().
                                                    queryRecords(parent,44,targetFields,"CATEGORY_ID = " +
                                                            ReceiptPrinter.getInstance().quote(((SaleItem)item).getCode()),null,null);
                                            if(results!=null){
                                                if(results.size()>0){
                                                    ReturnRecord target=new ReturnRecord();
                                                    target.setDescription(((ReturnRecord)results.get(0)).getDescription());
                                                    // The remaining target is the row's weight minus the
                                                    // rounded quantity sold now; a target of 100 with
                                                    // 3.5 sold becomes 96.5, written back under the same
                                                    // description.
                                                    target.setVolume(((ReturnRecord)results.get(0)).getWeight()-
                                                            (float)ReceiptPrinter.roundToConfiguredPlaces(((SaleItem)item).quantity));
                                                    ReceiptPrinter.getInstance().updateTargetAmount(target);
                                                }
                                            }
                                        }
                                    }

                                }
                                else {
                                    // The promo item id is the owning sale item's creation time,
                                    // which links each free sub item record to its parent line
                                    // record.
                                    product.setLineItemId(((BillItem)item).getCreatedTime());
                                    product.setPromoItemId(((BillItem)item).owner.getCreatedAt());
                                    product.setCategoryId(((BillItem)item).getName());
                                    product.setCategoryName(ReceiptPrinter.getInstance().getCategoryName(parent,((BillItem)item).getName()));
                                    product.setCategory(((BillItem)item).getUnit());
                                    product.setFinish(((BillItem)item).getDescription());
                                    // For free sub items the unit price field carries the free
                                    // quantity, as applyOffers and both order loaders set it, so
                                    // length holds that quantity while max load holds the item's
                                    // quantity field.
                                    product.setLength((float)ReceiptPrinter.getInstance().roundToConfiguredPlaces((float)ReceiptPrinter.roundToConfiguredPlaces(((BillItem)item).unitPrice)));
                                    product.setMaxLoad((float)ReceiptPrinter.roundToConfiguredPlaces(((BillItem)item).quantity));
                                    // Without tax details the weight is not set on the record.
                                    if(((BillItem)item).taxDetails!=null){
                                        product.setWeightKg((float)ReceiptPrinter.roundToConfiguredPlaces(((BillItem)item).taxDetails.getTaxAmount()));
                                        product.setVolume((float)((BillItem)item).taxDetails.getPercent());
                                    }
                                    // Without discount details the tax name fields, width and
                                    // average cost stay unset on the record.
                                    if(((BillItem)item).discountDetails!=null){
                                        product.setTaxId(((BillItem)item).discountDetails.getSubcategory());
                                        product.setTaxRegId(((BillItem)item).discountDetails.getName());
                                        product.setClientTaxId(((BillItem)item).discountDetails.getCode());
                                        product.setTaxAuthorityDisplayName(((BillItem)item).discountDetails.getCategory());
                                        product.setTaxName(((BillItem)item).discountDetails.getReference());
                                        product.setWidth((float)((BillItem)item).discountDetails.getPercent());
                                        product.setAverageCost((float)((BillItem)item).purchasePrice);
                                    }

                                    product.setDepth((float)ReceiptPrinter.roundToConfiguredPlaces(((BillItem)item).taxAmount));
                                    product.setDescription(((BillItem)item).getHsnCode());
                                    // Bill items without tax details carry no unit volume.
                                    if(((BillItem)item).taxDetails==null)
                                        product.setVolume(0.0F);
                                    product.setPriceUnit(((BillItem)item).remark);
                                    product.setSaleServiceType(((BillItem)item).sequence);
                                    // Free sub items with sequence 0 reduce the promo stock of
                                    // their commodity instead of the normal one.
                                    if(((BillItem)item).sequence==0) {
                                        String[] fields={"STOCK_POSITION"};
                                        // The filter here asks for IS_PROMO_ITEM true; an empty
                                        // result throws on get(0) and aborts the save.
                                        ArrayList commodityItems=CursorItemReader.getInstance().
                                                queryRecords(parent,8,fields,"COMMODITY_ID=" + ReceiptPrinter.getInstance().quote(((BillItem)item).getUnit()) +
                                                        " AND IS_PROMO_ITEM = "+
                                                        ReceiptPrinter.getInstance().quote("true"),null,null);
                                        // Promo stock drops by the free quantity held in unit
                                        // price; 20 promo units with 2 given free leaves 18. The
                                        // active flag is copied from the sub item.
                                        stockPointItem.setVolume(((CommoditiesItem)commodityItems.get(0)).getVolume()-
                                                (float)ReceiptPrinter.roundToConfiguredPlaces(((BillItem)item).unitPrice));
                                        stockPointItem.setName(((BillItem)item).getUnit());
                                        stockPointItem.setActive(((BillItem)item).isActive());
                                        ReceiptPrinter.getInstance().updateStockPosition(stockPointItem);
                                    }
                                }
                                // Both branches finish with the same time fields: revision and
                                // expiry are the save time, sequence is the day start and the last
                                // sync time is milliseconds elapsed since it.
                                product.setRevision(now);
                                product.setExpiryDate(new java.sql.Date(now));
                                product.setSequence(dayStart); //start of day time
                                product.setSerialNumber(dateFormat.format(new Date(dayStart)));
                                product.setLastSyncTime(now - dayStart); //elapsed time of day
                                // Every saved line record carries the status string "Complete".
                                product.setBrand("Complete");
                                // The line record is inserted before any order status is touched,
                                // so the record exists even if the order update below throws.
                                CursorItemReader.getInstance().insertRecord(16, product);
                                // Order line progress is tracked per line only when the service is
                                // inactive and the SalesBill singleton holds a non-empty
                                // reference, meaning the bill was built from an order.
                                if(!ReceiptPrinter.getInstance().isServiceActive(parent)){
                                    // The reference is read from the SalesBill singleton, not from
                                    // the bill argument, so both must describe the same bill for
                                    // this check to match.
                                    if(SalesBill.getInstance().getReference()!=null && SalesBill.getInstance().getReference().length()>0){
                                        //compute total volume vs required volume and update the order item status
                                        float sold;
                                        float required;
                                        long itemId;
                                        ItemCatalogEntry order_item=new ItemCatalogEntry();
                                        if(item instanceof SaleItem){
                                            // Sold is the volume sold before plus this bill's
                                            // quantity, compared against the ordered volume. With
                                            // 10 ordered, 4 sold earlier and 6 now, sold is 10 and
                                            // the line becomes Complete; with 5 now it is 9 and
                                            // stays Pending.
                                            double soldBefore = ReceiptPrinter.roundToConfiguredPlaces(((SaleItem)item).soldVolume);
                                            sold = (float)(ReceiptPrinter.roundToConfiguredPlaces(((SaleItem)item).quantity)+soldBefore);
                                            required = (float)ReceiptPrinter.roundToConfiguredPlaces(((SaleItem)item).requiredVolume);
                                            // extraCharge holds the order line id, which the order
                                            // loaders copy from the line's lastCountedAt, and it
                                            // selects the row to update.
                                            itemId=(long)((SaleItem)item).extraCharge;
                                        }
                                        else{
                                            double soldBefore = ReceiptPrinter.roundToConfiguredPlaces(((BillItem)item).soldVolume);
                                            // For sub items the quantity sold now is the free
                                            // quantity stored in unit price; required and sold
                                            // before were copied from the parent line by the order
                                            // loaders.
                                            sold = (float)(ReceiptPrinter.roundToConfiguredPlaces(((BillItem)item).unitPrice)+soldBefore);
                                            required = (float)ReceiptPrinter.roundToConfiguredPlaces(((BillItem)item).requiredVolume);
                                            itemId=(long)((BillItem)item).extraCharge;
                                        }

                                        order_item.setMargin(sold); //net volume sold
                                        // Sold equal to required already counts as complete.
                                        if(sold>=required){
                                            order_item.setSupplier("Complete");
                                        }
                                        else
                                            order_item.setSupplier("Pending");
                                        String []order_fields={"SOLD","STATUS"};
                                        // SOLD and STATUS are taken from the entry's margin and
                                        // supplier fields; the line id is compared unquoted as a
                                        // number.
                                        CursorItemReader.getInstance().updateRecord(40, order_fields,order_item,
                                                "LINE_ITEM_ID = " + itemId, false);
                                    }
                                }
                            }
                        }

                    }
                    // When the service is active, every order and order line of this customer is
                    // marked Complete at once, matching orders by CLIENT_NAME against partyCode
                    // and order lines by CLIENT_ID against partyName.
                    if(ReceiptPrinter.getInstance().isServiceActive(parent)){
                        Order order_item=new Order();
                        ItemCatalogEntry order_line_item=new ItemCatalogEntry();
                        order_line_item.setSupplier("Complete");
                        order_item.setEmail("Complete");
                        String []fields={"STATUS"};
                        // Both updates write only STATUS; an Order carries it in its email field
                        // and an ItemCatalogEntry in its supplier field.
                        CursorItemReader.getInstance().updateRecord(39,fields,order_item,
                                "CLIENT_NAME=" + ReceiptPrinter.getInstance().quote(bill.getCustomer().partyCode),false);
                        CursorItemReader.getInstance().updateRecord(40, fields,order_line_item,
                                "CLIENT_ID=" + ReceiptPrinter.getInstance().quote(bill.getCustomer().partyName),false);
                    }
                    else{
                        // Otherwise an order-based bill checks whether any line of the referenced
                        // order number is still not Complete.
                        if(SalesBill.getInstance().getReference()!=null && SalesBill.getInstance().getReference().length()>0){
                            //the order is complete once none of its line items is pending
                            String []fields={"ORDER_ID"};
                            ArrayList orderList=null;
                            try{
                                // A failed query is treated the same as an empty one, so the order
                                // is then marked complete.
                                orderList=DataManager.getInstance().getDatabase().
                                        queryRecords(parent,40,fields,"STATUS <> " + ReceiptPrinter.getInstance().quote("Complete") +
                                                " AND ORDER_NUMBER = "+
                                                ReceiptPrinter.getInstance().quote(SalesBill.getInstance().getReference()),null,null);
                            }catch(Exception e2){orderList=null;}
                            // With no open lines left the order row itself is set to Complete and
                            // a short toast confirms it.
                            if(orderList==null||orderList.size()==0){
                                String []order_fields={"STATUS"};
                                Order order_update=new Order();
                                order_update.setEmail("Complete");
                                CursorItemReader.getInstance().updateRecord(39,
                                        order_fields,order_update,"ORDER_NUMBER = " + ReceiptPrinter.getInstance().quote(SalesBill.getInstance().getReference()),false);
                                ReceiptPrinter.getInstance().showShortToast(parent,"Order Completed.");
                            }
                        }
                    }
                    // The settings record mirrors the line records: note is the voucher number,
                    // start time the day start and end time the milliseconds elapsed since it.
                    OrderFormSettings settings=new OrderFormSettings();
                    settings.setNote(profile.getEmail());
                    settings.setUpdatedAt(now); //transaction time
                    settings.setStartTime(dayStart);
                    settings.setEndTime(now - dayStart);
                    // Float.parseFloat throws on a missing or non-numeric setting, which the outer
                    // catch reports as a failed bill.
                    settings.setTaxRate(Float.parseFloat(ReceiptPrinter.getInstance().getSetting(parent, 4358)));
                    settings.setRemarks("");
                    // Level 1 was set only for the payment mode "Cash", giving "Cash Bill"; every
                    // other mode gives "Credit Bill".
                    if(profile.getLevel()==1)
                        settings.setDescription("Cash Bill");
                    else
                        settings.setDescription("Credit Bill");
                    String []fields={"LAST_BILL_DATE_TIME"};
                    Tycoon tycoon1 = new Tycoon();
                    tycoon1.setLastSync(Calendar.getInstance().getTimeInMillis());
                    // Stamps the customer row, matched by TYCOON_ID against the partyName kept as
                    // owner name, with the current time as its last bill time. This id is wrapped
                    // in literal double quotes here rather than passed through quote().
                    CursorItemReader.getInstance().updateRecord(3, fields, tycoon1, "TYCOON_ID=\"" +
                            profile.getOwnerName() + "\"",false);
                    // Generation is handed to the cache together with the profile, settings and
                    // voucher; the BillGenerationHandler built on the activity receives the
                    // outcome.
                    DataManager.getInstance().getCache().generateBill(parent, profile, settings, voucher, new BillGenerationHandler(parent));
                }

            }


        }
        catch(Exception e){
            e.printStackTrace();
            // The transaction is ended on failure; records written before the exception are
            // handled by the database's transaction rules, not undone here.
            DataManager.getInstance().getDatabase().endTransaction();
            ReceiptPrinter.getInstance().showMessageDialog(null,parent,"Bill Generation Failed Please Retry");

        }
    }
    /**
     * Returns true after showing a dialog when this unpaid bill would push the customer past the
     * credit limit; the caller should then skip saving. Paid bills, customers with a negative
     * limit and a failed limit query all return false. An empty limit result makes get(0) throw,
     * which this method does not catch.
     */
    public static boolean checkCreditLimit(Activity parent,SalesBill bill){
        //check credit status of this buyer and allow bill creation to continue
        //if credit limit is not exceeding or post a message and skip saving.
        if(!bill.isPaid()) {
            // The -1 start means no limit: if the query throws DbException the value stays
            // negative and the check is skipped.
            float credit_limit=-1,credit=0;
            try{
                credit_limit=((Tycoon)CursorItemReader.getInstance().queryRecords
                        (parent,3,null,"TYCOON_ID = "
                                + ReceiptPrinter.getInstance().quote(bill.getCustomer().partyName),null,null).get(0)).getMargin();
            }catch(DbException e1){
                e1.printStackTrace();
            }
            if(!(credit_limit<0)){
                // Credit starts with this bill's balance and then adds the discount field of each
                // stored bill of this customer whose balance is above zero.
                float bill_total=(float)bill.getBalance();
                credit+=bill_total;
                ArrayList credit_bills=null;
                try{
                    credit_bills=CursorItemReader.getInstance().queryRecords(parent,15,null,
                            "TO_TYCOON = " + ReceiptPrinter.getInstance().quote(bill.getCustomer().partyName) +
                                    " AND BALANCE_AMOUNT > 0",null,null);
                }catch(DbException e1){
                    e1.printStackTrace();
                }
                if(credit_bills!=null){
                    if(credit_bills.size()>0){
                        for(int k=0;k<credit_bills.size();k++){
                            credit+=((Bill)credit_bills.get(k)).getDiscount();
                        }
                    }
                }
                // Only a total strictly above the limit blocks billing. With a limit of 10,000,
                // this balance at 2,500 and open bills of 4,000 and 3,000, credit is 9,500 and
                // billing goes on; one more open bill of 1,000 makes 10,500 and blocks it.
                if(credit>credit_limit){
                    StringBuffer buffer=new StringBuffer();
                    buffer.append("Can not bill. Customer credit limit exceeds.").append("\n").
                            append("Credit Limit : ").append(ReceiptPrinter.getInstance().formatCurrency(parent,credit_limit)).append("\n").
                            append("Current Credit : ").append(ReceiptPrinter.getInstance().formatCurrency(parent,credit)).append("\n").
                            append("Current Bill Balance:").append(ReceiptPrinter.getInstance().formatCurrency(parent,bill_total));
                    AlertDialog.Builder alb=new AlertDialog.Builder(parent);
                    alb.setTitle("Bill");
                    alb.setMessage(buffer.toString());
                    // The only button is a negative "Ok" with a listener that does nothing, so the
                    // dialog just closes.
                    alb.setNegativeButton("Ok",new NoOpDialogListener());
                    alb.show();
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Returns a discount as a percent of total_items_bill from a list of slab rules. Each rule's
     * price is the slab threshold, its cost the discount, a unit containing "Percentage" makes the
     * cost a percent, and a category containing "Volume" applies the threshold to volume instead
     * of amount. Rules are taken greedily in list order. Example: a total of 2,500 with flat rules
     * 1,000 giving 50 and 500 giving 20 yields 2×50, leaving 500, then 20, leaving 0, so 120 in
     * all and 4.8 percent.
     */
    public static double calculateSlabDiscount(ArrayList purchaseabcd,double total_items_bill,double total_volume_bill){
        double split_discount,actual_discount=0;
        // Either total being zero returns no discount, which also keeps the percent division below
        // from dividing by zero.
        if(total_items_bill==0||total_volume_bill==0)return 0;
        int count;
        //use the new value for percent calculations
        double total_bill=total_items_bill;
        for(int i=0;i<purchaseabcd.size();i++){
            // A rule with price -1 is unconditional and ends the search: a percent rule returns
            // its cost, a flat rule returns its cost as a share of the total, 100 on 2,500 giving
            // 4.
            if(((ProductInfo)purchaseabcd.get(i)).getPrice()==-1){
                //apply percent here
                if(((ProductInfo)purchaseabcd.get(i)).getUnit().contains("Percentage"))
                    return ((ProductInfo)purchaseabcd.get(i)).getCost();
                else
                    //a flat amount, convert it into a percent of the bill
                    return (((ProductInfo)purchaseabcd.get(i)).getCost()/total_items_bill)*100;
            }
            // Count is how many whole slabs fit into the remaining amount or volume; the cast to
            // int drops the fraction.
            if(((ProductInfo)purchaseabcd.get(i)).getCategory().contains("Volume"))
                count=(int)(total_volume_bill/((ProductInfo)purchaseabcd.get(i)).getPrice());
            else
                count=(int)(total_bill/((ProductInfo)purchaseabcd.get(i)).getPrice());
            // The first percent rule that fits at least once returns its cost as the result,
            // ignoring flat discounts gathered so far.
            if(count>=1){
                if(((ProductInfo)purchaseabcd.get(i)).getUnit().contains("Percentage")){
                    return ((ProductInfo)purchaseabcd.get(i)).getCost();
                }
                else
                    actual_discount+=(count*((ProductInfo)purchaseabcd.get(i)).getCost());
                // After a flat slab is used only the remainder modulo its threshold is left for
                // later rules.
                if(((ProductInfo)purchaseabcd.get(i)).getCategory().contains("Volume"))
                    total_volume_bill%=((ProductInfo)purchaseabcd.get(i)).getPrice();
                else
                    total_bill%=((ProductInfo)purchaseabcd.get(i)).getPrice();
            }
            // The loop stops early once the remainder of the kind this rule measured reaches zero.
            if(((ProductInfo)purchaseabcd.get(i)).getCategory().contains("Volume")){
                if(total_volume_bill==0)
                    break;
            }
            else
            {
                if(total_bill==0)
                    break;
            }
        }
        // The flat discounts collected so far are turned into a percent of the full item total.
        split_discount=(actual_discount/total_items_bill)*100;
        return split_discount;
    }
// this method is designed to calculate all the items total value in a single sales item
     public static float computeItemsTotal(SaleItem item){
        float computed_total=0;
        for(int i=0;i<item.getSubItems().size();i++){
            BillItem sub_item=(BillItem)item.getSubItems().get(i);

            computed_total+=(ReceiptPrinter.roundToConfiguredPlaces(sub_item.unitPrice)*
                    ReceiptPrinter.roundToConfiguredPlaces(sub_item.quantity));

        }
        return computed_total;
    }
    /**
     * Groups offer rules by size, the key of the offered commodity, and for each size works out
     * the total free quantity that the purchased quantity earns. Rules of one size are applied
     * greedily in list order. Example: for 25 units with rules of threshold 10 giving 2 and
     * threshold 5 giving 1, two tens give 4 and leave 5, one five gives 1 more and leaves 0, so
     * the size gets 5. Sizes that earn nothing are left out.
     */
    private static ArrayList collapseDuplicateItems(ArrayList all_items,float quantity)
    {
        ProductInfo temp_item,current_item;
        int required_count;
        float actual_quantity,remaining_quantity;
        Hashtable prepared_items=new Hashtable();
        for(int i=0;i<all_items.size();i++)
        {
            current_item=(ProductInfo)all_items.get(i);
            temp_item=null;
            try{
                // A copy is changed so the caller's rule objects keep their own stock values.
                temp_item=current_item.copy(); //need to sum up the quantities.
            }
            catch(CloneNotSupportedException e){
                e.printStackTrace();
            }
            // Each size is worked out once, from its first rule in the list; later rules of the
            // same size are only used inside the scan below.
            if(!prepared_items.containsKey(temp_item.getSize()))
            {
                //scan the entire list for this brand
                remaining_quantity=quantity;
                actual_quantity=0;
                for(int j=0;j<all_items.size();j++)
                {
                    current_item=(ProductInfo)all_items.get(j);
                    if(temp_item.getSize().equals(current_item.getSize())){
                        // Remaining quantity starts at the full purchased quantity for every size,
                        // so sizes do not share it.
                        required_count = (int) (remaining_quantity / current_item.getPrice());
                        if (required_count >= 1) {
                            actual_quantity += required_count * current_item.getStock();
                            remaining_quantity %= current_item.getPrice();
                        }
                        if (remaining_quantity == 0)
                            break;
                    }
                }
                // The copy of the first rule stands for the whole size, with its stock replaced by
                // the summed free quantity.
                if(actual_quantity>0){
                    //report this as a new item with the quantity for computation
                    temp_item.setStock(actual_quantity);
                    prepared_items.put(temp_item.getSize(),temp_item);
                }

            }

        }
        // Results come out in Hashtable key order, which need not match the order of the input
        // list.
        Enumeration enumerator=prepared_items.keys();
        ArrayList final_set=new ArrayList();
        while(enumerator.hasMoreElements())
            final_set.add(prepared_items.get(enumerator.nextElement()));
        return final_set;
    }

    /**
     * Replaces the sale item's sub items with one free sub item per offered size earned on
     * total_volume. A size of "-1" means the sale item's own unit is given free. Each sub item is
     * built from the first promo commodity for that size, with the earned free quantity stored as
     * its unit price. Returns, keyed by commodity description, the commodity volume minus the
     * quantity of that code already on the bill. An empty promo list makes get(0) throw out of
     * this method; a failure while building one sub item only drops that sub item.
     */
    public static Hashtable applyOffers(SaleItem sale_item, ArrayList purchases, double total_volume){
        // Clearing first means calling this again rebuilds the free sub items rather than adding
        // to them.
        sale_item.subItems.clear();
        purchases=collapseDuplicateItems(purchases,(float) total_volume);
        CommoditiesItem clicked_item;
        //add a free sub item for every offer and report the stock left of each offered commodity
        ArrayList promo_items;
        Hashtable remaining_volume=new Hashtable();
        for(int i=0;i<purchases.size();i++)
        {
            if(((ProductInfo)purchases.get(i)).getSize().equals("-1"))
                promo_items=ReceiptPrinter.getInstance().getPromoCommodities(sale_item.getUnit());
            else
                promo_items=ReceiptPrinter.getInstance().getPromoCommodities(((ProductInfo)purchases.get(i)).getSize());
            clicked_item=(CommoditiesItem)promo_items.get(0);
            try{
                BillItem sub_item=sale_item.newSubItem();
                sub_item.setName(clicked_item.getSku());
                sub_item.setDescription(clicked_item.getCategoryName());
                sub_item.setUnit(clicked_item.getDescription());
                sub_item.setSku(clicked_item.getModel());
                sub_item.remark=clicked_item.getShortName();
                sub_item.setQuantity(clicked_item.getWeight());
                sub_item.setDiscount(clicked_item.getDiscount());
                sub_item.setUnitPrice(((ProductInfo)purchases.get(i)).getStock());
                sub_item.setHsnCode(clicked_item.getNote());
                sub_item.setPurchasePrice(clicked_item.getCommission());
                sub_item.sequence=clicked_item.getSortIndex();
                sub_item.setFreeSelected(true);
                // The key is the commodity description, which is also the sub item's unit, so
                // getOutOfStockItems can look it up by unit. A commodity volume of 30 with 8 of
                // that code already on the bill stores 22.
                remaining_volume.put(clicked_item.getDescription(), (float) (clicked_item.getVolume() -
                        SalesBill.getInstance().getQuantityByCode(sub_item.getUnit())));
                sale_item.addSubItem(sub_item);
            }catch(Exception e3){
                e3.printStackTrace();
            }
        }
        return remaining_volume;
    }
    /**
     * Lists the sku of every sub item whose rounded free quantity, held in unit price, exceeds the
     * remaining volume for its unit, one per line, and returns null when none do. The map is
     * expected to hold an entry for each sub item's unit, as applyOffers builds it; a missing
     * entry fails when the null Float is unboxed.
     */
    public static String getOutOfStockItems(SaleItem root,Hashtable remaining_volume){

        StringBuilder sb=new StringBuilder();
        BillItem item;
        for(int i=0;i<root.getSubItems().size();i++){
            item=(BillItem)root.getSubItems().get(i);
            if(ReceiptPrinter.roundToConfiguredPlaces(item.unitPrice)>(Float)remaining_volume.get(item.getUnit()))
            {
                sb.append(item.getSku());
                sb.append("\n");
            }

        }
        return sb.length()==0?null:sb.toString();
    }
    /**
     * Only warns with a long toast when the bill has more lines than the configured limit; billing
     * is not blocked. Reaching the limit exactly gives no warning, and a non-numeric setting makes
     * Integer.parseInt throw to the caller.
     */
    public static void checkLineItemLimit(Activity parent){
        if(SalesBill.getInstance().getItemCount()>Integer.parseInt(
                ReceiptPrinter.getInstance().getSetting(parent,16650)))
            ReceiptPrinter.getInstance().showLongToast(parent,"Warning:Reached your number of line items" +
                    " limit.May increase the limit at sales settings.");

    }
    /**
     * Merges several orders into the cleared SalesBill. Lines with the same model and category are
     * combined across orders by adding their outstanding quantities and their ordered and sold
     * volumes. A failure to read the lines of one order skips that order.
     */
    public static void restoreOrders(Activity parent,ArrayList orders){
        //1. Get all the line items from all the orders and add them to it.
        //2. the customer and discount are taken from the first order.
        SalesBill.getInstance().clearItems();
        SalesBill bill=SalesBill.getInstance();
        Order order_item;
        ArrayList order_line_items=null;

        for(int i=0;i<orders.size();i++)
        {
            order_item=(Order)orders.get(i);
            // Every order's route code is added as a note, but only the first becomes the bill
            // reference that saveBill later uses to update order status.
            bill.addNote(order_item.getRouteCode());

            if(i==0)
            {
                bill.setReference(order_item.getRouteCode());
                bill.setCustomerName(order_item.getRouteName());
                // partyName comes from the order's billing address field and partyCode from its
                // route name; a billing address of "-1" marks the bill as paid.
                bill.getCustomer().partyName=order_item.getBillingAddress();
                bill.getCustomer().partyCode=order_item.getRouteName();
                bill.getCustomer().getBillingAddress().addressLine1=order_item.getExtra1();
                bill.getCustomer().getShippingAddress().addressLine1=order_item.getExtra2();
                bill.setDiscount(order_item.getDiscount());
                if(order_item.getBillingAddress().equals("-1"))
                    bill.setPaid(true);
                else
                    bill.setPaid(false);

            }
            try{
                order_line_items=DataManager.getInstance().getDatabase().
                        queryRecords(parent,40,null,"ORDER_ID = " + ReceiptPrinter.getInstance().quote(order_item.getDealerCode()),null,null);

            }catch(Exception e1){e1.printStackTrace();
                order_line_items=null;
            }
            if(order_line_items!=null&&order_line_items.size()>0)
            {
                for(int j=0;j<order_line_items.size();j++)
                {
                    // An exception anywhere in this block, for example a missing category row,
                    // drops only this line item with a message. The other line items still
                    // load.
                    try{
                        ItemCatalogEntry main_catalog_item=((ItemCatalogEntry)order_line_items.get(j));
                        // A free type (SALE_FREE_TYPE) of 0 marks a main line item. Sub items are picked up below
                        // through their parent line id.
                        if(main_catalog_item.getPackSize()==0)
                        {
                            // Only lines with quantity still outstanding (quantity minus sold)
                            // are loaded.
                            if(main_catalog_item.getWeight() - main_catalog_item.getMargin()>0){
                                // An existing item with the same model and category is reused, so
                                // quantities add up: 4 outstanding in one order and 6 in another
                                // give a quantity of 10.
                                SaleItem item=bill.findItem(main_catalog_item.getModel(),main_catalog_item.getCategory());
                                if(item==null)
                                    item=bill.createItem();
                                item.setSaleItem(true);
                                item.setCode(main_catalog_item.getModel());
                                item.setBrand(main_catalog_item.getVariant());
                                item.setUnit(main_catalog_item.getCategory());
                                item.setCategory(main_catalog_item.getUnit());
                                item.description= main_catalog_item.getDescription();
                                item.setHsnCode(main_catalog_item.getGrade());
                                item.sequence=main_catalog_item.getQuantity();
                                item.setQuantity(ReceiptPrinter.roundToConfiguredPlaces(item.quantity)+
                                        (main_catalog_item.getWeight() - main_catalog_item.getMargin()));
                                // extraCharge is the order line id that saveBill uses to update
                                // SOLD and STATUS; when lines merge, the id of the last merged
                                // line replaces the earlier one.
                                item.setExtraCharge(main_catalog_item.getLastCountedAt());
                                // Ordered and sold volumes add up across merged lines, and
                                // saveBill compares their sum to decide Complete or Pending.
                                item.setRequiredVolume(ReceiptPrinter.roundToConfiguredPlaces(item.requiredVolume)+main_catalog_item.getWeight());
                                item.setSoldVolume(ReceiptPrinter.roundToConfiguredPlaces(item.soldVolume)+main_catalog_item.getMargin());
                                //now check whether the item is credit allowed or not.
                                String []credit_fields={"CREDIT_ALLOWED"};
                                CatagoryItem parent_item=((CatagoryItem)DataManager.getInstance().getDatabase().
                                        queryRecords(parent,10,credit_fields,"CATEGORY_ID = " +
                                                ReceiptPrinter.getInstance().quote(main_catalog_item.getModel()),null,null).get(0));
                                // A category level of exactly 1 allows credit; any other level
                                // does not.
                                if(parent_item.getLevel()==1)
                                    item.setCredit(true);
                                else
                                    item.setCredit(false);


                                // Cost and max price both take the line's volume.
                                item.setCost(main_catalog_item.getVolume());
                                item.setMaxPrice(main_catalog_item.getVolume());
                                item.setCost(main_catalog_item.getVolume());
                                item.setUnitPrice(main_catalog_item.getSalePrice());
                                item.purchasePrice=main_catalog_item.getCost();
                                // getTax returns the BillDiscount and getDiscount the BillTax;
                                // saveBill reads these same objects back when writing line
                                // records.
                                BillDiscount billDiscount=item.getTax();
                                billDiscount.setEnabled(true);
                                billDiscount.setPercent(main_catalog_item.getWidth());
                                billDiscount.setCategory(main_catalog_item.getOrigin());
                                billDiscount.setReference(main_catalog_item.getSize());
                                billDiscount.setSubcategory(main_catalog_item.getColor());
                                billDiscount.setName(main_catalog_item.getMaterial());
                                billDiscount.setCode(main_catalog_item.getGrade());
                                BillTax billTax = item.getDiscount();
                                billTax.setEnabled(true);
                                billTax.setPercent(main_catalog_item.getListPrice());
                                // The BillTax label stores the line's lastRestockedAt as text.
                                billTax.setLabel(main_catalog_item.getLastRestockedAt()+"");
                                // When this setting is not "true", stock is checked: freeValue
                                // takes the commodity's volume, and an item whose stock is below
                                // its quantity is marked as not a sale item. A failed stock lookup
                                // is only printed and leaves the item as a sale item.
                                if(!Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(parent,8475)))
                                {
                                    //check the available quantity in the commodity table.
                                    try{
                                        item.setFreeValue(((CommoditiesItem)DataManager.getInstance().getDatabase().
                                                queryRecords(parent,8,null,"COMMODITY_ID = " +
                                                        ReceiptPrinter.getInstance().quote(item.getUnit()),null,null).get(0)).getVolume());
                                        if(ReceiptPrinter.roundToConfiguredPlaces(item.freeValue)<ReceiptPrinter.roundToConfiguredPlaces(item.quantity))
                                            item.setSaleItem(false);
                                    }catch(Exception e2){
                                        e2.printStackTrace();}

                                }

                                // Sub items are the rows whose lastRestockedAt equals this main
                                // line's lastCountedAt, its line id, and that still have quantity
                                // outstanding.
                                for(int k=0;k<order_line_items.size();k++)
                                {
                                    //add the line items belonging to this line item as sub items
                                    if(main_catalog_item.getLastCountedAt()== ((ItemCatalogEntry)order_line_items.get(k)).getLastRestockedAt()
                                            && ((ItemCatalogEntry)order_line_items.get(k)).getWeight() -
                                                ((ItemCatalogEntry)order_line_items.get(k)).getMargin()>0)
                                    {
                                        BillItem sub_item=item.findSubItem(((ItemCatalogEntry)order_line_items.get(k)).getModel(),((ItemCatalogEntry)order_line_items.get(k)).getCategory());
                                        if(sub_item==null)
                                            sub_item=item.newSubItem();
                                        sub_item.setName(((ItemCatalogEntry)order_line_items.get(k)).getModel());
                                        sub_item.setDescription(((ItemCatalogEntry)order_line_items.get(k)).getVariant());
                                        sub_item.setUnit(((ItemCatalogEntry)order_line_items.get(k)).getCategory());
                                        sub_item.setSku(((ItemCatalogEntry)order_line_items.get(k)).getSubcategory());
                                        sub_item.remark = ((ItemCatalogEntry)order_line_items.get(k)).getDescription();
                                        // The free quantity already on a reused sub item is kept
                                        // and added to, so 2 earlier and 3 now give 5.
                                        double previous_quantity=ReceiptPrinter.roundToConfiguredPlaces(sub_item.unitPrice);
                                        // Quantity and discount are both set from the row's
                                        // volume.
                                        sub_item.setQuantity(((ItemCatalogEntry)order_line_items.get(k)).getVolume());
                                        sub_item.setDiscount(((ItemCatalogEntry)order_line_items.get(k)).getVolume());
                                        sub_item.setUnitPrice(((ItemCatalogEntry)order_line_items.get(k)).getWeight() -
                                                ((ItemCatalogEntry)order_line_items.get(k)).getMargin() + previous_quantity);
                                        sub_item.setHsnCode(((ItemCatalogEntry)order_line_items.get(k)).getGrade());
                                        sub_item.setPurchasePrice(((ItemCatalogEntry)order_line_items.get(k)).getCost());
                                        sub_item.sequence =((ItemCatalogEntry)order_line_items.get(k)).getQuantity();
                                        sub_item.setExtraCharge(((ItemCatalogEntry)order_line_items.get(k)).getLastCountedAt());
                                        // Ordered and sold volumes of a sub item come from the
                                        // parent main line, so saveBill compares the free quantity
                                        // against the parent's order figures.
                                        sub_item.setRequiredVolume(ReceiptPrinter.roundToConfiguredPlaces(sub_item.requiredVolume)+main_catalog_item.getWeight());
                                        sub_item.setSoldVolume(ReceiptPrinter.roundToConfiguredPlaces(sub_item.soldVolume)+main_catalog_item.getMargin());
                                        // freeAmount keeps the parent line id.
                                        sub_item.setFreeAmount(main_catalog_item.getLastCountedAt());
                                        sub_item.setFreeSelected(true);
                                        if(!Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(parent,8475)))
                                        {
                                            try{
                                                sub_item.setFreeValue(((CommoditiesItem)DataManager.getInstance().getDatabase().
                                                        queryRecords(parent,8,null,"COMMODITY_ID = " +
                                                                ReceiptPrinter.getInstance().quote(sub_item.getUnit()),
                                                                null,null).get(0)).getVolume());
                                                // A free sub item with too little stock has its
                                                // free-selected flag cleared, which makes saveBill
                                                // skip it entirely.
                                                if(ReceiptPrinter.roundToConfiguredPlaces(sub_item.freeValue)<ReceiptPrinter.roundToConfiguredPlaces(sub_item.unitPrice))
                                                    sub_item.setFreeSelected(false);
                                            }catch(Exception e2){
                                                e2.printStackTrace();}

                                        }
                                        item.addSubItem(sub_item);
                                    }

                                }
                                bill.addItem(item);
                            }

                        }


                    }catch(Exception e3){
                        e3.printStackTrace();
                        ReceiptPrinter.getInstance().showShortToast(parent, "An order line could not be loaded.");
                    }
                }
            }

        }
    }
    /**
     * Loads one order into the cleared SalesBill. Unlike restoreOrders it always creates new items
     * and sub items, so quantities and volumes are set directly rather than added to earlier
     * values. A failed line query leaves the cart with only the customer details.
     */
    public static void loadOrderIntoCart(Activity parent,Order order_item){
        SalesBill.getInstance().clearItems();
        SalesBill bill=SalesBill.getInstance();
        ArrayList order_line_items=null;
            // The customer, reference and paid flag come from this order in the same way as for
            // the first order in restoreOrders.
            bill.setReference(order_item.getRouteCode());
            bill.setCustomerName(order_item.getRouteName());
            bill.getCustomer().partyName=order_item.getBillingAddress();
            bill.getCustomer().partyCode=order_item.getRouteName();
            bill.getCustomer().getBillingAddress().addressLine1=order_item.getExtra1();
            bill.getCustomer().getShippingAddress().addressLine1=order_item.getExtra2();
            bill.setDiscount(order_item.getDiscount());
            if(order_item.getBillingAddress().equals("-1"))
                bill.setPaid(true);
            else
                bill.setPaid(false);
            try{
                order_line_items=DataManager.getInstance().getDatabase().
                        queryRecords(parent,40,null,"ORDER_ID = " + ReceiptPrinter.getInstance().quote(order_item.getDealerCode()),null,null);

            }catch(Exception e1){e1.printStackTrace();
                order_line_items=null;
            }
            if(order_line_items!=null&&order_line_items.size()>0)
            {
                for(int j=0;j<order_line_items.size();j++) {
                    try {
                        ItemCatalogEntry main_catalog_item = ((ItemCatalogEntry) order_line_items.get(j));
                        // A pack size of 0 marks a main line, and only main lines with quantity
                        // still outstanding become cart items.
                        if (main_catalog_item.getPackSize() == 0)
                        {
                            if (main_catalog_item.getWeight() - main_catalog_item.getMargin()>0) {
                                SaleItem item = bill.createItem();
                                item.setSaleItem(true);
                                item.setCode(main_catalog_item.getModel());
                                item.setBrand(main_catalog_item.getVariant());
                                item.setUnit(main_catalog_item.getCategory());
                                item.setCategory(main_catalog_item.getUnit());
                                item.description = main_catalog_item.getDescription();
                                item.setHsnCode(main_catalog_item.getGrade());
                                item.sequence = main_catalog_item.getQuantity();
                                // Quantity is the outstanding amount, ordered weight minus margin
                                // sold; 10 ordered with 4 sold gives 6.
                                item.setQuantity(main_catalog_item.getWeight() - main_catalog_item.getMargin());
                                // The line id goes into extraCharge, and ordered and sold volumes
                                // are kept for saveBill's Complete or Pending check.
                                item.setExtraCharge(main_catalog_item.getLastCountedAt());
                                item.setRequiredVolume(main_catalog_item.getWeight());
                                item.setSoldVolume(main_catalog_item.getMargin());
                                //now check whether the item is credit allowed or not.
                                String []credit_fields={"CREDIT_ALLOWED"};
                                // An empty category result makes get(0) throw, and the catch below
                                // drops the line with a toast.
                                CatagoryItem parent_item=((CatagoryItem)DataManager.getInstance().getDatabase().
                                        queryRecords(parent,10,credit_fields,"CATEGORY_ID = " +
                                                ReceiptPrinter.getInstance().quote(main_catalog_item.getModel()),null,null).get(0));
                                if(parent_item.getLevel()==1)
                                    item.setCredit(true);
                                else
                                    item.setCredit(false);

                                item.setCost(main_catalog_item.getVolume());
                                item.setMaxPrice(main_catalog_item.getVolume());
                                item.setCost(main_catalog_item.getVolume());
                                item.setUnitPrice(main_catalog_item.getSalePrice());
                                item.purchasePrice = main_catalog_item.getCost();
                                BillDiscount billDiscount = item.getTax();
                                billDiscount.setEnabled(true);
                                billDiscount.setPercent(main_catalog_item.getWidth());
                                billDiscount.setCategory(main_catalog_item.getOrigin());
                                billDiscount.setReference(main_catalog_item.getSize());
                                billDiscount.setSubcategory(main_catalog_item.getColor());
                                billDiscount.setName(main_catalog_item.getMaterial());
                                billDiscount.setCode(main_catalog_item.getGrade());
                                BillTax billTax = item.getDiscount();
                                billTax.setEnabled(true);
                                billTax.setPercent(main_catalog_item.getListPrice());
                                billTax.setLabel(main_catalog_item.getLastRestockedAt() + "");
                                // The same stock check as in restoreOrders: an item whose
                                // commodity stock is below its quantity is marked as not a sale
                                // item.
                                if (!Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(parent, 8475))) {
                                    //check the available quantity in the commodity table.
                                    try {
                                        item.setFreeValue(((CommoditiesItem) DataManager.getInstance().getDatabase().
                                                queryRecords(parent, 8, null, "COMMODITY_ID = " +
                                                        ReceiptPrinter.getInstance().quote(item.getUnit()), null, null).get(0)).getVolume());
                                        if (ReceiptPrinter.roundToConfiguredPlaces(item.freeValue) < ReceiptPrinter.roundToConfiguredPlaces(item.quantity))
                                            item.setSaleItem(false);
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }

                                }

                                // Sub items are matched by parent line id as in restoreOrders, but
                                // each match always becomes a new sub item.
                                for (int k = 0; k < order_line_items.size(); k++) {
                                    //add the line items belonging to this line item as sub items
                                    if (main_catalog_item.getLastCountedAt() == ((ItemCatalogEntry) order_line_items.get(k)).getLastRestockedAt()
                                            && ((ItemCatalogEntry)order_line_items.get(k)).getWeight() -
                                                ((ItemCatalogEntry)order_line_items.get(k)).getMargin()>0) {
                                        BillItem sub_item = item.newSubItem();
                                        sub_item.setName(((ItemCatalogEntry) order_line_items.get(k)).getModel());
                                        sub_item.setDescription(((ItemCatalogEntry) order_line_items.get(k)).getVariant());
                                        sub_item.setUnit(((ItemCatalogEntry) order_line_items.get(k)).getCategory());
                                        sub_item.setSku(((ItemCatalogEntry) order_line_items.get(k)).getSubcategory());
                                        sub_item.remark = ((ItemCatalogEntry) order_line_items.get(k)).getDescription();
                                        sub_item.setQuantity(((ItemCatalogEntry) order_line_items.get(k)).getVolume());
                                        sub_item.setDiscount(((ItemCatalogEntry) order_line_items.get(k)).getVolume());
                                        // The free quantity stored in unit price is the sub row's
                                        // own outstanding amount, without adding any earlier
                                        // value.
                                        sub_item.setUnitPrice(((ItemCatalogEntry) order_line_items.get(k)).getWeight()-
                                                ((ItemCatalogEntry) order_line_items.get(k)).getMargin());
                                        sub_item.setHsnCode(((ItemCatalogEntry) order_line_items.get(k)).getGrade());
                                        sub_item.setPurchasePrice(((ItemCatalogEntry) order_line_items.get(k)).getCost());
                                        sub_item.sequence = ((ItemCatalogEntry) order_line_items.get(k)).getQuantity();
                                        sub_item.setExtraCharge(((ItemCatalogEntry) order_line_items.get(k)).getLastCountedAt());
                                        // Ordered and sold volumes and freeAmount come from the
                                        // parent main line, as in restoreOrders.
                                        sub_item.setRequiredVolume(main_catalog_item.getWeight());
                                        sub_item.setSoldVolume(main_catalog_item.getMargin());
                                        sub_item.setFreeAmount(main_catalog_item.getLastCountedAt());
                                        sub_item.setFreeSelected(true);
                                        if (!Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(parent, 8475))) {
                                            try {
                                                sub_item.setFreeValue(((CommoditiesItem) DataManager.getInstance().getDatabase().
                                                        queryRecords(parent, 8, null, "COMMODITY_ID = " +
                                                                ReceiptPrinter.getInstance().quote(sub_item.getUnit()),
                                                                null, null).get(0)).getVolume());
                                                // Free sub items short of stock have their
                                                // free-selected flag cleared, so saveBill will not
                                                // save them.
                                                if (ReceiptPrinter.roundToConfiguredPlaces(sub_item.freeValue) < ReceiptPrinter.roundToConfiguredPlaces(sub_item.unitPrice))
                                                    sub_item.setFreeSelected(false);
                                            } catch (Exception e2) {
                                                e2.printStackTrace();
                                            }

                                        }
                                        item.addSubItem(sub_item);

                                    }

                                }
                                // The item is added to the bill only after all of its sub items
                                // have been attached.
                                bill.addItem(item);
                            }

                        }


                    } catch (Exception e3) {
                        e3.printStackTrace();
                        ReceiptPrinter.getInstance().showShortToast(parent, "An order line could not be loaded.");
                    }
                }
            }

    }
}
