/*
 * Holds the header values of one sales invoice: number, date, customer, payment mode, totals,
 * cashier and terminal. Each field has a plain getter and setter and the class computes nothing,
 * so grandTotal, paidAmount and dueAmount are never checked against each other.
 */
package com.veldevia.db.items;

/**
 * SalesInfo represents a sales invoice record.
 */
public final class SalesInfo {

    private String invoiceNo;
    /**
     * invoiceDate is stored as a raw long and this class does not interpret it.
     */
    private long invoiceDate;
    private String customerName;
    private String paymentMode;
    /**
     * grandTotal and roundOff are floats, but paidAmount, dueAmount, taxTotal and discountTotal
     * are longs, which cannot hold a fraction. A caller must convert any fractional amount before
     * passing it to those setters.
     */
    private float grandTotal;
    private float roundOff;
    private long paidAmount;
    private long dueAmount;
    private long taxTotal;
    private long discountTotal;
    private String invoiceNote;

    public final String getInvoiceNo() { return invoiceNo; }
    public final void setInvoiceNo(String invoiceNo) { this.invoiceNo = invoiceNo; }
    
    public final String getCustomerName() { return customerName; }
    public final void setCustomerName(String customerName) { this.customerName = customerName; }

    public final long getInvoiceDate() { return invoiceDate; }
    public final void setInvoiceDate(long invoiceDate) { this.invoiceDate = invoiceDate; }

    public final String getPaymentMode() { return paymentMode; }
    public final void setPaymentMode(String paymentMode) { this.paymentMode = paymentMode; }

    public final long getPaidAmount() { return paidAmount; }
    public final void setPaidAmount(long paidAmount) { this.paidAmount = paidAmount; }

    public final long getDueAmount() { return dueAmount; }
    public final void setDueAmount(long dueAmount) { this.dueAmount = dueAmount; }

    public final long getTaxTotal() { return taxTotal; }
    public final void setTaxTotal(long taxTotal) { this.taxTotal = taxTotal; }

    public final long getDiscountTotal() { return discountTotal; }
    public final void setDiscountTotal(long discountTotal) { this.discountTotal = discountTotal; }

    public final String getInvoiceNote() { return invoiceNote; }
    public final void setInvoiceNote(String invoiceNote) { this.invoiceNote = invoiceNote; }

    private String cashier;
    private String terminal;

    public final String getCashier() { return cashier; }
    public final void setCashier(String cashier) { this.cashier = cashier; }

    public final String getTerminal() { return terminal; }
    public final void setTerminal(String terminal) { this.terminal = terminal; }

    public final float getRoundOff() { return roundOff; }
    public final void setRoundOff(float roundOff) { this.roundOff = roundOff; }

    public final float getGrandTotal() { return grandTotal; }
    public final void setGrandTotal(float grandTotal) { this.grandTotal = grandTotal; }
}
