/*
 * Holds the stock report filter: item type, the "All" flags, and the selected stock options,
 * categories and commodities. It also records which drill-down levels are enabled and keeps a
 * stack of the levels visited. Screens pass it between activities as a Parcelable, so
 * writeToParcel and readFromParcel must handle fields in the same order, using the same
 * count-prefixed layout. Report screens read it to build SQL, titles and breadcrumbs, and they
 * push or pop levels through trackLevel as they open and close.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.os.Parcel;
import android.os.Parcelable;

import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.CommoditiesItem;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

public class FilterData implements Parcelable, Cloneable
{
    /**
     * Chooses between free and sale items; buildQuery and the screens label it "Free Item" or
     * "Sale Item".
     */
    boolean           freeItem;
    /**
     * When one of these flags is true, its matching table is ignored and no restriction is
     * applied; when it is false, the table's keys drive the filter.
     */
    boolean           stockAll;
    boolean           categoryAll;
    boolean           commodityAll;
    /**
     * In getTitleSuffix, 0 means category wise, 1 commodity wise and 2 stock wise.
     */
    int               filterType;

    /**
     * Maps an Integer option index (the three constants below) to its display label.
     */
    Hashtable         stockPositionOptions;
    /**
     * Maps a category code to its label.
     */
    Hashtable         categories;
    /**
     * Maps a commodity name to a category name, as addCommodity stores them.
     */
    Hashtable         commodities;
    /**
     * Maps an Integer level to a Boolean enabled flag; initDefaults seeds levels 0 and 1 as false.
     */
    Hashtable         enabledLevels;
    /**
     * Levels in the order the screens were opened; the last entry is the current screen.
     */
    private Stack     levelStack;

    /**
     * Keys for stockPositionOptions, matched by the switch in buildQuery.
     */
    public static final int    StockZeroIndex         = 2;
    public static final int    StockAboveMinimumIndex = 0;
    public static final int    StockBelowMinimumIndex = 1;

    public FilterData()
    {
        this.initDefaults();
    }

    /**
     * Copies the flags but shares the same tables and stack with the original, so adding a
     * category or tracking a level through either object changes both. The copy is built with the
     * constructor and super.clone is never called, so the declared exception is never thrown.
     */
    protected Object clone() throws CloneNotSupportedException
    {
    	FilterData retData       = new FilterData();
        retData.freeItem         = this.freeItem;
        retData.stockAll         = this.stockAll;
        retData.categoryAll      = this.categoryAll;
        retData.commodityAll     = this.commodityAll;
        retData.filterType       = this.filterType;
        retData.stockPositionOptions  = this.stockPositionOptions;
        retData.categories       = this.categories;
        retData.commodities      = this.commodities;
        retData.enabledLevels    = this.enabledLevels;
        retData.levelStack       = this.levelStack;
        return retData;
    }

    /**
     * Called by both constructors; readFromParcel relies on it so the tables exist before entries
     * are put into them.
     */
    private void initDefaults()
    {
        this.freeItem        = false;
        this.stockAll        = true;
        this.categoryAll        = true;
        this.commodityAll       = true;
        this.stockPositionOptions = new Hashtable();
        this.categories      = new Hashtable();
        this.commodities     = new Hashtable();
        this.enabledLevels   = new Hashtable();
        this.levelStack      = new Stack();
        this.enabledLevels.put( 0, false );
        this.enabledLevels.put( 1, false );
    }

    public final boolean isFreeItem()
    {
        return freeItem;
    }

    public final void setFreeItem( boolean freeItem )
    {
        this.freeItem = freeItem;
    }
    
    public final boolean isStockAll(){
    	return stockAll;
    }
    
    public final void setStockAll( boolean value ){
    	stockAll = value;
    }

    public final boolean isCategoryAll()
    {
        return categoryAll;
    }

    public final void setCategoryAll( boolean value )
    {
        this.categoryAll = value;
    }
    
    public final boolean isCommodityAll(){
    	return commodityAll;
    }
    
    public final void setCommodityAll( boolean value ){
    	this.commodityAll = value;
    }
    
    public final int getFilterType(){
    	return filterType;
    }
    
    public final void setFilterType( int value ){
    	filterType       = value;
    }

    public final Hashtable getStockPositionOptions()
    {
        return stockPositionOptions;
    }

    /**
     * Putting an existing key replaces its label, so each option appears at most once.
     */
    public final void addStockPositionOption( Integer key, String value ){
    	stockPositionOptions.put( key, value );
    }
    
    public final void removeStockPositionOption( Integer key ){
    	stockPositionOptions.remove( key );
    }

    public final Hashtable getCategories()
    {
        return categories;
    }
    
    /**
     * Keyed by code, so adding the same category twice keeps one entry holding the latest label.
     */
    public final void addCategory( CatagoryItem catagory )
    {
        categories.put( catagory.getCode(), catagory.getLabel() );
    }
    
    public final void removeCategory( CatagoryItem catagory ){
    	categories.remove( catagory.getCode() );
    }
    
    public final void clearCategories(){
    	categories.clear();
    }

    public final Hashtable getCommodities()
    {
        return commodities;
    }
    
    public final void addCommodity( CommoditiesItem commodity )
    {
        commodities.put( commodity.getName(), commodity.getCategoryName() );
    }
    
    public final void removeCommodity( CommoditiesItem commodity ){
    	commodities.remove( commodity.getName() );
    }

    /**
     * true pushes levelIndex; false removes the last entry whatever its value, and needs a
     * non-empty stack, because remove(-1) throws.
     */
    public final void trackLevel( int levelIndex, boolean addIndex )
    {
        if ( addIndex == true )
        {
            levelStack.add( levelIndex );
        }
        else
        {
            levelStack.remove( levelStack.size() - 1 );
        }
    }

    /**
     * Walks every stack entry except the last one, which is the current screen. A level 0 entry
     * appends the label of the first category key enumerated, and a level 1 entry the value of the
     * first commodity key; an empty table makes nextElement throw NoSuchElementException. Example:
     * stack [0, 1] with one category labelled Rice gives " > Rice".
     */
    public final String buildBreadcrumb()
    {
        Enumeration keys;
        StringBuffer crumb      = new StringBuffer();
        for ( int index = 0; index < this.levelStack.size() - 1; ++index )
        {
            switch ( ( (Integer) this.levelStack.get( index ) ).intValue() )
            {
              case 0:
                  if ( index != this.levelStack.size() - 1 )
                  {
                      keys             = this.categories.keys();
                      String category  = (String) this.categories.get( keys.nextElement() );
                      crumb.append( " > " + category );
                  }
                  else
                  {
                      crumb.append( " > Category Wise" );
                  }
                  break;
              case 1:
                  if ( index != this.levelStack.size() - 1 )
                  {
                      keys             = this.commodities.keys();
                      String commodity = (String) this.commodities.get( keys.nextElement() );
                      crumb.append( " > " + commodity );
                  }
                  else
                  {
                      crumb.append( " > Commodity Wise" );
                  }
                  break;
            }
        }
        return crumb.toString();
    }
    /**
     * Returns an empty suffix for filter types other than 0, 1 and 2.
     */
    public final String getTitleSuffix(){
    	StringBuffer suffix = new StringBuffer();
        
        switch( filterType ){
        	case 0:
        		suffix.append( " - Category Wise" );
        		break;
        	case 1:
        		suffix.append( " - Commodity Wise" );
        		break;
        	case 2:
        		suffix.append( " - Stock Wise" );
        		break;
        }
        
        return suffix.toString();
    }

    /**
     * Overwrites any flag already stored for this level.
     */
    public final void setLevelEnabled( int level, boolean enabled )
    {
        this.enabledLevels.put( level, enabled );
    }

    /**
     * Collects the levels whose flag is true into an int array in Hashtable key order, which is
     * not guaranteed to be sorted; e.g. {0: false, 1: true} gives [1].
     */
    public final int[] getEnabledLevels()
    {
        Integer keyIndex = null;
        Vector vector    = new Vector();
        Enumeration keys = this.enabledLevels.keys();
        while ( keys.hasMoreElements() )
        {
            keyIndex = (Integer) keys.nextElement();
            Boolean enabled = (Boolean) this.enabledLevels.get( keyIndex );
            if ( enabled.booleanValue() == true )
            {
                vector.add( keyIndex );
            }
        }
        int enabledLevels[] = new int[vector.size()];
        int index = 0;
        for ( Iterator iter = vector.iterator(); iter.hasNext(); )
        {
            enabledLevels[index++] = ( (Integer) iter.next() ).intValue();
        }
        return enabledLevels;
    }

    /**
     * Restores a filter from the layout that writeToParcel produces.
     */
    public FilterData( Parcel src )
    {
        this.readFromParcel( src );
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The layout is four flag bytes (1 for true, 0 for false) and then filterType. Each of stock
     * options, categories, commodities and enabled levels follows as a count and that many
     * key/value pairs. Last come the stack size and its entries from bottom to top. Enumeration
     * order within a section is arbitrary, but the reader relies only on the counts.
     */
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeByte( (byte)( this.freeItem == true ? 1 : 0 ) );
        dest.writeByte( (byte)( this.stockAll == true ? 1 : 0 ) );
        dest.writeByte( (byte)( this.categoryAll == true ? 1 : 0 ) );
        dest.writeByte( (byte)( this.commodityAll == true ? 1 : 0 ) );
        
        dest.writeInt( this.filterType );
        
        //  Write stock options to parcel
        dest.writeInt( this.stockPositionOptions.size() );
        Integer keyIndex    = null;
        String label = null;
        for ( Enumeration keys = this.stockPositionOptions.keys(); keys.hasMoreElements(); )
        {
            keyIndex  = (Integer) keys.nextElement();
            label     = (String) this.stockPositionOptions.get( keyIndex );
            dest.writeInt( keyIndex.intValue() );
            dest.writeString( label );
        }
        
        //  Write categories to parcel
        dest.writeInt( this.categories.size() );
        String categoryCode  = null;
        for ( Enumeration keys = this.categories.keys(); keys.hasMoreElements(); )
        {
            categoryCode = (String) keys.nextElement();
            String categoryName = (String) this.categories.get( categoryCode );
            dest.writeString( categoryCode );
            dest.writeString( categoryName );
        }
        
        //  Write commodities to parcel
        dest.writeInt( this.commodities.size() );
        String commodityCode = null;
        for ( Enumeration keys = this.commodities.keys(); keys.hasMoreElements(); )
        {
        	commodityCode   = (String) keys.nextElement();
            String commodityName = (String) this.commodities.get( commodityCode );
            dest.writeString( commodityCode );
            dest.writeString( commodityName );
        }
        
        // Write enabled levels to parcel
        dest.writeInt( this.enabledLevels.size() );
        Boolean enabled = null;
        for ( Enumeration keys = this.enabledLevels.keys(); keys.hasMoreElements(); )
        {
            keyIndex = (Integer) keys.nextElement();
            enabled  = (Boolean) this.enabledLevels.get( keyIndex );
            dest.writeInt( keyIndex.intValue() );
            dest.writeByte( (byte)( enabled.booleanValue() == true ? 1 : 0 ) );
        }
        
        // Write levels stack to parcel
        dest.writeInt( this.levelStack.size() );
        for ( int index = 0; index < this.levelStack.size(); ++index )
        {
            keyIndex = (Integer)this.levelStack.get( index );
            dest.writeInt( keyIndex.intValue() );
        }
    }

    private void readFromParcel( Parcel src )
    {
        // Defaults come first so the tables and stack exist; parcel entries for levels 0 and 1
        // then replace the seeded false flags.
        this.initDefaults();
        this.freeItem   = ( src.readByte() == 1 );
        this.stockAll = ( src.readByte() == 1 );
        this.categoryAll     = ( src.readByte() == 1 );
        this.commodityAll    = ( src.readByte() == 1 );
        this.filterType  = src.readInt();
        
        // Read stock options from parcel
        int nKeys = src.readInt();
        for ( int index = 0; index < nKeys; ++index )
        {
            // Java evaluates arguments left to right, so each key is read before its value,
            // matching the write order.
            this.stockPositionOptions.put( src.readInt(), src.readString() );
        }
        
        // read categories from parcel
        nKeys = src.readInt();
        for ( int index = 0; index < nKeys; ++index )
        {
            this.categories.put( src.readString(), src.readString() );
        }
        
        // read commodities from parcel
        nKeys = src.readInt();
        for ( int index = 0; index < nKeys; ++index )
        {
            this.commodities.put( src.readString(), src.readString() );
        }
        
        // Read enabled levels from parcel
        nKeys = src.readInt();
        System.out.println( this.enabledLevels.size() );
        for ( int index = 0; index < nKeys; ++index )
        {
            // A read failure prints the stack trace and stops reading further level entries.
            try
            {
                this.enabledLevels.put( src.readInt(), src.readByte() == 1 );
            }
            catch ( Exception exp )
            {
                exp.printStackTrace();
                break;
            }
        }
        
        // read levels stack from parcel 
        nKeys   = src.readInt();
        for ( int index = 0; index < nKeys; ++index )
        {
            // Entries are added in the order they were written, so the last pushed level stays on
            // top.
            this.levelStack.add( src.readInt() );
        }
    }

    /**
     * Labels indexed by filter type; getTypeName throws ArrayIndexOutOfBoundsException for any
     * index outside 0 and 1.
     */
    public static final String[] typeNames = { "Category", "Commodity" };

    public static String getTypeName( int index )
    {
        return typeNames[index];
    }

    /**
     * Android looks up this static field to recreate a FilterData from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new FilterDataCreator();
}
