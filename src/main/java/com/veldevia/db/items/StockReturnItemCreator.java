/*
 * Lets Android rebuild StockReturnItem objects from a Parcel through the constructor that takes
 * the parcel and a byte, which is passed as 0 here. newArray returns an array of nulls.
 */
package com.veldevia.db.items;

import android.os.Parcel;
import android.os.Parcelable;

final class StockReturnItemCreator implements Parcelable.Creator<StockReturnItem> {
    @Override
    public final StockReturnItem createFromParcel(Parcel parcel) {
        return new StockReturnItem(parcel, (byte) 0);
    }

    @Override
    public final StockReturnItem[] newArray(int size) {
        return new StockReturnItem[size];
    }
}
