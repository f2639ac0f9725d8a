/*
 * Handles the Back button of the commodity-wise order screen: a click finishes that activity.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

	final CommodityWiseOrder commodityOrder;
	FinishClickListener(CommodityWiseOrder commodityOrder){
		this.commodityOrder = commodityOrder;
	}

	/**
	 * The byte argument is ignored; this overload only delegates to the one-argument constructor.
	 */
	FinishClickListener(CommodityWiseOrder commodityOrder, byte unused){
		this(commodityOrder);
	}

	public final void onClick(View v) {
		this.commodityOrder.finish();
	}

}
