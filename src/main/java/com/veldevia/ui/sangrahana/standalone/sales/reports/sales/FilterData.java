/*
 * Holds the filter choices for a sales report and carries them between screens as a Parcelable.
 * The choices are per-dimension "all" flags, a date range, a report type, the selected clients,
 * categories and commodities, per-group enabled flags and a stack of groups the user has drilled
 * into. The add and remove methods fill three key-to-label tables, which the detail screen and
 * buildHistoryText later read back for display. The parcel carries no field names, so
 * writeToParcel and readFromParcel must keep the same field order. clone builds a copy whose
 * tables are independent of the original.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

public class FilterData implements Parcelable, Cloneable {
	/**
	 * Indexed by group and report type 0 to 3; getLabel reads it directly, so these entries must
	 * stay in this order.
	 */
	public static final String[] labels = { "Date", "Client", "Category", "Commodity" };
	
	/**
	 * Maps each group index 0 to 3 to a Boolean. initDefaults seeds all four with false, so
	 * getEnabledGroups returns nothing until setGroupEnabled turns one on.
	 */
	Hashtable groupEnabled;
	/**
	 * When one of these flags is true, the detail screen shows All for that dimension instead of
	 * its table or dates.
	 */
	boolean dateAll, clientAll, categoryAll, commodityAll;
	int reportType;
	long fromDate, toDate;
	/**
	 * Stack of group indices that updateHistory pushes and pops; buildHistoryText walks it from
	 * the bottom.
	 */
	private Stack history;
	/**
	 * Each table maps a key taken from the selected record to the text shown for it. writeToParcel
	 * casts both keys and values to String, so only String entries may be put here.
	 */
	Hashtable clientFilter, categoryFilter, commodityFilter;
	boolean promoItems;
	
	/**
	 * Starts with every dimension unfiltered, both dates zero, reportType 0 and all four groups
	 * disabled.
	 */
	public FilterData() {
		initDefaults();
	}
	
	/**
	 * The three filter tables, groupEnabled and history are copied, so adding a client through
	 * either object does not show in the other.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		// Going through the constructor runs initDefaults first, but every field is then
		// overwritten, so nothing from the defaults survives.
		FilterData data = new FilterData();
		data.dateAll = dateAll;
		data.clientAll = clientAll;
		data.categoryAll = categoryAll;
		data.commodityAll = commodityAll;
		data.promoItems = promoItems;
		data.reportType = reportType;
		data.fromDate = fromDate;
		data.toDate = toDate;
		// Hashtable.clone copies the table itself but shares its key and value objects, which here
		// are Strings and Booleans.
		data.clientFilter = (Hashtable) clientFilter.clone();
		data.categoryFilter = (Hashtable) categoryFilter.clone();
		data.commodityFilter = (Hashtable) commodityFilter.clone();
		data.groupEnabled = (Hashtable) groupEnabled.clone();
		data.history = (Stack) history.clone();
		return data;
	}

	/**
	 * Shared by both constructors. readFromParcel relies on it for fresh tables before filling
	 * them, and on the four false group entries as fallbacks for any index the parcel does not
	 * carry.
	 */
	private void initDefaults() {
		dateAll = true;
		clientAll = true;
		categoryAll = true;
		commodityAll = true;
		promoItems = false;
		fromDate = 0;
		toDate = 0;
		
		clientFilter = new Hashtable();
		categoryFilter = new Hashtable();
		commodityFilter = new Hashtable();
		groupEnabled = new Hashtable();
		history = new Stack();
		
		groupEnabled.put(0, false);
		groupEnabled.put(1, false);
		groupEnabled.put(2, false);
		groupEnabled.put(3, false);
	}

	public final boolean getDateAll() {
		return dateAll;
	}

	public final void setDateAll(boolean dateAll) {
		this.dateAll = dateAll;
	}

	public final boolean getClientAll() {
		return clientAll;
	}

	public final void setClientAll(boolean clientAll) {
		this.clientAll = clientAll;
	}

	public final boolean getCategoryAll() {
		return categoryAll;
	}

	public final void setCategoryAll(boolean categoryAll) {
		this.categoryAll = categoryAll;
	}

	public final boolean getCommodityAll() {
		return commodityAll;
	}

	public final void setCommodityAll(boolean commodityAll) {
		this.commodityAll = commodityAll;
	}

	public final int getReportType() {
		return reportType;
	}

	public final void setReportType(int reportType) {
		this.reportType = reportType;
	}

	public final Hashtable getClientFilter() {
		return clientFilter;
	}

	public final void addClient(Tycoon client) {
		// Keyed by client id, so adding the same client twice keeps one entry holding the latest
		// display name. A null id or name makes Hashtable.put throw NullPointerException.
		this.clientFilter.put(client.getTycoonId(), client.getDisplayName());
	}
	
	public final void removeClient(Tycoon client) {
		this.clientFilter.remove(client.getTycoonId());
	}
	
	public final void clearClients() {
		this.clientFilter.clear();
	}

	public final Hashtable getCategoryFilter() {
		return categoryFilter;
	}
	
	public final void addCategory(CatagoryItem category) {
		// Same keying rule as addClient: one entry per category code, and a null code or label
		// throws.
		this.categoryFilter.put(category.getCode(), category.getLabel());
	}
	
	public final void removeCategory(CatagoryItem category) {
		this.categoryFilter.remove(category.getCode());
	}
	
	public final void clearCategories() {
		this.categoryFilter.clear();
	}

	public final Hashtable getCommodityFilter() {
		return commodityFilter;
	}
	
	public final void addCommodity(CommoditiesItem commodity) {
		// Keyed by commodity name, so two commodities sharing a name collapse into one entry; the
		// stored value is the commodity's category name.
		this.commodityFilter.put(commodity.getName(), commodity.getCategoryName());
	}
	
	public final void removeCommodity(CommoditiesItem commodity) {
		this.commodityFilter.remove(commodity.getName());
	}
	
	public final void clearCommodities() {
		this.commodityFilter.clear();
	}

	public final Hashtable getGroupEnabled() {
		return groupEnabled;
	}
	
	public final void setGroupEnabled(int group, boolean enabled) {
		// Overwrites the entry for this group. An index outside 0 to 3 adds a new key, which
		// getEnabledGroups, getDisabledGroups and writeToParcel then include.
		this.groupEnabled.put(group, enabled);
	}

	/**
	 * When append is true, group is pushed; otherwise the top entry is removed and group is
	 * ignored. The removal uses the int-index overload of remove, so on an empty stack it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final void updateHistory(int group, boolean append) {
		if (append) {
			history.add(group);
		}
		else {
			history.remove(history.size() - 1);
		}
	}
	
	/**
	 * Builds a breadcrumb from every history entry except the top one. A date step shows fromDate
	 * formatted; a client, category or commodity step shows the value of the first key its table
	 * enumerates. Example: history [1, 2] yields one step, " > " plus a client name. A history of
	 * size 0 or 1 returns "", and a step whose table is empty throws NoSuchElementException.
	 */
	public final String buildHistoryText(Activity activity) {
		StringBuffer buffer = new StringBuffer();
		
		for (int i = 0; i < history.size() - 1; i++) {
			int type = (Integer) history.get(i);
			
			switch (type) {
			case 0:
				if (i != history.size() - 1) {
					ReceiptPrinter r = ReceiptPrinter.getInstance();
					buffer.append(" > " + r.formatDate(activity, fromDate));
				}
				else {
					buffer.append(" > " + "Date Wise");
				}
				break;
				
			case 1:
				if (i != history.size() - 1) {
					Enumeration en = clientFilter.keys();
					buffer.append(" > " + (String) clientFilter.get(en.nextElement()));
				}
				else {
					buffer.append(" > " + "Client Wise");
				}
				break;
				
			case 2:
				if (i != history.size() - 1) {
					Enumeration en = categoryFilter.keys();
					buffer.append(" > " + (String) categoryFilter.get(en.nextElement()));
				}
				else {
					buffer.append(" > " + "Category Wise");
				}
				break;
				
			case 3:
				if (i != history.size() - 1) {
					Enumeration en = commodityFilter.keys();
					buffer.append(" > " + (String) commodityFilter.get(en.nextElement()));
				}
				else {
					buffer.append(" > " + "Commodity Wise");
				}
				break;
			}
		}
		
		return buffer.toString();
	}
	
	public final String getTypeLabel() {
		StringBuffer buffer = new StringBuffer();
		
		// A report type outside 0 to 3 matches no case and yields an empty string; for example, 2
		// gives " - Category Wise".
		switch (reportType) {
		case 0:
			buffer.append(" - Date Wise");
			break;
		case 1:
			buffer.append(" - Client Wise");
			break;
		case 2:
			buffer.append(" - Category Wise");
			break;
		case 3:
			buffer.append(" - Commodity Wise");
			break;
		}
		
		return buffer.toString();
	}
	
	/**
	 * Collects the keys whose Boolean is false. The order follows the table's key enumeration, not
	 * ascending group number. The Vector only buffers the keys so the int array can be sized.
	 */
	public final int[] getDisabledGroups() {
		Vector vector = new Vector();
		Enumeration en = groupEnabled.keys();
		
		while (en.hasMoreElements()) {
			Integer securedResourceType = (Integer) en.nextElement();
			boolean enabled = (Boolean) groupEnabled.get(securedResourceType);
			
			if (!enabled) {
				vector.add(securedResourceType);
			}
		}
		
		int[] array = new int[vector.size()];
		Iterator it = vector.iterator();
		int count = 0;
		
		while (it.hasNext()) {
			array[count++] = (Integer) it.next();
		}
		
		return array;
	}
	
	/**
	 * Mirror of getDisabledGroups for true entries; after initDefaults, with no setGroupEnabled
	 * call, it returns an empty array.
	 */
	public final int[] getEnabledGroups() {
		Vector vector = new Vector();
		Enumeration en = groupEnabled.keys();
		
		while (en.hasMoreElements()) {
			Integer securedResourceType = (Integer) en.nextElement();
			boolean enabled = (Boolean) groupEnabled.get(securedResourceType);
			
			if (enabled) {
				vector.add(securedResourceType);
			}
		}
		
		int[] array = new int[vector.size()];
		Iterator it = vector.iterator();
		int count = 0;
		
		while (it.hasNext()) {
			array[count++] = (Integer) it.next();
		}
		
		return array;
	}
	
	public final long getFromDate() {
		return fromDate;
	}

	public final void setFromDate(long fromDate) {
		this.fromDate = fromDate;
	}

	public final long getToDate() {
		return toDate;
	}

	public final void setToDate(long toDate) {
		this.toDate = toDate;
	}
	
	public final boolean isPromoItems() {
		return promoItems;
	}

	public final void setPromoItems(boolean promoItems) {
		this.promoItems = promoItems;
	}

	/**
	 * Android requires this static CREATOR field to rebuild FilterData objects from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new FilterDataCreator();
	
	/**
	 * Starts from the defaults through readFromParcel, then overwrites them with the parcel's
	 * contents.
	 */
	public FilterData(Parcel in) {
		readFromParcel(in);
	}

	@Override
	public int describeContents() {
		// Zero, because the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Booleans travel as single bytes, 1 or 0. readFromParcel compares each with 1 and reads
		// the fields in this exact order, so a field added here must be added there at the same
		// position.
		dest.writeByte((byte) (dateAll ? 1 : 0));
		dest.writeByte((byte) (clientAll ? 1 : 0));
		dest.writeByte((byte) (categoryAll ? 1 : 0));
		dest.writeByte((byte) (commodityAll ? 1 : 0));
		dest.writeByte((byte) (promoItems ? 1 : 0));
		
		dest.writeLong(fromDate);
		dest.writeLong(toDate);
		dest.writeInt(reportType);
		
		// Each table is written as its size followed by key and value string pairs; a non-String
		// key or value throws ClassCastException here.
		dest.writeInt(clientFilter.size());
		Enumeration en = clientFilter.keys();
		
		while (en.hasMoreElements()) {
			String key = (String) en.nextElement();
			dest.writeString(key);
			dest.writeString((String) clientFilter.get(key));
		}

		dest.writeInt(categoryFilter.size());
		en = categoryFilter.keys();
		
		while (en.hasMoreElements()) {
			String key = (String) en.nextElement();
			dest.writeString(key);
			dest.writeString((String) categoryFilter.get(key));
		}

		dest.writeInt(commodityFilter.size());
		en = commodityFilter.keys();
		
		while (en.hasMoreElements()) {
			String key = (String) en.nextElement();
			dest.writeString(key);
			dest.writeString((String) commodityFilter.get(key));
		}
		
		// Group entries are written as an int key plus a byte flag, covering the whole table,
		// including any index beyond 0 to 3.
		dest.writeInt(groupEnabled.size());
		en = groupEnabled.keys();
		
		while (en.hasMoreElements()) {
			Integer key = (Integer) en.nextElement();
			dest.writeInt(key);
			dest.writeByte((byte) (((Boolean) groupEnabled.get(key)) ? 1 : 0));
		}
		
		// History is written bottom to top, so readFromParcel's add calls rebuild the stack in the
		// same order.
		dest.writeInt(history.size());
		
		for (int i = 0; i < history.size(); i++) {
			dest.writeInt((Integer) history.get(i));
		}
	}

	private void readFromParcel(Parcel in) {
		// Resetting first gives empty tables and the four false group entries, so the entries read
		// below land on defaults rather than on stale state.
		initDefaults();
		
		dateAll = in.readByte() == 1;
		clientAll = in.readByte() == 1;
		categoryAll = in.readByte() == 1;
		commodityAll = in.readByte() == 1;
		promoItems = in.readByte() == 1;

		fromDate = in.readLong();
		toDate = in.readLong();
		reportType = in.readInt();
		
		int size = in.readInt();
		for (int i = 0; i < size; i++) {
			// Java evaluates arguments left to right, so the first readString is the key and the
			// second is the value, matching the write order.
			clientFilter.put(in.readString(), in.readString());
		}

		size = in.readInt();
		for (int i = 0; i < size; i++) {
			categoryFilter.put(in.readString(), in.readString());
		}

		size = in.readInt();
		for (int i = 0; i < size; i++) {
			commodityFilter.put(in.readString(), in.readString());
		}
		
		size = in.readInt();
		System.out.println(groupEnabled.size());
		for (int i = 0; i < size; i++) {
			try {
			groupEnabled.put(in.readInt(), in.readByte() == 1);
			}
			catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}
		
		size = in.readInt();
		for (int i = 0; i < size; i++) {
			history.add(in.readInt());
		}
	}
	
	/**
	 * Throws ArrayIndexOutOfBoundsException for a type outside 0 to 3; getLabel(1) returns
	 * "Client".
	 */
	public static String getLabel(int type) {
		return labels[type];
	}
}
