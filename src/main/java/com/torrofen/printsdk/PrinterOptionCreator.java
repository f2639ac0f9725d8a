/*
 * Parcelable creator that rebuilds a PrinterOption from two strings, read from the parcel in
 * constructor-argument order.
 */
package com.torrofen.printsdk;

import android.os.Parcel;
import android.os.Parcelable;

final class PrinterOptionCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return new PrinterOption(in.readString(), in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new PrinterOption[size];
    }

}
