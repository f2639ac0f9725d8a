/*
 * Carries a receipts-report filter between activities. It holds the "all" flags for dates,
 * clients, statuses and payment modes, and a date range. It also holds the current report type,
 * selection tables that map ids to display names, a per-level completion table and a stack of
 * visited levels. Screens mark their level completed and push it on entry, then clear and pop it
 * on back, so getPendingLevels and buildBreadcrumb reflect how far the user has drilled.
 * writeToParcel writes every field in a fixed order that readFromParcel reads back in the same
 * order, and clone copies each table so a narrowed copy leaves the source unchanged.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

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

/**
 * NOTE:
 * When adding any fields, care must be taken to make sure they are also added to
 * the parcelable implementation implemented below for this class to be transported
 * between activities.
 */
public class FilterData implements Parcelable, Cloneable
{
    // Display names of the report types, indexed by report type
    // (0 Receipt, 1 Date, 2 Client, 3 Status, 4 Payment Mode).
    public static final String[] reportTypes = {"Receipts", "Date", "Client", "Status", "Payment Mode"};

    /**
     * A true flag means the matching condition is left out of the queries; false means the
     * selection table or date range applies.
     */
    boolean allDates;
    boolean allTycoons;
    boolean allStatuses;
    boolean allPaymentModes;

    /**
     * Compared inclusively against DATE_TIME by the queries, and only used when allDates is false;
     * reset sets both to 0.
     */
    long fromDate;
    long toDate;

    /**
     * A code from 0 to 4 that indexes reportTypes and selects the title suffix.
     */
    int reportType;

    // Other Data
    Hashtable selectedTycoons;
    /**
     * selectedStatuses maps status-code strings to display names, selectedPaymentModes maps
     * Integer codes to display names, and selectedTycoons maps tycoon ids to display names.
     */
    Hashtable selectedStatuses;
    Hashtable selectedPaymentModes;

    /**
     * Maps levels 0 to 4 to Boolean completion flags; drillPath holds Integer levels in the order
     * they were visited, with the current level last.
     */
    Hashtable levelCompleted;
    private Stack drillPath;

    // custom clone method to create a new object with the same data
    protected Object clone()
    {
        // The four tables and the drill path are copied, so a change through one does not show
        // in the other.
        FilterData clonedData = new FilterData();

        clonedData.allDates = allDates;
        clonedData.allTycoons = allTycoons;
        clonedData.allStatuses = allStatuses;
        clonedData.allPaymentModes = allPaymentModes;
        clonedData.reportType = reportType;
        clonedData.fromDate = fromDate;
        clonedData.toDate = toDate;

        // Hashtable.clone and Stack.clone copy the container but share the key and value objects,
        // which here are Strings, Integers and Booleans.
        clonedData.selectedTycoons = (Hashtable) selectedTycoons.clone();
        clonedData.selectedStatuses = (Hashtable) selectedStatuses.clone();
        clonedData.selectedPaymentModes = (Hashtable) selectedPaymentModes.clone();
        clonedData.levelCompleted = (Hashtable) levelCompleted.clone();
        clonedData.drillPath = (Stack) drillPath.clone();

        return clonedData;
    }

    public FilterData()
    {
        // reset sets the defaults: every "all" flag true, both dates 0, empty tables and drill
        // path, and all five levels pending.
        reset();
    }

    /**
     * Initialization Method to Start with the Default Settings.
     */
    private void reset()
    {
        allDates = true;
        allTycoons = true;
        allStatuses = true;
        allPaymentModes = true;

        fromDate = 0;
        toDate = 0;

        selectedTycoons = new Hashtable();
        selectedStatuses = new Hashtable();
        selectedPaymentModes = new Hashtable();
        levelCompleted = new Hashtable();
        drillPath = new Stack();
        // All five levels start as false, so getPendingLevels initially returns 0 to 4.
        levelCompleted.put(Integer.valueOf(0), false);
        levelCompleted.put(Integer.valueOf(1), false);
        levelCompleted.put(Integer.valueOf(2), false);
        levelCompleted.put(Integer.valueOf(3), false);
        levelCompleted.put(Integer.valueOf(4), false);
    }

