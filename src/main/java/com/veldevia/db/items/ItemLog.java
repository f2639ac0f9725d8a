/*
 * Holds one activation request row as a mutable bean. Each setter stores its value unchanged and
 * each getter returns it, with no checks.
 */
package com.veldevia.db.items;

import java.sql.Date;

/**
 * One customer activation request (table code 48). The comment on each field names its column.
 */
public final class ItemLog {
	/**
	 * All five identifying columns are Strings, so a number such as the IMSI keeps any leading
	 * zeros.
	 */
	private String code; // CUSTOMER_NUMBER
	private String brief; // CUSTOMER_CODE
	private String remark; // RETAILER_NAME
	private String detail; // RETAILER_CODE
	private String summary; // IMSI
	/**
	 * The receive time appears twice, as this long and as the Date below; they are set separately
	 * and nothing keeps them equal.
	 */
	private long loggedTime; // RECEIVE_DATE_TIME
	private Date loggedDate; // SQL_DATE_TIME

	public final String getCode() { return code; }
	public final void setCode(String code) { this.code = code; }
	public final String getBrief() { return brief; }
	public final void setBrief(String brief) { this.brief = brief; }
	public final String getRemark() { return remark; }
	public final void setRemark(String remark) { this.remark = remark; }
	public final String getDetail() { return detail; }
	public final void setDetail(String detail) { this.detail = detail; }
	public final String getSummary() { return summary; }
	public final void setSummary(String summary) { this.summary = summary; }
	public final long getLoggedTime() { return loggedTime; }
	public final void setLoggedTime(long loggedTime) { this.loggedTime = loggedTime; }
	public final Date getLoggedDate() { return loggedDate; }
	/**
	 * Stores the caller's Date reference, not a copy.
	 */
	public final void setLoggedDate(Date loggedDate) { this.loggedDate = loggedDate; }
}
