/*
 * Holds the state the profit and loss screens pass to each other: an active switch, a from/to
 * range in milliseconds, a mode (0 month, 1 date), a table of set flags and a stack of visited
 * levels. It travels between activities as a Parcelable under "FILTER_DATA". Screens clone it
 * before narrowing the range for a drill-down. writeToParcel and readFromParcel must keep the same
 * field order.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;

public class FilterData implements Parcelable, Cloneable {
    public static final Creator CREATOR = new FilterDataCreator();
    /**
     * Indexed by mode, so 0 gives "Month" and 1 gives "Date".
     */
    public static final String[] modeNames = new String[]{"Month", "Date"};
    boolean active;
    long fromTime;
    /**
     * Integer keys map to Booleans; setFlag only stores true, and key 0 starts as false.
     */
    Hashtable flags;
    /**
     * Holds the level pushed by each screen that opened with this filter, oldest first.
     */
    private Stack path;
    int mode;
    long toTime;

    public FilterData() {
        initDefaults();
    }

    @Override
    protected Object clone() {
        FilterData newData = new FilterData();
        newData.active = this.active;
        newData.mode = this.mode;
        newData.fromTime = this.fromTime;
        newData.toTime = this.toTime;
        newData.flags = this.flags;
        newData.path = this.path;
        return newData;
    }

    private void initDefaults() {
        this.active = true;
        this.fromTime = 0;
        this.toTime = 0;
        this.flags = new Hashtable();
        this.path = new Stack();
        this.flags.put(Integer.valueOf(0), Boolean.valueOf(false));
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setFlag(int flag) {
        this.flags.put(Integer.valueOf(flag), Boolean.valueOf(true));
    }

    public final void pushPath(int level) {
        this.path.add(Integer.valueOf(level));
    }

    public final String buildPathLabel(Activity ctx) {
        StringBuffer pathLabel = new StringBuffer();
        // Walks every level except the last; a level-0 entry appends " > " and the from date,
        // other levels add nothing. Example: a stack holding only [0] has size 1, so the loop
        // never runs and the label is "".
        for (int i = 0; i < this.path.size() - 1; i++) {
            switch (((Integer) this.path.get(i)).intValue()) {
                case 0:
                    if (i != this.path.size() - 1) {
                        ReceiptPrinter.getInstance();
                        pathLabel.append(" > " + ReceiptPrinter.formatDate(ctx, this.fromTime));
                        break;
                    }
                    pathLabel.append(" > Month Wise");
                    break;
                default:
                    break;
            }
        }
        return pathLabel.toString();
    }

    public final String getModeLabel() {
        // Gives the suffix appended to the screen title; a mode other than 0 or 1 yields an empty
        // string.
        StringBuffer tmp = new StringBuffer();
        switch (this.mode) {
            case 0:
                tmp.append(" - Month Wise");
                break;
            case 1:
                tmp.append(" - Date Wise");
                break;
        }
        return tmp.toString();
    }

    public static String getModeName(int mode) {
        // A mode outside 0..1 throws ArrayIndexOutOfBoundsException.
        return modeNames[mode];
    }

    public final long getFromTime() {
        return this.fromTime;
    }

    public final void setFromTime(long fromTime) {
        this.fromTime = fromTime;
    }

    public final long getToTime() {
        return this.toTime;
    }

    public final void setToTime(long toTime) {
        this.toTime = toTime;
    }

    public FilterData(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int i;
        // Writes the active byte, from, to, mode, the flag count with key/byte pairs, then the
        // path count with its levels; readFromParcel reads them back in exactly this order.
        dest.writeByte((byte) (this.active ? 1 : 0));
        dest.writeLong(this.fromTime);
        dest.writeLong(this.toTime);
        dest.writeInt(this.mode);
        dest.writeInt(this.flags.size());
        Enumeration e = this.flags.keys();
        while (e.hasMoreElements()) {
            Integer key = (Integer) e.nextElement();
            dest.writeInt(key.intValue());
            dest.writeByte((byte) (((Boolean) this.flags.get(key)).booleanValue() ? 1 : 0));
        }
        dest.writeInt(this.path.size());
        for (i = 0; i < this.path.size(); i++) {
            dest.writeInt(((Integer) this.path.get(i)).intValue());
        }
    }

    private void readFromParcel(Parcel in) {
        int i;
        // Defaults come first so the collections exist; a parcelled entry for key 0 then replaces
        // the default false.
        initDefaults();
        boolean wasActive = in.readByte() == (byte) 1;
        this.active = wasActive;
        this.fromTime = in.readLong();
        this.toTime = in.readLong();
        this.mode = in.readInt();
        int s = in.readInt();
        System.out.println(this.flags.size());
        int i2 = 0;
        // A read failure prints the trace and ends the flag loop, keeping the flags read so far.
        while (i2 < s) {
            try {
                this.flags.put(Integer.valueOf(in.readInt()), Boolean.valueOf(in.readByte() == (byte) 1));
                i2++;
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        int s1 = in.readInt();
        // Levels are appended in their saved order, so the top of the stack matches the sender's.
        for (i = 0; i < s1; i++) {
            this.path.add(Integer.valueOf(in.readInt()));
        }
    }
}
