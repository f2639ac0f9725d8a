/*
 * Holds one sale's customer, total, payment method, memo, discount, tax and sale date, with plain
 * accessors that store and return values unchanged.
 */
package com.veldevia.db.items;

import java.sql.Date;

public final class SaleRecord {
    private String customer;
    /**
     * total is a long while discount and tax are floats, and none of them is derived from the
     * others, so setting discount leaves total unchanged.
     */
    private long total;
    private String paymentMethod;
    private String memo;
    private float discount;
    private float tax;
    /**
     * Package-private unlike the other fields, so code in com.veldevia.db.items can assign it
     * without setSaleDate. The setter keeps the caller's mutable Date reference.
     */
    Date saleDate;

    public final String getCustomer() {
        return this.customer;
    }

    public final void setCustomer(String customer) {
        this.customer = customer;
    }

    public final long getTotal() {
        return this.total;
    }

    public final void setTotal(long total) {
        this.total = total;
    }

    public final String getPaymentMethod() {
        return this.paymentMethod;
    }

    public final void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public final String getMemo() {
        return this.memo;
    }

    public final void setMemo(String memo) {
        this.memo = memo;
    }

    public final float getDiscount() {
        return this.discount;
    }

    public final void setDiscount(float discount) {
        this.discount = discount;
    }

    public final float getTax() {
        return this.tax;
    }

    public final void setTax(float tax) {
        this.tax = tax;
    }

    public final Date getSaleDate() {
        return this.saleDate;
    }

    public final void setSaleDate(Date saleDate) {
        this.saleDate = saleDate;
    }
}
