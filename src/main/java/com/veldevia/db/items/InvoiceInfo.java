/*
 * Holds the text and timing fields of one invoice as a mutable record, with one getter and one
 * setter per field and no logic that ties fields together. The fields are package-private, so code
 * in the same package can read or write them without the accessors, and an unset field stays null
 * or 0.
 */
package com.veldevia.db.items;

import java.sql.Date;

/**
 * InvoiceInfo represents invoice details.
 */
public final class InvoiceInfo {

    /**
     * The String fields start as null and nothing here turns null into an empty string, so any
     * code that prints them has to handle null.
     */
    String title;
    String subtitle;
    String header;
    String footer;
    String address;
    String phone;
    String statusText;
    String terms;
    String signatory;
    /**
     * The times are raw long numbers kept beside a separate java.sql.Date, and setting one never
     * updates another, so issueTime and issueDate can disagree.
     */
    long issueTime;
    long dueTime;
    long validUntil;
    Date issueDate;
    
    public final String getTitle() { return title; }
    public final void setTitle(String t) { this.title = t; }
    public final String getSubtitle() { return subtitle; }
    public final void setSubtitle(String t) { this.subtitle = t; }
    public final String getHeader() { return header; }
    public final void setHeader(String h) { this.header = h; }
    public final String getFooter() { return footer; }
    public final void setFooter(String f) { this.footer = f; }
    public final String getAddress() { return address; }
    public final void setAddress(String a) { this.address = a; }
    public final String getPhone() { return phone; }
    public final void setPhone(String p) { this.phone = p; }
    public final long getIssueTime() { return issueTime; }
    public final void setIssueTime(long t) { this.issueTime = t; }
    public final String getStatusText() { return statusText; }
    public final void setStatusText(String s) { this.statusText = s; }
    public final long getDueTime() { return dueTime; }
    public final void setDueTime(long d) { this.dueTime = d; }
    public final String getTerms() { return terms; }
    public final void setTerms(String t) { this.terms = t; }
    public final long getValidUntil() { return validUntil; }
    public final void setValidUntil(long validUntil) { this.validUntil = validUntil; }
    public final String getSignatory() { return signatory; }
    public final void setSignatory(String s) { this.signatory = s; }
    public final Date getIssueDate() { return issueDate; }
    public final void setIssueDate(Date id) { this.issueDate = id; }
}
