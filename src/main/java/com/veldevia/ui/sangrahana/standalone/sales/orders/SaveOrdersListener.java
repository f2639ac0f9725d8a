/*
 * Turns the chooser's selections into sale items on the SalesOrder singleton and then closes the
 * screen. Commodities loaded through ReceiptPrinter are kept when their name is a key of
 * lookupByName; the mapped Float is stored in the tax-percent slot and the lookupById string in
 * the barcode slot. Each kept commodity becomes one SaleItem whose credit, tax, customer
 * registration, discount and offer details come from database queries and promotion lookups before
 * it is added. An exception while building an item is printed and that item is left out, and the
 * loop moves on.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.Activity;
import android.view.View;

import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ContactInfo;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class SaveOrdersListener implements View.OnClickListener {

    final ChooseCommoditiesScreen screen;

    private SaveOrdersListener(ChooseCommoditiesScreen screen) {
        this.screen = screen;
    }

    SaveOrdersListener(ChooseCommoditiesScreen screen, byte b) {
        this(screen);
    }

    @Override
    public final void onClick(View v) {
        // The tapped view is disabled at once so a second tap cannot start another save; it is not
        // re-enabled here, as the screen finishes.
        v.setClickable(false);
        ArrayList arraylist = new ArrayList();
        ArrayList commodities = ReceiptPrinter.getInstance().loadCommodities(screen, true, null);
        // A null load is treated as an empty list, so the filter loop below simply adds nothing.
        if(commodities == null)
        {
            commodities = new ArrayList();
        }
        // finish() does not return from onClick; with an empty lookupByName nothing passes the
        // name filter, so execution still reaches setResult(RESULT_OK) and finish below.
        if(screen.lookupByName.size() == 0)
        {
            screen.finish();
        }
        for (int i = 0; i < commodities.size(); i++) {
            if (screen.lookupByName.containsKey(((CommoditiesItem)commodities.get(i)).getName())) {
                CommoditiesItem item = (CommoditiesItem) commodities.get(i);
                // The Float stored under the name goes into the tax-percent slot, which later
                // becomes the sale item's quantity and the factor in the discount amount.
                item.setTaxPercent(((Float)screen.lookupByName.get(((CommoditiesItem)commodities.get(i)).getName())).floatValue());
                // lookupById is also read with the commodity name as key; its string goes into the
                // barcode slot, which later becomes the HSN code.
                item.setBarcode((String)screen.lookupById.get(((CommoditiesItem)commodities.get(i)).getName()));
                arraylist.add(item);
            }
        }

        if (arraylist.size() > 0) {
            int i = 0;
            // i is advanced both after a successful add and in the catch, so an item that throws
            // is skipped rather than retried forever.
            while (i < arraylist.size()) {
                CommoditiesItem commoditiesitem = null;
                try {
                    commoditiesitem = (CommoditiesItem) arraylist.get(i);
                    SaleItem saleitem = SalesOrder.getInstance().createItem();
                    // The item is active only when setting 8474 is present and
                    // Boolean.parseBoolean reads it as true, case-insensitively; null or any other
                    // text gives false.
                    if (ReceiptPrinter.getInstance().getSetting(screen, 8474) != null) {
                        if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 8474))) {
                            saleitem.setActive(true);
                        }
                        else {
                            saleitem.setActive(false);
                        }
                    }
                    else {
                        saleitem.setActive(false);
                    }

                    saleitem.setItemCode(commoditiesitem.getSku());
                    saleitem.setItemName(commoditiesitem.getSupplier());
                    saleitem.setBrand(commoditiesitem.getName());
                    saleitem.setCategory(commoditiesitem.getCategoryName());
                    saleitem.setHsnCode(commoditiesitem.getBarcode());
                    saleitem.reference = commoditiesitem.getDescription();
                    saleitem.setQuantity(commoditiesitem.getTaxPercent());
                    saleitem.setNotes(commoditiesitem.getNote());
                    saleitem.lineNumber = commoditiesitem.getSortIndex();
                    String[] aString = {"CREDIT_ALLOWED"};
                    // Table 10 is queried for the CREDIT_ALLOWED column where CATEGORY_ID equals
                    // the quoted SKU.
                    ArrayList categories = DataManager.getInstance()
                                                         .getDatabase()
                                                         .queryRecords(screen, 10/*table*/, aString, (new StringBuilder("CATEGORY_ID")).append(" = ").append(ReceiptPrinter.getInstance().quote(commoditiesitem.getSku())).toString(), null, null);
                    // A null or empty result throws here, which the catch turns into skipping this
                    // commodity; a level of 1 allows credit and any other level does not.
                    CatagoryItem categoryitem = (CatagoryItem)categories.get(0);
                    if (categoryitem.getLevel() == 1) {
                        saleitem.setCredit(true);
                    }
                    else {
                        saleitem.setCredit(false);
                    }

                    // The average purchase price (getDiscount) is the cost per unit kept as margin.
                    saleitem.setMargin(commoditiesitem.getDiscount());
                    saleitem.setMarkup(commoditiesitem.getMarkup());
                    saleitem.setUnitPrice(commoditiesitem.getWeight());
                    saleitem.setExtraCharge(commoditiesitem.getCommission());
                    OrderItemTax orderitemtax = saleitem.getTax();
                    orderitemtax.setTaxPercent(commoditiesitem.getMrp());
                    orderitemtax.setTaxRegNo(commoditiesitem.getModel());
                    orderitemtax.setTaxType(commoditiesitem.getShortName());
                    orderitemtax.setTaxGroup(commoditiesitem.getHsn());
                    orderitemtax.setTaxName(commoditiesitem.getColor());
                    // An HSN of "-1" skips the tax record lookup, and one with no tax record (the
                    // tax since deleted) skips its check, so the tax enabled flag stays as
                    // createItem left it.
                    if (!commoditiesitem.getHsn().equals("-1")) {
                        String taxColumns[] = (new String[] {
                            "IS_ALWAYS", "VALID_FROM", "VALID_TO"
                        });
                        ArrayList taxRecords = null;
                        // A failed tax query is printed and treated like a missing record, leaving
                        // the tax flag untouched.
                        try {
                            taxRecords = DataManager.getInstance().getDatabase()
                                                    .queryRecords(screen, 29/*table*/, taxColumns, (new StringBuilder("TAX_ID")).append(" = ").append(ReceiptPrinter.getInstance().quote(commoditiesitem.getHsn())).toString(), null, null);
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }
                        // A non-null but empty result throws on get(0), so the whole item is
                        // skipped.
                        TradeRecord traderecord = taxRecords == null ? null : (TradeRecord)taxRecords.get(0);
                        // An active tax record is always enabled; an inactive one is enabled only
                        // if its created time is no later than the end of today and its updated
                        // time no earlier than the start of today. Example: created yesterday and
                        // updated tomorrow gives enabled, while created tomorrow gives disabled.
                        if (traderecord != null && !traderecord.isActive()) {
                            long now = System.currentTimeMillis();
                            if (traderecord.getCreatedTime() > ReceiptPrinter.getInstance().endOfDayMillis(now)) {
                                orderitemtax.setTaxEnabled(false);
                            }
                            else if (traderecord.getUpdatedTime() < ReceiptPrinter.getInstance().startOfDayMillis(now)) {
                                orderitemtax.setTaxEnabled(false);
                            }
                            else {
                                orderitemtax.setTaxEnabled(true);
                            }
                        }
                        else if (traderecord != null) {
                            orderitemtax.setTaxEnabled(true);
                        }
                    }
                    // Runs only when the order requires a customer: the registration is looked up
                    // by the customer's code and the commodity's size value, and an empty result
                    // throws on get(0), skipping the item.
                    if (!SalesOrder.getInstance().isAllowWithoutCustomer()) {
                        String regColumns[] = (new String[] {
                            "CLIENT_TAX_REG_NUMBER"
                        });
                        String s = SalesOrder.getInstance().getCustomer().customerCode;
                        ArrayList taxRegs = DataManager.getInstance().getDatabase().queryRecords(screen, 31/*table*/, regColumns, (new StringBuilder("CLIENT_ID")).append(" = ").append(ReceiptPrinter.getInstance().quote(s)).append(" AND ").append("TAX_REG_DB_ID").append(" = ").append(ReceiptPrinter.getInstance().quote(commoditiesitem.getSize())).toString(), null, null);
                        if (taxRegs != null) {
                            ContactInfo contactinfo = (ContactInfo)taxRegs.get(0);
                            // The single queried column, CLIENT_TAX_REG_NUMBER, is read through
                            // getContactName.
                            orderitemtax.setTaxCode(contactinfo.getContactName());
                        }
                    }
                    ArrayList promotions = ReceiptPrinter.getInstance().queryActivePromotions(commoditiesitem.getName());
                    if (promotions != null && promotions.size() > 0) {
                        ProductInfo productinfo = (ProductInfo)promotions.get(0);
                        saleitem.getDiscount().setLabel(productinfo.getItemCode());
                        saleitem.getDiscount().setCode(productinfo.getItemName());
                        // d is the line amount, quantity times unit price; for quantity 3 and
                        // price 20.0 it is 60.0, passed with the quantity to calculateDiscount.
                        double d = commoditiesitem.getTaxPercent() * commoditiesitem.getWeight();
                        saleitem.getDiscount().setDiscountPercent(MarginCalculator.calculateDiscount(promotions, d, commoditiesitem.getTaxPercent()));
                        long now = System.currentTimeMillis();
                        // Unlike the tax check, the active flag is tested first, so an active
                        // promotion is enabled whatever its dates; otherwise the same today window
                        // applies.
                        if (productinfo.isActive()) {
                            saleitem.getDiscount().setEnabled(true);
                        }
                        else if (productinfo.getCreatedAt() > ReceiptPrinter.getInstance().endOfDayMillis(now)) {
                            saleitem.getDiscount().setEnabled(false);
                        }
                        else if (productinfo.getUpdatedAt() < ReceiptPrinter.getInstance().startOfDayMillis(now)) {
                            saleitem.getDiscount().setEnabled(false);
                        }
                        else {
                            saleitem.getDiscount().setEnabled(true);
                        }
                    }
                    else {
                        saleitem.getDiscount().setEnabled(false);
                    }
                    // A second, separate promotion lookup; only a non-empty result is handed to
                    // buildOrderItems with the quantity.
                    ArrayList offers = ReceiptPrinter.getInstance().getActivePromotions(commoditiesitem.getName());
                    if (offers != null && offers.size() > 0) {
                        MarginCalculator.buildOrderItems(saleitem, offers, commoditiesitem.getTaxPercent());
                    }
                    // addItem is reached only when no earlier step for this commodity threw.
                    SalesOrder.getInstance().addItem(saleitem);
                    i++;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    i++;
                }
            }
        }
        // RESULT_OK is set even when no item was added.
        screen.setResult(Activity.RESULT_OK);
        screen.finish();
    }
}
