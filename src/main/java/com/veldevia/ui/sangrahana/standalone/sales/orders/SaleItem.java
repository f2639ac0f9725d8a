/*
 * Models one sold line of the order: quantity, unit price, a lazily created discount and tax, and
 * a table of free items keyed by their creation time. Its line total feeds the order's subtotal
 * and credit totals, and its active flag is pushed down to each free item it holds. Numeric
 * setters round through ReceiptPrinter before storing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public final class SaleItem implements OrderLine {
    final SalesOrder order;
    private long itemId;
    double quantity;
    double unitPrice;
    LineDiscount discount;
    OrderItemTax tax;
    String reference;
    /**
     * getFreeItems sorts these keys, so every key put here must be a Long to stay comparable with
     * the others.
     */
    Hashtable freeItems;
    int lineNumber;
    double markup;
    double margin;
    double extraCharge;

    public SaleItem(SalesOrder orderObj) {
        this.order = orderObj;
        this.freeItems = new Hashtable();
        // The creation time in milliseconds serves as the id and as the key in the order's table;
        // two items made in the same millisecond share an id, and storing the second replaces the
        // first.
        this.itemId = System.currentTimeMillis();
        this.locked = false;
    }

    /**
     * Reads the discount and tax fields directly, so getDiscount() and getTax() must have run for
     * this item first. Example: price 50, quantity 2, discount 10 and tax 9 give 100 - 10 + 9 =
     * 99.
     */
    public final double getLineTotal() {
        return ReceiptPrinter.roundToConfiguredPlaces(
                (unitPrice * quantity) - (discount.getDiscountAmount()) + (tax.getTaxAmount())
        );
    }

    public final long getItemId() {
        return itemId;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    /**
     * The same flag is passed to each free item's setFree, so the free items are updated together
     * with the sale line.
     */
    public final void setActive(boolean active) {
        this.active = active;
        for (Enumeration freeItemEnumeration = freeItems.keys();
             freeItemEnumeration.hasMoreElements();) {
            ((OrderLineItem) freeItems
                    .get(freeItemEnumeration.nextElement()))
                    .setFree(active);
        }
    }

    public final boolean isCredit() {
        return credit;
    }

    public final void setCredit(boolean credit) {
        this.credit = credit;
    }

    public final String getItemCode() {
        return itemCode;
    }

    public final void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public final String getItemName() {
        return itemName;
    }

    public final void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public final String getBrand() {
        return brand;
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getHsnCode() {
        return hsnCode;
    }

    public final void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    public final String getNotes() {
        return notes;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    public final LineDiscount getDiscount() {
        if (discount == null)
            discount = new LineDiscount(this);
        return discount;
    }

    public final OrderItemTax getTax() {
        if (tax == null)
            tax = new OrderItemTax(this);
        return tax;
    }

    /**
     * The new free item receives this line's id; it belongs to the table only once addFreeItem
     * stores it.
     */
    public final OrderLineItem createFreeItem() {
        return new OrderLineItem(this, itemId);
    }

    public final void removeFreeItem(OrderLineItem orderLineItem) {
        // Uses the createdAt field while addFreeItem keys by getCreatedAt(); both must give the
        // same value for removal to find the entry.
        freeItems.remove(Long.valueOf(orderLineItem.createdAt));
    }

    public final void addFreeItem(OrderLineItem orderLineItem) {
        freeItems.put(orderLineItem.getCreatedAt(), orderLineItem);
    }

    /**
     * Returns the free items in ascending key order; the Hashtable itself keeps no order.
     */
    public final ArrayList getFreeItems() {
        ArrayList arrayobj = new ArrayList();
        List freeItemsList =
                Collections.list(freeItems.keys());
        Collections.sort(freeItemsList);
        for (Iterator iterator = freeItemsList.iterator(); iterator.hasNext(); ) {
            Object obj = iterator.next();
            arrayobj.add((OrderLineItem) freeItems.get(obj));
        }

        return arrayobj;
    }

    /**
     * Each numeric setter stores the value rounded by ReceiptPrinter, so later reads and totals
     * use the rounded figure.
     */
    public final void setQuantity(double quantityD) {
        quantity = ReceiptPrinter.roundToConfiguredPlaces(quantityD);
    }

    public final void setUnitPrice(double unitPriceD) {
        unitPrice = ReceiptPrinter.roundToConfiguredPlaces(unitPriceD);
    }

    public final void setMarkup(double markupD) {
        markup = ReceiptPrinter.roundToConfiguredPlaces(markupD);
    }

    public final void setMargin(double marginD) {
        margin = ReceiptPrinter.roundToConfiguredPlaces(marginD);
    }

    public final void setExtraCharge(double extraChargeD) {
        extraCharge = ReceiptPrinter.roundToConfiguredPlaces(extraChargeD);
    }

    private String itemCode;
    private String itemName;
    private boolean credit;
    private boolean active;
    private String brand;
    private String category;
    private String hsnCode;
    private String notes;
    private boolean locked;
}
