/*
 * Describes one returned stock line and flattens all five of its fields into an Android Parcel and
 * back. writeToParcel and the private Parcel constructor use the same order of two strings, a
 * float, a string and a float, and those two must stay in step.
 */
package com.veldevia.db.items;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * StockReturnItem represents a line item in a stock return.
 */
public class StockReturnItem implements Parcelable {

    private String itemCode;
    private String itemName;
    private float returnedQuantity;
    private String reason;
    private float refundAmount;

    public StockReturnItem() {}

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemCode);
        dest.writeString(itemName);
        dest.writeFloat(returnedQuantity);
        dest.writeString(reason);
        dest.writeFloat(refundAmount);
    }

    public static final Parcelable.Creator CREATOR = new StockReturnItemCreator();

    private StockReturnItem(Parcel in) {
        itemCode = in.readString();
        itemName = in.readString();
        returnedQuantity = in.readFloat();
        reason = in.readString();
        refundAmount = in.readFloat();
    }

    /**
     * Gives same-package code a route to the private Parcel constructor; the byte argument is
     * ignored.
     */
    StockReturnItem(Parcel in, byte b) {
        this(in);
    }
}
