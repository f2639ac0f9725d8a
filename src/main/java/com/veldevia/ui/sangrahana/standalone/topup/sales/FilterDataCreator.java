package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds FilterData from a parcel and allocates typed arrays.
 */
final class FilterDataCreator implements android.os.Parcelable.Creator {

	public Object createFromParcel(Parcel paramParcel)
	{
		return new FilterData(paramParcel);
	}
	public Object[] newArray(int paramInt)
	{
		return new FilterData[paramInt];
	}
}
