package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.view.View;

/*package*/ final class CloseClickListener implements View.OnClickListener
{
	final CommodityWiseSales sales;
	
	private CloseClickListener(CommodityWiseSales sale)
	{
		this.sales = sale;
	}
	
	// Lets other classes in the package create the listener
	CloseClickListener(CommodityWiseSales sale, byte unused)
	{
		this(sale);
	}
	
	/**
	 * Finishing the activity returns to the previous screen on the back stack.
	 */
	public final void onClick(View view)
	{
		sales.finish();	
	}
}
