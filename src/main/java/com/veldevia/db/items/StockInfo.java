/*
 * Holds one stock entry: location, batch, supplier, grade, cost and sale prices, quantity, an id
 * and an expiry time. Each field has a plain getter and setter, with no computed values.
 */
package com.veldevia.db.items;

/**
 * StockInfo represents an inventory/stock entry.
 */
public final class StockInfo {

    private String location;
    private float costPrice;
    private float salePrice;
    /**
     * expiresAt and stockId are longs that start at 0, and nothing here compares expiresAt with
     * the current time.
     */
    private long expiresAt;
    private String batchNo;
    private String supplier;
    private String grade;
    private long stockId;
    /**
     * quantity is a float, so part units such as 0.25 can be stored, and negative values are not
     * rejected.
     */
    private float quantity;
    
    public final String getLocation() { return location; }
    public final void setLocation(String l) { this.location = l; }
    public final float getCostPrice() { return costPrice; }
    public final void setCostPrice(float c) { this.costPrice = c; }
    public final float getSalePrice() { return salePrice; }
    public final void setSalePrice(float s) { this.salePrice = s; }
    public final String getSupplier() { return supplier; }
    public final void setSupplier(String s) { this.supplier = s; }
    public final String getGrade() { return grade; }
    public final void setGrade(String g) { this.grade = g; }
    public final long getStockId() { return stockId; }
    public final void setStockId(long si) { this.stockId = si; }
    public final String getBatchNo() { return batchNo; }
    public final void setBatchNo(String bc) { this.batchNo = bc; }
    public final long getExpiresAt() { return expiresAt; }
    public final void setExpiresAt(long s) { this.expiresAt = s; }
    public final float getQuantity() { return quantity; }
    public final void setQuantity(float t) { this.quantity = t; }
}
