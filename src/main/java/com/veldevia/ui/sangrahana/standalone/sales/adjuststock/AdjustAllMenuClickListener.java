/*
 * Builds and shows the "All" action dialog for the stock list screen. A stored setting picks one
 * of two option arrays, and each array gets its own position handler. Both handlers reach the list
 * screen through this listener's list field.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class AdjustAllMenuClickListener implements View.OnClickListener
{

	private AdjustAllMenuClickListener(StockCommodityList stockcommoditylist)
	{
		super();
		list = stockcommoditylist;
	}

	/**
	 * The byte argument is not used; this constructor only forwards to the private one.
	 */
	AdjustAllMenuClickListener(StockCommodityList stockcommoditylist, byte ignored)
	{
		this(stockcommoditylist);
	}

	public final void onClick(View view)
	{
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(list);
		String options[] =
		{
				      "Adjust All - Stock", 
				      "Adjust All - Sales Priority", 
				      "Adjust All - Mark Up & Sales Price", 
				      "Adjust All - Stock With Cost Price", 
				      "View XLS", 
				      "Export XLS", 
				      "Mail XLS", 
				      "Print-Portable Printer", 
				      "Help"
		};
		// Holds the same entries minus the priority one, so every later position is one lower than
		// in options.
		String optionsWithoutPriority[] ={
				
				      "Adjust All - Stock", 
				      "Adjust All - Mark Up & Sales Price", 
				      "Adjust All - Stock With Cost Price", 
				      "View XLS", 
				      "Export XLS", 
				      "Mail XLS", 
				      "Print-Portable Printer", 
				      "Help"
		};
		builder.setTitle("All");
		ReceiptPrinter.getInstance();
		// setting 12565 decides whether the sales priority option is offered
		if(Boolean.parseBoolean(ReceiptPrinter.getSetting(list, 12565))){
			builder.setItems(options, new AdjustAllMenuOptionListener(this));
		}else{
			builder.setItems(optionsWithoutPriority, new AdjustAllMenuOptionNoPriorityListener(this));
		}
		// Cancel only dismisses the dialog.
		builder.setNegativeButton("Cancel", new DismissNegativeListener(this));
		builder.show();
	}

	final StockCommodityList list;
}
