/*
 * Links an item code and name to a float unit price. Values are stored as given, so the price is
 * not rounded, and a value like 0.1f is not exactly one tenth.
 */
package com.veldevia.db.items;

public final class ItemPrice {
    private String itemCode;
    private String itemName;
    private float unitPrice;

    public final String getItemCode() {
        return this.itemCode;
    }

    public final void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public final float getUnitPrice() {
        return this.unitPrice;
    }

    public final void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }
}
