/*
 * Writes the screen's ideaList entries to a spreadsheet file off the UI thread, then opens the
 * file and shows where it was saved. onPreExecute puts up a progress dialog. doInBackground sets
 * fileName and exportDir and calls TopupReportWriter.writeReport with false and null.
 * onPostExecute dismisses the dialog, asks DocumentHelper.openExcel to open the file and shows an
 * alert. The two fields carry the name and folder from the background step to the UI step.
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

public final class TopupRecordsExportAndShareTask extends AsyncTask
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
		// milliseconds, then is sanitized. For example, A, B, X and 1000 give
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
		TopupReportWriter.writeReport(screen,screen.ideaList,screen.filterData,exportDir, fileName, false,null);
		return 0;
	}
	public TopupRecordsExportAndShareTask(TopupReportsFilterAndScreen screen)
	{
		super();
		this.screen = screen;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		if(progressDialog != null)
			progressDialog.dismiss();
		// This is the relative form of exportDir without the store path; change both together or
		// the file opened is not the one written.
		String s = (new StringBuilder("Reports")).append(File.separator).append(screen.getString(R.string.topup_reports_header)).append(File.separator).append("Export").toString();
		DocumentHelper.openExcel(screen, s, fileName);
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(screen);
		builder.setTitle(screen.getTitle().toString());
		String s1 = (new StringBuilder(String.valueOf(screen.getString(R.string.report_exported_message)))).append(" ").append(exportDir).append(" with file name ").append(fileName).toString();
		builder.setMessage(s1);
		TopupRecordsShareDialogListener topuprecordsSharedialoglistener = new TopupRecordsShareDialogListener(this);
		builder.setNeutralButton("OK", topuprecordsSharedialoglistener);
		builder.show();
	}

	@Override
	protected final void onPreExecute()
	{
		progressDialog = ProgressDialog.show(screen, "", "Please wait while generating the report...");
	}
}
