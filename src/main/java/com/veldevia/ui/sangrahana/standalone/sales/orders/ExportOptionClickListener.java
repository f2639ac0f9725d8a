/*
 * Runs the action picked from the export options list, where which is the picked index. Indexes 0,
 * 1, 2 and 5 build the same PDF name from the order and start voucher generation, each with a
 * different handler that decides what happens to the file: 0 opens it, 1 emails it, 2 reports
 * where it was saved and 5 hands it to a printing app. Indexes 3 and 4 send an SMS after a billing
 * lookup and differ only in their final flag, 6 calls the screen's showOrderActions, and any other
 * index does nothing. Generation reports back through the handler, so all follow-up work happens
 * there.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.pdf.VoucherPrinter;

import java.io.File;
import java.util.ArrayList;

final class ExportOptionClickListener
	implements android.content.DialogInterface.OnClickListener
{

	final ExportOptionsClickListener exportOptions;

	ExportOptionClickListener(ExportOptionsClickListener exportoptionsclicklistener)
	{
		exportOptions = exportoptionsclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Stays null unless an SMS lookup finds a record; a null record makes sendOrderSms receive
		// an empty string.
		Tycoon tycoon = null;
		switch (which)
		{
		case 0:
			ReceiptPrinter.getInstance();
			String s = String.valueOf(exportOptions.screen.order.getRouteCode());
			// The name joins route code, route name and order date with underscores and passes the
			// result through sanitizeFileName; code 7 and name "Ravi" give "7_Ravi_<date>" before
			// sanitizing, and ".pdf" is added next.
			String s1 = String.valueOf(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.sanitizeFileName((new StringBuilder(String.valueOf(s))).append("_").append(exportOptions.screen.order.getRouteName()).append("_").append(exportOptions.screen.order.getOrderDate()).toString()));
			String s7 = (new StringBuilder(String.valueOf(s1))).append(".pdf").toString();
			// View and email files go under the store path's "Miscellaneous" folder;
			// PdfGenerateHandler opens its file by that same folder name, so the two must stay
			// equal.
			String s8 = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(exportOptions.screen)))).append(File.separator).append("Miscellaneous").toString();
			VoucherPrinter.startOrderVoucher(exportOptions.screen, exportOptions.screen.order, s8, s7, new PdfGenerateHandler(this, s7));
			break;

		case 1:
			ReceiptPrinter.getInstance();
			String s2 = String.valueOf(exportOptions.screen.order.getRouteCode());
			String s3 = String.valueOf(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.sanitizeFileName((new StringBuilder(String.valueOf(s2))).append("_").append(exportOptions.screen.order.getRouteName()).append("_").append(exportOptions.screen.order.getOrderDate()).toString()));
			String s9 = (new StringBuilder(String.valueOf(s3))).append(".pdf").toString();
			String s10 = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(exportOptions.screen)))).append(File.separator).append("Miscellaneous").toString();
			// EmailInvoiceHandler gets both folder and name because it rebuilds the full path for
			// the attachment.
			VoucherPrinter.startOrderVoucher(exportOptions.screen, exportOptions.screen.order, s10, s9, new EmailInvoiceHandler(this, s10, s9));
			break;

		case 2:
			ReceiptPrinter.getInstance();
			String s4 = String.valueOf(exportOptions.screen.order.getRouteCode());
			String s5 = String.valueOf(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.sanitizeFileName((new StringBuilder(String.valueOf(s4))).append("_").append(exportOptions.screen.order.getRouteName()).append("_").append(exportOptions.screen.order.getOrderDate()).toString()));
			String s11 = (new StringBuilder(String.valueOf(s5))).append(".pdf").toString();
			// Export and print use the "Orders" folder instead; PrintShareHandler reads its file
			// back from "Orders", so index 5 must keep this folder.
			String s12 = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(exportOptions.screen)))).append(File.separator).append("Orders").toString();
			VoucherPrinter.startOrderVoucher(exportOptions.screen, exportOptions.screen.order, s12, s11, new ExportResultHandler(this, s12, s11));
			break;

		case 3:
			ReceiptPrinter.getInstance();
			// Without telephony only the toast is shown; no lookup or SMS happens.
			if (!com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.hasTelephony(exportOptions.screen))
			{
				ReceiptPrinter.getInstance();
				ReceiptPrinter.showShortToast(exportOptions.screen, "Sorry, your device is not SMS capable.");
				break;
			}
			ArrayList arraylist = null;
			String as2[] = {
				"BILLING_MOBILE"
			};
			try
			{
				CursorItemReader cursoritemreader = DataManager.getInstance().getDatabase();
				ReceiptPrinter.getInstance();
				// Fetches only the BILLING_MOBILE column of the table 3 record whose TYCOON_ID
				// equals the quoted billing address; any exception is printed and the SMS still
				// goes out with an empty value.
				arraylist = cursoritemreader.queryRecords(exportOptions.screen, 3, as2, (new StringBuilder("TYCOON_ID = ")).append(ReceiptPrinter.quote(exportOptions.screen.order.getBillingAddress())).toString(), null, null);
			}
			catch (Exception exception2)
			{
				exception2.printStackTrace();
			}
			if (arraylist != null && arraylist.size() != 0)
				tycoon = (Tycoon)arraylist.get(0);
			ReceiptPrinter.getInstance();
			// Sends with the dealer code and the found record's region, or "" when nothing was
			// found; the final false here against true at index 4 is the only difference between
			// the two options.
			ReceiptPrinter.sendOrderSms(exportOptions.screen, exportOptions.screen.order.getDealerCode(), tycoon != null ? tycoon.getRegion() : "", false);
			break;

		case 4:
			ReceiptPrinter.getInstance();
			if (!com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.hasTelephony(exportOptions.screen))
			{
				ReceiptPrinter.getInstance();
				ReceiptPrinter.showShortToast(exportOptions.screen, "Sorry, your device is not SMS capable.");
				break;
			}
			ArrayList arraylist1 = null;
			String as1[] = {
				"BILLING_MOBILE"
			};
			try
			{
				CursorItemReader cursoritemreader1 = DataManager.getInstance().getDatabase();
				ReceiptPrinter.getInstance();
				arraylist1 = cursoritemreader1.queryRecords(exportOptions.screen, 3, as1, (new StringBuilder("TYCOON_ID = ")).append(ReceiptPrinter.quote(exportOptions.screen.order.getBillingAddress())).toString(), null, null);
			}
			catch (Exception exception1)
			{
				exception1.printStackTrace();
			}
			if (arraylist1 != null && arraylist1.size() != 0)
				tycoon = (Tycoon)arraylist1.get(0);
			ReceiptPrinter.getInstance();
			ReceiptPrinter.sendOrderSms(exportOptions.screen, exportOptions.screen.order.getDealerCode(), tycoon != null ? tycoon.getRegion() : "", true);
			break;

		case 5:
			ReceiptPrinter.getInstance();
			String s6 = String.valueOf(exportOptions.screen.order.getRouteCode());
			String s13 = String.valueOf(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.sanitizeFileName((new StringBuilder(String.valueOf(s6))).append("_").append(exportOptions.screen.order.getRouteName()).append("_").append(exportOptions.screen.order.getOrderDate()).toString()));
			String s14 = (new StringBuilder(String.valueOf(s13))).append(".pdf").toString();
			String s15 = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(exportOptions.screen)))).append(File.separator).append("Orders").toString();
			// PrintShareHandler gets only the name, because it locates the file itself under
			// "Orders".
			VoucherPrinter.startOrderVoucher(exportOptions.screen, exportOptions.screen.order, s15, s14, new PrintShareHandler(this, s14));
			break;

		case 6:
			// Starts no generation; control goes back to the screen's order actions.
			exportOptions.screen.showOrderActions();
			break;

		default:
			break;
		}
	}

}
