/*
 * Carries the header values of one order as a mutable bean. The caller sets each field and then
 * passes the whole object on, and the receiver reads the values back by getter. No value is
 * checked or derived here, so totals, discounts and tax arrive exactly as the caller computed
 * them.
 */
package com.veldevia.db.items;

/**
 * Header of an order being saved from OrderItems, handed to SalesPosting.generateOrder.
 */
public final class ItemRecord {
	private String name; // client id
	private String code; // client display name
	/**
	 * description and extra carry no column note; they are stored and returned like the other
	 * fields.
	 */
	private String description;
	private String title; // primary contact
	private String owner; // secondary contact
	private String extra;
	private String color; // reference number
	private String note; // order number
	private String tag; // order id
	/**
	 * Both times are longs, so an unset time reads as 0.
	 */
	private long startTime; // order time
	private long endTime; // creation time
	/**
	 * Six float amounts follow, and none is derived from another, so the grand total is whatever
	 * the caller set, not a sum of the other amounts.
	 */
	private float weight; // line discounts
	private float rating; // order discount
	private float height; // tax
	private float width; // grand total
	private float price; // additional charge
	private float depth; // amount received

	/**
	 * Getters return fields under the fields' own names, so code looking for the order id must
	 * call getTag, and for the order number getNote.
	 */
	public final String getName() { return name; }
	public final void setName(String name) { this.name = name; }
	public final String getCode() { return code; }
	public final void setCode(String code) { this.code = code; }
	public final String getDescription() { return description; }
	public final void setDescription(String description) { this.description = description; }
	public final String getTitle() { return title; }
	public final void setTitle(String title) { this.title = title; }
	public final String getOwner() { return owner; }
	public final void setOwner(String owner) { this.owner = owner; }
	public final String getExtra() { return extra; }
	public final void setExtra(String extra) { this.extra = extra; }
	public final String getColor() { return color; }
	public final void setColor(String color) { this.color = color; }
	public final String getNote() { return note; }
	public final void setNote(String note) { this.note = note; }
	public final String getTag() { return tag; }
	public final void setTag(String tag) { this.tag = tag; }
	public final long getStartTime() { return startTime; }
	public final void setStartTime(long startTime) { this.startTime = startTime; }
	public final long getEndTime() { return endTime; }
	public final void setEndTime(long endTime) { this.endTime = endTime; }
	/**
	 * getWeight and getRating both return discounts, and as floats an amount such as 0.1 is held
	 * only approximately.
	 */
	public final float getWeight() { return weight; }
	public final void setWeight(float weight) { this.weight = weight; }
	public final float getRating() { return rating; }
	public final void setRating(float rating) { this.rating = rating; }
	public final float getHeight() { return height; }
	public final void setHeight(float height) { this.height = height; }
	public final float getWidth() { return width; }
	public final void setWidth(float width) { this.width = width; }
	public final float getPrice() { return price; }
	public final void setPrice(float price) { this.price = price; }
	public final float getDepth() { return depth; }
	public final void setDepth(float depth) { this.depth = depth; }
}
