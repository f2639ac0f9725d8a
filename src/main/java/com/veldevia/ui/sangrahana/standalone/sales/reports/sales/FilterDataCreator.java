package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds FilterData from a parcel and makes FilterData arrays of the
 * given size.
 */
final class FilterDataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new FilterData(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FilterData[size];
    }
}
