/*
 * Keeps one business partner's profile: names, contact and address text, tax and bank identifiers,
 * flags, limits, a photo and location text. Only a fixed subset of 18 values crosses an Android
 * Parcel; writeToParcel writes it and the public Parcel constructor reads it back in the same
 * order, and region and zone belong to that subset. Fields with initializers, balance as "0" and
 * version as 0, get those values from either constructor. Every other field that is not parcelled
 * comes back null, false or 0. discountRate, creditLimit and margin are rounded through
 * ReceiptPrinter.roundToConfiguredPlaces on both write and read.
 */
package com.veldevia.db.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.veldevia.db.EmptyPlaceholder;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Tycoon represents a business partner record; only part of its fields is parcelled.
 */
public class Tycoon extends EmptyPlaceholder implements Parcelable {

    /**
     * Only 18 values are parcelled: tycoonId through extraInfo plus typeCode, and the five imported
     * values (cashInHand through panNo). Everything else
     * comes back at its initial value after unparcelling.
     */
    private String tycoonId;
    /**
     * getNickname falls back to displayName whenever nickname is null.
     */
    private String displayName;
    private String alias;
    private String nickname;
    /**
     * typeCode is parcelled but rank is not, so rank reads back as 0.
     */
    private int typeCode;
    private int rank;
    private String phone;
    private String email;
    private String website;
    private String contactPerson;
    private String address;
    private String extraInfo;
    /**
     * deleted, ownerEmail and logoUrl stay out of the Parcel.
     */
    private boolean deleted;
    private String ownerEmail;
    private String logoUrl;
    
    /**
     * None of this group is parcelled; balance is held as text rather than a number.
     */
    private String ownerName;
    private boolean active;
    private boolean verified;
    private String token;
    private String pinCode;
    private int maxUsers;
    private String balance = "0";
    private int version = 0;

    private String zipCode;
    private String city;
    private String state;
    
    /**
     * None of the tax and bank identifiers are parcelled; panNumber is a different field from
     * panNo, and only panNo goes into the Parcel.
     */
    private String gstNumber;
    private String panNumber;
    private String bankName;
    private String bankAccount;
    private String ifscCode;
    private String branchName;

    // Numeric
    private float discountRate;
    /**
     * These figures start at 0 and are not parcelled; the accessors of discountRate, creditLimit
     * and margin round them on the way in and out.
     */
    private long lastSync;
    private float creditLimit;
    private float margin;

    /**
     * setPhoto and getPhoto pass the same array reference through, so a change made to the array
     * on either side shows up in the record.
     */
    private byte[] photo;
    
    /**
     * region and zone are parcelled right after alias; companyName is not.
     */
    private String region;
    private String zone;
    private String companyName;

    /**
     * These five are the last values in the Parcel: a float, an int, then three strings.
     */
    private float cashInHand;
    private int wsIntegrated;
    private String latitude;
    private String longitude;
    private String panNo;

    /**
     * Leaves every field at its default, except balance and version, which get "0" and 0 from
     * their initializers.
     */
    public Tycoon() {
        // Default constructor
    }

    /**
     * Reads the 18 values by position in the order writeToParcel uses. Both methods put nickname
     * before alias, and since both are strings, swapping them on one side only would silently
     * exchange the two values. Field initializers run before this body, so balance is still "0"
     * afterwards.
     */
    public Tycoon(Parcel in) {
        this.tycoonId = in.readString();
        this.displayName = in.readString();
        this.nickname = in.readString();
        this.alias = in.readString();
        this.region = in.readString();
        this.zone = in.readString();
        this.typeCode = in.readInt();
        this.phone = in.readString();
        this.email = in.readString();
        this.website = in.readString();
        this.contactPerson = in.readString();
        this.address = in.readString();
        this.extraInfo = in.readString();
        this.cashInHand = in.readFloat();
        this.wsIntegrated = in.readInt();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.panNo = in.readString();
    }

