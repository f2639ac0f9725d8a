/*
 * Lets Android rebuild CatagoryItem objects from a Parcel through CatagoryItem's constructor that
 * takes the parcel and a byte, which is passed as 0 here. newArray returns an array of nulls.
 */
package com.veldevia.db.items;

import android.os.Parcel;
import android.os.Parcelable;

final class CatagoryItemCreator implements Parcelable.Creator<CatagoryItem> {
    @Override
    public final CatagoryItem createFromParcel(Parcel parcel) {
        return new CatagoryItem(parcel, (byte) 0);
    }

    @Override
    public final CatagoryItem[] newArray(int size) {
        return new CatagoryItem[size];
    }
}
