/*
 * Holds one line of a sale with its codes, names, quantities and prices, and a free flag that may
 * be turned on only while the owning sale item is active. Several accessors use fields of other
 * names: the unit is kept in brand, the tax code in hsnCode and the description in reference.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

public final class OrderLineItem implements OrderLine {
    private long id;
    final SaleItem owner;
    private String itemCode;
    private String itemName;
    private String brand;
    private String category;
    private String hsnCode;
    private String reference;
    double quantity;
    String notes;
    int lineNumber;
    boolean isCredited;

    double margin;
    double markup;
    double unitPrice;
    long createdAt;
    private boolean isActive;

    LineDiscount commodity;
    OrderItemTax tax;

    public OrderLineItem(SaleItem sale, long id) {
        this.owner = sale;
        // The creation time is taken once here, in milliseconds since the epoch.
        this.createdAt = System.currentTimeMillis();
        this.isActive = true;
        this.id = id;
    }

    public final long getId() {
        return this.id;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    /**
     * Returns the free flag set by setFree, not the isActive field set in the constructor, so a
     * new line reports false.
     */
    @Override
    public final boolean isActive() {
        return this.isCredited;
    }

    /**
     * Turning the flag on throws when the owner is inactive; turning it off always succeeds.
     */
    public final void setFree(boolean isFree) {
        try {
            if (isFree && !this.owner.isActive()) {
                throw new Exception("Can not select the free item unless sales item is selcted.");
            } else {
                this.isCredited = isFree;
                return;
            }
        } catch (Throwable throwable) {
            // The checked exception leaves this method unchecked and unwrapped through
            // sneakyThrow.
            throw OrderLineItem.<RuntimeException>sneakyThrow(throwable);
        }
    }

    public final String getName() {
        return this.itemName;
    }

    public final void setName(String pName) {
        this.itemName = pName;
    }

    public final void setCode(String pCode) {
        this.itemCode = pCode;
    }

    public final String getUnit() {
        return this.brand;
    }

    public final void setUnit(String pUnit) {
        this.brand = pUnit;
    }

    public final String getTaxCode() {
        return this.hsnCode;
    }

    public final void setTaxCode(String taxCode) {
        this.hsnCode = taxCode;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setDescription(String desc) {
        this.reference = desc;
    }

    public final String getDescription() {
        return this.reference;
    }

    // Rethrows any throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
