/*
 * Lets Android rebuild Bill objects from a Parcel by passing the parcel to Bill's constructor,
 * together with a byte that is always 0 here.
 */
package com.veldevia.db.items;

import android.os.Parcel;
import android.os.Parcelable;

final class BillCreator implements Parcelable.Creator<Bill> {
    @Override
    public final Bill createFromParcel(Parcel parcel) {
        return new Bill(parcel, (byte) 0);
    }

    @Override
    public final Bill[] newArray(int size) {
        return new Bill[size];
    }
}
