/*
 * Holds one product's catalogue, pricing, size, supplier and tax details as mutable fields, each
 * with a getter and a setter. Most accessors store and return values unchanged, but two rules
 * differ. getDisplayName and getImageUrl turn null, or any casing of the text "null", into an
 * empty string. Every float field goes through ReceiptPrinter.roundToConfiguredPlaces both when
 * set and again when read, with the result cast back to float. Int and long fields, including
 * cost, skip that rounding, and no setter updates any other field.
 */
package com.veldevia.db.items;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;

public final class ProductInfo2 {
    /**
     * lastSyncTime and the other long times below are stored as given. No setter stamps
     * modifiedTime or lastSyncTime, so callers set those themselves after a change.
     */
    private long lastSyncTime;
    private String brand;
    private String colorCode;
    private String sizeLabel;
    private String unitOfMeasure;
    /**
     * Stored by reference. Because java.sql.Date is mutable, changing the caller's Date after
     * setExpiryDate also changes this product's expiry date.
     */
    private Date expiryDate;
    private long createdTime;
    private long modifiedTime;
    /**
     * Each float from here down is private and is written only through its setter, which rounds
     * it, so these fields hold either 0 or an already rounded value.
     */
    private float minPrice;
    private float maxPrice;
    private float averageCost;
    private float retailPrice;
    private float wholesalePrice;
    private float discountRate;
    private float taxRate;
    private float shippingCost;
    /**
     * Unlike the other strings, this one is normalised when read; see getDisplayName.
     */
    private String displayName;
    private int rank;
    private String productCode;
    private String productName;
    private String category;
    private String subcategory;
    private String material;
    private String finish;
    private long publishedTime;
    private long retiredTime;
    private String barcode;
    /**
     * sortIndex is a long and rank is an int. Both start at 0, and this class keeps neither unique
     * nor ordered.
     */
    private long sortIndex;
    private String imageUrl;
    private float length;
    private float width;
    private float height;
    private float depth;
    private String supplierName;
    private String supplierCode;
    private String warehouseCode;
    private String notes;
    private float weightKg;
    private float volume;
    private float maxLoad;
    private String model;
    private long revision;
    private long sequence;
    private String serialNumber;
    private float amount;
    private float taxValue;
    private float size;
    /**
     * cost is an int, so unlike the float amounts it is not rounded and cannot hold fractions. A
     * cost of 12.75 has to be converted to a whole number before it is passed in.
     */
    private int cost;
    private long timeTaken;
    /**
     * lineItemId and promoItemId start at 0, so an id that was never set reads back as 0.
     */
    private long lineItemId;
    private long promoItemId;
    private int saleServiceType;
    private String categoryId;
    private String categoryName;
    private String description;
    private String priceUnit;
    private String clientTaxId;
    private String taxId;
    private String taxRegId;
    private String taxName;
    private String taxAuthorityDisplayName;

    /**
     * Normalises on read only: the setter keeps the raw value, so the field can hold null or
     * "NULL" while this returns "". The test uses equalsIgnoreCase, so "Null" and "nULL" also
     * become "", but " null" with a leading space is returned as is.
     */
    public final String getDisplayName() {
        return (this.displayName == null || this.displayName.equalsIgnoreCase("null")) ? "" : this.displayName;
    }

    /**
     * Keeps null and the text "null" unchanged; only callers of getDisplayName see them as "".
     */
    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final long getModifiedTime() {
        return this.modifiedTime;
    }

    public final void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public final long getCreatedTime() {
        return this.createdTime;
    }

    public final void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    public final Date getExpiryDate() {
        return this.expiryDate;
    }

    public final void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public final String getUnitOfMeasure() {
        return this.unitOfMeasure;
    }

