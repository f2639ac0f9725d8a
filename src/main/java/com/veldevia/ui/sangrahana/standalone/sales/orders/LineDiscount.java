/*
 * Holds a percentage discount for one sale line and turns it into an amount from that line's unit
 * price and quantity; while disabled, both percent and amount read as zero.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public final class LineDiscount {
    final SaleItem item;

    public LineDiscount(SaleItem orderItem) {
        item = orderItem;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean flag) {
        enabled = flag;
    }

    public final void setCode(String string) {
        code = string;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String string) {
        label = string;
    }

    public final double getDiscountPercent() {
        if (!enabled)
            return 0.0D;
        else
            return ReceiptPrinter.roundToConfiguredPlaces(discountPercent);
    }

    public final void setDiscountPercent(double d) {
        discountPercent = ReceiptPrinter.roundToConfiguredPlaces(d);
    }

    /**
     * The item's current price and quantity are read on every call, so the amount follows later
     * edits. Example: unit price 50, quantity 2 and 10 percent give 50 x 2 x 0.10 = 10.
     */
    public final double getDiscountAmount() {
        if (!enabled)
            return 0.0D;
        else
            return ReceiptPrinter.roundToConfiguredPlaces(item.unitPrice * item.quantity * (discountPercent / 100D));
    }

    private String code;
    private String label;
    private double discountPercent;
    private boolean enabled;
}
