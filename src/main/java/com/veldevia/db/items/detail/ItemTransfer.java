/*
 * Holds one Vodafone top-up row that InboxSMSReadService builds for table 55 from a Transfer,
 * Receive or Bonus message. The service's default branch builds it, so any table code not handled
 * earlier would also be parsed this way, though the format list routes only 55 there. The operator
 * parser fills the message values, and the service sets the rest.
 */
package com.veldevia.db.items.detail;

import java.sql.Date;

/**
 * One Vodafone top-up record (table code 55). The comment on each field names its column.
 */
public final class ItemTransfer {
	private String receiptNumber; // TRANS_ID
	/**
	 * The format kind: "Transfer", "Receive" or "Bonus". Any kind other than Transfer or Receive
	 * uses the Bonus parser.
	 */
	private String originCode; // TYPE
	/**
	 * The SMS receive time in milliseconds; transferDate and remarks come from the same value.
	 */
	private long quantityMoved; // RECEIVE_DATE_TIME
	private String sourceLocation; // AMOUNT
	private String targetLocation; // MOBILE
	private String handler; // BAL_AMT
	private String approvedBy; // BONUS
	private String transportMode; // PAY_AMT
	private Date transferDate; // SQL_DATE_TIME
	/**
	 * dd/MM/yyyy text of that time.
	 */
	private String remarks; // DATE

	public final String getReceiptNumber() { return receiptNumber; }
	public final void setReceiptNumber(String receiptNumber) { this.receiptNumber = receiptNumber; }
	public final String getOriginCode() { return originCode; }
	public final void setOriginCode(String originCode) { this.originCode = originCode; }
	public final long getQuantityMoved() { return quantityMoved; }
	public final void setQuantityMoved(long quantityMoved) { this.quantityMoved = quantityMoved; }
	public final String getSourceLocation() { return sourceLocation; }
	public final void setSourceLocation(String sourceLocation) { this.sourceLocation = sourceLocation; }
	public final String getTargetLocation() { return targetLocation; }
	public final void setTargetLocation(String targetLocation) { this.targetLocation = targetLocation; }
	public final String getHandler() { return handler; }
	public final void setHandler(String handler) { this.handler = handler; }
	public final String getApprovedBy() { return approvedBy; }
	public final void setApprovedBy(String approvedBy) { this.approvedBy = approvedBy; }
	public final String getTransportMode() { return transportMode; }
	public final void setTransportMode(String transportMode) { this.transportMode = transportMode; }
	public final Date getTransferDate() { return transferDate; }
	public final void setTransferDate(Date transferDate) { this.transferDate = transferDate; }
	public final String getRemarks() { return remarks; }
	public final void setRemarks(String remarks) { this.remarks = remarks; }
}
