/*
 * Holds one Airtel top-up row that InboxSMSReadService builds for table 52 from a Transfer,
 * Receive or Bonus message. Unlike the other operators, the receive time may come from the message
 * text, and both dates are then derived from it.
 */
package com.veldevia.db.items.detail;

import java.sql.Date;

/**
 * One Airtel top-up record (table code 52). The comment on each field names its column.
 */
public final class ItemAudit {
	private String publisher; // TRANS_ID
	/**
	 * The format kind: "Transfer", "Receive" or "Bonus".
	 */
	private String approver; // TYPE
	/**
	 * Keeps any time the parser read from the text. The service puts in the SMS receive time only
	 * when this is 0, so a message that states its own time is stored at that time rather than
	 * when it arrived.
	 */
	private long version; // RECEIVE_DATE_TIME
	private String author; // AMOUNT
	private String reviewer; // MOBILE
	private String editor; // BAL_AMT
	private String channel; // BONUS
	private String comment; // PAY_AMT
	/**
	 * Derived from version after that fallback, as is status in dd/MM/yyyy form.
	 */
	private Date reviewedDate; // SQL_DATE_TIME
	private String status; // DATE

	public final String getPublisher() { return publisher; }
	public final void setPublisher(String publisher) { this.publisher = publisher; }
	public final String getApprover() { return approver; }
	public final void setApprover(String approver) { this.approver = approver; }
	public final long getVersion() { return version; }
	public final void setVersion(long version) { this.version = version; }
	public final String getAuthor() { return author; }
	public final void setAuthor(String author) { this.author = author; }
	public final String getReviewer() { return reviewer; }
	public final void setReviewer(String reviewer) { this.reviewer = reviewer; }
	public final String getEditor() { return editor; }
	public final void setEditor(String editor) { this.editor = editor; }
	public final String getChannel() { return channel; }
	public final void setChannel(String channel) { this.channel = channel; }
	public final String getComment() { return comment; }
	public final void setComment(String comment) { this.comment = comment; }
	public final Date getReviewedDate() { return reviewedDate; }
	public final void setReviewedDate(Date reviewedDate) { this.reviewedDate = reviewedDate; }
	public final String getStatus() { return status; }
	public final void setStatus(String status) { this.status = status; }
}
