/*
 * Pairs an int count with a long timestamp. Both start at 0 and are stored and returned unchanged.
 */
package com.veldevia.db.items;

public final class QuantityRecord {
    private long timestamp;
    private int count;

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
