/*
 * Holds a type, a source and a destination string, plus a long start time and end time. Every
 * accessor stores or returns its value unchanged.
 */
package com.veldevia.db.items;

public final class TransactionRecord {
    private String type;
    /**
     * startTime and endTime are stored independently. Nothing checks that endTime is not before
     * startTime, so endTime - startTime can come out negative.
     */
    private long startTime;
    private long endTime;
    private String source;
    private String destination;

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getSource() {
        return this.source;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final String getDestination() {
        return this.destination;
    }

    public final void setDestination(String destination) {
        this.destination = destination;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
