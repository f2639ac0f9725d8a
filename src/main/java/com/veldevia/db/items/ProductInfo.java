/*
 * Describes one catalogue product: identity and classification text, price, cost and stock
 * figures, flags, timestamps and media links. Each field has plain accessors with no derived
 * values. toString gives just the item name, and copy makes a field-by-field duplicate through
 * Object.clone.
 */
package com.veldevia.db.items;

/**
 * ProductInfo represents a product entry; its string form is the item name.
 */
public final class ProductInfo implements Cloneable {

    private String itemCode;
    private String itemName;
    private String category;
    private String brand;
    private String model;
    private String color;
    private String size;
    private String unit;
    /**
     * price, cost and stock are floats, so stock can hold a fractional quantity such as 2.5.
     */
    private float price;
    private float cost;
    private float stock;
    private boolean taxable;
    private boolean trackStock;
    private boolean active;
    private long createdAt;
    private long updatedAt;
    private String imageUrl;
    private String thumbnailUrl;
    private String description;
    private float weight;
    private String hsnCode;
    /**
     * discount and discountMode are stored separately, and nothing here applies the discount to
     * price.
     */
    private float discount;
    private String discountMode;

    // Getters & Setters
    public final void setDiscount(float d) { this.discount = d; }
    public final void setImageUrl(String u) { this.imageUrl = u; }
    public final void setThumbnailUrl(String t) { this.thumbnailUrl = t; }
    public final void setDescription(String d) { this.description = d; }
    public final void setWeight(float w) { this.weight = w; }
    public final void setHsnCode(String h) { this.hsnCode = h; }
    public final float getStock() { return stock; }
    public final void setStock(float s) { this.stock = s; }
    public final String getUnit() { return unit; }
    public final void setUnit(String u) { this.unit = u; }
    public final String getBrand() { return brand; }
    public final void setBrand(String b) { this.brand = b; }
    public final String getModel() { return model; }
    public final void setModel(String m) { this.model = m; }
    public final String getColor() { return color; }
    public final void setColor(String c) { this.color = c; }
    public final String getSize() { return size; }
    public final void setSize(String s) { this.size = s; }
    public final boolean isTaxable() { return taxable; }
    public final void setTaxable(boolean t) { this.taxable = t; }
    public final boolean isTrackStock() { return trackStock; }
    public final void setTrackStock(boolean ts) { this.trackStock = ts; }
    public final boolean isActive() { return active; }
    public final void setActive(boolean a) { this.active = a; }
    public final long getCreatedAt() { return createdAt; }
    public final void setCreatedAt(long ca) { this.createdAt = ca; }
    public final long getUpdatedAt() { return updatedAt; }
    public final void setUpdatedAt(long ua) { this.updatedAt = ua; }
    public final float getPrice(){ return price; }
    public final void setPrice(float price) { this.price = price; }
    public final float getCost() { return cost; }
    public final void setCost(float c) { this.cost = c; }
    public final String getItemCode() { return itemCode; }
    public final void setItemCode(String ic) { this.itemCode = ic; }
    public final String getItemName() { return itemName; }
    public final void setItemName(String n) { this.itemName = n; }
    public final String getCategory() { return category; }
    public final void setCategory(String c) { this.category = c; }
    public final String getDiscountMode() { return discountMode; }
    public final void setDiscountMode(String m) { this.discountMode = m; }

    /**
     * Returns itemName as it is, so a product with no name gives null here, which string
     * concatenation prints as "null".
     */
    @Override
    public final String toString() {
		return itemName;
	}

	/**
	 * Object.clone makes a shallow copy; every field is a primitive or an immutable String, so
	 * changing a field on the copy never changes the original. The class implements Cloneable, so
	 * this call does not throw the declared CloneNotSupportedException.
	 */
	public final ProductInfo copy() throws CloneNotSupportedException {
		return (ProductInfo) super.clone();
	} 
}
