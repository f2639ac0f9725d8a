/*
 * Holds the filter and drill-down state of a bills report. It covers an "all" flag per dimension,
 * a date range, the selected types, clients, statuses and products, the current report type, which
 * of five groupings are applied, and the stack of groupings drilled through. Screens receive it as
 * a Parcelable intent extra and read it to build queries and labels. Before opening the next level
 * they clone it and add the clicked selection. Group codes 0 to 4 index reportNames and are the
 * same codes used by groupFlags, groupStack and reportType.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

public class FilterData implements Parcelable, Cloneable{
	
	/**
	 * The array index is the group code: 0 Bills, 1 Date, 2 Type, 3 Client, 4 Status.
	 * getReportName and the screens' choice dialogs rely on this mapping.
	 */
	public static final String [] reportNames = {"Bills","Date","Type", "Client", "Status"};
	
	/**
	 * Android finds this field by name when rebuilding the object from a parcel, so it must stay
	 * public, static and named CREATOR.
	 */
	public final static Parcelable.Creator CREATOR = new FilterDataCreator ();
	
	@Override
	protected Object clone() {
		// The maps and the group stack are copied, so a change made through one copy is not seen
		// by the other.
		FilterData data = new FilterData();
		// Hashtable.clone and Stack.clone are shallow: the containers are new, but the keys and
		// values inside them are the same objects.
		data.dateAll = dateAll;
		data.typeAll = typeAll;
		data.clientAll = clientAll;
		data.extraFlag = extraFlag;
		data.statusAll = statusAll;
		data.reportType = reportType;
		data.dateFrom = dateFrom;
		data.dateTo = dateTo;
		data.typeMap = (Hashtable) typeMap.clone();
		data.clientMap = (Hashtable) clientMap.clone();
		data.productMap = (Hashtable) productMap.clone();
		data.statusMap = (Hashtable) statusMap.clone();
		data.groupFlags = (Hashtable) groupFlags.clone();
		data.groupStack = (Stack) groupStack.clone();
		return data;
	}
	
	public FilterData(){
		// A new filter has every dimension unfiltered, zero dates, empty selections and all five
		// groups unchecked.
		resetDefaults();
	}
	
	/**
	 * Shared by the no-argument constructor and readFromParcel, so both start from fresh
	 * containers before any value is set.
	 */
	private void resetDefaults(){
		dateAll = true;
		typeAll = true;
		clientAll = true;
		extraFlag = true;
		statusAll = true;
		dateFrom = 0;
		dateTo = 0;
		typeMap = new Hashtable();
		clientMap = new Hashtable();
		statusMap = new Hashtable();
		productMap = new Hashtable();
		groupFlags = new Hashtable();
		groupStack = new Stack();
		
		// Seeds one false entry per group code 0 to 4, so getUncheckedGroups reports all five
		// until a screen marks its grouping applied.
		groupFlags.put(0,false);
		groupFlags.put(1,false);
		groupFlags.put(2,false);
		groupFlags.put(3,false);
		groupFlags.put(4,false);
	}
	
	/**
	 * When an "all" flag is true, that dimension is not filtered and its map is ignored by the
	 * query builders and the detail screen.
	 */
	boolean dateAll;
	boolean typeAll;
	boolean clientAll;
	/**
	 * extraFlag has a setter and is carried through clone and the parcel alongside the other
	 * flags.
	 */
	boolean extraFlag;
	boolean statusAll;
	
	/**
	 * reportType is the group code of the current screen, from 0 to 4; getReportSuffix turns it
	 * into a title suffix.
	 */
	int reportType;
	public final boolean isDateAll() {
		return dateAll;
	}

	public final void setDateAll(boolean dateAll) {
		this.dateAll = dateAll;
	}

	public final boolean isClientAll() {
		return clientAll;
	}

	public final void setClientAll(boolean clientAll) {
		this.clientAll = clientAll;
	}

	public final void setExtraFlag(boolean extraFlag){
		this.extraFlag = extraFlag;
	}

	/**
	 * Returns the typeAll.
	 * @return boolean
	 */
	public final boolean isTypeAll() {
		return typeAll;
	}

	/**
	 * Sets the typeAll.
	 * @param typeAll The typeAll to set
	 */
	public final void setTypeAll(boolean typeAll) {
		this.typeAll = typeAll;
	}

	/**
	 * Returns the statusAll.
	 * @return boolean
	 */
	public final boolean isStatusAll() {
		return statusAll;
	}

	/**
	 * Sets the statusAll.
	 * @param statusAll The statusAll to set
	 */
	public final void setStatusAll(boolean statusAll) {
		this.statusAll = statusAll;
	}

	/**
	 * Returns the reportType.
	 * @return int
	 */
	public final int getReportType() {
		return reportType;
	}

	/**
	 * Sets the reportType.
	 * @param reportType The reportType to set
	 */
	public final void setReportType(int reportType) {
		this.reportType = reportType;
	}
	
	/**
	 * Keys are client ids and values are display names. The queries quote the keys into a
	 * TO_TYCOON IN list, while the detail screen shows the values. writeToParcel casts both to
	 * String.
	 */
	Hashtable clientMap;
	public final Hashtable getClientMap() {
		return clientMap;
	}

	public final void addClient(Tycoon clnt){
		// Adding the same id again replaces its name, so each client appears once. Hashtable
		// rejects null, so a null id or name throws NullPointerException.
		clientMap.put(clnt.getTycoonId(),clnt.getDisplayName());
	}

	public final void removeClient(Tycoon clnt){
		clientMap.remove(clnt.getTycoonId());
	}
	
	public final void clearClients(){
		clientMap.clear();
	}

	/**
	 * There is no add method for products here; the map is filled from the parcel or through the
	 * returned reference.
	 */
	Hashtable productMap;
	public final Hashtable getProductMap() {
		return productMap;
	}
	
	/**
	 * Keys are integer bill type codes, which the queries write unquoted into BILL_TYPE IN. Values
	 * are labels for display.
	 */
	Hashtable typeMap;
	public final Hashtable getTypeMap() {
		return typeMap;
	}
	
	public final void addType(int typeId, String typeText){
		typeMap.put(typeId,typeText);
	}
	
	public final void removeType(int typeId){
		typeMap.remove(typeId);
	}
	
	public final void clearTypes(){
		typeMap.clear();
	}
	
	/**
	 * Keys are status strings, which the queries quote into STATUS IN. Values are display text.
	 */
	Hashtable statusMap;
	public final Hashtable getStatusMap() {
		return statusMap;
	}
	
		
	/**
	 * Stores the caller's table itself, so later changes on either side are visible to both.
	 */
	public final void setStatusMap(Hashtable statusMap){
		this.statusMap = statusMap;
	}

	public final void addStatus(String serviceId, String productText){
		statusMap.put(serviceId,productText);
	}
	
	public final void removeStatus(String serviceId){
		statusMap.remove(serviceId);		
	}
	
	/**
	 * Maps each group code to a Boolean; true means that grouping has already been applied on the
	 * drill path.
	 */
	Hashtable groupFlags;
	public final Hashtable getGroupFlags(){
		return groupFlags;
	}
	
	public final void setGroupFlag(int group, boolean flag){
		groupFlags.put(group,flag);
	}
	
	/**
	 * Group codes in the order the user drilled through them; the top entry is the current
	 * screen's grouping.
	 */
	private Stack groupStack;
	
	/**
	 * True appends the group. False removes the last element whatever group is passed, and on an
	 * empty stack remove(-1) throws ArrayIndexOutOfBoundsException.
	 */
	public final void pushGroup(int group, boolean inGroup){
		if(inGroup){
			groupStack.add(group);
		}else{
			groupStack.remove(groupStack.size() - 1);
		}
	}
	
	/**
	 * Builds a breadcrumb from the stack. For example, the stack [1, 2, 4] visits only 1 and 2,
	 * giving " > " plus the formatted dateFrom, then " > " plus one type label. A stack with fewer
	 * than two entries gives an empty string.
	 */
	public final String describeFilter(Activity ctx){
		StringBuffer buff = new StringBuffer();
		// The loop stops before the last stack entry, the current screen's grouping, so each case
		// takes its first branch.
		for(int i=0; i<(groupStack.size() - 1); i++){
			switch((Integer )groupStack.get(i)){
				case 0:
					if(i != (groupStack.size() - 1)){
					
					}else{
						buff.append(" > Bill Wise");
					}
					break;				
				case 1:
					if(i != (groupStack.size() - 1)){
						buff.append(" > " + ReceiptPrinter.getInstance().formatDate(ctx,dateFrom));
					}else{
						buff.append(" > Date Wise");
					}
					break;
				case 2:
					if(i != (groupStack.size() - 1)){
						// Only the first key the enumeration returns is shown. Hashtable order is
						// unspecified, and an empty map makes nextElement throw
						// NoSuchElementException.
						Enumeration e = typeMap.keys();
						buff.append(" > " + (String )typeMap.get( e.nextElement()));
					}else{
						buff.append(" > Type Wise");
					}
					break;
				case 3:
					if(i != (groupStack.size() - 1)){
						Enumeration e = clientMap.keys();
						buff.append(" > " + (String )clientMap.get( e.nextElement()));
					}else{
						buff.append(" > Client Wise");
					}
					break;
				case 4:
					if(i != (groupStack.size() - 1)){
						Enumeration e = statusMap.keys();
						buff.append(" > " + (String )statusMap.get( e.nextElement()));
					}else{
						buff.append(" > Status Wise");
					}
					break;
			}					
		}
		return buff.toString();
	}
	
	/**
	 * For example, reportType 4 gives " - Status Wise"; any code outside 0 to 4 gives an empty
	 * string.
	 */
	public final String getReportSuffix(){
		StringBuffer buff = new StringBuffer();
		switch(reportType){
			case 0:
				buff.append(" - Bill Wise");
				break;				
			case 1:
				buff.append(" - Date Wise");
				break;
			case 2:
				buff.append(" - Type Wise");
				break;
			case 3:
				buff.append(" - Client Wise");
				break;
			case 4:
				buff.append(" - Status Wise");
				break;
		}		
		return buff.toString();		
	}
	
	/**
	 * Collects the codes whose flag is false, in Hashtable key order rather than sorted order. A
	 * fresh filter gives five codes, and after StatusWiseBills sets group 4 four remain. The
	 * result length decides how a list click proceeds.
	 */
	public final int[] getUncheckedGroups(){
		Vector flags = new Vector();
		Enumeration e = groupFlags.keys();
		while(e.hasMoreElements()){
			Integer group = (Integer )e.nextElement();
			Boolean grpFlag = (Boolean )groupFlags.get(group);
			if(!grpFlag){
				flags.add(group);
			}
		}
		int values [] = new int[flags.size()];
		int i = 0;
		for (Iterator iter = flags.iterator(); iter.hasNext();) {
			Integer element = (Integer) iter.next();
			values[i] = element.intValue();
			i++;
		}
		return values;
	}
		
	/**
	 * dateFrom and dateTo are compared inclusively against DATE_TIME only when dateAll is false;
	 * both default to 0.
	 */
	long dateFrom;
	public final long getDateFrom() {
		return dateFrom;
	}

	public final void setDateFrom(long dateFrom) {
		this.dateFrom = dateFrom;
	}

	long dateTo;
	public final long getDateTo() {
		return dateTo;
	}

	public final void setDateTo(long dateTo) {
		this.dateTo = dateTo;
	}
	public FilterData(Parcel p){
		readFromParcel(p);
	}
	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes five flag bytes, two longs and the report type. Each map follows as a count and then
	 * key/value pairs, then the group flags as int/byte pairs, then the stack as a count and its
	 * codes from bottom to top. readFromParcel must read in exactly this order.
	 */
	public void writeToParcel(Parcel p, int arg1) {
		p.writeByte((dateAll)?(byte)1:(byte)0);
		p.writeByte((typeAll)?(byte)1:(byte)0);
		p.writeByte((clientAll)?(byte)1:(byte)0);
		p.writeByte((statusAll)?(byte)1:(byte)0);
		p.writeByte((extraFlag)?(byte)1:(byte)0);
		p.writeLong(dateFrom);
		p.writeLong(dateTo);
		p.writeInt(reportType);
		// Type keys are cast to Integer and values to String; entries of any other type throw
		// ClassCastException here.
		p.writeInt(typeMap.size());
		Enumeration typeEnum = typeMap.keys();
		while(typeEnum.hasMoreElements()){
			Integer type = (Integer )typeEnum.nextElement();
			p.writeInt(type.intValue());
			p.writeString((String )typeMap.get(type));
		}
		p.writeInt(clientMap.size()); 
		Enumeration clientEnum = clientMap.keys();
		while(clientEnum.hasMoreElements()){
			String client = (String )clientEnum.nextElement();
			p.writeString(client);
			p.writeString((String )clientMap.get(client));
		}
		p.writeInt(productMap.size());
		Enumeration productEnum = productMap.keys();
		while(productEnum.hasMoreElements()){
			String product = (String )productEnum.nextElement();
			p.writeString(product);
			p.writeString((String )productMap.get(product));
		}
		p.writeInt(statusMap.size());
		Enumeration statusEnum = statusMap.keys();
		while(statusEnum.hasMoreElements()){
			String status = (String )statusEnum.nextElement();
			p.writeString(status);
			p.writeString((String )statusMap.get(status));
		}
		p.writeInt(groupFlags.size());
		Enumeration groupEnum = groupFlags.keys();
		while(groupEnum.hasMoreElements()){
			Integer group = (Integer )groupEnum.nextElement();
			Boolean flag = (Boolean )groupFlags.get(group);
			p.writeInt(group.intValue());			
			p.writeByte((flag.booleanValue())?(byte)1:(byte)0);
		}		
		p.writeInt(groupStack.size());
		for(int i=0; i<groupStack.size(); i++){
			p.writeInt(((Integer )groupStack.get(i)).intValue());
		}
		
	}
	
	/**
	 * Resets first so the maps exist before entries are put. A read out of step with writeToParcel
	 * shifts every later field.
	 */
	private void readFromParcel(Parcel p){
		
		resetDefaults();
		
		dateAll = (p.readByte() == (byte)1);
		typeAll = (p.readByte() == (byte)1);
		clientAll = (p.readByte() == (byte)1);
		// Same order as writeToParcel: status flag before the extra flag
		statusAll = (p.readByte() == (byte)1);
		extraFlag = (p.readByte() == (byte)1);
		dateFrom = p.readLong();
		dateTo = p.readLong();
		reportType = p.readInt();
		
		// Each section is count-prefixed, so a zero count leaves that map empty.
		int tSize = p.readInt();
		for(int i=0; i<tSize; i++){
			typeMap.put(p.readInt(),p.readString());
		}
		
		int cSize = p.readInt();
		for(int i=0; i<cSize; i++){
			clientMap.put(p.readString(),p.readString());
		}
		
		int pSize = p.readInt();
		for(int i=0; i<pSize; i++){
			productMap.put(p.readString(),p.readString());
		}
		
		int sSize = p.readInt();
		for(int i=0; i<sSize; i++){
			statusMap.put(p.readString(),p.readString());
		}
		
		int grSize = p.readInt();
		System.out.println(groupFlags.size());
		for(int i=0; i<grSize; i++){
			// An exception stops the flag loop, and groups not yet read keep their false defaults
			// from resetDefaults.
			try{
				groupFlags.put(p.readInt(),(p.readByte()==(byte)1));
			}catch(Exception e){
				e.printStackTrace();
				break;
			}
		}
		
		// Codes are pushed back in the order written, so the most recently drilled group is on top
		// again.
		int gsSize = p.readInt();
		for(int i=0; i<gsSize; i++){
			groupStack.add(p.readInt());
		}
	}
	
	/**
	 * Codes outside 0 to 4 throw ArrayIndexOutOfBoundsException.
	 */
	public static String getReportName(int type){
		return reportNames[type];
	}
}
