/*
 * Writes the screen's vodafoneList entries to a spreadsheet file on a background thread, then
 * tells the user the file's folder and name. onPreExecute shows a progress dialog. doInBackground
 * fills fileName and exportDir and calls TopupReportWriter.writeReport with false and null.
 * onPostExecute dismisses the dialog and shows an alert built from those two fields. Unlike the
 * share variant, it does not open the file.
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

public final class TopupEntriesExportTask extends AsyncTask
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
		// The epoch-millisecond part makes the names of exports run at different moments differ,
		// so each run writes its own file.
		fileName = ReceiptPrinter.sanitizeFileName(builder
				.append(ReceiptPrinter.getOwnerTycoon(screen).getDisplayName())
				.append("_Topup_recharge_by_")
				.append(FilterData.getOperatorName(screen.filterData.getOperator()))
				.append("_")
				.append(Calendar.getInstance().getTimeInMillis())
				.append(".xls").toString());
		String s = String.valueOf(DocumentHelper.getStorePath(screen));
		// The folder is the store path, then Reports, the topup header string and Export, joined
		// by File.separator.
		exportDir = (new StringBuilder(String.valueOf(s))).append(File.separator).append("Reports").append(File.separator).append(screen.getString(R.string.topup_reports_header)).append(File.separator).append("Export").toString();
		TopupReportWriter.writeReport(screen, screen.vodafoneList, screen.filterData,exportDir, fileName, false,null);
		return 0;
	}

	public TopupEntriesExportTask(TopupReportsFilterAndScreen screen)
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
		String s = (new StringBuilder(String.valueOf(screen.getString(R.string.report_exported_message)))).append(" ").append(exportDir).append(" with file name ").append(fileName).toString();
		builder.setMessage(s);
		// The OK listener keeps a reference to this task.
		TopupEntriesExportDialogListener topuprecordsExportdialoglistener = new TopupEntriesExportDialogListener(this);
		builder.setNeutralButton("OK", topuprecordsExportdialoglistener);
		builder.show();
	}

	@Override
	protected final void onPreExecute()
	{
		progressDialog = ProgressDialog.show(screen, "", "Please wait while generating the report...");
	}
}
