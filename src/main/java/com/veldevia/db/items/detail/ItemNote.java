/*
 * Holds one Docomo top-up row that InboxSMSReadService builds for table 51 from a Transfer or
 * Receive message. The parser fills the message values, and the service then sets TYPE, the SMS
 * receive time, its SQL date and the DATE text.
 */
package com.veldevia.db.items.detail;

import java.sql.Date;

/**
 * One Docomo top-up record (table code 51). The comment on each field names its column.
 */
public final class ItemNote {
	private String header; // TRANS_ID
	/**
	 * Set to "Transfer" or "Receive"; the Receive parser handles every match that is not a
	 * Transfer.
	 */
	private String footer; // TYPE
	/**
	 * The SMS receive time in milliseconds, set by the service after parsing.
	 */
	private long priority; // RECEIVE_DATE_TIME
	private String title; // AMOUNT
	private String subtitle; // MOBILE
	private String body; // BAL_AMT
	private Date dueDate; // SQL_DATE_TIME
	/**
	 * dd/MM/yyyy text of the same time as priority.
	 */
	private String owner; // DATE

	public final String getHeader() { return header; }
	public final void setHeader(String header) { this.header = header; }
	public final String getFooter() { return footer; }
	public final void setFooter(String footer) { this.footer = footer; }
	public final long getPriority() { return priority; }
	public final void setPriority(long priority) { this.priority = priority; }
	public final String getTitle() { return title; }
	public final void setTitle(String title) { this.title = title; }
	public final String getSubtitle() { return subtitle; }
	public final void setSubtitle(String subtitle) { this.subtitle = subtitle; }
	public final String getBody() { return body; }
	public final void setBody(String body) { this.body = body; }
	public final Date getDueDate() { return dueDate; }
	public final void setDueDate(Date dueDate) { this.dueDate = dueDate; }
	public final String getOwner() { return owner; }
	public final void setOwner(String owner) { this.owner = owner; }
}
