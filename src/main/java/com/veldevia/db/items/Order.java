/*
 * Carries one sales order as a mutable record whose fields are set one at a time through accessors
 * and can be flattened into an Android Parcel. writeToParcel and the private Parcel constructor
 * must handle the same 22 values in the same order, because a Parcel is read back by position. The
 * other twelve fields, including orderDate, status, discount, remarks and all the long times, are
 * not written and come back as null or 0 after unparcelling. Only extra4 and extra5 are cleaned
 * when read; every other getter returns the field as stored.
 */
package com.veldevia.db.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.veldevia.db.EmptyPlaceholder;

import java.sql.Date;

/**
 * A sales order record, parcelable with a subset of its fields.
 */
public class Order extends EmptyPlaceholder implements Parcelable {

    /**
     * All six of these identity and routing strings are parcelled, in this declaration order.
     */
    private String orderNo;
    private String dealerCode;
    private String dealerName;
    private String routeCode;
    private String routeName;
    private String warehouse;
    /**
     * orderDate and status are not parcelled, so an Order rebuilt from a Parcel has a null date
     * and status 0.
     */
    private Date orderDate;
    private int status;
    /**
     * Of these amount floats only discount is left out of the Parcel; no method derives netAmount
     * or grossAmount from the others, so each one holds exactly what its setter was given.
     */
    private float totalAmount;
    private float discount;
    private float taxAmount;
    private float netAmount;
    private float grossAmount;
    private float weight;
    /**
     * remarks and contact stay out of the Parcel, while notes and signature go into it.
     */
    private String remarks;
    private String notes;
    private String signature;
    private String contact;
    
    /**
     * All five free-form slots are parcelled raw, so a stored literal "null" survives the round
     * trip and is hidden only by getExtra4 and getExtra5.
     */
    private String extra1;
    private String extra2;
    private String extra3;
    private String extra4;
    private String extra5;
    
    private String billingAddress;
    private String deliveryAddress;
    private String email;
    private int itemCount;
    
    /**
     * None of these time, priority or reference fields is parcelled, so they reset to 0 or null
     * after unparcelling.
     */
    private long modifiedTime;
    private long createdTime;
    private long syncTime;
    private long dueTime;
    private long expiryTime;
    private int priority;
    private String reference;

    public Order() {}

