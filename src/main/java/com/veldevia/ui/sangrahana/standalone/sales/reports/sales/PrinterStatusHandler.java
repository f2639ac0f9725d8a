/*
 * Turns status messages from the printer into short toasts on the sales screen. The message.what
 * codes 2 to 7 each map to a fixed warning text covering paper, battery, platen, data error and
 * head temperature; any other code is ignored.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/*package*/ final class PrinterStatusHandler extends Handler
{
	final PrintReportClickListener report;
	
	PrinterStatusHandler(PrintReportClickListener report)
	{
		this.report = report;
	}
	
	@Override
	public final void handleMessage(Message message)
	{
		// Messages arrive on the looper the handler was created on, so the toasts are raised from
		// that thread.
		switch(message.what)
		{
			case 7:
				ReceiptPrinter.getInstance().showShortToast(report.sales, "Printer head temp low Please restart printer");
				break;
			case 6:
				ReceiptPrinter.getInstance().showShortToast(report.sales, "Printer head temp high Please restart printer");
				break;
			case 5:
				ReceiptPrinter.getInstance().showShortToast(report.sales, "Data error from mobile ");
				break;
			case 4:
				ReceiptPrinter.getInstance().showShortToast(report.sales, "Platen open ");
				break;
			case 3:
				ReceiptPrinter.getInstance().showShortToast(report.sales, " Battery low ");
				break;
			case 2:
				ReceiptPrinter.getInstance().showShortToast(report.sales, "No paper Please insert paper ");
				break;
			default:
				break;
		}		
	}
}
