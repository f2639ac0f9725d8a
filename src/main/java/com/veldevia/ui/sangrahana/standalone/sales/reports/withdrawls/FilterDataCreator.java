/*
 * Parcelable creator that rebuilds a FilterData through its Parcel constructor, and gives the
 * framework a FilterData array of the requested size whose slots start as null.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.os.Parcel;
import android.os.Parcelable;

final class FilterDataCreator implements Parcelable.Creator<FilterData> {
	
	@Override
	public final FilterData createFromParcel(Parcel parcel) {
		return new FilterData(parcel);
	}
	
	@Override
	public final FilterData[] newArray(int size) {
		return new FilterData[size];
	}

}
