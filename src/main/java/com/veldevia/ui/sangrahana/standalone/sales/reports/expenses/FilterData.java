/*
 * Holds the filter state carried between the expense report screens. It covers the date range with
 * an all-dates flag, selected statuses with an all-statuses flag, the current report type, and the
 * drill-down history over levels 0, 1 and 2. Each report screen receives it as a parcel, then
 * marks its own level used, pushes it and sets the report type. getRemainingLevels then tells
 * which breakdowns are still available, and describeBreadcrumb shows the ones passed through.
 * writeToParcel and readFromParcel must keep the same field order.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

/** The data needed in the filter operation for Expense Reports*/
@SuppressWarnings("unchecked")
public class FilterData implements Parcelable, Cloneable 	
{
	/** Whether all statuses are to be considered*/
	boolean allStatuses;
	
	/** Whether all dates are to be considered*/
	boolean allDates;
	
	/** The report type*/
	int reportType;

	/** Selected statuses list*/
	Hashtable selectedStatuses;
	
	/**
	 * Inclusive bounds in millis for the DATE column, read only when allDates is false.
	 */
	long fromDate;
	
	long toDate;
	
	/**
	 * Maps each level number to whether a screen for it has been shown; reset seeds levels 0, 1
	 * and 2 as false.
	 */
	Hashtable levelUsed;
	
	/**
	 * Levels in the order their screens were opened, with the current screen's level on top.
	 */
	private Stack levelStack;

	/** Display names of the report types, indexed by report type */
	public static final String[] TYPE_NAMES = {"Expenses", "Date", "Status"};
 
	
	public FilterData()
	{
		reset();
	}
	
	/**
	 * Copies the flags, type and dates. The status table, level map and level stack are the same
	 * objects as in this filter, so changes through either copy are seen by both.
	 */
	@Override
	protected Object clone() 
	{
		FilterData fd = new FilterData();
		fd.allDates = this.allDates;
		fd.allStatuses = this.allStatuses;
		fd.reportType = this.reportType;
		
		fd.fromDate = this.fromDate;
		fd.toDate = this.toDate;
		
		fd.selectedStatuses = this.selectedStatuses;
		fd.levelUsed = this.levelUsed;
		fd.levelStack = this.levelStack;
		return fd;
	}

	/**
	 * Called by both constructors. readFromParcel depends on it to create the tables and seed the
	 * three levels before overwriting them.
	 */
	private void reset()
	{
		allDates = true;
		allStatuses = true;
		fromDate = 0;
		toDate = 0;
		selectedStatuses = new Hashtable();

		
		levelUsed = new Hashtable();
		levelStack = new Stack();
		
		levelUsed.put
			(0, false);
		levelUsed.put
			(1, false);
		levelUsed.put
			(2, false);
	}

	public final boolean isAllDates() 
	{
		return allDates;
	}

	public final void setAllDates(boolean allDates) 
	{
		this.allDates = allDates;
	}
	
	public final boolean isAllStatuses() 
	{
		return allStatuses;
	}

	public final void setAllStatuses(boolean allStatuses) 
	{
		this.allStatuses = allStatuses;
	}
	
	
	
	public final int getReportType() 
	{
		return reportType;
	}

	public final void setReportType(int orderType) 
	{
		this.reportType = orderType;
	}
	
	public final Hashtable getSelectedStatuses() 
	{
		return selectedStatuses;
	}
	
	public final void setSelectedStatuses(Hashtable selectedStatuses) 
	{
		this.selectedStatuses = selectedStatuses;
	}
	
	public final void clearStatuses()
	{
		selectedStatuses.clear();
	}

	/**
	 * The key is the value used in the STATUS IN clause, and the value is the text shown in the
	 * breadcrumb and filter details. Adding an existing key replaces its text.
	 */
	public final void addStatus(String status, String statusDisplay)
	{
		selectedStatuses.put(status, statusDisplay);
	}
	
	public final void removeStatus(String status)
	{
		selectedStatuses.remove(status);
	}
	
	public final void markLevelUsed(int level)
	{
		levelUsed.put(level, true);
	}
	
	public final void pushLevel(int level)
	{
		levelStack.add(level);
	}
	
