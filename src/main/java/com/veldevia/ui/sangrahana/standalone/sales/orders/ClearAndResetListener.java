/*
 * Dialog button listener that passes the order summary screen to ReceiptPrinter.openMarketPage and
 * then calls the screen's finishWithResult, so the market page is requested before the screen
 * finishes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ClearAndResetListener
	implements android.content.DialogInterface.OnClickListener
{

	final OrderSummaryScreen screen;

	ClearAndResetListener(OrderSummaryScreen ordersummaryscreen)
	{
		screen = ordersummaryscreen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		ReceiptPrinter.getInstance();
		ReceiptPrinter.openMarketPage(screen);
		screen.finishWithResult();
	}
}
