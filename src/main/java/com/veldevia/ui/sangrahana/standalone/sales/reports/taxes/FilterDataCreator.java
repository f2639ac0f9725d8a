/*
 * Parcelable creator that rebuilds FilterData from a Parcel, so a filter can travel between
 * screens as an Intent extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.os.Parcel;
import android.os.Parcelable;

final class FilterDataCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel source) {
        return new FilterData(source);
    }

    public final Object[] newArray(int size) {
        return new FilterData[size];
    }
}
