/*
 * Parcelable creator for FilterData: createFromParcel hands the Parcel to FilterData's Parcel
 * constructor, and newArray returns a FilterData array of the requested length.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.os.Parcel;
import android.os.Parcelable;

final class FilterDataCreator
    implements Parcelable.Creator {

    FilterDataCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new FilterData(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FilterData[i];
    }
}
