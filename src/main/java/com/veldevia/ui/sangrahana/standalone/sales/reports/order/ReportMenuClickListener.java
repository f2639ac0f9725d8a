/*
 * Opens the Reports menu when its view is clicked. The titles come from the reports_menu array. A
 * chosen item goes to ReportOptionClickListener, which reads this listener's commodityOrder, and
 * Cancel goes to DialogCancelListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.view.View;

final class ReportMenuClickListener implements View.OnClickListener{
	final CommodityWiseOrder commodityOrder;

	ReportMenuClickListener(CommodityWiseOrder commodityOrder){
		
		this.commodityOrder = commodityOrder;
	}

	ReportMenuClickListener(CommodityWiseOrder commodityOrder, byte unused){
		this(commodityOrder);
	}
	
	public final void onClick(View v) {
		String[] menuTitles = commodityOrder.getResources().getStringArray(R.array.reports_menu);
		
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(commodityOrder);
		alertDialog.setTitle("Reports");
		alertDialog.setItems(menuTitles, new ReportOptionClickListener(this));
		alertDialog.setNegativeButton("Cancel", new DialogCancelListener(this));
		alertDialog.show();
	}
}
