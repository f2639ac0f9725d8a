/*
 * Displays a read-only summary of the FILTER_DATA extra: the filter type name, the item type, and
 * comma-separated lists of the selected stock options, category labels and commodity entries. Each
 * list shows "All" instead when its matching flag is set. The screen hides the header bar and adds
 * a button bar whose only label is Back, handled by FilterCloseClickListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;

public class FilterDetailScreen extends TycoonActivity
{
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.filter_detail_screen );
        
        if(ReceiptPrinter.getInstance().isSpecialPlan(this)){
            ReceiptPrinter.getInstance().setupDefaults();
        }
        
        setTitle( "Filter" );
        
        LinearLayout hdrLayout   = (LinearLayout) findViewById( R.id.headerBar );
        hdrLayout.setVisibility( LinearLayout.GONE );
        View buttonBarLayout  = ReceiptPrinter.getInstance().createThreeButtonBar( this, -1, -1, 1, null, null, "Back", null, null, new FilterCloseClickListener( this ) );
        ( (LinearLayout) findViewById( R.id.buttonLayout ) ).addView( buttonBarLayout, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT ) );
        
        TextView filterTypeView    = (TextView)findViewById( R.id.filterTypeView );
        TextView itemTypeView      = (TextView)findViewById( R.id.ItemTypeView );
        TextView stockPositionView = (TextView)findViewById( R.id.StockPositionView );
        findViewById( R.id.CategoryLabel );
        TextView categoryView      = (TextView)findViewById( R.id.CategoryView );
        TextView commodityView     = (TextView)findViewById( R.id.CommodityView );
        
        // A missing extra gives null and the calls below would throw; getTypeName accepts only
        // filter types 0 and 1.
        FilterData detail = (FilterData)getIntent().getParcelableExtra( "FILTER_DATA" );
        filterTypeView.setText( FilterData.getTypeName( detail.getFilterType() ) );
        itemTypeView.setText( detail.isFreeItem() ? "Free Item" : "Sale Item" );
        
        if( detail.isStockAll() ){
        	stockPositionView.setText( "All" );
        }else{
        	// Appends to the view's current text, so each list is built in place, with a comma
        	// before every entry after the first and entries in key enumeration order.
        	int index = 0;
        	for( Enumeration positionEnum = detail.getStockPositionOptions().keys(); positionEnum.hasMoreElements(); ){
				if( index > 0 ){
					stockPositionView.setText( stockPositionView.getText() + "," );
				}
				stockPositionView.setText( stockPositionView.getText() + 
						(String)detail.getStockPositionOptions().get( positionEnum.nextElement() ) );
				++index;
			}
        }
        
        if( detail.isCategoryAll() ){
        	categoryView.setText( "All" );
        }else{
        	int index = 0;
        	for( Enumeration categoryEnum = detail.getCategories().keys(); categoryEnum.hasMoreElements(); ){
				if( index > 0 ){
					categoryView.setText( categoryView.getText() + "," );
				}
				categoryView.setText( categoryView.getText() + 
						(String)detail.getCategories().get( categoryEnum.nextElement() ) );
				++index;
			}
        }
        
        if( detail.isCommodityAll() ){
        	commodityView.setText( "All" );
        }else{
        	int index = 0;
        	// Shows the stored values, which addCommodity sets from each commodity's category
        	// name, rather than the commodity keys.
        	for( Enumeration commodityEnum = detail.getCommodities().keys(); commodityEnum.hasMoreElements(); ){
				if( index > 0 ){
					commodityView.setText( commodityView.getText() + "," );
				}
				commodityView.setText( commodityView.getText() + 
						(String)detail.getCommodities().get( commodityEnum.nextElement() ) );
				++index;
			}
        }
    }
}
