/*
 * Opens the Reports menu for the commodity-wise screen when the export button is tapped. The menu
 * is a list dialog whose labels come from the export_menu_items array; item taps go to
 * ExportMenuItemClickListener, and a Cancel button dismisses it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.AlertDialog;
import android.view.View;

/*package*/ final class ExportButtonClickListener implements View.OnClickListener
{
	final CommodityWiseSales sales;
	
	private ExportButtonClickListener(CommodityWiseSales sale)
	{
		this.sales = sale;
	}
	
	// Lets other classes in the package create the listener
	ExportButtonClickListener(CommodityWiseSales sale, byte unused)
	{
		this(sale);
	}
	
	public final void onClick(View view)
	{
		String[] exportLabels = sales.getResources().getStringArray(R.array.export_menu_items);
		
		AlertDialog.Builder builder =new AlertDialog.Builder(sales);	
		builder.setTitle("Reports");
		builder.setItems(exportLabels, new ExportMenuItemClickListener(this));		
		builder.setNegativeButton("Cancel", new DismissDialogListener(this));
		builder.show();	
	}
}
