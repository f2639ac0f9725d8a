/*
 * Holds an entry with a title, label, amount, category, reference, status, owner, remarks, created
 * and updated times, and an active flag. Accessors store and return values unchanged. The string
 * form is built by ReceiptPrinter from the label and the amount alone.
 */
package com.veldevia.db.items;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public final class TradeRecord {
    private String title;
    private String label;
    /**
     * Stored as given, without the roundToConfiguredPlaces step that ProductInfo2 applies to its
     * float fields.
     */
    private float amount;
    private String category;
    private String reference;
    private String status;
    private String owner;
    private String remarks;
    /**
     * createdTime and updatedTime are separate longs, and no setter refreshes updatedTime.
     */
    private long createdTime;
    private long updatedTime;
    /**
     * Starts false; from outside the class only setActive can change it.
     */
    private boolean active;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getReference() {
        return this.reference;
    }

    public final void setReference(String reference) {
        this.reference = reference;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getOwner() {
        return this.owner;
    }

    public final void setOwner(String owner) {
        this.owner = owner;
    }

    public final String getRemarks() {
        return this.remarks;
    }

    public final void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public final long getCreatedTime() {
        return this.createdTime;
    }

    public final void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public final long getUpdatedTime() {
        return this.updatedTime;
    }

    public final void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final float getAmount() {
        return this.amount;
    }

    public final void setAmount(float amount) {
        this.amount = amount;
    }

    @Override
    public final String toString() {
        // The returned instance is discarded. Only this call's side effects, if any, matter, and
        // they happen before formatWithPercent runs.
        ReceiptPrinter.getInstance();
        // Passes label and amount as they are, so a null label or an amount of 0 goes straight to
        // formatWithPercent. Title, status and the other fields do not appear in the result.
        return ReceiptPrinter.formatWithPercent(this.label, this.amount);
    }
}
