/*
 * Follows the same flow as the plain export task for vodafoneList, but passes true and the owner's
 * zone to TopupReportWriter.writeReport. The progress dialog is shown before the background work,
 * and doInBackground sets fileName and exportDir. onPostExecute dismisses the dialog and shows
 * both values in an alert whose OK button uses TopupEntriesWithTotalsDialogListener.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

public final class TopupEntriesExportWithTotalsTask extends AsyncTask
{
	private ProgressDialog progressDialog;
	final TopupReportsFilterAndScreen screen;
	String exportDir;
	String fileName;
	@Override
	protected final Object doInBackground(Object... params) {
		ReceiptPrinter.getInstance();
		ReceiptPrinter.getInstance();
		StringBuilder builder = new StringBuilder(String.
				valueOf(ReceiptPrinter.getSupportTycoon(screen).getDisplayName())).append("_");
		ReceiptPrinter.getInstance();
		// The name is built from the support and owner display names, the operator name and the
		// current epoch milliseconds, then sanitized. For example, A, B, X and 1000 give
		// A_B_Topup_recharge_by_X_1000.xls before sanitizing.
		fileName = ReceiptPrinter.sanitizeFileName(builder
				.append(ReceiptPrinter.getOwnerTycoon(screen).getDisplayName())
				.append("_Topup_recharge_by_")
				.append(FilterData.getOperatorName(screen.filterData.getOperator()))
				.append("_")
				.append(Calendar.getInstance().getTimeInMillis())
				.append(".xls").toString());
		String s = String.valueOf(DocumentHelper.getStorePath(screen));
		exportDir = (new StringBuilder(String.valueOf(s))).append(File.separator).append("Reports").append(File.separator).append(screen.getString(R.string.topup_reports_header)).append(File.separator).append("Export").toString();
		ReceiptPrinter.getInstance();
		// The zone is read from the owner here, on the background thread at write time, not when
		// the task was created.
		TopupReportWriter.writeReport(screen,screen.vodafoneList,screen.filterData,exportDir, fileName, true,ReceiptPrinter.getOwnerTycoon(screen).getZone());
		return 0;
	}

	public TopupEntriesExportWithTotalsTask(TopupReportsFilterAndScreen screen)
	{
		super();
		this.screen = screen;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		if(progressDialog != null)
			progressDialog.dismiss();
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(screen);
		builder.setTitle(screen.getTitle().toString());
		// The message is the exported-message string, a space, the absolute folder, then the file
		// name.
		String s = (new StringBuilder(String.valueOf(screen.getString(R.string.report_exported_message)))).append(" ").append(exportDir).append(" with file name ").append(fileName).toString();
		builder.setMessage(s);
		TopupEntriesWithTotalsDialogListener topupentrieswithtotalsdialoglistener = new TopupEntriesWithTotalsDialogListener(this);
		builder.setNeutralButton("OK", topupentrieswithtotalsdialoglistener);
		builder.show();
	}

	@Override
	protected final void onPreExecute()
	{
		progressDialog = ProgressDialog.show(screen, "", "Please wait while generating the report...");
	}
}
