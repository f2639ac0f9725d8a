/*
 * Holds one expense line: category, amount, vendor, quantity and notes, each with plain accessors.
 * The fields are package-private, so code in com.veldevia.db.items can read and write them without
 * the setters.
 */
package com.veldevia.db.items;

public final class ExpenseEntry {
    String category;
    /**
     * This is a boxed Float, so the amount starts null and may stay null. A caller that unboxes
     * getAmount() to a float then gets a NullPointerException.
     */
    Float amount;
    String vendor;
    int quantity;
    String notes;

    public final int getQuantity() {
        return this.quantity;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    public final String getVendor() {
        return this.vendor;
    }

    public final void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final Float getAmount() {
        return this.amount;
    }

    public final void setAmount(Float amount) {
        this.amount = amount;
    }
}
