package com.veldevia.db.items;

import android.os.Parcelable;

/**
 * Common base of the list items that screens hand to each other in a Parcel (CatagoryItem,
 * CommoditiesItem). Each subclass writes and reads its own fields.
 */
public abstract class ItemMarker implements Parcelable {
}
