/*
 * Holds one Aircel top-up row that InboxSMSReadService builds for table 53 from a Transfer or
 * Receive message and inserts. The operator parser fills the message values, and the service then
 * sets TYPE, both times and DATE from the SMS receive time.
 */
package com.veldevia.db.items.detail;

import java.sql.Date;

/**
 * One Aircel top-up record (table code 53). The comment on each field names its column.
 */
public final class ItemAttributes {
	private String note; // TRANS_ID
	/**
	 * Set to the matched format's kind, "Transfer" or "Receive".
	 */
	private String tag; // TYPE
	/**
	 * The SMS receive time in milliseconds, always overwritten by the service after parsing.
	 */
	private long createdAt; // RECEIVE_DATE_TIME
	private String name; // AMOUNT
	private String label; // MOBILE
	private String code; // BAL_AMT
	private String source; // PAY_AMT
	/**
	 * Built from the same millisecond value as createdAt, so the two match when the row is stored.
	 */
	private Date issuedDate; // SQL_DATE_TIME
	/**
	 * dd/MM/yyyy text of that same time.
	 */
	private String remark; // DATE

	public final String getNote() { return note; }
	public final void setNote(String note) { this.note = note; }
	public final String getTag() { return tag; }
	public final void setTag(String tag) { this.tag = tag; }
	public final long getCreatedAt() { return createdAt; }
	public final void setCreatedAt(long createdAt) { this.createdAt = createdAt; }
	public final String getName() { return name; }
	public final void setName(String name) { this.name = name; }
	public final String getLabel() { return label; }
	public final void setLabel(String label) { this.label = label; }
	public final String getCode() { return code; }
	public final void setCode(String code) { this.code = code; }
	public final String getSource() { return source; }
	public final void setSource(String source) { this.source = source; }
	public final Date getIssuedDate() { return issuedDate; }
	public final void setIssuedDate(Date issuedDate) { this.issuedDate = issuedDate; }
	public final String getRemark() { return remark; }
	public final void setRemark(String remark) { this.remark = remark; }
}
