/*
 * Holds one sale item's tax details and computes its tax from that item's price, quantity and
 * discount. The percent is rounded when set, and both the percent and the amount read as zero
 * until the tax is enabled.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public final class OrderItemTax {
    /**
     * The sale item whose unit price, quantity and discount drive getTaxAmount.
     */
    final SaleItem owner;
    private boolean taxEnabled;
    private String taxName;
    private String taxCode;
    private String taxRegNo;
    private String taxGroup;
    private String taxType;
    private double taxPercent;

    public OrderItemTax(SaleItem owner) {
        this.owner = owner;
    }

    public final boolean isTaxEnabled() {
        return this.taxEnabled;
    }

    public final void setTaxEnabled(boolean taxActive) {
        this.taxEnabled = taxActive;
    }

    public final String getTaxName() {
        return this.taxName;
    }

    public final void setTaxName(String taxDesc) {
        this.taxName = taxDesc;
    }

    public final String getTaxCode() {
        return this.taxCode;
    }

    public final void setTaxCode(String taxName) {
        this.taxCode = taxName;
    }

    public final String getTaxRegNo() {
        return this.taxRegNo;
    }

    public final void setTaxRegNo(String taxCode) {
        this.taxRegNo = taxCode;
    }

    public final String getTaxGroup() {
        return this.taxGroup;
    }

    public final void setTaxGroup(String taxGrp) {
        this.taxGroup = taxGrp;
    }

    public final String getTaxType() {
        return this.taxType;
    }

    public final void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    /**
     * A disabled tax reports 0.0 while keeping the stored percent, so enabling it again restores
     * the value.
     */
    public final double getTaxPercent() {
        return !this.taxEnabled ? 0.0D : ReceiptPrinter.roundToConfiguredPlaces(this.taxPercent);
    }

    public final void setTaxPercent(double taxPercent) {
        this.taxPercent = ReceiptPrinter.roundToConfiguredPlaces(taxPercent);
    }

    /**
     * The amount is (unit price × quantity − discount amount) × percent / 100, rounded; for
     * example, 50 × 2 − 10 = 90 at 18 gives 16.2. It reads the owner's fields directly, so the
     * owner must be set.
     */
    public final double getTaxAmount() {
        return !this.taxEnabled ? 0.0D : ReceiptPrinter.roundToConfiguredPlaces((this.owner.unitPrice * this.owner.quantity - this.owner.discount.getDiscountAmount()) * (this.taxPercent / 100D));
    }
}
