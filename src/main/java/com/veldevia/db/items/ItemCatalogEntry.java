/*
 * Holds one sales order line as a flat mutable bean of 41 fields. Each field has a getter and a
 * setter that store and return the value unchanged, with no validation, no derived values and no
 * defaults beyond Java's zero and null. Because field names do not match the columns, the getter
 * for a column is found from the field comments, not from its name. Several times appear both as
 * longs and as separate String renderings, and one appears as a java.sql.Date.
 */
package com.veldevia.db.items;

import java.sql.Date;

/**
 * One sales order line (table code 40), the order counterpart of ProductInfo2. Field names do not
 * follow the columns; the comment on each field names its column.
 */
public final class ItemCatalogEntry {
	/**
	 * Order, client, category and commodity ids are Strings, while LINE_ITEM_ID and PROMO_ITEM_ID
	 * further down are longs.
	 */
	private String name; // ORDER_ID
	private long createdAt; // TIME_TAKEN_TO_ORDER
	private String brand; // CLIENT_ID
	private String model; // CATEGORY_ID
	private String variant; // CATEGORY_NAME
	private String category; // COMMODITY_ID
	private String code; // ORDER_NUMBER
	private String subcategory; // CLIENT_NAME
	/**
	 * ORDER_DATE is a long and ORDER_DATE_STRING a separate String; nothing here keeps the two in
	 * step, so a caller that sets one must set the other as well.
	 */
	private long stockCount; // ORDER_DATE
	private String season; // ORDER_DATE_STRING
	/**
	 * An unset due date reads as 0.
	 */
	private long minStock; // DUE_DATE
	private String unit; // COMMODITY_NAME
	/**
	 * AMOUNT and QUANTITY are floats, so a fractional quantity such as 1.5 is kept, and amounts
	 * beyond about seven significant digits are rounded.
	 */
	private float length; // AMOUNT
	private float weight; // QUANTITY
	private String grade; // CLIENT_TAX_ID
	private String color; // TAX_ID
	private String material; // TAX_REG_ID
	private String size; // TAX_NAME
	/**
	 * TAX_AMOUNT and TAX_PERCENTAGE are stored side by side; neither is computed from the other
	 * here.
	 */
	private float height; // TAX_AMOUNT
	private String origin; // TAX_AUTHORITY_DISPLAY_NAME
	private float width; // TAX_PERCENTAGE
	/**
	 * DISCOUNT_AMOUNT and DISCOUNT_PERCENTAGE are likewise independent; changing one does not
	 * recompute the other.
	 */
	private float cost; // DISCOUNT_AMOUNT
	private float listPrice; // DISCOUNT_PERCENTAGE
	private String barcode; // PRICE_UNIT
	/**
	 * DATE_TIME, DATE and TIME are three longs and DATE_STRING is a String; all four are set
	 * independently.
	 */
	private long maxStock; // DATE_TIME
	private long reorderPoint; // DATE
	private String thumbnail; // DATE_STRING
	private long lastSoldAt; // TIME
	private String supplier; // STATUS
	/**
	 * This is the only java.sql.Date field; it is null until set, and the stored reference is
	 * shared with the caller.
	 */
	private Date releaseDate; // SQL_ORDER_DATE_TIME
	/**
	 * These ids are longs, unlike the String ids above, so an unset id reads as 0, not null.
	 */
	private long lastCountedAt; // LINE_ITEM_ID
	private long lastRestockedAt; // PROMO_ITEM_ID
	/**
	 * AVG_PURCHASE_PRICE, PRICE_PER_UNIT, SALES_MARKUP_PERCENT and MRP are floats; no price is
	 * derived from another here.
	 */
	private float volume; // AVG_PURCHASE_PRICE
	private float salePrice; // PRICE_PER_UNIT
	private float depth; // SALES_MARKUP_PERCENT
	private String description; // DESCRIPTION
	private float capacity; // MRP
	/**
	 * Both sale types are ints, so an unset type reads as 0.
	 */
	private int quantity; // SALE_SERVICE_TYPE
	private int packSize; // SALE_FREE_TYPE
	/**
	 * SOLD is a float, so fractional values are kept.
	 */
	private float margin; // SOLD
	private String imageUrl; // FLAVOUR_NAME

