/*
 * Holds an entry with a code, name, kind, note, rate, timestamp, due date and a min and max value.
 * Every accessor stores or returns its input unchanged.
 */
package com.veldevia.db.items;

import java.sql.Date;

public final class OrderRecord {
    private String code;
    private String name;
    private float rate;
    /**
     * The timestamp is a long kept apart from dueDate, so setting one does not touch the other.
     */
    private long timestamp;
    private String note;
    private String kind;
    /**
     * java.sql.Date is mutable and the setter keeps the caller's reference. Changing that Date
     * object afterwards therefore also changes this record's due date.
     */
    private Date dueDate;
    /**
     * minValue and maxValue are stored independently. Nothing here compares them, so callers own
     * any ordering between them.
     */
    private float minValue;
    private float maxValue;

    public final float getMinValue() {
        return this.minValue;
    }

    public final void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public final float getMaxValue() {
        return this.maxValue;
    }

    public final void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public final String getKind() {
        return this.kind;
    }

    public final void setKind(String kind) {
        this.kind = kind;
    }

    public final String getNote() {
        return this.note;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final float getRate() {
        return this.rate;
    }

    public final void setRate(float rate) {
        this.rate = rate;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final Date getDueDate() {
        return this.dueDate;
    }

    public final void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }
}
