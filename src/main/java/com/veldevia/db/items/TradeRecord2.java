package com.veldevia.db.items;

/**
 * One received SMS (table code 46): sender in title, receive time in amount, message text in memo.
 */
public final class TradeRecord2 {
	private String title; // SMS_SENDER
	private long amount; // RECEIVE_DATE_TIME
	private String memo; // MESSAGE

	public final String getTitle() { return title; }
	public final void setTitle(String title) { this.title = title; }
	public final long getAmount() { return amount; }
	public final void setAmount(long amount) { this.amount = amount; }
	public final String getMemo() { return memo; }
	public final void setMemo(String memo) { this.memo = memo; }
}
