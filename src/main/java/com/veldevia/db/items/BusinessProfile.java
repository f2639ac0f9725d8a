/*
 * Holds a business's owner, company, location, contact details, money figures and an active flag
 * as mutable fields with plain getters and setters. No setter checks or converts its input, and no
 * field is derived from another, so changing cash, debt, rent or wages leaves the rest untouched.
 * Strings start null, numbers start at zero and active starts false.
 */
package com.veldevia.db.items;

import java.util.Vector;

public final class BusinessProfile {
    private String ownerName;
    private String city;
    private String companyName;
    private String country;
    private long foundedTime;
    /**
     * revenue and foundedTime are longs, so they keep whole values exactly, unlike the float
     * fields around them.
     */
    private long revenue;
    private int level;
    private float reputation;
    /**
     * cash, debt, rent and wages are floats, which hold about seven significant digits. For
     * example, 16777217 stored here reads back as 16777216, and cents cannot be held exactly on
     * amounts in the millions.
     */
    private float cash;
    private float debt;
    private float rent;
    private float wages;
    private String slogan;
    private String website;
    private String logoUrl;
    private String phone;
    /**
     * rating is a separate float from reputation, and setting one leaves the other as it was.
     */
    private float rating;
    private String address;
    private String zipCode;
    private String email;
    /**
     * Each instance gets its own empty raw Vector, so profiles never share it. Because the type is
     * raw, elements come back as Object and need a cast.
     */
    private Vector events = new Vector();
    /**
     * Package-private unlike the other fields, so code in com.veldevia.db.items can set it
     * directly without going through setActive.
     */
    boolean active;

    public final String getCompanyName() {
        return this.companyName;
    }

    public final void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final float getRating() {
        return this.rating;
    }

    public final void setRating(float rating) {
        this.rating = rating;
    }

    public final float getRent() {
        return this.rent;
    }

    public final void setRent(float rent) {
        this.rent = rent;
    }

    public final float getWages() {
        return this.wages;
    }

    public final void setWages(float wages) {
        this.wages = wages;
    }

    public final String getWebsite() {
        return this.website;
    }

    public final void setWebsite(String website) {
        this.website = website;
    }

    public final String getSlogan() {
        return this.slogan;
    }

    public final void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public final String getOwnerName() {
        return this.ownerName;
    }

    public final void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final long getFoundedTime() {
        return this.foundedTime;
    }

    public final void setFoundedTime(long foundedTime) {
        this.foundedTime = foundedTime;
    }

    public final long getRevenue() {
        return this.revenue;
    }

    public final void setRevenue(long revenue) {
        this.revenue = revenue;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final float getReputation() {
        return this.reputation;
    }

    public final void setReputation(float reputation) {
        this.reputation = reputation;
    }

    public final float getCash() {
        return this.cash;
    }

    public final void setCash(float cash) {
        this.cash = cash;
    }

    public final float getDebt() {
        return this.debt;
    }

    public final void setDebt(float debt) {
        this.debt = debt;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    public final void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getLogoUrl() {
        return this.logoUrl;
    }

    public final void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }
}
