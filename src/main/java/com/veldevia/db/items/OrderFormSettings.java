/*
 * Holds one form's configuration: counts, discount and tax figures, times, display text and
 * several label strings. Five float setters, for minDiscount, maxDiscount, taxRate, scale and
 * quantityRatio, pass their input through ReceiptPrinter.roundToConfiguredPlaces before storing
 * it. Their getters therefore return the rounded value, not the one passed in. A few text getters
 * turn null, and sometimes the word "null", into an empty string, while the rest return the field
 * as stored.
 */
package com.veldevia.db.items;

import com.veldevia.db.EmptyPlaceholder;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.util.Hashtable;

/**
 * Form settings record; float values are rounded when set.
 */
public final class OrderFormSettings extends EmptyPlaceholder {

	private int pageSize;
	private int quantity;
	private int lineCount;

	/**
	 * These five floats are assigned only through the rounding setters, so each holds a value that
	 * has already been rounded.
	 */
	private float minDiscount;
	private float maxDiscount;
	private float taxRate;
	private float quantityRatio;
	private float scale;
	
	private long startTime;
	private long endTime;
	private long lastModified;
	private long updatedAt;
	private long rowId;
	
	private String title;
	private String caption;
	private String label;
	private String reference;
	private String recipient;
	private String phone;
	private String email;
	private String contact;
	private String header;
	private String footer;
	private String notes;
	private String subtitle;
	private String note;
	private String tag;
	private String description;
	private String remarks;
	private String displayName;
	
	/**
	 * Every new instance starts with these label defaults; of the five labels, only executeLabel
	 * has accessors here.
	 */
	private String countLabel = "Count";
	private String itemLabel = "Item";
	private String itemIdLabel = "Item_Id";
	private String quantityLabel = "Quantity";
	private String executeLabel = "Execute";

	/**
	 * syncMarker starts at 0, and within this class only resetSyncMarker changes it, setting it to
	 * -1.
	 */
	private long syncMarker;
	private String ownerCode;
	private Date expiryDate;

	/**
	 * Each instance gets its own Hashtable, so entries are never shared between settings objects.
	 */
	private Hashtable lookupTable = new Hashtable();

	// Methods
	public final String getRecipient() { return recipient; }
	public final void setRecipient(String r) { this.recipient = r; }
	public final float getMinDiscount() { return minDiscount; }
	/**
	 * The rounded double is cast back to float, so the stored value is the nearest float to it and
	 * can differ slightly from the exact decimal.
	 */
	public final void setMinDiscount(float r) { this.minDiscount = (float) ReceiptPrinter.roundToConfiguredPlaces(r); }
	public final String getEmail() { return email; }
	public final void setEmail(String e) { this.email = e; }
	public final String getNote() { return note; }
	public final void setNote(String n) { this.note = n; }
	/**
	 * Sets -1 as the reset marker; no setter here takes any other value.
	 */
	public final void resetSyncMarker() { syncMarker = -1; }
	public final void setCaption(String c) { this.caption = c; }
	public final float getTaxRate() { return taxRate; }
	public final void setTaxRate(float r) { this.taxRate = (float) ReceiptPrinter.roundToConfiguredPlaces(r); }
	public final String getReference() { return reference; }
	public final void setReference(String r) { this.reference = r; }
	public final void setStartTime(long l) { this.startTime = l; }
	public final long getEndTime() { return endTime; }
	public final long getLastModified() { return lastModified; }
	public final void setLastModified(long d) { this.lastModified = d; }
	public final String getLabel() { return label; }
	public final void setLabel(String l) { this.label = l; }
	public final float getScale() { return scale; }
	public final void setScale(float s) { this.scale = (float) ReceiptPrinter.roundToConfiguredPlaces(s); }
	public final long getRowId() { return rowId; }
	public final void setRowId(long r) { this.rowId = r; }
	public final float getQuantityRatio() { return quantityRatio; }
	public final void setQuantityRatio(float q) { this.quantityRatio = (float) ReceiptPrinter.roundToConfiguredPlaces(q); }
	public final String getTitle() { return title; }
	public final void setTitle(String t) { this.title = t; }
	public final String getSubtitle() { return subtitle; }
	public final void setSubtitle(String t) { this.subtitle = t; }
	public final String getNotes() { return notes; }
	public final void setNotes(String n) { this.notes = n; }
	public final long getUpdatedAt() { return updatedAt; }
	public final void setUpdatedAt(long u) { this.updatedAt = u; }
	/**
	 * Turns null into "", but unlike getRemarks it returns the text "null" as it is.
	 */
	public final String getDisplayName() { return displayName == null ? "" : displayName; }
	public final void setEndTime(long l){ this.endTime = l; }
	public final long getStartTime() { return startTime; }
	public final int getPageSize() { return pageSize; }
	public final void setPageSize(int p) { this.pageSize = p; }
	public final int getLineCount() { return lineCount; }
	public final void setLineCount(int l) { this.lineCount = l; }
	/**
	 * Returns "" for null, or for "null" in any casing such as "Null"; any other text, including "
	 * null" with a leading space, is returned unchanged.
	 */
	public final String getRemarks() { return (remarks != null && !remarks.equalsIgnoreCase("null")) ? remarks : ""; }
	public final void setRemarks(String r) { this.remarks = r; }
	/**
	 * Follows the same null-or-"null" rule as getRemarks.
	 */
	public final String getDescription() { return (description != null && !description.equalsIgnoreCase("null")) ? description : ""; }
	public final void setDescription(String d) { this.description = d; }
	public final int getQuantity() { return quantity; }
	public final void setQuantity(int q) { this.quantity = q; }
	public final String getPhone() { return phone; }
	public final void setPhone(String p) { this.phone = p; }
	public final String getContact() { return contact; }
	public final void setContact(String c) { this.contact = c; }
	public final float getMaxDiscount() { return maxDiscount; }
	/**
	 * Rounds the same way as setMinDiscount; the two discount bounds are stored separately and
	 * their order is never checked.
	 */
	public final void setMaxDiscount(float i) { this.maxDiscount = (float) ReceiptPrinter.roundToConfiguredPlaces(i); }
	public final void setFooter(String s) { this.footer = s; }
	public final void setHeader(String h) { this.header = h; }
	public final void setOwnerCode(String o) { this.ownerCode = o; }
	public final void setTag(String t) { this.tag = t; }
	public final void setDisplayName(String d) { this.displayName = d; }
	public final String getExecuteLabel() { return executeLabel; }
	public final void setExecuteLabel(String l) { this.executeLabel = l; }
	public final Date getExpiryDate() { return expiryDate; }
	public final void setExpiryDate(Date e) { this.expiryDate = e; }
}
