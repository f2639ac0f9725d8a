/*
 * Handles the voucher messages for the email export. A what of 0 shows a progress dialog on the
 * order detail screen, 1 closes it and shows msg.obj, and 2 closes it and sends the saved PDF
 * through ReceiptPrinter's sendMultipleEmail. For that mail it looks up the zone of the record
 * whose NAME equals the order's route name, sets a subject with the route code, and writes a body
 * addressed to the route name and signed with the owner and support display names.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class PdfEmailHandler extends Handler
{
	private final String folderName;
	private final String fileName;

	final ExportOptionClickListener optionClick;

	PdfEmailHandler(ExportOptionClickListener optionClick , String folderName, String fileName)
	{
	    super();
	    this.optionClick = optionClick;
		this.folderName = folderName;
		this.fileName = fileName;
	}
	public final void handleMessage(Message msg)
	{
		switch(msg.what)
		{
		case 0:
			optionClick.exportClick.screen.progressDialog = ProgressDialog.show(optionClick.exportClick.screen, "", "Generating please wait...");
			break;

		case 1:
			if(optionClick.exportClick.screen.progressDialog != null)optionClick.exportClick.screen.progressDialog.dismiss();
			ReceiptPrinter.getInstance().showMessageDialog(null, optionClick.exportClick.screen, "" + msg.obj);
			break;

		case 2:
			if(optionClick.exportClick.screen.progressDialog != null)optionClick.exportClick.screen.progressDialog.dismiss();
			List<String> fileNames = new ArrayList<String>();
			// The single attachment is the full path folderName/fileName, the same file
			// ExportOptionClickListener had written.
			fileNames.add(new StringBuilder(folderName).append(File.separator).append(fileName).toString());
			ArrayList tycoons = null;
			try
			{
				// The route name goes through ReceiptPrinter's quote before it is placed in the
				// NAME condition.
				tycoons = CursorItemReader.getInstance().queryRecords(optionClick.exportClick.screen,
						3,
						null,
						"NAME = " + ReceiptPrinter.getInstance().quote(optionClick.exportClick.screen.order.getRouteName()),
						null,
						null);
			}
			catch (DbException e)
			{
				// A failed query is only logged; zone stays empty and the email is still sent.
				e.printStackTrace();
			}
			String zone = "";
			if(tycoons!=null&&tycoons.size()!=0)
			{
				// When several records match, only the first one's zone is used.
				Tycoon dealer = (Tycoon) tycoons.get(0);
				zone = dealer.getZone();
			}
			String message = "";
			// Route code 42 gives the subject "Invoice # : 42".
			String subject = "Invoice # : "+optionClick.exportClick.screen.order.getRouteCode();
			message = new StringBuffer().append("Dear ")
					.append(new StringBuilder(String.valueOf(optionClick.exportClick.screen.order.getRouteName())).append(",").toString())
					.append("\n")
					.append("\n").append("Thank you for your business , Please find the attached Sale-Invoice.")
					.append("\n").append("\n").append("Regards :").append("\n")
					.append(ReceiptPrinter.getInstance().getOwnerTycoon(optionClick.exportClick.screen).getDisplayName()).append("\n")
					.append(ReceiptPrinter.getInstance().getSupportTycoon(optionClick.exportClick.screen).getDisplayName()).append("\n").toString();
			ReceiptPrinter.getInstance().sendMultipleEmail(optionClick.exportClick.screen,
					zone,
					"",
					subject, message, fileNames);
			break;
		}
	}
}
