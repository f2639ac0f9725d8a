/*
 * Shows a stock report with one row per commodity, built from a filter that comes in the launching
 * Intent. onCreate reads the FilterData extra, enables level 1 and pushes it onto the filter's
 * level stack, then sets the title and breadcrumb from the filter. It then runs the SQL that
 * buildQuery assembles and binds the rows to a CommodityStockAdapter. The same filter and the
 * loaded stockList are used for printing and for the export tasks that onActivityResult starts.
 * onBackPressed undoes the level changes made in onCreate before finishing, so the push and the
 * pop must stay paired.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.DataTableNames;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public class CommodityWiseStock extends TycoonListActivity
{
	/**
	 * Filter from the FILTER_DATA extra, set in onCreate and read again by buildQuery,
	 * onActivityResult and onBackPressed.
	 */
	FilterData       filter;
	/**
	 * Rows returned by readCommoditySummaries, kept so a print request reuses the data on screen
	 * instead of querying again.
	 */
	ArrayList        stockList;
	CommodityStockAdapter caListAdp;
	/**
	 * COST_PRICE here is the alias that buildQuery gives to its SUM; the other five names are
	 * plain columns in the same select.
	 */
	String[]         columns = { "COMMODITY_ID", "COMMODITY_NAME", "STOCK_POSITION", "PRICE_UNIT", "COST_PRICE", "AVG_PURCHASE_PRICE" };

	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.display_data_grid_list_layout );

		// When isSpecialPlan reports true for this context, the printer helper is reset to its
		// defaults before any view is built.
		if( ReceiptPrinter.getInstance().isSpecialPlan( this ) )
			ReceiptPrinter.getInstance().setupDefaults();

		LinearLayout headerBar  = (LinearLayout) findViewById( R.id.headerBar );
		
		// The resource string must hold an integer, or parseInt throws NumberFormatException; 1
		// shows the title as an icon message in the header bar, and any other value hides the bar.
		int instrucrionsAllow = Integer.parseInt( getResources().getString( R.string.is_instructions_allowed ) );
		if ( instrucrionsAllow == 1 ){
			View instructionsView = ReceiptPrinter.getInstance().createIconMessageView( this, -1, getTitle().toString(), null );
			headerBar.addView( instructionsView, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT ) );
		} else{
			headerBar.setVisibility( View.GONE );
		}
		
		View buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar( this, 1, -1,
				1, "More", null,
				"Back", new ExportMenuClickListener( this ), null,
				new CloseScreenClickListener( this ) );
		( (LinearLayout) findViewById( R.id.buttonLayout ) ).addView( buttonBar, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT ) );
		// getParcelableExtra returns null when the extra is absent, and the calls below would then
		// throw, so the launcher must supply FILTER_DATA.
		filter = (FilterData) getIntent().getParcelableExtra( "FILTER_DATA" );
		// Level 1 is both flagged enabled and pushed onto the level stack before the breadcrumb is
		// built; buildBreadcrumb skips the last stack entry, so the crumb shows only the levels
		// reached before this screen, e.g. a stack of [0, 1] gives " > " plus the first category
		// label.
		filter.setLevelEnabled( 1, true );
		// Filter type 1 makes getTitleSuffix return " - Commodity Wise", so the title becomes
		// "Stock Report - Commodity Wise".
		filter.setFilterType( 1 );
		filter.trackLevel( 1, true );
		setTitle( "Stock Report" + filter.getTitleSuffix() );
		
		TextView breadCrumb = (TextView) findViewById( R.id.breadcrumb );
		// The breadcrumb view is made visible only when the crumb has non-blank text; otherwise it
		// keeps the visibility the layout gives it.
		if ( filter.buildBreadcrumb().trim().length() > 0 ){
			breadCrumb.setVisibility( View.VISIBLE );
			breadCrumb.setText( filter.buildBreadcrumb() );
		}
		
		// The query runs synchronously on the UI thread while the screen is being created.
		stockList = DataManager.getInstance().getDatabase().readCommoditySummaries( buildQuery( filter ), columns );
		caListAdp = new CommodityStockAdapter( this, this, stockList );
		setListAdapter( caListAdp );
	}

	/**
	 * Only defers to the list activity, so tapping a row starts nothing here.
	 */
	protected void onListItemClick( ListView l, View v, int position, long id )
	{
		super.onListItemClick( l, v, position, id );
	}

	protected void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.onActivityResult( requestCode, resultCode, data );
		// Each request code acts only when the started activity returned RESULT_OK; other codes
		// and results are ignored.
		switch ( requestCode )
		{
			case 1 :
				if ( resultCode == RESULT_OK )
				{
					// Joins the selected category labels (the table's values) with commas in key
					// enumeration order, or uses "All"; e.g. labels Rice and Dal give "Rice,Dal"
					// or "Dal,Rice".
					StringBuffer categories = new StringBuffer();
					if ( filter.isCategoryAll() ){
						categories.append( "All" );
					}else{
						int index = 0;
						for ( Enumeration cateEnum = filter.getCategories().keys(); cateEnum.hasMoreElements(); ){
							if ( index > 0 ){
								categories.append( "," );
							}
							categories.append( (String)filter.getCategories().get( cateEnum.nextElement() ) );
							++index;
						}
					}
					// Same joining, applied to the labels of the selected stock position options.
					StringBuffer stockPositions = new StringBuffer();
					if ( filter.isStockAll() ){
						stockPositions.append( "All" );
					}else{
						int index = 0;
						for ( Enumeration stockEnum = filter.getStockPositionOptions().keys(); stockEnum.hasMoreElements(); ){
							if ( index > 0 ){
								stockPositions.append( "," );
							}
							stockPositions.append( (String)filter.getStockPositionOptions().get( stockEnum.nextElement() ) );
							++index;
						}
					}
		            // Prints the rows already shown, labelled with the item type and the two
		            // summaries built above.
		            ReceiptPrinter.getInstance().printStockReport( this, stockList, filter.isFreeItem() ? "Free Item" : "Sale Item", categories.toString(), stockPositions.toString() );
				}
				break;
			case 1024 :
				if ( resultCode == RESULT_OK )
				{
					new SaveReportTask( this ).execute( new String[]{ null } );
				}
				break;
			case 1025 :
				if ( resultCode == RESULT_OK )
				{
					new SaveAndNotifyTask( this ).execute( "" );
				}
				break;
			case 1026 :
				if ( resultCode == RESULT_OK )
				{
					new MailReportTask( this ).execute( new String[]{ null } );
				}
				break;
			case 1027 :
				if ( resultCode == RESULT_OK )
				{
					new ShareXlsTask( this ).execute( new String[]{ null } );
				}
				break;
		}
	}

	/**
	 * Assembles the report SELECT from the three tables that DataTableNames.getTableName returns
	 * for 12, 13 and 8. Every row is limited by item type; when the matching "All" flag is off,
	 * rows are also limited by category ids, commodity ids and stock position ranges. The result
	 * has one row per commodity id, highest stock first.
	 */
	private String buildQuery( FilterData filter )
	{
		StringBuffer query = new StringBuffer();

		query.append( "SELECT " );
		query.append( DataTableNames.getTableName( 12 ) + ".COMMODITY_ID" );
		query.append( " , " );
		query.append( DataTableNames.getTableName( 12 ) + ".COMMODITY_NAME" );
		query.append( " , " );
		query.append( DataTableNames.getTableName( 13 ) + ".PRICE_UNIT" );
		query.append( " , " );
		query.append( DataTableNames.getTableName( 13 ) + ".AVG_PURCHASE_PRICE" );
		query.append( " , " );
		query.append( DataTableNames.getTableName( 8 ) + ".STOCK_POSITION" );
		query.append( " , " );
		// COST_PRICE sums average purchase price times stock position over each commodity's joined
		// rows; e.g. rows 10 × 4 and 10 × 2 give 60.
		query.append( "SUM(" + DataTableNames.getTableName( 13 ) + ".AVG_PURCHASE_PRICE * " + DataTableNames.getTableName( 8 ) + ".STOCK_POSITION) " );
		query.append( " AS "  );
		query.append( "COST_PRICE" );
		query.append( " FROM " );
		query.append( DataTableNames.getTableName( 12 ) );
		query.append( " LEFT JOIN " );
		query.append( DataTableNames.getTableName( 8 ) + " , " + DataTableNames.getTableName( 13 ) );
		query.append( " ON " );
		query.append( DataTableNames.getTableName( 8 ) + ".COMMODITY_ID" );
		query.append( " = " );
		query.append( DataTableNames.getTableName( 12 ) + ".COMMODITY_ID" );
		query.append( " AND " );
		query.append( DataTableNames.getTableName( 12 ) + ".COMMODITY_ID" );
		query.append( " = " );
		query.append( DataTableNames.getTableName( 13 ) + ".COMMODITY_ID" );
		query.append( " WHERE " );
		query.append( DataTableNames.getTableName( 8 ) + ".IS_PROMO_ITEM" );
		query.append( " = " );
		// Item type filter: the column is compared with the quoted text "true" or "false", chosen
		// by isFreeItem.
		query.append( ReceiptPrinter.getInstance().quote( ( filter.isFreeItem() ? "true" : "false" ) ) );

		// The category filter uses the category table's keys, which addCategory fills with
		// category codes rather than the labels shown to the user.
		if ( filter.isCategoryAll() == false )
		{
			query.append( " AND " );
			query.append( DataTableNames.getTableName( 8 ) + ".CATEGORY_ID" );
			query.append( " IN " );
			query.append( " ( " );
			Hashtable categories = filter.getCategories();
			int index = 0; 
			for ( Enumeration categoryEnum = categories.keys(); categoryEnum.hasMoreElements(); )
			{
				// Counting before the check puts " , " before every value except the first, so
				// keys A and B give ( quote(A) , quote(B) ).
				++index;
				if ( index > 1 )
				{
					query.append( " , " );
				}
				query.append( ReceiptPrinter.getInstance().quote( (String) categoryEnum.nextElement() ) );
			}
			query.append( " ) " );
		}

		// The commodity filter uses the keys of the commodities table, which addCommodity fills
		// from each item's getName.
		if ( filter.isCommodityAll() == false )
		{
			query.append( " AND " );
			query.append( DataTableNames.getTableName( 12 ) + ".COMMODITY_ID" );
			query.append( " IN " );
			query.append( " ( " );
			Hashtable commodities = filter.getCommodities();
			int index = 0; 
			for ( Enumeration commodityEnum = commodities.keys(); commodityEnum.hasMoreElements(); )
			{
				++index;
				if ( index > 1 )
				{
					query.append( " , " );
				}
				query.append( ReceiptPrinter.getInstance().quote( (String) commodityEnum.nextElement() ) );
			}
			query.append( " ) " );
		}

		if ( filter.isStockAll() == false )
		{
			// The threshold for the minimum-stock options comes from setting 16649; any exception
			// while reading or parsing it leaves the threshold at 0.
			int minimumStock = 0;
			try
			{
				minimumStock = Integer.parseInt( ReceiptPrinter.getInstance().getSetting( this, 16649 ) );
			}
			catch ( Exception ignore )
			{
			}
			Hashtable stockPositionTypes = filter.getStockPositionOptions();
			int index = 0;
			// Each selected option adds one clause, joined with OR inside a single parenthesized
			// group. With options 0 and 2 and a minimum of 5, this yields " AND (STOCK_POSITION >=
			// 5 OR STOCK_POSITION = 0 ) ", in key enumeration order. SQL binds AND before OR, so
			// the two-part below-minimum range stays one alternative.
			for ( Enumeration positionEnum = stockPositionTypes.keys(); positionEnum.hasMoreElements(); )
			{
				// index counts the keys already processed, so " AND (" opens the group only once,
				// on the first key.
				if ( index == 0 )
				{
					query.append( " AND (" );
				}
				// Keys must be Integer; a value matching no case appends nothing but still counts
				// toward index.
				switch ( ( (Integer) positionEnum.nextElement() ).intValue() )
				{
					case FilterData.StockAboveMinimumIndex :
						if ( index > 0 )
						{
							query.append( " OR " );
						}
						query.append( DataTableNames.getTableName( 8 ) + ".STOCK_POSITION" );
						query.append( " >= " );
						query.append( minimumStock );
						break;

					case FilterData.StockBelowMinimumIndex :
						if ( index > 0 )
						{
							query.append( " OR " );
						}
						query.append( DataTableNames.getTableName( 8 ) + ".STOCK_POSITION" );
						query.append( " > " );
						query.append( " 0 " );
						query.append( " AND " );
						query.append( DataTableNames.getTableName( 8 ) + ".STOCK_POSITION" );
						query.append( " < " );
						query.append( minimumStock );
						break;

					case FilterData.StockZeroIndex :
						if ( index > 0 )
						{
							query.append( " OR " );
						}
						query.append( DataTableNames.getTableName( 8 ) + ".STOCK_POSITION" );
						query.append( " = " );
						query.append( " 0 " );
						break;
				}
				++index;
			}
			query.append( " ) " );
		}
		// Grouping by commodity id makes SUM produce one cost figure per commodity.
		query.append( " GROUP BY " );
		query.append( DataTableNames.getTableName( 12 ) + ".COMMODITY_ID" );
		query.append( " ORDER BY " );
		query.append( DataTableNames.getTableName( 8 ) + ".STOCK_POSITION" );
		query.append( " DESC " );
		return query.toString();
	}

	
	/**
	 * Reverses the two level changes made in onCreate by disabling level 1 and popping the last
	 * stack entry, then finishes without calling the superclass.
	 */
	public void onBackPressed() {
		filter.setLevelEnabled( 1, false );
		filter.trackLevel( 1, false );
		finish();
	}
}