    // ==================== Getters & Setters ====================
    public final String getBalance() { return balance; }
    public final void setBalance(String b) { this.balance = b; }
    public final String getAlias() { return alias; }
    public final void setAlias(String a) { this.alias = a; }
    /**
     * Falls back to displayName when nickname is null, so a null nickname with displayName "North
     * Depot" returns "North Depot"; an empty nickname is returned as it is.
     */
    public final String getNickname() { return nickname == null ? displayName : nickname; }
    public final void setNickname(String n) { this.nickname = n; }
    public final boolean isDeleted() { return deleted; }
    public final void setDeleted(boolean d) { this.deleted = d; }
    public final String getEmail() { return email; }
    public final void setEmail(String e) { this.email = e; }
    public final String getContactPerson() { return contactPerson; }
    public final void setContactPerson(String cp) { this.contactPerson = cp; }
    public final String getAddress() { return address; }
    public final void setAddress(String a) { this.address = a; }
    public final String getExtraInfo() { return extraInfo; }
    public final void setExtraInfo(String ei) { this.extraInfo = ei; }
    public final String getOwnerEmail() { return ownerEmail; }
    public final void setOwnerEmail(String oe) { this.ownerEmail = oe; }
    public final String getLogoUrl() { return logoUrl; }
    public final void setLogoUrl(String l) { this.logoUrl = l; }
    public final String getGstNumber() { return gstNumber; }
    public final void setGstNumber(String g) { this.gstNumber = g; }
    public final String getPanNumber() { return panNumber; }
    public final void setPanNumber(String p) { this.panNumber = p; }
    public final String getBankName() { return bankName; }
    public final void setBankName(String bn) { this.bankName = bn; }
    public final String getBankAccount() { return bankAccount; }
    public final void setBankAccount(String ba) { this.bankAccount = ba; }
    public final String getIfscCode() { return ifscCode; }
    public final void setIfscCode(String i) { this.ifscCode = i; }
    public final String getBranchName() { return branchName; }
    public final void setBranchName(String bn) { this.branchName = bn; }
    public final boolean isActive() { return active; }
    public final void setActive(boolean a) { this.active = a; }
    public final boolean isVerified() { return verified; }
    public final void setVerified(boolean v) { this.verified = v; }
    public final int getVersion() { return version; }
    public final void setVersion(int v) { this.version = v; }
    /**
     * Rounds on read as well as in the setter, so the stored value goes through
     * roundToConfiguredPlaces again and is narrowed back to float before it is returned.
     */
    public final float getDiscountRate() { return (float) ReceiptPrinter.roundToConfiguredPlaces(discountRate); }
    public final void setDiscountRate(float dr) { this.discountRate = (float) ReceiptPrinter.roundToConfiguredPlaces(dr); }
    public final void setZipCode(String z) { this.zipCode = z; }
    public final void setCity(String c) { this.city = c; }
    public final void setState(String s) { this.state = s; }
    public final long getLastSync() { return lastSync; }
    public final void setLastSync(long ls) { this.lastSync = ls; }
    public final String getOwnerName() { return ownerName; }
    public final void setOwnerName(String o) { this.ownerName = o; }
    /**
     * Uses the same read-and-write rounding as getDiscountRate; a limit that was never set starts
     * from 0.
     */
    public final float getCreditLimit() { return (float) ReceiptPrinter.roundToConfiguredPlaces(creditLimit); }
    public final void setCreditLimit(float c) { this.creditLimit = (float) ReceiptPrinter.roundToConfiguredPlaces(c); }
    public final String getPinCode() { return pinCode; }
    public final void setPinCode(String p) { this.pinCode = p; }
    public final String getToken() { return token; }
    public final void setToken(String t) { this.token = t; }
    public final float getMargin() { return (float) ReceiptPrinter.roundToConfiguredPlaces(margin); }
    public final void setMargin(float m) { this.margin = (float) ReceiptPrinter.roundToConfiguredPlaces(m); }
    public final int getMaxUsers() { return maxUsers; }
    public final void setMaxUsers(int m) { this.maxUsers = m; }
    public final int getTypeCode() { return typeCode; }
    public final void setTypeCode(int type) { this.typeCode = type; }
    public final int getRank() { return rank; }
    public final void setRank(int rk) { this.rank = rk; }
    public final String getTycoonId() { return tycoonId; }
    public final void setTycoonId(String id) { this.tycoonId = id; }
    public final String getPhone() { return phone; }
    public final void setPhone(String p) { this.phone = p; }
    public final String getWebsite() { return website; }
    public final void setWebsite(String w) { this.website = w; }
    public final String getZone() { return zone; }
    public final void setZone(String p) { this.zone = p; }
    public final String getRegion() { return region; }
    public final void setRegion(String r) { this.region = r; }
    public final String getDisplayName() { return displayName; }
    public final void setDisplayName(String n) { this.displayName = n; }
    public final String getCompanyName() { return companyName; }
    public final void setCompanyName(String n) { this.companyName = n; }
    public final void setPhoto(byte[] d) { this.photo = d; }
    public final byte[] getPhoto() { return photo; }
    public final float getCashInHand() { return cashInHand; }
    public final void setCashInHand(float c) { this.cashInHand = c; }
    public final int getWsIntegrated() { return wsIntegrated; }
    public final void setWsIntegrated(int w) { this.wsIntegrated = w; }
    public final String getLatitude() { return latitude; }
    public final void setLatitude(String l) { this.latitude = l; }
    public final String getLongitude() { return longitude; }
    public final void setLongitude(String l) { this.longitude = l; }
    public final String getPanNo() { return panNo; }
    public final void setPanNo(String p) { this.panNo = p; }

    // ==================== Parcelable ====================

    @Override
    public int describeContents() {
        // Zero means the flattened data contains no file descriptors.
        return 0;
    }

    /**
     * Eighteen values are written here. This sequence must match the Tycoon(Parcel) constructor
     * exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // nickname is written from the field rather than through getNickname, so a null nickname
        // stays null after unparcelling and the displayName fallback still applies when it is
        // read.
        dest.writeString(tycoonId);
        dest.writeString(displayName);
        dest.writeString(nickname);
        dest.writeString(alias);
        dest.writeString(region);
        dest.writeString(zone);
        dest.writeInt(typeCode);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(website);
        dest.writeString(contactPerson);
        dest.writeString(address);
        dest.writeString(extraInfo);
        // cashInHand is written raw, without the rounding that discountRate, creditLimit and
        // margin get.
        dest.writeFloat(cashInHand);
        dest.writeInt(wsIntegrated);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(panNo);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild Tycoon objects, and because the
     * Parcel constructor is public, other code can also unparcel a Tycoon directly.
     */
    public static final Parcelable.Creator CREATOR = new TycoonCreator();

}