	/**
	 * Walks every stacked level except the top one, so a stack of one or zero entries gives an
	 * empty string. A level 1 entry adds the formatted from date, and a level 2 entry adds the
	 * description of the first status key the table enumerates. For stack [1, 0] the result is >
	 * followed by the from date.
	 */
	public final String describeBreadcrumb(Activity activity)
	{
		StringBuffer breadcrumb = new StringBuffer();
		for (int i = 0; i < levelStack.size()-1; i++) 
		{
			switch((Integer)levelStack.get(i))
			{
			case 0 :
							if(i == levelStack.size()-1)
							{
								breadcrumb.append(" > Expense Wise");
							}
							break;
			case 1 :
							if(i == levelStack.size()-1)
							{
								breadcrumb.append(" > Date Wise");
							}
							else
							{
								breadcrumb.append(" > " 
									+ ReceiptPrinter.getInstance().formatDate(activity,
											fromDate));
							}
							break;
			case 2 :
							if(i == levelStack.size()-1)
							{
								breadcrumb.append(" > Status Wise");
							}
							else
							{
								Enumeration statusKeys = 
											selectedStatuses.keys();
									
								// Requires at least one selected status, since nextElement on an
								// empty table throws.
								breadcrumb.append(" > " + selectedStatuses.get
										(statusKeys.nextElement()));
							}
							break;
			}
		}	
		
		return breadcrumb.toString();
	}
	
	public final String getReportTitleSuffix()
	{
		StringBuffer title = new StringBuffer();
		
		switch (reportType) 
		{
		case 0 :
			title.append(" - Expense Wise");
			break;

		case 1 :
			title.append(" - Date Wise");
			break;
			
		case 2 :
			title.append(" - Status Wise");
			break;
			
		}
		
		return title.toString();
		
	}
	
	/**
	 * Collects levels whose flag is false, in the order the Hashtable enumerates its keys, which
	 * need not be numeric. Callers index dialog choices by position in this array, so the map must
	 * not change between building a list and reading a choice from it.
	 */
	public final int[] getRemainingLevels()
	{
		Vector vecRem = new Vector();
		Enumeration allLevels = 
				levelUsed.keys();
			
		while(allLevels.hasMoreElements())
		{
			Integer level = 
					(Integer) allLevels.nextElement();
			if(!((Boolean)levelUsed.get(level)))
				vecRem.add(level);
		}
		
		int[] remainingLevels = new int[vecRem.size()];
		Iterator levelListIterator = vecRem.iterator();
		
		int count = 0;
		while (levelListIterator.hasNext()) 
		{
			remainingLevels[count] = 
					(Integer) levelListIterator.next();
			count++;
		}
		return remainingLevels;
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
	
	
	public static final Creator CREATOR = new FilterDataCreator();
	
	public FilterData(Parcel in)
	{
		readFromParcel(in);
	}

	@Override
	public int describeContents() 
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeByte((byte) (allDates ? 1 : 0));
		dest.writeByte((byte) (allStatuses ? 1 : 0));
		dest.writeLong(fromDate);
		dest.writeLong(toDate);
		dest.writeInt(reportType);
		// Statuses are written as a count followed by key and description pairs. The level map
		// follows as a count then level and flag pairs, and the stack as a count then levels from
		// bottom to top.
		dest.writeInt(selectedStatuses.size());
		Enumeration keys = selectedStatuses.keys();
		
		while(keys.hasMoreElements())
		{
			String statusKey = (String) keys.nextElement();
			dest.writeString(statusKey);
			
			String description = (String) selectedStatuses.get
							(statusKey);
			dest.writeString(description);

		}
		
		dest.writeInt(levelUsed.size());
		Enumeration levelKeys = levelUsed.keys();
		
		while(levelKeys.hasMoreElements())
		{
			Integer level = (Integer) levelKeys.nextElement();
			dest.writeInt(level);
			
			Boolean used = 
				(Boolean) levelUsed.get(level);
			dest.writeByte((byte) (used ? 1 : 0));
		}
		
		dest.writeInt(levelStack.size());
	
		for (int i = 0; i < levelStack.size(); i++) 
		{
			dest.writeInt((Integer)levelStack.get(i));
		}
	}
	

	
	private void readFromParcel(Parcel in)
	{
		// Reset runs first so the tables exist and any level missing from the parcel stays false.
		this.reset();
		allDates = in.readByte() == 1;
		allStatuses = in.readByte() == 1;
		fromDate = in.readLong();
		toDate = in.readLong();
		reportType = in.readInt();
		int size = in.readInt();
	
		for (int i = 0; i < size; i++) 
		{
			String statusKey = in.readString();
			String description = in.readString();
			selectedStatuses.put(statusKey, description);				
		}
		
		size = in.readInt();
		System.out.println(levelUsed.size());
		
		// A read failure stops the level loop, leaving the remaining levels at their reset values.
		for (int i = 0; i < size; i++) 
		{
			try 
			{
				int level = in.readInt();
				levelUsed.put(level, in.readByte() == 1);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				break;
			}
		}
		
		size = in.readInt();
		
		for (int i = 0; i < size; i++) 
		{
			levelStack.add(in.readInt());
		}
	}

	/**
	 * Types outside 0 to 2 throw an array index exception.
	 */
	public static String getTypeName(int type) 
	{
		return TYPE_NAMES[type];
	}
	
}
