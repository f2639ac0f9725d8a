/*
 * Lets Android rebuild Tycoon objects from a Parcel. Unlike the other creators in this package, it
 * calls a Tycoon constructor that takes only the parcel.
 */
package com.veldevia.db.items;

import android.os.Parcel;
import android.os.Parcelable;

final class TycoonCreator implements Parcelable.Creator<Tycoon> {
    @Override
    public final Tycoon createFromParcel(Parcel parcel) {
        return new Tycoon(parcel);
    }

    @Override
    public final Tycoon[] newArray(int size) {
        return new Tycoon[size];
    }
}
