/*
 * Holds the selections for the tax report screens. It records which taxes, clients, commodities
 * and dates to include, which grouping is shown, and which of the four grouping levels are already
 * used on the way down. Each report screen reads a copy from its intent, marks its own level
 * enabled and pushes it on the drill path. It then passes a clone, narrowed by one more selection,
 * to the next screen. The filter crosses activities through the Parcelable methods, which must
 * write and read fields in the same order, and getDisabledLevels tells a screen which groupings
 * are still left to offer.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

public class FilterData implements Parcelable, Cloneable
{
	// The four categories: Tax, Month, Client, Commodity
	public static final String[] reportTypes = {"Tax", "Month", "Client", "Commodity"};
	
	/**
	 * Integer levels in the order screens were opened; each screen pushes its level on entry and
	 * pops it on leaving, so the top is the screen now shown.
	 */
	private Stack drillPath;
	
	/**
	 * When a flag is true, the matching table or date range is left out of the report query,
	 * whatever it holds; initialize sets all four to true.
	 */
	boolean allTaxes;
	boolean allDates;
	boolean allClients;
	boolean allCommodities;
	
	/**
	 * Inclusive bounds compared with DATE_TIME in the month query; they stay 0 until set and are
	 * read only when allDates is false.
	 */
	long fromDate;
	long toDate;

	/**
	 * Index into reportTypes, valid from 0 to 3.
	 */
	int reportType;

	/**
	 * Keyed by tax title, with a formatted name-and-price label as the value.
	 */
	Hashtable taxes;
	/**
	 * Keyed by client id, with the client's display name as the value.
	 */
	Hashtable clients;
	/**
	 * Keyed by commodity name, with its category name as the value; the screens display the values
	 * while the query uses the keys.
	 */
	Hashtable commodities;
	
	/**
	 * Maps each level 0 to 3 to a Boolean; true means a screen on the current drill path has taken
	 * that level, so it is no longer offered.
	 */
	Hashtable levelEnabled;
	
	@Override
	protected Object clone()
	{
		// The tables and the drill path are copied, so adding or removing entries through one
		// filter does not change the other.
		FilterData clonedFilter = new FilterData();
		clonedFilter.allTaxes = allTaxes;
		clonedFilter.allDates = allDates;
		clonedFilter.allClients = allClients;
		clonedFilter.allCommodities = allCommodities;
		
		clonedFilter.reportType = reportType;
		
		clonedFilter.fromDate = fromDate;
		clonedFilter.toDate = toDate;

		// Hashtable.clone copies the table but shares its entries; the parcel code reads them as
		// Strings, Integers and Booleans, which cannot change, so the two filters act
		// independently.
		clonedFilter.taxes = (Hashtable) taxes.clone();
		clonedFilter.clients = (Hashtable) clients.clone();
		clonedFilter.commodities = (Hashtable) commodities.clone();
		
		clonedFilter.levelEnabled = (Hashtable) levelEnabled.clone();
		clonedFilter.drillPath = (Stack) drillPath.clone();
		
		return clonedFilter;
	}
	
	public FilterData()
	{
		initialize();
	}
	
	/**
	 * Resets every field to the include-everything state and seeds levels 0 to 3 as not enabled;
	 * readFromParcel calls it first so the tables exist before entries go in.
	 */
	private void initialize()
	{
		allTaxes = true;
		allDates = true;
		allClients = true;
		allCommodities = true;

		fromDate = 0;
		toDate = 0;
		
		taxes = new Hashtable();
		clients = new Hashtable();
		commodities = new Hashtable();
		
		levelEnabled = new Hashtable();

		drillPath = new Stack();
		
		levelEnabled.put(0, false);
		levelEnabled.put(1, false);
		levelEnabled.put(2, false);
		levelEnabled.put(3, false);
		
	}
	
	public final boolean isAllTaxes()
	{
		return allTaxes;
	}

	public final void setAllTaxes(boolean allTaxes)
	{
		this.allTaxes = allTaxes;
	}

	public final boolean isAllDates()
	{
		return allDates;
	}

	public final void setAllDates(boolean allDates)
	{
		this.allDates = allDates;
	}

	public final boolean isAllClients()
	{
		return allClients;
	}

	public final void setAllClients(boolean allClients)
	{
		this.allClients = allClients;
	}

	public final boolean isAllCommodities()
	{
		return allCommodities;
	}

	public final void setAllCommodities(boolean allCommodities)
	{
		this.allCommodities = allCommodities;
	}

	public final int getReportType()
	{
		return reportType;
	}

	public final void setReportType(int reportType)
	{
		this.reportType = reportType;
	}
	
	public final Hashtable getTaxes()
	{
		return taxes;
	}

	public final void addTax(TradeRecord tax)
	{
		// Adding the same title again replaces the earlier label, so each tax appears once.
		taxes.put(tax.getTitle(), ReceiptPrinter.getInstance().formatNameWithPrice(tax));
	}
	
	public final void removeTax(TradeRecord tax)
	{
		taxes.remove(tax.getTitle());
	}
	
	public final void clearTaxes()
	{
		taxes.clear();
	}
	
	public final Hashtable getClients()
	{
		return clients;
	}

	public final void addClient(Tycoon client)
	{
		// Keyed by id, so adding a client again only replaces its name.
		clients.put(client.getTycoonId(), client.getDisplayName());
	}
	
	public final void removeClient(Tycoon client)
	{
		clients.remove(client.getTycoonId());
	}
	
	public final void clearClients()
	{
		clients.clear();
	}
	
	public final Hashtable getCommodities()
	{
		return commodities;
	}

	public final void clearCommodities()
	{
		commodities.clear();
	}
	
	public final void addCommodity(CommoditiesItem commodity)
	{
		commodities.put(commodity.getName(), commodity.getCategoryName());
	}
	
	public final void removeCommodity(CommoditiesItem commodity)
	{
		commodities.remove(commodity.getName());
	}
	
	public final void setLevelEnabled(int level, boolean enabled)
	{
		// The level is autoboxed, so it hits the same Integer key that initialize seeded.
		levelEnabled.put(level, enabled);
	}
	
	/**
	 * Push appends the level; pop removes the newest entry whatever level is passed, so pops must
	 * pair with pushes in reverse order, and popping an empty path throws because remove(-1) is
	 * out of range.
	 */
	public final void updateDrillPath(int level, boolean push)
	{
		if(push)
		{
			drillPath.add(level);
		}
		else
		{
			drillPath.remove(drillPath.size() - 1);
		}
	}
	
	public final String describeDrillPath(Activity context)
	{
		StringBuffer desc = new StringBuffer();
		
		// Stops one short of the end, so the newest entry, the current screen's own level, is left
		// out; for example, path [0, 1] yields " > " plus a tax label only.
		for(int k = 0; k < drillPath.size() - 1; k++)
		{
			int currentFilterLevel = (Integer) drillPath.get(k);
			
			switch(currentFilterLevel)
			{
			case 0:
				if(k != drillPath.size() - 1)
				{
					// Takes the value of whichever key the table enumerates first, which is the
					// only choice when the table holds one entry.
					Enumeration enumeration = taxes.keys();
					desc.append(" > " + taxes.get(enumeration.nextElement()));
				}
				else
				{
					desc.append(" > Tax Wise");
				}
				
				break;
			case 1:
				if(k != drillPath.size() - 1)
				{
					// The month level is labelled with the formatted fromDate.
					desc.append(" > " + ReceiptPrinter.getInstance().formatDate(context, fromDate));
				}
				else
				{
					desc.append(" > Month Wise");
				}
				
				break;
			case 2:
				if(k != drillPath.size() - 1)
				{
					Enumeration enumeration = clients.keys();
					desc.append(" > " + clients.get(enumeration.nextElement()));
				}
				else
				{
					desc.append(" > Client Wise");
				}
				
				break;
			case 3:
				if(k != drillPath.size() - 1)
				{
					Enumeration enumeration = commodities.keys();
					desc.append(" > " + commodities.get(enumeration.nextElement()));
				}
				else
				{
					desc.append(" > Commodity Wise");
				}
				
				break;
			}
		}
		
		return desc.toString();
	}
	
	public final String describeReportType()
	{
		StringBuffer desc = new StringBuffer();
		
		// Any value outside 0 to 3 leaves the buffer empty, so the result is "".
		switch(reportType)
		{
		case 0:
			desc.append(" - Tax Wise");
			break;
		case 1:
			desc.append(" - Month Wise");
			break;
		case 2:
			desc.append(" - Client Wise");
			break;
		case 3:
			desc.append(" - Commodity Wise");
			break;
		}
		
		return desc.toString();
	}
	
	/**
	 * Collects each level whose flag is false, in the table's enumeration order, which is not
	 * sorted; a fresh filter with only level 1 set true gives levels 0, 2 and 3 in some order.
	 */
	public final int[] getDisabledLevels()
	{
		Vector disabledLevels = new Vector();
		int[] levelArray;
		
		Enumeration enumeration = levelEnabled.keys();
		
		while(enumeration.hasMoreElements())
		{
			Integer level = (Integer) enumeration.nextElement();
			Boolean enabled = (Boolean) levelEnabled.get(level);
			
			if(!enabled)
			{
				disabledLevels.add(level);
			}
		}
		
		levelArray = new int[disabledLevels.size()];
		
		int i = 0;
		
		for(Iterator iter = disabledLevels.iterator(); iter.hasNext();)
		{
			levelArray[i++] = (Integer) iter.next();
		}
		
		return levelArray;
	}
	
	public final long getFromDate()
	{
		return fromDate;
	}

	public final void setFromDate(long fromDate)
	{
		this.fromDate = fromDate;
	}

	public final long getToDate()
	{
		return toDate;
	}

	public final void setToDate(long toDate)
	{
		this.toDate = toDate;
	}

	public FilterData(Parcel in)
	{
		readFromParcel(in);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}
	
	/**
	 * Order is: four flag bytes, two dates, report type, each table as a count and its pairs, then
	 * the drill path as a count and its entries; readFromParcel reads back in exactly this order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeByte((byte)(allTaxes ? 1 : 0));
		dest.writeByte((byte)(allDates ? 1 : 0));
		dest.writeByte((byte)(allClients ? 1 : 0));
		dest.writeByte((byte)(allCommodities ? 1 : 0));
		dest.writeLong(fromDate);
		dest.writeLong(toDate);
		
		dest.writeInt(reportType);
		
		dest.writeInt(taxes.size());
		
		Enumeration enumeration = taxes.keys();
		
		while(enumeration.hasMoreElements())
		{
			// The cast requires these three tables to hold String keys and values; any other type
			// throws ClassCastException here.
			String key = (String) enumeration.nextElement();
			dest.writeString(key);
			dest.writeString((String) taxes.get(key));
		}
		
		dest.writeInt(clients.size());
		
		enumeration = clients.keys();
		
		while(enumeration.hasMoreElements())
		{
			String key = (String) enumeration.nextElement();
			dest.writeString(key);
			dest.writeString((String) clients.get(key));
		}
		
		dest.writeInt(commodities.size());
		
		enumeration = commodities.keys();
		
		while(enumeration.hasMoreElements())
		{
			String key = (String) enumeration.nextElement();
			dest.writeString(key);
			dest.writeString((String) commodities.get(key));
		}
		
		dest.writeInt(levelEnabled.size());
		
		enumeration = levelEnabled.keys();
		
		while(enumeration.hasMoreElements())
		{
			Integer key = (Integer) enumeration.nextElement();
			dest.writeInt(key);
			dest.writeByte((byte) (((Boolean) levelEnabled.get(key)).booleanValue() ? 1 : 0));
		}
		
		dest.writeInt(drillPath.size());
		
		for(int i = 0; i < drillPath.size(); i++)
		{
			dest.writeInt((Integer) drillPath.get(i));
		}
	}
	
	private void readFromParcel(Parcel in)
	{
		// Starting from defaults means levels absent from the parcel stay false.
		initialize();
		
		allTaxes = in.readByte() == 1;
		allDates = in.readByte() == 1;
		allClients = in.readByte() == 1;
		allCommodities = in.readByte() == 1;
		
		fromDate = in.readLong();
		toDate = in.readLong();
		
		reportType = in.readInt();
		
		int taxSize = in.readInt();
		
		for(int i = 0; i < taxSize; i++)
		{
			taxes.put(in.readString(), in.readString());
		}
		
		int clientSize = in.readInt();
		
		for(int i = 0; i < clientSize; i++)
		{
			clients.put(in.readString(), in.readString());
		}
		
		int commoditySize = in.readInt();
		
		for(int i = 0; i < commoditySize; i++)
		{
			commodities.put(in.readString(), in.readString());
		}
		
		int levelSize = in.readInt();
		
		System.out.println(levelEnabled.size());
		
		for(int i = 0; i < levelSize; i++)
		{
			try
			{
				// Entries replace the seeded ones; a failure stops the loop and keeps the
				// initialize defaults for levels not yet read.
				levelEnabled.put(in.readInt(), in.readByte() == 1);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				break;
			}
		}
		
		int drillPathSize = in.readInt();
		
		for(int i = 0; i < drillPathSize; i++)
		{
			drillPath.add(in.readInt());
		}
	}

	/**
	 * Android looks up this static CREATOR field to rebuild the filter from an intent extra; it
	 * delegates to the Parcel constructor.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
	{
		public FilterData createFromParcel(Parcel in)
		{
			return new FilterData(in);
		}
	
		public FilterData[] newArray(int size)
		{
			return new FilterData[size];
		}
	};
	
	/**
	 * Values outside 0 to 3 throw ArrayIndexOutOfBoundsException.
	 */
	public static String getReportTypeName(int reportType)
	{
		return reportTypes[reportType];
	}
}
