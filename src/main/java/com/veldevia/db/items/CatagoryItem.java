/*
 * Holds a category entry with its code, label, level, counts and tax scheme id, and copies eight
 * of its fields through an Android Parcel in one fixed order shared by writeToParcel and the
 * private Parcel constructor. position and title are not written, so they come back as 0 and null.
 * ratio and depth have no accessors here and change only through the Parcel. toString yields the
 * label.
 */
package com.veldevia.db.items;

import android.os.Parcel;
import android.os.Parcelable;

public class CatagoryItem extends ItemMarker implements Parcelable
{
        /**
         * level starts at 1 for an item made with the no-argument constructor, but a Parcel-built
         * item takes whatever level was written, because the read overwrites the initializer.
         */
        private int level = 1, position, itemCount, sortOrder, depth;
        private String code, label, title, taxSchemeId;
	private float ratio;

	public CatagoryItem ()
	{
	}

	private CatagoryItem(Parcel in)
	{
		code = in.readString();
		label = in.readString();
		ratio = in.readFloat();
		level = in.readInt();
		itemCount = in.readInt();
		sortOrder = in.readInt();
		depth = in.readInt();
		taxSchemeId = in.readString();
	 }

	public final String getTitle()
	{
		return title;
	}

	public final void setTitle(String arg)
	{
		title = arg;
	}

	public final String getTaxSchemeId()
	{
		return taxSchemeId;
	}

	public final void setTaxSchemeId(String arg)
	{
		taxSchemeId = arg;
	}

	public final int getSortOrder()
	{
		return sortOrder;
	}

	public final void setSortOrder(int arg)
	{
		sortOrder = arg;
	}

	public final int getItemCount()
	{
		return itemCount;
	}

	public final void setItemCount(int arg)
	{
		itemCount = arg;
	}

        public final String getCode()
        {
                return code;
        }

        public final void setCode(String arg)
        {
                code = arg;
        }

	public final String getLabel()
	{
		return label;
	}

	public final void setLabel(String arg)
	{
		label = arg;
	}

	public final int getLevel ()
	{
		return level;
	}

	public final void setLevel(int arg)
	{
		level = arg;
	}

	public final int getPosition ()
	{
		return position;
	}

	public final void setPosition (int arg)
	{
		position = arg;
	}

	/**
	 * Returns label as is, so an item with no label gives null.
	 */
	@Override public String toString ()
	{
		return label;
	}

	// Sending data through Parcel.
	@Override public void writeToParcel(Parcel out, int flags)
	{
		out.writeString(code);
		out.writeString(label);
		out.writeFloat(ratio);
		out.writeInt(level);
		out.writeInt(itemCount);
		out.writeInt(sortOrder);
		out.writeInt(depth);
		out.writeString(taxSchemeId);
	}

	/**
	 * Lets other classes in this package reach the private Parcel constructor; the byte argument
	 * is ignored.
	 */
	CatagoryItem(Parcel in, byte unused)
	{
		this(in);
	}

	// Returning data through Parcel.
	@Override public int describeContents() { return 0; }
	public static final Parcelable.Creator CREATOR = new CatagoryItemCreator();
}
