/*
 * Holds one Idea top-up row that InboxSMSReadService builds for table 54 from a Receive, Transfer
 * or Bonus message and inserts. A failed insert, taken as an already stored transaction id, stores
 * neither this row nor the inbox copy in table 46.
 */
package com.veldevia.db.items.detail;

import java.sql.Date;

/**
 * One Idea top-up record (table code 54). The comment on each field names its column.
 */
public final class ItemRoute {
	private String stopCode; // TRANS_ID
	private String via; // TYPE
	/**
	 * Holds the SMS receive time in milliseconds, as the column says, and is always overwritten by
	 * the service.
	 */
	private long durationMinutes; // RECEIVE_DATE_TIME
	private String origin; // AMOUNT
	private String destination; // MOBILE
	private String start; // BAL_AMT
	/**
	 * BONUS column; the Aircel and Docomo rows have no such field.
	 */
	private String carrier; // BONUS
	private String vehicle; // PAY_AMT
	private Date departureDate; // SQL_DATE_TIME
	/**
	 * dd/MM/yyyy text of the receive time, matching departureDate.
	 */
	private String notes; // DATE

	public final String getStopCode() { return stopCode; }
	public final void setStopCode(String stopCode) { this.stopCode = stopCode; }
	public final String getVia() { return via; }
	public final void setVia(String via) { this.via = via; }
	public final long getDurationMinutes() { return durationMinutes; }
	public final void setDurationMinutes(long durationMinutes) { this.durationMinutes = durationMinutes; }
	public final String getOrigin() { return origin; }
	public final void setOrigin(String origin) { this.origin = origin; }
	public final String getDestination() { return destination; }
	public final void setDestination(String destination) { this.destination = destination; }
	public final String getStart() { return start; }
	public final void setStart(String start) { this.start = start; }
	public final String getCarrier() { return carrier; }
	public final void setCarrier(String carrier) { this.carrier = carrier; }
	public final String getVehicle() { return vehicle; }
	public final void setVehicle(String vehicle) { this.vehicle = vehicle; }
	public final Date getDepartureDate() { return departureDate; }
	public final void setDepartureDate(Date departureDate) { this.departureDate = departureDate; }
	public final String getNotes() { return notes; }
	public final void setNotes(String notes) { this.notes = notes; }
}