    // GETTERS/SETTERS/ACCESSORS/MUTATORS
    public final boolean getAllDates()
    {
        return allDates;
    }

    public final void setAllDates(boolean value)
    {
        this.allDates = value;
    }

    public final boolean getAllTycoons()
    {
        return allTycoons;
    }

    public final void setAllTycoons(boolean value)
    {
        this.allTycoons = value;
    }

    public final boolean getAllStatuses()
    {
        return allStatuses;
    }

    public final void setAllStatuses(boolean value)
    {
        this.allStatuses = value;
    }

    public final boolean getAllPaymentModes()
    {
        return allPaymentModes;
    }

    public final void setAllPaymentModes(boolean value)
    {
        this.allPaymentModes = value;
    }
    
    public final int getReportType()
    {
        return reportType;
    }

    public final void setReportType(int value)
    {
        this.reportType = value;
    }

    public final Hashtable getSelectedTycoons()
    {
        return selectedTycoons;
    }

    public final void addTycoon(Tycoon tycoon)
    {
        // Keyed by tycoon id, so adding the same tycoon twice keeps one entry holding the latest
        // display name.
        selectedTycoons.put(tycoon.getTycoonId(), tycoon.getDisplayName());
    }

    public final void removeTycoon(Tycoon tycoon)
    {
        selectedTycoons.remove(tycoon.getTycoonId());
    }

    public final void clearTycoons()
    {
        selectedTycoons.clear();
    }

    public final Hashtable getSelectedStatuses()
    {
        return selectedStatuses;
    }

    public final void setSelectedStatuses(Hashtable statuses)
    {
        // Stores the given table itself, so later changes the caller makes to it show here too.
        this.selectedStatuses = statuses;
    }

    public final void clearStatuses()
    {
        selectedStatuses.clear();
    }

    public final void addStatus(String id, String displayName)
    {
        selectedStatuses.put(id, displayName);
    }

    public final void removeStatus(String id)
    {
        selectedStatuses.remove(id);
    }

    
    public final Hashtable getSelectedPaymentModes()
    {
        return selectedPaymentModes;
    }

    public final void clearPaymentModes()
    {
        selectedPaymentModes.clear();
    }

    public final void addPaymentMode(Integer modeCode, String displayName)
    {
        // The Integer key matches how writeToParcel writes payment keys with writeInt and
        // readFromParcel boxes them again.
        selectedPaymentModes.put(modeCode, displayName);
    }

    public final void removePaymentMode(Integer modeCode)
    {
        selectedPaymentModes.remove(modeCode);
    }
    
    
    public final void setLevelCompleted(int level, boolean flag)
    {
        // Any level number is accepted; a level outside 0 to 4 adds a new key that
        // getPendingLevels will also count.
        levelCompleted.put(Integer.valueOf(level), flag);
    }

    /**
     * add pushes the level; otherwise the element at the last index, the top of the stack, is
     * removed. On an empty stack the index is -1 and remove throws.
     */
    public final void updateDrillPath(int level, boolean add)
    {
        if(add )
        {
            drillPath.add(Integer.valueOf(level));
        }
        else
        {
            drillPath.remove(drillPath.size() - 1);
        }
    }

