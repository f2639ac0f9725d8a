/*
 * Describes an item by manufacturer, category, subcategory, material, color and size as strings,
 * plus a float weight and an int count. Accessors store and return values unchanged.
 */
package com.veldevia.db.items;

public final class ItemDetails {
    private String manufacturer;
    private String category;
    private String subcategory;
    private String material;
    private String color;
    /**
     * size is free text, so "M" and "10 cm" are both accepted. It is not linked to the separate
     * float weight.
     */
    private String size;
    private float weight;
    /**
     * count starts at 0, and negative values are kept as given.
     */
    private int count;

    public final String getColor() {
        return this.color;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final String getManufacturer() {
        return this.manufacturer;
    }

    public final void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getSubcategory() {
        return this.subcategory;
    }

    public final void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public final String getMaterial() {
        return this.material;
    }

    public final void setMaterial(String material) {
        this.material = material;
    }

    public final String getSize() {
        return this.size;
    }

    public final void setSize(String size) {
        this.size = size;
    }

    public final float getWeight() {
        return this.weight;
    }

    public final void setWeight(float weight) {
        this.weight = weight;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
