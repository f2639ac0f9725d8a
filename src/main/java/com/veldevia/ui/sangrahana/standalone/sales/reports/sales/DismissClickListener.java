/*
 * Dialog button handler that dismisses its dialog; unlike cancel, dismiss does not invoke the
 * dialog's cancel listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

/*package*/ final class DismissClickListener implements DialogInterface.OnClickListener
{
	final CommodityWiseSales sales;
	
	DismissClickListener(CommodityWiseSales sale)
	{
		this.sales = sale;
	}
	
	public final void onClick(DialogInterface dialog, int index)
	{
		dialog.dismiss();		
	}
}
