/*
 * Lets Android rebuild CommoditiesItem objects from a Parcel through the constructor that takes
 * the parcel and a byte, which is passed as 0 here. newArray returns an array of nulls.
 */
package com.veldevia.db.items;

import android.os.Parcel;
import android.os.Parcelable;

final class CommoditiesItemCreator implements Parcelable.Creator<CommoditiesItem> {
    @Override
    public final CommoditiesItem createFromParcel(Parcel parcel) {
        return new CommoditiesItem(parcel, (byte) 0);
    }

    @Override
    public final CommoditiesItem[] newArray(int size) {
        return new CommoditiesItem[size];
    }
}
