/*
 * Parcelable creator for FilterData. It rebuilds one instance through FilterData's Parcel
 * constructor and returns a new FilterData array of the requested size with every slot null.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.os.Parcel;
import android.os.Parcelable;

final class FilterDataCreator implements android.os.Parcelable.Creator {

	public Object createFromParcel(Parcel source)
	{
		return new FilterData(source);
	}
	public Object[] newArray(int size)
	{
		return new FilterData[size];
	}
}