    /**
     * Walks every drill-path entry except the last, which is the current screen. Level 1 appends "
     * > " and fromDate formatted as a date. Levels 2 to 4 append " > " and the first display name
     * in the client, status or payment table, and level 0 adds nothing. Example: with the path [2,
     * 1], only the client name is added, and a path with one entry gives an empty string.
     */
    public final String buildBreadcrumb(Activity contextActivity)
    {
        StringBuffer breadcrumb = new StringBuffer();

        for(int i=0; i<drillPath.size()-1; i++)
        {
            int level = ((Integer) drillPath.get(i)).intValue();
            switch(level)
            {
                // Receipt Wise
                case 0:
                    if(i == drillPath.size()-1)
                    {
                        breadcrumb.append(" > Receipt Wise");
                    }
                    break;

                // Date Wise
                case 1:
                    // There can be only one Date.
                    if(i != drillPath.size()-1)
                    {
                        breadcrumb.append(" > "+ReceiptPrinter.getInstance().formatDate(contextActivity, fromDate));
                    }
                    else
                    {
                        breadcrumb.append(" > Date Wise");
                    }                        
                    break;

                // Client Wise
                case 2:
                    // There can be only one Client.
                    if(i != drillPath.size()-1)
                    {
                        // Takes the first key the enumeration yields; an empty table makes
                        // nextElement throw NoSuchElementException.
                        Enumeration tycoonsEnum = selectedTycoons.keys();
                        breadcrumb.append(" > "+(String)selectedTycoons.get(tycoonsEnum.nextElement()));
                    }
                    else
                    {
                        breadcrumb.append(" > Client Wise");
                    }
                    break;

                // Status Wise
                case 3:
                    // There can be only one Status.
                    if(i != drillPath.size()-1)
                    {
                        Enumeration statusesEnum = selectedStatuses.keys();
                        breadcrumb.append(" > "+(String)selectedStatuses.get(statusesEnum.nextElement()));
                    }
                    else
                    {
                        breadcrumb.append(" > Status Wise");
                    }
                    break;

                // Payment Mode Wise
                case 4:
                    // There can be only one Payment Mode.
                    if(i != drillPath.size()-1)
                    {
                        Enumeration paymentModeEnum = selectedPaymentModes.keys();
                        breadcrumb.append(" > "+(String)selectedPaymentModes.get(paymentModeEnum.nextElement()));
                    }
                    else
                    {
                        breadcrumb.append(" > Payment Mode Wise");
                    }
                    break;
            }
        }

        return breadcrumb.toString();
    }

    public final String getTitleSuffix()
    {
        StringBuffer suffix = new StringBuffer();
        // Codes outside 0 to 4 match no case and give an empty suffix.
        switch(reportType)
        {
            case 0:
                suffix.append(" - Receipt Wise");
                break;
            case 1:
                suffix.append(" - Date Wise");
                break;
            case 2:
                suffix.append(" - Client Wise");
                break;
            case 3:
                suffix.append(" - Status Wise");
                break;
            case 4:
                suffix.append(" - Payment Mode Wise");
                break;
        }
        return suffix.toString();
    }

    /**
     * Collects every level whose flag is false. The order follows the Hashtable key enumeration,
     * not numeric order. Example: after the date screen marks level 1, it returns 0, 2, 3 and 4 in
     * some order.
     */
    public final int[] getPendingLevels()
    {
        Vector pendingItems = new Vector();
        Enumeration levelsCompletedEnum = levelCompleted.keys();

        while(levelsCompletedEnum.hasMoreElements())
        {
            Integer levelKey = (Integer) levelsCompletedEnum.nextElement();
            if(((Boolean) levelCompleted.get(levelKey)).booleanValue() == false)
            {
                pendingItems.add(levelKey); //level pending
            }
        }

        // Copies the boxed levels into a plain int array in the same order.
        int[] pendingLevels = new int[pendingItems.size()];
        int index = 0;
        Iterator i = pendingItems.iterator();
        while(i.hasNext())
        {
            int value = ((Integer) i.next()).intValue();
            pendingLevels[index++] = value;
        }

        return pendingLevels;
    }

    public final long getFromDate()
    {
        return fromDate;
    }

    public final void setFromDate(long timestamp)
    {
        this.fromDate = timestamp;
    }

    public final long getToDate()
    {
        return toDate;
    }

    public final void setToDate(long timestamp)
    {
        this.toDate = timestamp;
    }


    // PARCELABLE IMPLEMENTATION

