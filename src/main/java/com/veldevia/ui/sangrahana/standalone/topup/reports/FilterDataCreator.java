/*
 * Recreates FilterData objects from a Parcel through FilterData's Parcel constructor, and makes
 * FilterData arrays of a given size for FilterData.CREATOR.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.os.Parcel;
import android.os.Parcelable;

final class FilterDataCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel in) {
		return new FilterData(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new FilterData[size];
	}

}