    // Getters & Setters
    public final String getDealerCode() { return dealerCode; }
    public final void setDealerCode(String dc) { this.dealerCode = dc; }
    public final String getDealerName() { return dealerName; }
    public final void setDealerName(String dn) { this.dealerName = dn; }
    public final String getRouteCode() { return routeCode; }
    public final void setRouteCode(String rc) { this.routeCode = rc; }
    public final String getRouteName() { return routeName; }
    public final void setRouteName(String rn) { this.routeName = rn; }
    public final String getWarehouse() { return warehouse; }
    public final void setWarehouse(String wh) { this.warehouse = wh; }
    public final int getStatus() { return status; }
    public final void setStatus(int s) { this.status = s; }
    public final String getNotes() { return notes; }
    public final void setNotes(String n) { this.notes = n; }
    public final String getSignature() { return signature; }
    public final void setSignature(String sig) { this.signature = sig; }
    public final float getTotalAmount() { return totalAmount; }
    public final void setTotalAmount(float ta) { this.totalAmount = ta; }
    public final String getRemarks() { return remarks; }
    public final void setRemarks(String re) { this.remarks = re; }
    public final float getTaxAmount() { return taxAmount; }
    public final void setTaxAmount(float ta) { this.taxAmount = ta; }
    public final float getDiscount() { return discount; }
    public final void setDiscount(float d) { this.discount = d; }
    public final String getBillingAddress() { return billingAddress; }
    public final void setBillingAddress(String ba) { this.billingAddress = ba; }
    public final String getDeliveryAddress() { return deliveryAddress; }
    public final void setDeliveryAddress(String da) { this.deliveryAddress = da; }
    public final long getCreatedTime() { return createdTime; }
    public final void setCreatedTime(long ct) { this.createdTime = ct; }
    public final String getEmail() { return email; }
    public final void setEmail(String email) { this.email = email; }
    public final int getPriority() { return priority; }
    public final void setPriority(int p) { this.priority = p; }
    public final long getDueTime() { return dueTime; }
    public final void setDueTime(long dt) { this.dueTime = dt; }
    public final String getOrderNo() { return orderNo; }
    public final void setOrderNo(String on) { this.orderNo = on; }
    public final String getContact() { return contact; }
    public final void setContact(String c) { this.contact = c; }
    public final float getNetAmount() { return netAmount; }
    public final void setNetAmount(float na) { this.netAmount = na; }
    public final float getGrossAmount() { return grossAmount; }
    public final void setGrossAmount(float ga) { this.grossAmount = ga; }
    public final String getReference() { return reference; }
    public final void setReference(String ref) { this.reference = ref; }
    public final long getSyncTime() { return syncTime; }
    public final void setSyncTime(long st) { this.syncTime = st; }
    public final float getWeight() { return weight; }
    public final void setWeight(float w) { this.weight = w; }
    public final long getExpiryTime() { return expiryTime; }
    public final void setExpiryTime(long et) { this.expiryTime = et; }
    public final int getItemCount() { return itemCount; }
    public final void setItemCount(int ic) { this.itemCount = ic; }
    public final long getModifiedTime() { return modifiedTime; }
    public final void setModifiedTime(long mt) { this.modifiedTime = mt; }
    public final Date getOrderDate() { return orderDate; }
    public final void setOrderDate(Date od) { this.orderDate = od; }
    public final String getExtra1() { return extra1; }
    public final void setExtra1(String e) { this.extra1 = e; }
    public final String getExtra2() { return extra2; }
    public final void setExtra2(String e) { this.extra2 = e; }
    /**
     * Returns "" when extra5 is null or equals the text "null" in any letter case: "NULL" gives
     * "", while "nullx" is returned unchanged.
     */
    public final String getExtra5() { return (extra5!=null && !extra5.equalsIgnoreCase("null")) ? extra5 : ""; }
    public final void setExtra5(String elp) { this.extra5 = elp; }
    public final String getExtra3() { return extra3; }
    public final void setExtra3(String e) { this.extra3 = e; }
    /**
     * Uses the same cleaning as getExtra5, so null or any casing of "null" becomes "" and this
     * getter never returns null.
     */
    public final String getExtra4() { return (extra4!=null && !extra4.equalsIgnoreCase("null")) ? extra4 : ""; }
    public final void setExtra4(String elp) { this.extra4 = elp; }

    // ==================== Parcelable ====================

    @Override
    public int describeContents() { return 0; }

    /**
     * Writes 22 values as six strings, five floats, five strings, one int and five strings, and
     * the Parcel constructor must read the same sequence. If the two drift apart, every later read
     * lands on the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so an unset string field is written as null and read
        // back as null.
        dest.writeString(orderNo);
        dest.writeString(dealerCode);
        dest.writeString(dealerName);
        dest.writeString(routeCode);
        dest.writeString(routeName);
        dest.writeString(warehouse);
        dest.writeFloat(totalAmount);
        dest.writeFloat(taxAmount);
        dest.writeFloat(netAmount);
        dest.writeFloat(grossAmount);
        dest.writeFloat(weight);
        dest.writeString(notes);
        dest.writeString(signature);
        dest.writeString(deliveryAddress);
        dest.writeString(billingAddress);
        dest.writeString(email);
        dest.writeInt(itemCount);
        dest.writeString(extra1);
        dest.writeString(extra2);
        dest.writeString(extra3);
        dest.writeString(extra4);
        dest.writeString(extra5);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild Order objects from a Parcel; it
     * is declared with the raw Creator type.
     */
    public static final Parcelable.Creator CREATOR = new OrderParcelCreator();

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; any field not read here
     * keeps its default value.
     */
    private Order(Parcel in) {
        orderNo = in.readString();
        dealerCode = in.readString();
        dealerName = in.readString();
        routeCode = in.readString();
        routeName = in.readString();
        warehouse = in.readString();
        totalAmount = in.readFloat();
        taxAmount = in.readFloat();
        netAmount = in.readFloat();
        grossAmount = in.readFloat();
        weight = in.readFloat();
        notes = in.readString();
        signature = in.readString();
        deliveryAddress = in.readString();
        billingAddress = in.readString();
        email = in.readString();
        itemCount = in.readInt();
        extra1 = in.readString();
        extra2 = in.readString();
        extra3 = in.readString();
        extra4 = in.readString();
        extra5 = in.readString();
    }

    /**
     * Gives code in the same package a way to reach the private Parcel constructor; the byte
     * argument is ignored and only makes the signature different.
     */
    Order(Parcel in, byte b) {
        this(in);
    }
}
