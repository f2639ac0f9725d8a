/*
 * Shows the action menu for StockCommoditiesByCategories, titled with the activity's title. A
 * stored setting chooses between the eight-option list handled by ExportMenuItemListener and a
 * seven-option list without Sales Priority handled by AdjustStockOptionClickListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class CommodityFilterClickListener
	implements android.view.View.OnClickListener {

	final StockCommoditiesByCategories owner;
	
	private CommodityFilterClickListener(StockCommoditiesByCategories categories){
	super();
	owner = categories;
	
	}
	   
	CommodityFilterClickListener(StockCommoditiesByCategories categories, byte unused){
	this(categories);
	}
	
	public final void onClick(View v) {
	AlertDialog.Builder builder = new AlertDialog.Builder(owner);
	              
	final String[] stockOptions= {"Adjust All - Stock","Adjust All - Sales Priority",
	"Adjust All - Mark Up & Sales Price",  "Adjust All - Stock With Cost Price",
	"View XLS","Export XLS","Mail XLS", "Print-Portable Printer"};
	              
	final String[] stockOptions2= {"Adjust All - Stock", "Adjust All - Mark Up & Sales Price","Adjust All - Stock With Cost Price",
	"View XLS","Export XLS","Mail XLS", "Print-Portable Printer"};
	              
	builder.setTitle(owner.getTitle().toString());
	              
	ReceiptPrinter.getInstance();
	// Only setting text that parses as true, ignoring case, gives the longer list; any other
	// value, null included, gives the shorter one.
	if(Boolean.parseBoolean(ReceiptPrinter.getSetting(owner,
	12565)))              		                       
	builder.setItems(stockOptions, new ExportMenuItemListener(this));
	else
	builder.setItems(stockOptions2, new AdjustStockOptionClickListener(this));
	
	builder.setNegativeButton("Cancel", new DismissDialogListener3(this));
	  
	builder.show();
	
	}
	
}
