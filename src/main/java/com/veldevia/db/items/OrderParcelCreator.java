package com.veldevia.db.items;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderParcelCreator implements Parcelable.Creator<Order> {
    @Override
    public final Order createFromParcel(Parcel parcel) {
        // The byte zero selects the Order constructor that takes a Parcel and a byte.
        return new Order(parcel, (byte) 0);
    }

    @Override
    public final Order[] newArray(int size) {
        return new Order[size];
    }
}
