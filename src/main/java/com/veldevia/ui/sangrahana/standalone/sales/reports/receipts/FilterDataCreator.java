/*
 * Parcelable creator that rebuilds a FilterData from a Parcel through its Parcel constructor and
 * allocates FilterData arrays of the requested size.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.os.Parcel;
import android.os.Parcelable;

final class FilterDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final  Parcel in) {
        return new FilterData(in);
    }

    @Override
    public final Object[] newArray(final  int size) {
        return new FilterData[size];
    }
}
