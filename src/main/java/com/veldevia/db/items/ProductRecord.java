/*
 * Holds stock data for one product: quantity, unit, min and max stock, reorder point, location,
 * priority, barcode and a last-updated time. All accessors store and return values unchanged, and
 * strings start null while numbers start at 0.
 */
package com.veldevia.db.items;

public final class ProductRecord {
    private int quantity;
    private String unit;
    /**
     * minStock, maxStock and reorderPoint are independent ints. Nothing here keeps minStock at or
     * below reorderPoint, or reorderPoint at or below maxStock, so callers own that order.
     */
    private int minStock;
    /**
     * lastUpdated changes only through setLastUpdated; setting quantity or any other field does
     * not refresh it.
     */
    private long lastUpdated;
    private int maxStock;
    private int reorderPoint;
    private String location;
    private int priority;
    /**
     * The barcode is a string, so leading zeros such as in "0123" are kept.
     */
    private String barcode;

    public final int getQuantity() {
        return this.quantity;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final int getMinStock() {
        return this.minStock;
    }

    public final void setMinStock(int minStock) {
        this.minStock = minStock;
    }

    public final long getLastUpdated() {
        return this.lastUpdated;
    }

    public final void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public final int getMaxStock() {
        return this.maxStock;
    }

    public final void setMaxStock(int maxStock) {
        this.maxStock = maxStock;
    }

    public final int getReorderPoint() {
        return this.reorderPoint;
    }

    public final void setReorderPoint(int reorderPoint) {
        this.reorderPoint = reorderPoint;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final String getBarcode() {
        return this.barcode;
    }

    public final void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
