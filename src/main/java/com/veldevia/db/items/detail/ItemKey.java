package com.veldevia.db.items.detail;

/**
 * One row of the all-operators top-up list: the amount in key and the receive time in revision.
 */
public final class ItemKey {
	private String key; // AMOUNT
	private long revision; // RECEIVE_DATE_TIME

	public final String getKey() { return key; }
	public final void setKey(String key) { this.key = key; }
	public final long getRevision() { return revision; }
	public final void setRevision(long revision) { this.revision = revision; }
}
