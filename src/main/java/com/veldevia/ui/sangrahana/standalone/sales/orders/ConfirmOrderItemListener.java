/*
 * Validates the entered item, quantity and rate, then builds a sale line from the selected item
 * and adds it to the current sales order. The quantity and rate are parsed onto the selected item.
 * They are copied into a new line together with credit, tax, customer tax code and promotion
 * details read from the database, and the line is added last. Any failure while building is
 * printed and the line is dropped, but the entry fields are still cleared.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.ContactInfo;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class ConfirmOrderItemListener implements View.OnClickListener {
    final OrderItemChooseOnShortCodeScreen screen;

    private ConfirmOrderItemListener(OrderItemChooseOnShortCodeScreen screen) {
        this.screen = screen;
    }

    /**
     * The byte argument is never read; it only separates this constructor from the private one.
     */
    ConfirmOrderItemListener(OrderItemChooseOnShortCodeScreen screen, byte ignored) {
        this(screen);
    }

    public final void onClick(View view) {
        // Checks run in the order item, quantity, rate; the first failing one shows its message
        // and stops, leaving the fields as they are.
        if (screen.selectedItem == null) {
            ReceiptPrinter.getInstance().showShortToast(screen, "Please select the item.");
        } else if (screen.quantityField.getText().length() <= 0) {
            screen.quantityField.setError("Please enter Quantity.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.quantityField.requestFocus();
        } else if (screen.rateField.getText().length() <= 0 && screen.rateField.getHint().length() <= 0) {
            screen.rateField.setError("Please enter Rate.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.rateField.requestFocus();
        } else {
            // parseFloat throws on text such as a lone "."; such input is reported and nothing
            // is added.
            try {
                // The quantity text is stored through setTaxPercent and the rate through
                // setQuantity. Below, getTaxPercent feeds the line's quantity and getQuantity its
                // unit price, so both pairs must stay matched.
                screen.selectedItem.setTaxPercent(Float.parseFloat(screen.quantityField.getText().toString()));
                if (screen.rateField.getText().length() > 0) {
                    screen.selectedItem.setQuantity(Float.parseFloat(screen.rateField.getText().toString()));
                } else {
                    screen.selectedItem.setQuantity(Float.parseFloat(screen.rateField.getHint().toString()));
                }
            } catch (NumberFormatException e) {
                ReceiptPrinter.getInstance().showShortToast(screen, "Please enter a valid number.");
                return;
            }
            // The chosen flavour text is kept through setBarcode and later copied to the line's
            // HSN code through getBarcode.
            screen.selectedItem.setBarcode(screen.flavourSpinner.getSelectedItem().toString());

            // Everything below up to addItem is one unit: an exception anywhere skips the
            // remaining steps, so the line is never added.
            try {
                SaleItem li = SalesOrder.getInstance().createItem();

                // Setting 8474 marks the line active only when it reads "true", ignoring case; a
                // missing or other value leaves it inactive.
                if (ReceiptPrinter.getInstance().getSetting(screen, 8474) != null) {
                    if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 8474))) {
                        li.setActive(true);
                    } else {
                        li.setActive(false);
                    }
                } else {
                    li.setActive(false);
                }
                li.setItemCode(screen.selectedItem.getSku());
                li.setItemName(screen.selectedItem.getSupplier());
                li.setBrand(screen.selectedItem.getName());
                li.setCategory(screen.selectedItem.getCategoryName());
                li.setHsnCode(screen.selectedItem.getBarcode());
                li.reference = screen.selectedItem.getDescription();
                li.setQuantity(screen.selectedItem.getTaxPercent());
                li.setNotes(screen.selectedItem.getNote());
                li.lineNumber = screen.selectedItem.getSortIndex();

                String[] remarksProjection = new String[1];
                remarksProjection[0] = "CREDIT_ALLOWED";
                CursorItemReader dbAdapter = DataManager.getInstance().getDatabase();

                // Table 10 is read for the CREDIT_ALLOWED column of the row whose CATEGORY_ID
                // equals the item's quoted SKU.
                ArrayList remarksCursor = dbAdapter.queryRecords(
                        screen, 10, remarksProjection,
                        "CATEGORY_ID = " + ReceiptPrinter.getInstance().quote(screen.selectedItem.getSku()), null,
                        null);

                // Only the first row is used, and an empty result throws here and drops the line;
                // a level of 1 marks the line as credit.
                CatagoryItem categoryItem = (CatagoryItem) remarksCursor.get(0);

                if (categoryItem.getLevel() == 1) {
                    li.setCredit(true);
                } else {
                    li.setCredit(false);
                }
                li.setMargin(screen.selectedItem.getDiscount());
                li.setMarkup(screen.selectedItem.getMarkup());
                li.setUnitPrice(screen.selectedItem.getQuantity());
                li.setExtraCharge(screen.selectedItem.getCommission());

                // The tax object comes from the line itself, so these setters fill in the tax the
                // line will carry.
                OrderItemTax tx = li.getTax();
                tx.setTaxPercent(screen.selectedItem.getMrp());
                tx.setTaxRegNo(screen.selectedItem.getModel());
                tx.setTaxType(screen.selectedItem.getShortName());
                tx.setTaxGroup(screen.selectedItem.getHsn());
                tx.setTaxName(screen.selectedItem.getColor());
                // A tax group of "-1" skips the validity lookup, and one with no tax row (the tax
                // since deleted) skips its check; both leave the enabled flag untouched.
                if (!screen.selectedItem.getHsn().equals("-1")) {
                    String[] tProjection = new String[3];
                    tProjection[0] = "IS_ALWAYS";
                    tProjection[1] = "VALID_FROM";
                    tProjection[2] = "VALID_TO";

                    ArrayList txCursor = null;
                    // If the query throws, txCursor stays null, as when no tax row matches.
                    try {

                        CursorItemReader txDBAdapter = DataManager.getInstance()
                                .getDatabase();

                        txCursor = txDBAdapter.queryRecords(screen, 29,
                                tProjection, "TAX_ID = "
                                        + ReceiptPrinter.getInstance().quote(
                                        screen.selectedItem.getHsn()), null, null);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only the first tax row is read; a non-null but empty result throws here and
                    // drops the line.
                    TradeRecord tm = txCursor == null ? null : (TradeRecord) txCursor.get(0);
                    // An inactive tax is enabled only when its created time is no later than the
                    // end of today and its updated time no earlier than the start of today. For
                    // example, a tax created yesterday and updated tomorrow is enabled, while one
                    // created tomorrow is disabled. An active tax is always enabled.
                    if (tm != null && !tm.isActive()) {
                        long now = System.currentTimeMillis();
                        if (tm
                                .getCreatedTime() > ReceiptPrinter.getInstance().endOfDayMillis(
                                now)) {
                            tx.setTaxEnabled(false);
                        } else if (tm
                                .getUpdatedTime() < ReceiptPrinter.getInstance().startOfDayMillis(
                                now)) {
                            tx.setTaxEnabled(false);
                        } else {
                            tx.setTaxEnabled(true);
                        }
                    } else if (tm != null) {
                        tx.setTaxEnabled(true);
                    }

                }

                // When the order needs a customer, table 31 is read for the row matching the
                // customer code and the item's color value, and its contact name becomes the tax
                // code.
                if (!SalesOrder.getInstance().isAllowWithoutCustomer()) {
                    String[] clientProjection = new String[1];
                    clientProjection[0] = "CLIENT_TAX_REG_NUMBER";
                    String clientId = SalesOrder.getInstance().getCustomer().customerCode;

                    CursorItemReader clientDbAdapter = DataManager.getInstance().getDatabase();

                    ArrayList clientTaxCursor = clientDbAdapter.queryRecords(screen,
                            31, clientProjection,
                            "CLIENT_ID = " + ReceiptPrinter.getInstance().quote(clientId) + " AND TAX_REG_DB_ID = " + ReceiptPrinter
                                    .getInstance()
                                    .quote(screen.selectedItem.getColor()), null, null);
                    // A null result leaves the tax code unset; an empty list throws and drops the
                    // line.
                    if (clientTaxCursor != null) {
                        ContactInfo taxConnect = (ContactInfo) clientTaxCursor
                                .get(0);
                        tx.setTaxCode(taxConnect.getContactName());
                    }
                }

                // Promotions are looked up by item name, and the first row supplies the discount
                // code and label.
                ArrayList promotionsCursor = ReceiptPrinter.getInstance().queryActivePromotions(
                        screen.selectedItem.getName());

                if ((promotionsCursor != null) && (promotionsCursor.size() > 0)) {
                    ProductInfo promotions = (ProductInfo) promotionsCursor.get(0);

                    li.getDiscount().setCode(promotions.getItemCode());
                    li.getDiscount().setLabel(promotions.getItemName());

                    // The base amount is quantity times weight, for example 2 × 150.0 = 300.0,
                    // which is handed with the quantity to calculateDiscount for the percent.
                    double baseAmount = screen.selectedItem.getTaxPercent() * screen.selectedItem.getWeight();
                    double discountPercent = MarginCalculator.calculateDiscount(promotionsCursor, baseAmount, screen.selectedItem.getTaxPercent());

                    li.getDiscount().setDiscountPercent(discountPercent);

                    long timeAppliedNow = System.currentTimeMillis();


                    // Uses the same day rule as the tax check: an inactive promotion is enabled
                    // only while today falls between its created and updated times.
                    if (promotions.isActive()) {
                        li.getDiscount().setEnabled(true);
                    } else {
                        if (promotions.getCreatedAt() <= ReceiptPrinter.getInstance()
                                .endOfDayMillis(
                                        timeAppliedNow)) {
                            if (promotions.getUpdatedAt() >= ReceiptPrinter
                                    .getInstance().startOfDayMillis(timeAppliedNow)) {
                                li.getDiscount().setEnabled(true);
                            } else {
                                li.getDiscount().setEnabled(false);
                            }
                        } else {
                            li.getDiscount().setEnabled(false);
                        }
                    }
                } else {
                    li.getDiscount().setEnabled(false);
                }
                // A second lookup by item name is handed to buildOrderItems with the line and
                // quantity, before the line is added.
                promotionsCursor = ReceiptPrinter.getInstance().getActivePromotions(screen.selectedItem.getName());
                if ((promotionsCursor != null) && (promotionsCursor.size() > 0)) {
                    MarginCalculator.buildOrderItems(li, promotionsCursor, screen.selectedItem.getTaxPercent());
                }

                // Reached only after every step above succeeded, so a failed click adds nothing.
                SalesOrder.getInstance().addItem(li);


            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after both success and a swallowed failure, but not after the number-format
            // return above, which keeps the typed values.
            screen.clearEntries();
        }
    }
}
