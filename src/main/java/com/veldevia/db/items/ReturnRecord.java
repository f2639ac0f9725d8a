/*
 * Holds a returned item's description and note together with a float weight and volume. Setters
 * store values unchanged, so zero or negative weights are kept.
 */
package com.veldevia.db.items;

public final class ReturnRecord {
    private String description;
    private float weight;
    private float volume;
    private String note;

    public final String getNote() {
        return this.note;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final float getWeight() {
        return this.weight;
    }

    public final void setWeight(float weight) {
        this.weight = weight;
    }

    public final float getVolume() {
        return this.volume;
    }

    public final void setVolume(float volume) {
        this.volume = volume;
    }
}
