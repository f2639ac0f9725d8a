/*
 * Lets Android rebuild FilterData objects from a Parcel, and makes typed FilterData arrays for
 * parcelled collections.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.os.Parcel;
import android.os.Parcelable;

final class FilterDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(final Parcel source) {
    return new FilterData(source);
  }

  @Override
  public final Object[] newArray(final int size) {
    return new FilterData[size];
  }
}
