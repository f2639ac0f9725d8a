/*
 * Dialog button handler that cancels its dialog when pressed, which also fires any cancel listener
 * set on that dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

/*package*/ final class CancelClickListener implements DialogInterface.OnClickListener
{
	final CommodityWiseSales sales;
	
	CancelClickListener(CommodityWiseSales sale)
	{
		this.sales = sale;
	}
	
	public final void onClick(DialogInterface dialog, int index)
	{
		dialog.cancel();		
	}
}
