/*
 * A Parcelable creator that rebuilds FilterData through its Parcel constructor and makes
 * FilterData arrays of the requested size.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.os.Parcel;
import android.os.Parcelable;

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
