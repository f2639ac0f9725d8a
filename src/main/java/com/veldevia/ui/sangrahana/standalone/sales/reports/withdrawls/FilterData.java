/*
 * Carries a withdrawals report's filter between screens inside intents. It holds the all-dates
 * switch, the from/to range, the current report type, a table of per-screen flags and a stack of
 * screen keys used for breadcrumbs. Screens push their key through updateHistory when they open
 * and pop it on Back. writeToParcel and readFromParcel must keep the same field order.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;

public class FilterData implements Parcelable, Cloneable {

	boolean allDates;
	int filterType;
	long fromDate, toDate;

	Hashtable flags;
	/**
	 * Keys of the screens opened so far, oldest first: 0 is the transaction list and 1 is the
	 * date-wise screen.
	 */
	private Stack history;

	public static final String[] filterNames = {
		"Withdrawals & Receipts",
		"Date"
	};

	/**
	 * Flags 0 and 1 start false. readFromParcel calls this first, so parcelled entries overwrite
	 * these defaults.
	 */
	private void initDefaults() {
		this.allDates = true;
		this.fromDate = 0L;
		this.toDate = 0L;

		this.flags = new Hashtable();
		this.history = new Stack();

		this.flags.put(0, false);
		this.flags.put(1, false);
	}

	public FilterData() {
		// Defaults
		initDefaults();	
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		// Scalar fields are copied, but the flags table and history stack are the same objects as
		// in the source.
		FilterData cloned = new FilterData();

		cloned.allDates = this.allDates;
		cloned.filterType = this.filterType;
		cloned.fromDate = this.fromDate;
		cloned.toDate = this.toDate;
		cloned.flags = this.flags;
		cloned.history = this.history;

		return cloned;
	}

	public final boolean isAllDates() {
		return allDates;
	}

	public final void setAllDates(boolean allDates) {
		this.allDates = allDates;
	}

	public final int getFilterType() {
		return filterType;
	}

	public final void setFilterType(int t) {
		this.filterType = t;
	}

	public final void setFlag(int key, boolean value) {
		flags.put(key, value);
	}

	public final void updateHistory(int key, boolean isLaunch) {
		if (isLaunch) {
			history.add(key);
		}
		else {
			// Pops the newest key. Each pop needs an earlier push to match it, because an empty
			// stack throws here.
			history.remove(history.size() - 1);
		}
	}

	public final String buildBreadcrumb(Activity activity) {
		Integer h;
		StringBuffer nodes = new StringBuffer();

		int i = 0;
		// The loop stops before the last entry, which is the current screen, so only earlier steps
		// appear; a date entry adds the formatted fromDate. With history [1, 0] the result is " >
		// " followed by that date.
		while (i < history.size()-1) {
			h = (Integer) history.get(i);
			switch (h) {
			case 0:		// Withdrawals and receipts
				if (i == history.size()-1) {
					nodes.append(" > Deposites Wise");
				}
				break;
			case 1:			// Date
				if (i != history.size()-1) {
					nodes.append(" > " + ReceiptPrinter.getInstance().formatDate(activity, this.fromDate));
				}
				else {
					nodes.append(" > Date Wise");
				}
				break;
			}
			i++;
		}

		return nodes.toString();
	}

	public final String getTypeLabel() {

		StringBuffer sb = new StringBuffer();
		switch (filterType) {
		case 0:
			sb.append(" - Withdrawals & Receipt Wise");
			break;
		case 1:
			sb.append(" - Date Wise");
			break;
		}
		return sb.toString();
	}

	public final long getFromDate() {
		return fromDate;
	}

	public final void setFromDate(long f) {
		this.fromDate = f;
	}

	public final long getToDate() {
		return toDate;
	}

	public final void setToDate(long t) {
		this.toDate = t;
	}

	public FilterData(Parcel in) {
		readFromParcel(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Order: the allDates byte, fromDate, toDate, filterType, the flag count followed by key and
	 * byte pairs, then the history count followed by the keys.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeByte((byte) (allDates ? 1 : 0));
		out.writeLong(fromDate);
		out.writeLong(toDate);
		out.writeInt(filterType);

		out.writeInt(this.flags.size());
		for (Enumeration e = this.flags.keys(); e.hasMoreElements();) {
			Integer flagId = (Integer) e.nextElement();
			out.writeInt(flagId);
			out.writeByte((byte) (((Boolean) this.flags.get(flagId)).booleanValue() ? 1 : 0));
		}

		out.writeInt(history.size());
		for (int i=0; i<history.size(); i++) {
			out.writeInt((Integer) history.get(i));
		}
	}

	private void readFromParcel(Parcel in) {
		initDefaults();

		allDates = in.readByte() == 1 ? true : false;

		fromDate = in.readLong();
		toDate = in.readLong();
		filterType = in.readInt();

		int flgLen = in.readInt();
		for (int i = 0; i < flgLen; i++) {
			// A failed read ends the flag loop, and reading continues with the history count from
			// the current position.
			try {
				this.flags.put(in.readInt(), in.readByte() == 1 ? true : false);
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}

		int hLen = in.readInt();
		for (int i = 0; i < hLen; i++) {
			history.add(in.readInt());
		}
	}

	public static final Parcelable.Creator CREATOR = new FilterDataCreator();


	/**
	 * Valid only for types 0 and 1; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public static String getFilterName(int filterType) {
		return filterNames[filterType];
	}
}
