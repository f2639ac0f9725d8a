/*
 * Rebuilds a RoutesData from a Parcel through its package-level constructor, and allocates
 * RoutesData arrays of the requested size for Parcelable.Creator.
 */
package com.veldevia.db;

import android.os.Parcel;
import android.os.Parcelable;

final class RoutesDataCreator implements
		Parcelable.Creator {

			@Override
			public final Object createFromParcel(Parcel in) {
				// The byte argument only selects the package-level constructor.
				return new RoutesData(in, (byte) 0);
			}

			@Override
			public final Object[] newArray(int size) {
				return new RoutesData[size];
				
			}

		}
