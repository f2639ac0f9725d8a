/*
 * Dialog button handler that hands the order detail screen to ReceiptPrinter's openMarketPage,
 * then closes the screen through closeWithResult.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DeleteConfirmClickListener implements DialogInterface.OnClickListener
{
	final OrderDetailScreen screen;
	DeleteConfirmClickListener(OrderDetailScreen parentScreen)
	{
		screen = parentScreen;
	}

	public final void onClick(DialogInterface dialog, int whichButton)
	{
		ReceiptPrinter.getInstance().openMarketPage(screen);
		
		screen.closeWithResult();
	}
}
