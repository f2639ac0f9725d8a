/*
 * Holds stock figures for one named item: on-hand count, reorder, target and safety levels,
 * pending order, usage, days of supply, lead time, backorders, unit cost, capacity, and fill and
 * spoilage rates. Each setter stores its value as given, and nothing is computed from the other
 * fields. For example, daysOfSupply does not change when onHand or averageUsage change.
 */
package com.veldevia.db.items;

public final class InventoryLevel {
    private String name;
    /**
     * onHand, daysOfSupply, backorderCount and capacity are ints, while the levels below are
     * floats. Comparing an onHand of 5 with a reorderLevel of 5.0f widens the int, and the two
     * compare equal.
     */
    private int onHand;
    private float reorderLevel;
    private float targetLevel;
    private float safetyStock;
    private float pendingOrder;
    private float averageUsage;
    private int daysOfSupply;
    private float leadTime;
    private int backorderCount;
    private float unitCost;
    private int capacity;
    /**
     * fillRate and spoilageRate accept any float; no range such as 0 to 1 is enforced here.
     */
    private float fillRate;
    private float spoilageRate;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getOnHand() {
        return this.onHand;
    }

    public final void setOnHand(int onHand) {
        this.onHand = onHand;
    }

    public final float getReorderLevel() {
        return this.reorderLevel;
    }

    public final void setReorderLevel(float reorderLevel) {
        this.reorderLevel = reorderLevel;
    }

    public final float getTargetLevel() {
        return this.targetLevel;
    }

    public final void setTargetLevel(float targetLevel) {
        this.targetLevel = targetLevel;
    }

    public final float getSafetyStock() {
        return this.safetyStock;
    }

    public final void setSafetyStock(float safetyStock) {
        this.safetyStock = safetyStock;
    }

    public final void setPendingOrder(float pendingOrder) {
        this.pendingOrder = pendingOrder;
    }

    public final float getAverageUsage() {
        return this.averageUsage;
    }

    public final void setAverageUsage(float averageUsage) {
        this.averageUsage = averageUsage;
    }

    public final int getDaysOfSupply() {
        return this.daysOfSupply;
    }

    public final void setDaysOfSupply(int daysOfSupply) {
        this.daysOfSupply = daysOfSupply;
    }

    public final float getLeadTime() {
        return this.leadTime;
    }

    public final void setLeadTime(float leadTime) {
        this.leadTime = leadTime;
    }

    public final int getBackorderCount() {
        return this.backorderCount;
    }

    public final void setBackorderCount(int backorderCount) {
        this.backorderCount = backorderCount;
    }

    public final float getUnitCost() {
        return this.unitCost;
    }

    public final void setUnitCost(float unitCost) {
        this.unitCost = unitCost;
    }

    public final int getCapacity() {
        return this.capacity;
    }

    public final void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public final float getFillRate() {
        return this.fillRate;
    }

    public final void setFillRate(float fillRate) {
        this.fillRate = fillRate;
    }

    public final float getSpoilageRate() {
        return this.spoilageRate;
    }

    public final void setSpoilageRate(float spoilageRate) {
        this.spoilageRate = spoilageRate;
    }
}
