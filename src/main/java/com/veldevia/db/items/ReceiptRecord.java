/*
 * Holds the printable details of one receipt: number, cashier, store and customer details,
 * payment, change due, footer, tagline and issue time. Each field has one getter and one setter
 * that store and return values unchanged.
 */
package com.veldevia.db.items;

import java.sql.Date;

/**
 * Every field is package-private, so classes in com.veldevia.db.items can read and write them
 * directly and bypass these accessors.
 */
public final class ReceiptRecord {
    String receiptNumber;
    String cashier;
    String storeName;
    String address;
    String phone;
    /**
     * The paid amount is a long while changeDue is a float, so a paid value has no fraction but
     * change can, for example 50 paid with 2.5 change due. Nothing here computes one from the
     * other.
     */
    long paidAmount;
    String paymentType;
    float changeDue;
    String customerName;
    String email;
    String footer;
    /**
     * issuedTime and issueDate are kept separately. Setting the long does not update the Date, so
     * the two can disagree if only one is set.
     */
    long issuedTime;
    Date issueDate;
    String tagline;

    public final String getReceiptNumber() {
        return this.receiptNumber;
    }

    public final void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public final String getCashier() {
        return this.cashier;
    }

    public final void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public final String getStoreName() {
        return this.storeName;
    }

    public final void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final long getPaidAmount() {
        return this.paidAmount;
    }

    public final void setPaidAmount(long paidAmount) {
        this.paidAmount = paidAmount;
    }

    public final String getPaymentType() {
        return this.paymentType;
    }

    public final void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public final float getChangeDue() {
        return this.changeDue;
    }

    public final void setChangeDue(float changeDue) {
        this.changeDue = changeDue;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getFooter() {
        return this.footer;
    }

    public final void setFooter(String footer) {
        this.footer = footer;
    }

    public final long getIssuedTime() {
        return this.issuedTime;
    }

    public final void setIssuedTime(long issuedTime) {
        this.issuedTime = issuedTime;
    }

    public final Date getIssueDate() {
        return this.issueDate;
    }

    /**
     * Keeps the caller's Date object. Because java.sql.Date is mutable, changing that object later
     * changes this receipt's date too.
     */
    public final void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public final String getTagline() {
        return this.tagline;
    }

    public final void setTagline(String tagline) {
        this.tagline = tagline;
    }
}
