/*
 * Holds the filter and grouping choices for the order sales report and carries them between
 * screens as a Parcelable. Five all* flags say whether a dimension is unrestricted. Four
 * Hashtables map selected keys to display labels. groupBy and sectionFlags use the group indexes
 * of filterLabels, and groupStack records the order of drill-down groups. writeToParcel and
 * readFromParcel must handle fields in the same order, and clone gives a copy whose tables and
 * stack change independently. describeFilter and getGroupLabel turn the state into breadcrumb and
 * heading text.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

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

public class FilterData implements Parcelable,Cloneable{
	
	/**
	 * FilterDetailScreen shows "All" for both dates when this is true and ignores fromDate and
	 * toDate.
	 */
	boolean allDates;
	boolean allClients;
	boolean allStatuses;
	boolean allCategories;
	boolean allCommodities;
	/**
	 * Maps a selected client id to its display name, filled by addClient. writeToParcel casts
	 * every key and value to String, so both must be Strings.
	 */
	Hashtable clients;
	Hashtable statuses;
	Hashtable categories;
	Hashtable commodities;
	int groupBy;
	long fromDate;
	long toDate;
	/**
	 * Maps a group index from 0 to 5 to a Boolean. getDisabledSections reports the indexes whose
	 * value is false.
	 */
	Hashtable sectionFlags;
	/**
	 * Holds group indexes pushed by updateGroupStack in drill-down order. describeFilter leaves
	 * out the top entry.
	 */
	private Stack groupStack;
	/**
	 * Indexed by group number, from 0 for orders to 5 for commodity. getFilterLabel and the switch
	 * statements use these same indexes.
	 */
	public static final String[] filterLabels=new String[]{"Orders","Date","Client","Status","Category","Commodity"};

	public FilterData() {
		
		initDefaults();
	}
	@Override
	protected Object clone() throws CloneNotSupportedException{
    	// Starts from a fresh instance instead of calling super.clone, so
    	// CloneNotSupportedException is never actually thrown. The new Hashtables and the cloned
    	// Stack keep later edits to the copy away from this object, while their immutable String,
    	// Integer and Boolean entries are shared.
    	FilterData fd=new FilterData();
    	fd.allDates=this.allDates;
    	fd.allClients=this.allClients;
    	fd.allStatuses=this.allStatuses;
    	fd.allCategories=this.allCategories;
    	fd.allCommodities=this.allCommodities;
    	fd.groupBy=this.groupBy;
    	fd.fromDate=this.fromDate;
    	fd.toDate=this.toDate;
    	fd.clients=new Hashtable(this.clients);
    	fd.statuses=new Hashtable(this.statuses);
    	fd.categories=new Hashtable(this.categories);
    	fd.commodities=new Hashtable(this.commodities);
    	fd.sectionFlags=new Hashtable(this.sectionFlags);
    	fd.groupStack=(Stack)this.groupStack.clone();
    	return fd;
    }
	/**
	 * Both constructors use this, and readFromParcel needs it to create the tables and stack
	 * before filling them. groupBy is not reset here, so a new instance keeps the int default 0,
	 * which is the orders group.
	 */
	private void initDefaults() {
		allDates=true;
		allClients=true;
		allStatuses=true;
		allCategories=true;
		allCommodities=true;
		fromDate=0;
		toDate=0;
		clients=new Hashtable();
		statuses=new Hashtable();
		categories=new Hashtable();
		commodities=new Hashtable();
		sectionFlags=new Hashtable();
		groupStack=new Stack();
		// group indexes follow filterLabels: orders, dates, clients, status, categories, commodities
		sectionFlags.put(0,false);
		sectionFlags.put(1,false);
		sectionFlags.put(2, false);
		sectionFlags.put(3, false);
		sectionFlags.put(4, false);
		sectionFlags.put(5, false);
	}
	/**
	 * @return the allDates
	 */
	public final boolean getAllDates() {
		return allDates;
	}
	/**
	 * @param allDates the allDates to set
	 */
	public final void setAllDates(boolean allDates) {
		this.allDates = allDates;
	}
	/**
	 * @return the allClients
	 */
	public final boolean getAllClients() {
		return allClients;
	}
	/**
	 * @param allClients the allClients to set
	 */
	public final void setAllClients(boolean allClients) {
		this.allClients = allClients;
	}
	/**
	 * @return the allStatuses
	 */
	public final boolean getAllStatuses() {
		return allStatuses;
	}
	/**
	 * @param allStatuses the allStatuses to set
	 */
	public final void setAllStatuses(boolean allStatuses) {
		this.allStatuses = allStatuses;
	}
	/**
	 * @return the allCategories
	 */
	public final boolean getAllCategories() {
		return allCategories;
	}
	/**
	 * @param allCategories the allCategories to set
	 */
	public final void setAllCategories(boolean allCategories) {
		this.allCategories = allCategories;
	}
	/**
	 * @return the allCommodities
	 */
	public final boolean getAllCommodities() {
		return allCommodities;
	}
	/**
	 * @param allCommodities the allCommodities to set
	 */
	public final void setAllCommodities(boolean allCommodities) {
		this.allCommodities = allCommodities;
	}
	/**
	 * @return the groupBy
	 */
	public final int getGroupBy() {
		return groupBy;
	}
	/**
	 * @param groupBy the groupBy to set
	 */
	public final void setGroupBy(int groupBy) {
		this.groupBy = groupBy;
	}
	/**
	 * @return the clients
	 */
	public final Hashtable getClients() {
		// Returns the live table, so a caller's changes alter this filter directly.
		return clients;
	}
	
	public final void addClient(Tycoon client){
		// Adding the same id again replaces the stored name instead of adding a duplicate.
		clients.put(client.getTycoonId(),client.getDisplayName());
	}
	
	public final void removeClient(Tycoon client){
		clients.remove(client.getTycoonId());
	}
	public final void clearClients(){
		clients.clear();
	}
	/**
	 * @return the statuses
	 */
	public final Hashtable getStatuses() {
		return statuses;
	}
	
	public final void addStatus(String key,String displayStatus){
		statuses.put(key,displayStatus);
	}
	
	public final void removeStatus(String key){
		statuses.remove(key);
	}
	/**
	 * @return the categories
	 */
	public final Hashtable getCategories() {
		return categories;
	}
	
	public final void addCategory(CatagoryItem catagory){
		categories.put(catagory.getCode(),catagory.getLabel());
	}
	
	public final void removeCategory(CatagoryItem catagory){
		categories.remove(catagory.getCode());
	}
	
	public final void clearCategories(){
		categories.clear();
	}
	/**
	 * @return the commodities
	 */
	public final Hashtable getCommodities() {
		return commodities;
	}
	
	public final void addCommodity(CommoditiesItem commodity){
		// Keyed by commodity name with the category name as the value, so two commodities with the
		// same name share one entry.
		commodities.put(commodity.getName(),commodity.getCategoryName());
	}
	
	public final void removeCommodity(CommoditiesItem commodity){
		commodities.remove(commodity.getName());
	}
	
	public final void clearCommodities(){
		commodities.clear();
	}
	public final Hashtable getSectionFlags(){
		return sectionFlags;
	}
	public final void setSectionFlag(int group,boolean enabled){
		// Overwrites any earlier flag for the group. An index outside 0 to 5 adds a new key, and
		// getDisabledSections also reports it when its flag is false.
		sectionFlags.put(group,enabled);
	}
	public final void updateGroupStack(int group,boolean forward){
		// With forward set, the group is pushed. Otherwise the last entry is removed and group is
		// ignored. Going back on an empty stack throws ArrayIndexOutOfBoundsException from
		// remove(-1).
		if(forward)
			groupStack.add(group);
		else
			groupStack.remove(groupStack.size()-1);
	}
	/**
	 * Builds a breadcrumb from every stacked group except the last. For groups 2 to 5 it appends
	 * the first label of that group's table in Hashtable enumeration order, and for group 1 it
	 * appends fromDate as formatted by ReceiptPrinter. Example: the stack [1, 2, 5] visits 1 and 2
	 * and gives " > <from date> > <a client name>". The table of each visited group must be
	 * non-empty, or nextElement throws NoSuchElementException.
	 */
	public final String describeFilter(Activity a){
		StringBuffer sb=new StringBuffer();
		Enumeration keys;
		for(int i=0;i<groupStack.size()-1;i++){
			// group indexes follow filterLabels
			switch(((Integer)groupStack.get(i)).intValue()){
				case 5:if(i!=groupStack.size()-1){
						keys=commodities.keys();
						sb.append(" > "+(String)commodities.get(keys.nextElement()));
				}else
					sb.append(" > Commodity Wise");
				break;
				case 4:if(i!=groupStack.size()-1){
					keys=categories.keys();
					sb.append(" > "+(String)categories.get(keys.nextElement()));
				}else
					sb.append(" > Category Wise");
				break;
				case 2:if(i!=groupStack.size()-1){
					keys=clients.keys();
					sb.append(" > "+(String)clients.get(keys.nextElement()));
				}else
					sb.append(" > Client Wise");
				break;
				
				case 1:if(i!=groupStack.size()-1){
						sb.append(" > "+ReceiptPrinter.getInstance().formatDate(a, fromDate));
				}else
					sb.append(" > Date Wise");
				break;
				
				case 0:if(i==groupStack.size()-1)
					sb.append(" > Bill Wise");
				break;
				case 3:if(i!=groupStack.size()-1){
					keys=statuses.keys();
					sb.append(" > "+(String)statuses.get(keys.nextElement()));
				}else
					sb.append(" > Status Wise");
			break;
			}
		}
		return sb.toString();
	}
	/**
	 * Maps groupBy to a heading suffix, such as " - Client Wise" for 2. Any value outside 0 to 5
	 * yields an empty string.
	 */
	public final String getGroupLabel(){
		StringBuffer sb=new StringBuffer();
		
			switch(groupBy){
				case 5:
						sb.append(" - Commodity Wise");
				break;
				case 4:
					sb.append(" - Category Wise");
				break;
				case 2:
					sb.append(" - Client Wise");
				break;
				
				case 1:
					sb.append(" - Date Wise");
				break;
				
				case 0:
					sb.append(" - Order Wise");
				break;
				case 3:
					sb.append(" - Status Wise");
				break;
			}
		return sb.toString();
	}
	/**
	 * Collects the keys whose flag is false, then copies them into an int array in Hashtable
	 * enumeration order, not index order. Right after construction all six flags are false, so six
	 * indexes come back. After setSectionFlag(2, true), five come back.
	 */
	public final int[] getDisabledSections(){
		Vector v=new Vector();
		Integer in;
		for(Enumeration keys=sectionFlags.keys();keys.hasMoreElements();){
			in=(Integer)keys.nextElement();
			if(!(Boolean)sectionFlags.get(in)){
				v.add(in);
			}
		}
		int[] arr=new int[v.size()];
		int i=0;
		for(Iterator it=v.iterator();it.hasNext();i++){
			in=(Integer)it.next();
			arr[i]=in.intValue();
		}
		return arr;
	}
	
	public static String getFilterLabel(int index){
		// An index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
		return filterLabels[index];
	}
	/**
	 * @return the fromDate
	 */
	public final long getFromDate() {
		return fromDate;
	}
	/**
	 * @param fromDate the fromDate to set
	 */
	public final void setFromDate(long fromDate) {
		this.fromDate = fromDate;
	}
	/**
	 * @return the toDate
	 */
	public final long getToDate() {
		return toDate;
	}
	/**
	 * @param toDate the toDate to set
	 */
	public final void setToDate(long toDate) {
		this.toDate = toDate;
	}
	
	/**
	 * The Android Parcelable contract reads this static field by name to rebuild instances from a
	 * Parcel.
	 */
	public static final Parcelable.Creator CREATOR=new FilterDataCreator();
	
	
	public FilterData(Parcel parcel){
		this.readFromParcel(parcel);
	}
	@Override
	public int describeContents() {
		// 0 means no file descriptors are written into the parcel.
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The field order here is the wire format: flags, dates, groupBy, four counted string
		// tables, counted sectionFlags pairs, then the counted group stack. readFromParcel reads
		// in exactly this order, so any change must be made in both methods.
		dest.writeByte((byte)((allDates)?1:0));
		dest.writeByte((byte)((this.allClients)?1:0));
		dest.writeByte((byte)((this.allStatuses)?1:0));
		dest.writeByte((byte)((this.allCategories)?1:0));
		dest.writeByte((byte)((this.allCommodities)?1:0));
		dest.writeLong(fromDate);
		dest.writeLong(toDate);
		dest.writeInt(groupBy);
		dest.writeInt(this.clients.size());
		String temp;
		// Each table is written as its size followed by key and value strings. Entry order does
		// not matter because the reader puts them back into a Hashtable.
		for(Enumeration keys=clients.keys();keys.hasMoreElements();){
			temp=(String)keys.nextElement();
			dest.writeString(temp);
			dest.writeString((String)clients.get(temp));
		}
		dest.writeInt(statuses.size());
		for(Enumeration keys=this.statuses.keys();keys.hasMoreElements();){
			temp=(String)keys.nextElement();
			dest.writeString(temp);
			dest.writeString((String)statuses.get(temp));
		}
		dest.writeInt(categories.size());
		for(Enumeration keys=this.categories.keys();keys.hasMoreElements();){
			temp=(String)keys.nextElement();
			dest.writeString(temp);
			dest.writeString((String)categories.get(temp));
		}
		dest.writeInt(commodities.size());
		for(Enumeration keys=this.commodities.keys();keys.hasMoreElements();){
			temp=(String)keys.nextElement();
			dest.writeString(temp);
			dest.writeString((String)commodities.get(temp));
		}
		Integer key;
		dest.writeInt(this.sectionFlags.size());
		for(Enumeration keys=sectionFlags.keys();keys.hasMoreElements();){
			key=(Integer)keys.nextElement();
			dest.writeInt(key);
			dest.writeByte((byte)(((Boolean)sectionFlags.get(key))?1:0));
		}
		// The stack is written bottom to top, so adding entries in read order restores the same
		// stack.
		dest.writeInt(groupStack.size());
		for(int i=0;i<groupStack.size();i++){
			dest.writeInt((Integer)groupStack.get(i));
		}
	}
	
	private void readFromParcel(Parcel parcel){
		// initDefaults creates the empty tables and the stack, which the Parcel constructor would
		// otherwise leave null. It also seeds six false section flags that the parcel pairs then
		// overwrite.
		this.initDefaults();
		// Only a byte of 1 reads as true, which matches the 1/0 bytes that writeToParcel writes.
		this.allDates=(parcel.readByte()==1)?true:false;
		this.allClients=(parcel.readByte()==1)?true:false;
		this.allStatuses=(parcel.readByte()==1)?true:false;
		this.allCategories=(parcel.readByte()==1)?true:false;
		this.allCommodities=(parcel.readByte()==1)?true:false;
		this.fromDate=parcel.readLong();
		this.toDate=parcel.readLong();
		this.groupBy=parcel.readInt();
		int size=parcel.readInt(),i=0;
		for(i=0;i<size;i++)
			clients.put(parcel.readString(), parcel.readString());
		
		size=parcel.readInt();
		for(i=0;i<size;i++)
			this.statuses.put(parcel.readString(), parcel.readString());
		size=parcel.readInt();
		for(i=0;i<size;i++)
			this.categories.put(parcel.readString(), parcel.readString());
		size=parcel.readInt();
		for(i=0;i<size;i++)
			commodities.put(parcel.readString(), parcel.readString());
		
		size=parcel.readInt();
		System.out.println(sectionFlags.size());
		try{
			// An exception while reading section flags is printed and not rethrown, so flags not
			// yet read keep their seeded false value.
			for(i=0;i<size;i++)
				this.sectionFlags.put(parcel.readInt(), (parcel.readByte()==1)?true:false);
		}catch (Exception e) {
			e.printStackTrace();
		}
		size=parcel.readInt();
		for(i=0;i<size;i++)
			this.groupStack.add(parcel.readInt());
	}
}
