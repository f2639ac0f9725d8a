/*
 * Holds report filter settings and lets them travel between Android components as a Parcelable.
 * The settings are an active flag, a from/to time range, a period type, a map of integer keys to
 * checked flags and a stack of selected ids. writeToParcel and readFromParcel have to keep exactly
 * the same field order, since a Parcel stores no field names. clone copies the plain values but
 * shares the map and the stack with the original.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;

public class FilterData  implements Parcelable, Cloneable
{
    public static final String[] PERIOD_NAMES = { "Month", "Date" };
    /**
     * Android looks up this static field by its name when rebuilding the object from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new FilterDataCreator();
    boolean active;
    long fromTime;
    long toTime;
    int periodType;
    Hashtable selectionMap;
    private Stack selectedIds;
    public FilterData()
    {
        this.resetDefaults();
    }
    @Override
    protected Object clone()
    {
        FilterData filterData = new FilterData();
        filterData.active = this.active;
        filterData.periodType = this.periodType;
        filterData.fromTime = this.fromTime;
        filterData.toTime = this.toTime;
        // The same Hashtable and Stack objects are handed over, so a change made through the clone
        // is also seen in the original.
        filterData.selectionMap = this.selectionMap;
        filterData.selectedIds = this.selectedIds;
        return filterData;
    }
    /**
     * Also runs before reading a parcel. Key 0 starts as unchecked, and a parcelled entry for key
     * 0 replaces that value.
     */
    private void resetDefaults()
    {
        this.active = true;
        this.fromTime = 0;
        this.toTime = 0;
        this.selectionMap = new Hashtable();
        this.selectedIds = new Stack();
        this.selectionMap.put( new Integer(0), Boolean.valueOf(false) );
    }
	public final long getFromTime() {
		return fromTime;
	}
	public final void setFromTime(long fromTime) {
		this.fromTime = fromTime;
	}
	public final long getToTime() {
		return toTime;
	}
	public final void setToTime(long toTime) {
		this.toTime = toTime;
	}
	
	@Override
	public int describeContents()
    {
        return 0;
    }
    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        byte b = 0;
        dest.writeByte( (byte) ( this.active ? 1 : 0 ) );
        dest.writeLong( this.fromTime );
        dest.writeLong( this.toTime );
        dest.writeInt( this.periodType );
        dest.writeInt( this.selectionMap.size() );
        Enumeration e = this.selectionMap.keys();
        Integer key;
        while ( e.hasMoreElements() )
        {
            key = (Integer) e.nextElement();
            dest.writeInt( key.intValue() );
            b = (byte) ( ( (Boolean) this.selectionMap.get( key ) ).booleanValue() ? 1 : 0 );
            dest.writeByte( b );
        }
        dest.writeInt( this.selectedIds.size() );
        // Index 0 of a Stack is its bottom, so ids are written from bottom to top.
        for ( int index = 0; index < this.selectedIds.size(); index++ )
            dest.writeInt( ( (Integer) this.selectedIds.get( index ) ).intValue() );
    }
    public FilterData( Parcel src )
    {
        this.readFromParcel( src );
    }
    private void readFromParcel( Parcel src )
    {
        this.resetDefaults();
        byte active = src.readByte();
        // Any byte other than 1 reads as false.
        this.active = active == 1;
        this.fromTime = src.readLong();
        this.toTime = src.readLong();
        this.periodType = src.readInt();
        byte selected;
        int count = src.readInt();
        Integer key;
        System.out.println( this.selectionMap.size() );
        for ( int index = 0; index < count ; index++ )
        {
        	try
            {
                key = Integer.valueOf( src.readInt() );
                selected = src.readByte();
                // A key read later overwrites an earlier entry with the same key, including the
                // default key 0.
                this.selectionMap.put( key, Boolean.valueOf(selected == 1) );
            }
            catch ( Exception exc )
            {
                exc.printStackTrace();
                break;
            }
        }
        count = src.readInt();
        // add appends, so ids come back in the written order and the top element is the same as
        // before.
        for ( int index = 0; index < count ; index++ )
            this.selectedIds.add( Integer.valueOf( src.readInt() ) );
    }
}
