/*
 * Carries the top-up report filter between screens as a Parcelable. It holds an all-dates flag, an
 * inclusive start and end time, the current operator index, a visibility flag per index, and a
 * stack of the indices opened so far. Screens push their index with updateHistory(index, true) on
 * entry and pop it with false on exit. getBreadcrumb and getTitleSuffix turn that state into
 * labels. writeToParcel and readFromParcel must handle the fields in the same order.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

public class FilterData implements Parcelable, Cloneable {

	/**
	 * Positions match the integer indices used by visibility, history and filterIndex, from 0 for
	 * All to 5.
	 */
	public static final String[] operators = new String[] { "All", "Aircel",
			"Airtel", "Docomo", "Idea", "Vodafone" };

	/**
	 * allDates starts true after reset. The screens read startTime and endTime only when it is
	 * false.
	 */
	boolean allDates;
	long startTime, endTime;
	int filterIndex;

	// operator index -> visible flag
	Hashtable visibility;
	// operator indices of the screens opened so far
	private Stack history;

	public FilterData() {
		reset();
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		// The copy shares the same visibility table and history stack rather than new ones, so a
		// change made through either object shows in both.
		FilterData fd = new FilterData();
		fd.allDates = allDates;
		fd.filterIndex = filterIndex;

		fd.startTime = startTime;
		fd.endTime = endTime;

		fd.visibility = visibility;
		fd.history = history;

		return fd;
	}

	/**
	 * Every index from 0 to 5 starts hidden, so getHiddenIndices returns all six until setVisible
	 * marks some. filterIndex is not touched here.
	 */
	private void reset() {
		allDates = true;
		startTime = 0;
		endTime = 0;
		visibility = new Hashtable();
		history = new Stack();
		visibility.put(0, false);
		visibility.put(1, false);
		visibility.put(2, false);
		visibility.put(3, false);
		visibility.put(4, false);
		visibility.put(5, false);
	}

	public final boolean isAllDates() {
		return allDates;
	}

	public final void setAllDates(boolean allDates) {
		this.allDates = allDates;
	}

	public final int getFilterIndex() {
		return filterIndex;
	}

	public final void setFilterIndex(int filterIndex) {
		this.filterIndex = filterIndex;
	}

	public final void setVisible(int index, boolean visible) {
		visibility.put(index, visible);
	}

	/**
	 * With true, this pushes index. With false, it pops the last entry whatever index is passed,
	 * and throws on an empty stack, so each pop must follow a matching push.
	 */
	public final void updateHistory(int index, boolean visible) {
		if (visible) {
			history.add(index);
		} else {
			history.remove(history.size() - 1);
		}
	}

	public final String getBreadcrumb() {
		StringBuffer sb = new StringBuffer();
		// Only the last history entry produces text; earlier entries are walked but skipped. For
		// example, history [0, 3] yields only the label for index 3. An empty history, or a last
		// index outside 0 to 5, yields an empty string.
		for (int i = 0; i < history.size(); i++) {
			switch ((Integer) history.get(i)) {
			case 1:
				if (i == history.size() - 1) {
					sb.append(" > Aircel ");
				}
				break;
			case 2:
				if (i == history.size() - 1) {
					sb.append(" > Airtel ");
				}
				break;
			case 3:
				if (i == history.size() - 1) {
					sb.append(" > Docomo ");
				}
				break;
			case 4:
				if (i == history.size() - 1) {
					sb.append(" > Idea");
				}
				break;
			case 5:
				if (i == history.size() - 1) {
					sb.append(" > Vodafone ");
				}
				break;
			case 0:
				if (i == history.size() - 1) {
					sb.append(" > All ");
				}
				break;
			}
		}
		return sb.toString();
	}

	public final String getTitleSuffix() {
		StringBuffer sb = new StringBuffer();
		// An index outside 0 to 5 matches no case and gives an empty suffix.
		switch (filterIndex) {
		case 1:
			sb.append(" - Aircel ");
			break;
		case 2:
			sb.append(" - Airtel ");
			break;
		case 3:
			sb.append(" - Docomo ");
			break;
		case 4:
			sb.append(" - Idea ");
			break;
		case 5:
			sb.append(" - Vodafone ");
			break;
		case 0:
			sb.append(" - All Topup ");
			break;
		}
		return sb.toString();
	}

	public final int[] getHiddenIndices() {
		Vector hiddenIndices = new Vector();
		// The returned order follows Hashtable key enumeration, not ascending index order.
		Enumeration keys = visibility.keys();
		while (keys.hasMoreElements()) {
			Integer key = (Integer) keys.nextElement();
			if (!((Boolean) visibility.get(key)).booleanValue()) {
				hiddenIndices.add(key);
			}
		}
		int[] indices = new int[hiddenIndices.size()];
		Iterator iter = hiddenIndices.iterator();
		int i = 0;
		while (iter.hasNext()) {
			indices[i] = (Integer) iter.next();
			i++;
		}
		return indices;
	}

	public final long getStartTime() {
		return startTime;
	}

	public final void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public final long getEndTime() {
		return endTime;
	}

	public final void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public static final Parcelable.Creator CREATOR = new FilterDataCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		// This order is the format readFromParcel expects: flag byte, two longs, the index, the
		// visibility count followed by key and flag pairs, then the history count followed by its
		// entries.
		dest.writeByte((byte) (allDates ? 1 : 0));
		dest.writeLong(startTime);
		dest.writeLong(endTime);

		dest.writeInt(filterIndex);

		dest.writeInt(visibility.size());
		Enumeration keys = visibility.keys();
		while (keys.hasMoreElements()) {
			Integer key = (Integer) keys.nextElement();
			dest.writeInt(key);
			dest.writeByte((byte) (((Boolean) visibility.get(key))
					.booleanValue() ? 1 : 0));
		}

		dest.writeInt(history.size());
		for (int i = 0; i < history.size(); i++) {
			dest.writeInt((Integer) history.get(i));
		}
	}

	private void readFromParcel(Parcel in) {
		// reset first supplies a fresh table and stack, so any index absent from the parcel stays
		// hidden.
		reset();
		allDates = (in.readByte() == 1 ? true : false);
		startTime = in.readLong();
		endTime = in.readLong();

		filterIndex = in.readInt();

		int len = in.readInt();
		// An exception while reading the pairs is only printed, and reading goes on with the
		// history count.
		try {
			for (int i = 0; i < len; i++) {
				int key = in.readInt();
				Boolean b = (in.readByte() == 1 ? true : false);
				visibility.put(key, b);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		len = in.readInt();
		for (int i = 0; i < len; i++) {
			history.add(in.readInt());
		}
	}

	public FilterData(Parcel in) {
		readFromParcel(in);
	}

	public static String getOperatorName(int filterIndex) {
		// Throws ArrayIndexOutOfBoundsException for an index outside 0 to 5.
		return operators[filterIndex];
	}
}