	/**
	 * Accessors follow field order, getter before setter, and each pair reads or writes only its
	 * own field.
	 */
	public final String getName() { return name; }
	public final void setName(String name) { this.name = name; }
	public final long getCreatedAt() { return createdAt; }
	public final void setCreatedAt(long createdAt) { this.createdAt = createdAt; }
	public final String getBrand() { return brand; }
	public final void setBrand(String brand) { this.brand = brand; }
	public final String getModel() { return model; }
	public final void setModel(String model) { this.model = model; }
	public final String getVariant() { return variant; }
	public final void setVariant(String variant) { this.variant = variant; }
	public final String getCategory() { return category; }
	public final void setCategory(String category) { this.category = category; }
	public final String getCode() { return code; }
	public final void setCode(String code) { this.code = code; }
	public final String getSubcategory() { return subcategory; }
	public final void setSubcategory(String subcategory) { this.subcategory = subcategory; }
	public final long getStockCount() { return stockCount; }
	public final void setStockCount(long stockCount) { this.stockCount = stockCount; }
	public final String getSeason() { return season; }
	public final void setSeason(String season) { this.season = season; }
	public final long getMinStock() { return minStock; }
	public final void setMinStock(long minStock) { this.minStock = minStock; }
	public final String getUnit() { return unit; }
	public final void setUnit(String unit) { this.unit = unit; }
	public final float getLength() { return length; }
	public final void setLength(float length) { this.length = length; }
	public final float getWeight() { return weight; }
	public final void setWeight(float weight) { this.weight = weight; }
	public final String getGrade() { return grade; }
	public final void setGrade(String grade) { this.grade = grade; }
	public final String getColor() { return color; }
	public final void setColor(String color) { this.color = color; }
	public final String getMaterial() { return material; }
	public final void setMaterial(String material) { this.material = material; }
	public final String getSize() { return size; }
	public final void setSize(String size) { this.size = size; }
	public final float getHeight() { return height; }
	public final void setHeight(float height) { this.height = height; }
	public final String getOrigin() { return origin; }
	public final void setOrigin(String origin) { this.origin = origin; }
	public final float getWidth() { return width; }
	public final void setWidth(float width) { this.width = width; }
	/**
	 * getCost returns DISCOUNT_AMOUNT, not a purchase cost; the average purchase price is read
	 * with getVolume.
	 */
	public final float getCost() { return cost; }
	public final void setCost(float cost) { this.cost = cost; }
	public final float getListPrice() { return listPrice; }
	public final void setListPrice(float listPrice) { this.listPrice = listPrice; }
	public final String getBarcode() { return barcode; }
	public final void setBarcode(String barcode) { this.barcode = barcode; }
	public final long getMaxStock() { return maxStock; }
	public final void setMaxStock(long maxStock) { this.maxStock = maxStock; }
	public final long getReorderPoint() { return reorderPoint; }
	public final void setReorderPoint(long reorderPoint) { this.reorderPoint = reorderPoint; }
	public final String getThumbnail() { return thumbnail; }
	public final void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
	public final long getLastSoldAt() { return lastSoldAt; }
	public final void setLastSoldAt(long lastSoldAt) { this.lastSoldAt = lastSoldAt; }
	public final String getSupplier() { return supplier; }
	public final void setSupplier(String supplier) { this.supplier = supplier; }
	/**
	 * Returns the stored Date itself, so a caller that mutates it changes this entry too.
	 */
	public final Date getReleaseDate() { return releaseDate; }
	public final void setReleaseDate(Date releaseDate) { this.releaseDate = releaseDate; }
	public final long getLastCountedAt() { return lastCountedAt; }
	public final void setLastCountedAt(long lastCountedAt) { this.lastCountedAt = lastCountedAt; }
	public final long getLastRestockedAt() { return lastRestockedAt; }
	public final void setLastRestockedAt(long lastRestockedAt) { this.lastRestockedAt = lastRestockedAt; }
	public final float getVolume() { return volume; }
	public final void setVolume(float volume) { this.volume = volume; }
	public final float getSalePrice() { return salePrice; }
	public final void setSalePrice(float salePrice) { this.salePrice = salePrice; }
	public final float getDepth() { return depth; }
	public final void setDepth(float depth) { this.depth = depth; }
	public final String getDescription() { return description; }
	public final void setDescription(String description) { this.description = description; }
	public final float getCapacity() { return capacity; }
	public final void setCapacity(float capacity) { this.capacity = capacity; }
	/**
	 * getQuantity returns SALE_SERVICE_TYPE; the QUANTITY column is read with getWeight.
	 */
	public final int getQuantity() { return quantity; }
	public final void setQuantity(int quantity) { this.quantity = quantity; }
	public final int getPackSize() { return packSize; }
	public final void setPackSize(int packSize) { this.packSize = packSize; }
	public final float getMargin() { return margin; }
	public final void setMargin(float margin) { this.margin = margin; }
	public final String getImageUrl() { return imageUrl; }
	public final void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
}