    public final void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public final String getModel() {
        return this.model;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final String getSupplierName() {
        return this.supplierName;
    }

    public final void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public final String getSupplierCode() {
        return this.supplierCode;
    }

    public final void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public final String getWarehouseCode() {
        return this.warehouseCode;
    }

    public final void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public final String getColorCode() {
        return this.colorCode;
    }

    public final void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public final String getSizeLabel() {
        return this.sizeLabel;
    }

    public final void setSizeLabel(String sizeLabel) {
        this.sizeLabel = sizeLabel;
    }

    public final long getSortIndex() {
        return this.sortIndex;
    }

    public final void setSortIndex(long sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * Follows the same rule as getDisplayName: null or any casing of "null" reads back as "".
     * Callers can therefore test isEmpty() and never receive null from here.
     */
    public final String getImageUrl() {
        return (this.imageUrl == null || this.imageUrl.equalsIgnoreCase("null")) ? "" : this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Rounds on read as well as on write, so the returned value is always the rounding's output
     * cast to float. Because of the cast, a result like 0.1 is held as the nearest float rather
     * than exactly one tenth.
     */
    public final float getWeightKg() {
        return (float) ReceiptPrinter.roundToConfiguredPlaces(this.weightKg);
    }

    public final void setWeightKg(float weightKg) {
        // The argument is rounded before it is stored, so the field never keeps the caller's full
        // precision. Digits dropped here cannot be recovered by a later get.
        this.weightKg = (float) ReceiptPrinter.roundToConfiguredPlaces(weightKg);
    }

    /**
     * volume goes through the same rounding on read and write as weightKg. It is stored on its own
     * and is not derived from length, width and height.
     */
    public final float getVolume() {
        return (float) ReceiptPrinter.roundToConfiguredPlaces(this.volume);
    }

    public final void setVolume(float volume) {
        this.volume = (float) ReceiptPrinter.roundToConfiguredPlaces(volume);
    }

    /**
     * maxLoad is rounded on both paths just like weightKg, and nothing compares it with weightKg.
     */
    public final float getMaxLoad() {
        return (float) ReceiptPrinter.roundToConfiguredPlaces(this.maxLoad);
    }

    public final void setMaxLoad(float maxLoad) {
        this.maxLoad = (float) ReceiptPrinter.roundToConfiguredPlaces(maxLoad);
    }

    public final String getBrand() {
        return this.brand;
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public final long getRevision() {
        return this.revision;
    }

    /**
     * revision and sequence are longs stored as given; no setter in this class increments them.
     */
    public final void setRevision(long revision) {
        this.revision = revision;
    }

    public final long getSequence() {
        return this.sequence;
    }

    public final void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public final long getLastSyncTime() {
        return this.lastSyncTime;
    }

    public final void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    /**
     * width, height, depth and length each round on both set and get, exactly like weightKg. The
     * four are independent of one another.
     */
    public final float getWidth() {
        return (float) ReceiptPrinter.roundToConfiguredPlaces(this.width);
    }

    public final void setWidth(float width) {
        this.width = (float) ReceiptPrinter.roundToConfiguredPlaces(width);
    }

    public final float getHeight() {
        return (float) ReceiptPrinter.roundToConfiguredPlaces(this.height);
    }

    public final void setHeight(float height) {
        this.height = (float) ReceiptPrinter.roundToConfiguredPlaces(height);
    }

    public final float getDepth() {
        return (float) ReceiptPrinter.roundToConfiguredPlaces(this.depth);
    }

    public final void setDepth(float depth) {
        this.depth = (float) ReceiptPrinter.roundToConfiguredPlaces(depth);
    }

    public final String getBarcode() {
        return this.barcode;
    }

    /**
     * The barcode is a string, so leading zeros such as in "0012345" are kept.
     */
    public final void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public final String getProductCode() {
        return this.productCode;
    }

    public final void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getSubcategory() {
        return this.subcategory;
    }

    public final void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public final String getMaterial() {
        return this.material;
    }

    public final void setMaterial(String material) {
        this.material = material;
    }

    public final String getFinish() {
        return this.finish;
    }

    public final void setFinish(String finish) {
        this.finish = finish;
    }

    public final long getPublishedTime() {
        return this.publishedTime;
    }

    public final void setPublishedTime(long publishedTime) {
        this.publishedTime = publishedTime;
    }

    public final long getRetiredTime() {
        return this.retiredTime;
    }

    public final void setRetiredTime(long retiredTime) {
        this.retiredTime = retiredTime;
    }

    public final float getLength() {
        return (float) ReceiptPrinter.roundToConfiguredPlaces(this.length);
    }

    public final void setLength(float length) {
        this.length = (float) ReceiptPrinter.roundToConfiguredPlaces(length);
    }

    /**
     * minPrice and maxPrice are rounded alike but never compared, so a minPrice above maxPrice is
     * stored as given.
     */
    public final float getMinPrice() {
        return (float) ReceiptPrinter.roundToConfiguredPlaces(this.minPrice);
    }

    public final void setMinPrice(float minPrice) {
        this.minPrice = (float) ReceiptPrinter.roundToConfiguredPlaces(minPrice);
    }

    public final float getMaxPrice() {
        return (float) ReceiptPrinter.roundToConfiguredPlaces(this.maxPrice);
    }

    public final void setMaxPrice(float maxPrice) {
        this.maxPrice = (float) ReceiptPrinter.roundToConfiguredPlaces(maxPrice);
    }

    public final float getAverageCost() {
        return (float) ReceiptPrinter.roundToConfiguredPlaces(this.averageCost);
    }

    public final void setAverageCost(float averageCost) {
        this.averageCost = (float) ReceiptPrinter.roundToConfiguredPlaces(averageCost);
    }

    public final float getRetailPrice() {
        return (float) ReceiptPrinter.roundToConfiguredPlaces(this.retailPrice);
    }

    public final void setRetailPrice(float retailPrice) {
        this.retailPrice = (float) ReceiptPrinter.roundToConfiguredPlaces(retailPrice);
    }

    public final float getWholesalePrice() {
        return (float) ReceiptPrinter.roundToConfiguredPlaces(this.wholesalePrice);
    }

    public final void setWholesalePrice(float wholesalePrice) {
        this.wholesalePrice = (float) ReceiptPrinter.roundToConfiguredPlaces(wholesalePrice);
    }

    /**
     * The discount rate uses the same rounding as money amounts, so a rate keeps no more places
     * than prices do. Any extra digits in the argument are lost when it is stored.
     */
    public final float getDiscountRate() {
        return (float) ReceiptPrinter.roundToConfiguredPlaces(this.discountRate);
    }

    public final void setDiscountRate(float discountRate) {
        this.discountRate = (float) ReceiptPrinter.roundToConfiguredPlaces(discountRate);
    }

    /**
     * taxRate follows the same rounding. taxValue is a separate field and is not computed here
     * from taxRate and amount.
     */
    public final float getTaxRate() {
        return (float) ReceiptPrinter.roundToConfiguredPlaces(this.taxRate);
    }

    public final void setTaxRate(float taxRate) {
        this.taxRate = (float) ReceiptPrinter.roundToConfiguredPlaces(taxRate);
    }

    public final float getShippingCost() {
        return (float) ReceiptPrinter.roundToConfiguredPlaces(this.shippingCost);
    }

    public final void setShippingCost(float shippingCost) {
        this.shippingCost = (float) ReceiptPrinter.roundToConfiguredPlaces(shippingCost);
    }

    public final int getRank() {
        return this.rank;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * amount rounds like the prices. amount and taxValue must each be set on their own, because
     * neither setter touches the other.
     */
    public final float getAmount() {
        return (float) ReceiptPrinter.roundToConfiguredPlaces(this.amount);
    }

    public final void setAmount(float amount) {
        this.amount = (float) ReceiptPrinter.roundToConfiguredPlaces(amount);
    }

    public final float getTaxValue() {
        return (float) ReceiptPrinter.roundToConfiguredPlaces(this.taxValue);
    }

    public final void setTaxValue(float taxValue) {
        this.taxValue = (float) ReceiptPrinter.roundToConfiguredPlaces(taxValue);
    }

    /**
     * size is a rounded float, separate from the free-text sizeLabel, and setting one leaves the
     * other unchanged.
     */
    public final float getSize() {
        return (float) ReceiptPrinter.roundToConfiguredPlaces(this.size);
    }

    public final void setSize(float size) {
        this.size = (float) ReceiptPrinter.roundToConfiguredPlaces(size);
    }

    public final int getCost() {
        return this.cost;
    }

    public final void setCost(int cost) {
        this.cost = cost;
    }

    /**
     * timeTaken is a long stored as given, with no unit enforced.
     */
    public final long getTimeTaken() {
        return this.timeTaken;
    }

    public final void setTimeTaken(long timeTaken) {
        this.timeTaken = timeTaken;
    }

    public final long getLineItemId() {
        return this.lineItemId;
    }

    public final void setLineItemId(long lineItemId) {
        this.lineItemId = lineItemId;
    }

    public final long getPromoItemId() {
        return this.promoItemId;
    }

    public final void setPromoItemId(long promoItemId) {
        this.promoItemId = promoItemId;
    }

    /**
     * saleServiceType is a raw int with no range check; it starts at 0.
     */
    public final int getSaleServiceType() {
        return this.saleServiceType;
    }

    public final void setSaleServiceType(int saleServiceType) {
        this.saleServiceType = saleServiceType;
    }

    /**
     * The category and tax strings below are stored and returned as given, null included, without
     * the "null"-text handling that getDisplayName applies.
     */
    public final String getCategoryId() {
        return this.categoryId;
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getPriceUnit() {
        return this.priceUnit;
    }

    public final void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public final String getClientTaxId() {
        return this.clientTaxId;
    }

    public final void setClientTaxId(String clientTaxId) {
        this.clientTaxId = clientTaxId;
    }

    public final String getTaxId() {
        return this.taxId;
    }

    public final void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public final String getTaxRegId() {
        return this.taxRegId;
    }

    public final void setTaxRegId(String taxRegId) {
        this.taxRegId = taxRegId;
    }

    public final String getTaxName() {
        return this.taxName;
    }

    public final void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public final String getTaxAuthorityDisplayName() {
        return this.taxAuthorityDisplayName;
    }

    public final void setTaxAuthorityDisplayName(String taxAuthorityDisplayName) {
        this.taxAuthorityDisplayName = taxAuthorityDisplayName;
    }
}
