/*
 * Rebuilds FilterData objects from a Parcel and allocates FilterData arrays of the requested size,
 * as Android's Parcelable reading needs.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.os.Parcel;
import android.os.Parcelable;

final class FilterDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new FilterData(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FilterData[size];
    }
}
