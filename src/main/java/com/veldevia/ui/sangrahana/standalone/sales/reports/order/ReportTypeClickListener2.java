/*
 * Opens a drill-down report for one order row. When a report type is picked, it copies the current
 * filter, narrows the copy to that row's status (getEmail, used as both key and label) and starts
 * the matching report screen with the copy as the FILTER_DATA extra. Cloning leaves the current
 * screen's filter unchanged.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.Order;

final class ReportTypeClickListener2 implements DialogInterface.OnClickListener {
	private final Order order;

	ReportTypeClickListener2(StatusWiseOrders orders, Order order) {
		this.orders = orders;
		this.order = order;
	}

	final StatusWiseOrders orders;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FilterData clonedData = null;
		try {
			clonedData = (FilterData) orders.filterData.clone();
			clonedData.addStatus(order.getEmail(), order.getEmail());
			clonedData.setAllStatuses(false);
		} catch (Exception e) {
			// If cloning throws, the chosen screen still opens, with a null FILTER_DATA extra.
			e.printStackTrace();
		}
		// The dialog position is mapped through getDisabledSections to a report type; types other
		// than 0 to 3 start nothing.
		int reportType = orders.filterData.getDisabledSections()[which];
		switch (reportType) {
		case 0:
		{
			Intent reportActivity = new Intent(orders, OrdersList.class);
			reportActivity.putExtra("FILTER_DATA", clonedData);
			orders.startActivity(reportActivity);
		}
		break;

		case 1:
		{
			Intent reportActivity = new Intent(orders, DateWiseOrders.class);
			reportActivity.putExtra("FILTER_DATA", clonedData);
			orders.startActivity(reportActivity);
		}
		break;

		case 2:
		{
			Intent reportActivity = new Intent(orders, ClientWiseOrders.class);
			reportActivity.putExtra("FILTER_DATA", clonedData);
			orders.startActivity(reportActivity);
		}
		break;

		case 3:
		{
			Intent reportActivity = new Intent(orders, StatusWiseOrders.class);
			reportActivity.putExtra("FILTER_DATA", clonedData);
			orders.startActivity(reportActivity);
		}
		break;
		}
	}

}