    /**
     * Parcelable implementation to pass these objects easily between activities.
     */
    public FilterData(Parcel inParcel)
    {
        readFromParcel(inParcel);
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags)
    {
        // The write order must match readFromParcel exactly: four flag bytes (1 or 0), two longs,
        // the report type, then each table as a count followed by its entries, then the drill
        // path.
        out.writeByte(allDates ? (byte) 1 : (byte) 0);
        out.writeByte(allTycoons ? (byte) 1 : (byte) 0);
        out.writeByte(allStatuses ? (byte) 1 : (byte) 0);
        out.writeByte(allPaymentModes ? (byte) 1 : (byte) 0);

        out.writeLong(fromDate);
        out.writeLong(toDate);

        out.writeInt(reportType);

        out.writeInt(selectedTycoons.size());
        Enumeration tycoonsEnum = selectedTycoons.keys();
        while(tycoonsEnum.hasMoreElements())
        {
            String tycoonId = (String) tycoonsEnum.nextElement();
            out.writeString(tycoonId);
            out.writeString((String) selectedTycoons.get(tycoonId));
        }

        out.writeInt(selectedStatuses.size());
        Enumeration statusesEnum = selectedStatuses.keys();
        while(statusesEnum.hasMoreElements())
        {
            String statusCode = (String) statusesEnum.nextElement();
            out.writeString(statusCode);
            out.writeString((String) selectedStatuses.get(statusCode));
        }

        out.writeInt(selectedPaymentModes.size());
        Enumeration paymentModeEnum = selectedPaymentModes.keys();
        while(paymentModeEnum.hasMoreElements())
        {
            // Payment keys are written as ints so that reading restores Integer keys.
            Integer payment = (Integer) paymentModeEnum.nextElement();
            out.writeInt(payment.intValue());
            out.writeString((String) selectedPaymentModes.get(payment));
        }

        out.writeInt(levelCompleted.size());
        Enumeration levelsEnum = levelCompleted.keys();
        while(levelsEnum.hasMoreElements())
        {
            Integer levelKey = (Integer) levelsEnum.nextElement();
            out.writeInt(levelKey.intValue());
            out.writeByte(((Boolean) levelCompleted.get(levelKey)).booleanValue() ? (byte) 1 : (byte) 0);
        }

        out.writeInt(drillPath.size());
        // Written from bottom to top, so readFromParcel's add rebuilds the stack in the same
        // order.
        for(int i=0; i<drillPath.size(); i++)
        {
            out.writeInt(((Integer) drillPath.get(i)).intValue());
        }
    }

    private void readFromParcel(Parcel in)
    {
        // reset first creates fresh tables and the five default level entries, which the parceled
        // level entries then overwrite.
        reset();

        allDates = in.readByte() == 1;
        allTycoons = in.readByte() == 1;
        allStatuses = in.readByte() == 1;
        allPaymentModes = in.readByte() == 1;

        fromDate = in.readLong();
        toDate = in.readLong();

        reportType = in.readInt();

        int selectedTycoonsSize = in.readInt();
        for(int i=0; i<selectedTycoonsSize; i++)
        {
            // Java evaluates arguments left to right, so the key is read before the value,
            // matching the write order.
            selectedTycoons.put(in.readString(), in.readString());
        }

        int selectedStatusesSize = in.readInt();
        for(int i=0; i<selectedStatusesSize; i++)
        {
            selectedStatuses.put(in.readString(), in.readString());
        }

        int selectedPaymentModesSize = in.readInt();
        for(int i=0; i<selectedPaymentModesSize; i++)
        {
            selectedPaymentModes.put(Integer.valueOf(in.readInt()), in.readString());
        }

        int levelCompletedSize = in.readInt();
        // Prints the size of the default level table, 5 after reset, to standard output.
        System.out.println(levelCompleted.size());
        for(int i=0; i<levelCompletedSize; i++)
        {
            try
            {
                // If a read throws, the loop stops and the remaining levels keep their default
                // false flags.
                levelCompleted.put(Integer.valueOf(in.readInt()), in.readByte() == 1);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                break;
            }
        }

        int drillPathSize = in.readInt();
        for(int i=0; i<drillPathSize; i++)
        {
            drillPath.add(Integer.valueOf(in.readInt()));
        }
    }

    /**
     * Android looks up this field by the name CREATOR when rebuilding FilterData from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new FilterDataCreator();

    public static String getReportTypeName(int reportType)
    {
        // There is no range check, so a code outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        return reportTypes[reportType];
    }

    public static String getPaymentModeName(int mode)
    {
        String paymentModeStr = "";
        // 0 gives "Cash", 1 gives "Cheque" and 2 gives "DD"; any other code gives an empty string.
        switch(mode)
        {
            case 0:
                paymentModeStr = "Cash";
                break;
            case 1:
                paymentModeStr = "Cheque";
                break;
            case 2:
                paymentModeStr = "DD";
                break;
        }
        return paymentModeStr;
    }
}
