/*
 * Parcelable creator that rebuilds FilterData objects and arrays of them when they are read from a
 * Parcel.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.os.Parcel;
import android.os.Parcelable;

final class FilterDataCreator implements Parcelable.Creator
{

    FilterDataCreator()
    {
        super();
    }

    public final Object createFromParcel(Parcel parcel)
    {
        // Delegates all field reading to the FilterData constructor that takes a Parcel.
        return new FilterData(parcel);
    }


    public final Object[] newArray(int i)
    {
        // Returns an array of size i with every slot null.
        return new FilterData[i];
    }
}
