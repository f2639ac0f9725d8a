/*
 * Holds the values of one report row. Each setter stores its argument unchanged with no range
 * check, so negative counts or quantities are kept as given.
 */
package com.veldevia.db.items;

/**
 * A counted row of a report query (ids, counts, quantities, a value, a name and description).
 */
public final class ItemStats {
	private int id;
	private int count;
	private int totalCount;
	/**
	 * Fractional amounts go only in value; counts and quantities are ints.
	 */
	private float value;
	private int quantity;
	private int pendingQuantity;
	private String name;
	private String description;
	/**
	 * An unset status reads as 0.
	 */
	private int status;

	public final void setId(int id) { this.id = id; }
	public final void setCount(int count) { this.count = count; }
	public final void setTotalCount(int totalCount) { this.totalCount = totalCount; }
	public final void setValue(float value) { this.value = value; }
	public final void setQuantity(int quantity) { this.quantity = quantity; }
	public final void setPendingQuantity(int pendingQuantity) { this.pendingQuantity = pendingQuantity; }
	public final void setName(String name) { this.name = name; }
	public final void setDescription(String description) { this.description = description; }
	public final void setStatus(int status) { this.status = status; }
}
