/*
 * Pairs a long key with a name and a description, all stored and returned unchanged. The key
 * starts at 0 and the strings start null, so an unset key reads as 0.
 */
package com.veldevia.db.items;

public final class IdentifiedName {
    private long key;
    private String name;
    private String description;

    public final long getKey() {
        return this.key;
    }

    public final void setKey(long key) {
        this.key = key;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }
}
