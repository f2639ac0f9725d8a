/*
 * Holds one shipment line: its quantity, weight, ordering and total as numbers, plus product,
 * unit, lot, expiry and note text. The fields are package-private, so code in the same package may
 * set them directly instead of through the accessors. tag can be set but has no getter here.
 */
package com.veldevia.db.items;

import com.veldevia.db.EmptyPlaceholder;

/**
 * ShipmentInfo represents a shipment line record.
 */
public final class ShipmentInfo extends EmptyPlaceholder {

	/**
	 * quantity is an int, so only whole units fit, while weightGrams, lineOrder and lineTotal are
	 * longs.
	 */
	int quantity;
	long weightGrams;
	long lineOrder;
	long lineTotal;
	
    String productCode;
	String unitLabel;
	String lotNo;
	/**
	 * Expiry is kept as free text rather than a parsed date, so its format is never checked.
	 */
	String expiryText;
	String reason;
	String narration;
	String serial;
	String remark;
	String unitCode;
	String tag;
	String tax;

	public final int getQuantity() { return quantity; }
	public final void setQuantity(int q) { this.quantity = q; }
	public final String getProductCode() { return productCode; }
	public final void setProductCode(String code) { this.productCode = code; }
	public final String getUnitLabel() { return unitLabel; }
	public final void setUnitLabel(String ul) { this.unitLabel = ul; }
	public final String getLotNo() { return lotNo; }
	public final void setLotNo(String b) { this.lotNo = b; }
	public final String getExpiryText() { return expiryText; }
	public final void setExpiryText(String e) { this.expiryText = e; }
	public final void setTag(String t) { this.tag = t; }
	public final String getReason() { return reason; }
	public final void setReason(String r) { this.reason = r; }
	public final String getNarration() { return narration; }
	public final void setNarration(String n) { this.narration = n; }
	public final String getSerial() { return serial; }
	public final void setSerial(String s) { this.serial = s; }
	public final long getWeightGrams() { return weightGrams; }
	public final void setWeightGrams(long w) { this.weightGrams = w; }
	public final String getUnitCode() { return unitCode; }
	public final void setUnitCode(String unitCode) { this.unitCode = unitCode; }
	public final long getLineTotal() { return lineTotal; }
	public final void setLineTotal(long lineTotal) { this.lineTotal = lineTotal; }
	public final String getTax() { return tax; }
	public final void setTax(String tax) { this.tax = tax; }
	public final long getLineOrder() { return lineOrder; }
	/**
	 * Stores its argument in lineOrder; the parameter is named rowId, but lineOrder is the only
	 * field it changes.
	 */
	public final void setLineOrder(long rowId) { this.lineOrder = rowId; }
	public final String getRemark() { return remark; }
	public final void setRemark(String remark) { this.remark = remark; }
}
