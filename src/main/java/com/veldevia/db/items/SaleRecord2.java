/*
 * Holds one booked expense row as a mutable bean whose setters store and getters return each value
 * unchanged. The field names do not describe the expense columns, so each lookup goes through the
 * column noted beside the field; for example, the amount is read with getDiscount and the cash in
 * hand with getTax.
 */
package com.veldevia.db.items;

import java.sql.Date;

/**
 * One booked expense (table code 37). The comment on each field names its column.
 */
public final class SaleRecord2 {
	/**
	 * The row ID is a long held in timestamp, so an unset ID reads as 0.
	 */
	private long timestamp; // ID
	/**
	 * TYPE is an int code held in quantity.
	 */
	private int quantity; // TYPE
	private String sku; // NAME (on account of)
	private float discount; // AMOUNT
	/**
	 * DATE and CREATION_DATE_TIME are separate longs, and the Date below is a third form; nothing
	 * here keeps them in step.
	 */
	private long createdTime; // DATE
	private long updatedTime; // CREATION_DATE_TIME
	private String customer; // STATUS
	private String region; // REASON
	private String channel; // DESCRIPTION
	/**
	 * The voucher number is a String, so leading zeros and letters are kept.
	 */
	private String status; // PAYMENT_VOCHER (voucher number)
	private String comment; // PAID_TO
	/**
	 * AMOUNT and CASH_IN_HAND are floats, so large sums keep only about seven significant digits.
	 */
	private float tax; // CASH_IN_HAND
	private Date saleDate; // SQL_DATE_TIME

	public final long getTimestamp() { return timestamp; }
	public final void setTimestamp(long timestamp) { this.timestamp = timestamp; }
	public final int getQuantity() { return quantity; }
	public final void setQuantity(int quantity) { this.quantity = quantity; }
	public final String getSku() { return sku; }
	public final void setSku(String sku) { this.sku = sku; }
	public final float getDiscount() { return discount; }
	public final void setDiscount(float discount) { this.discount = discount; }
	public final long getCreatedTime() { return createdTime; }
	public final void setCreatedTime(long createdTime) { this.createdTime = createdTime; }
	public final long getUpdatedTime() { return updatedTime; }
	public final void setUpdatedTime(long updatedTime) { this.updatedTime = updatedTime; }
	public final String getCustomer() { return customer; }
	public final void setCustomer(String customer) { this.customer = customer; }
	public final String getRegion() { return region; }
	public final void setRegion(String region) { this.region = region; }
	public final String getChannel() { return channel; }
	public final void setChannel(String channel) { this.channel = channel; }
	public final String getStatus() { return status; }
	public final void setStatus(String status) { this.status = status; }
	public final String getComment() { return comment; }
	public final void setComment(String comment) { this.comment = comment; }
	public final float getTax() { return tax; }
	public final void setTax(float tax) { this.tax = tax; }
	public final Date getSaleDate() { return saleDate; }
	/**
	 * Stores the caller's Date reference, so later changes to that object show here.
	 */
	public final void setSaleDate(Date saleDate) { this.saleDate = saleDate; }
}
