/*
 * Writes the screen's ideaList entries to a spreadsheet file in the background, then shows an
 * alert naming the folder and file. onPreExecute shows a progress dialog. doInBackground sets
 * fileName and exportDir and calls TopupReportWriter.writeReport with true and the owner's zone.
 * onPostExecute dismisses the dialog and builds the alert from the two fields. It does not open
 * the file afterwards.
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

public final class TopupRecordsExportTask extends AsyncTask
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
		// The name joins the support and owner display names, the operator name and the epoch
		// milliseconds. For example, A, B, X and 1000 give A_B_Topup_recharge_by_X_1000.xls before
		// sanitizeFileName.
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
		// Passes true and the owner's zone, as TopupEntriesExportWithTotalsTask does for
		// vodafoneList.
		TopupReportWriter.writeReport(screen, screen.ideaList, screen.filterData, exportDir, fileName, true, ReceiptPrinter.getOwnerTycoon(screen).getZone());
		return 0;
	}

	public TopupRecordsExportTask(TopupReportsFilterAndScreen screen)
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
		// The message uses the absolute exportDir, not the relative path.
		String s = (new StringBuilder(String.valueOf(screen.getString(R.string.report_exported_message)))).append(" ").append(exportDir).append(" with file name ").append(fileName).toString();
		builder.setMessage(s);
		TopupRecordsExportDialogListener topuprecordsExportdialoglistener = new TopupRecordsExportDialogListener(this);
		builder.setNeutralButton("OK", topuprecordsExportdialoglistener);
		builder.show();
	}

	@Override
	protected final void onPreExecute()
	{
		progressDialog = ProgressDialog.show(screen, "", "Please wait while generating the report...");
	}
}
