/*
 * Holds one transfer row as a mutable bean. Setters store and getters return each value unchanged,
 * with no validation or conversion. The receive time is kept twice, once as a long and once as a
 * java.sql.Date, and the two are set separately.
 */
package com.veldevia.db.items;

import java.sql.Date;

/**
 * One client balance transfer row (table code 43). Field names do not follow the columns; the
 * comment on each field names its column.
 */
public final class InventoryRecord {
	private String warehouse; // CLIENT_ID
	/**
	 * This long field holds a time, not a count, and reads as 0 until set.
	 */
	private long stock; // RECEIVE_DATE_TIME
	private String bin; // TYPE
	private String lot; // TRANSACTION_ID
	/**
	 * The five amounts are floats, so values beyond about seven significant digits are rounded;
	 * 12345678.9 is stored as 12345679.
	 */
	private float minLevel; // TO_COLLECT
	private float maxLevel; // BALANCE_AMOUNT
	private float reorderLevel; // TRANSFERRED_AMT
	private float cost; // PRE_PAID_AMT
	private float volume; // POST_PAID_AMT
	/**
	 * Null until set.
	 */
	private Date restockDate; // SQL_DATE_TIME

	public final String getWarehouse() { return warehouse; }
	public final void setWarehouse(String warehouse) { this.warehouse = warehouse; }
	public final long getStock() { return stock; }
	public final void setStock(long stock) { this.stock = stock; }
	public final String getBin() { return bin; }
	public final void setBin(String bin) { this.bin = bin; }
	public final String getLot() { return lot; }
	public final void setLot(String lot) { this.lot = lot; }
	public final float getMinLevel() { return minLevel; }
	public final void setMinLevel(float minLevel) { this.minLevel = minLevel; }
	public final float getMaxLevel() { return maxLevel; }
	public final void setMaxLevel(float maxLevel) { this.maxLevel = maxLevel; }
	public final float getReorderLevel() { return reorderLevel; }
	public final void setReorderLevel(float reorderLevel) { this.reorderLevel = reorderLevel; }
	public final float getCost() { return cost; }
	public final void setCost(float cost) { this.cost = cost; }
	public final float getVolume() { return volume; }
	public final void setVolume(float volume) { this.volume = volume; }
	public final Date getRestockDate() { return restockDate; }
	/**
	 * Stores the caller's Date reference, so later changes to that object show through the getter.
	 */
	public final void setRestockDate(Date restockDate) { this.restockDate = restockDate; }
}
