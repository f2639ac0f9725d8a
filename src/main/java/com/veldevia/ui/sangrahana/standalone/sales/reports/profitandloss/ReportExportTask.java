/*
 * Exports the date-wise profit-and-loss rows to an .xls workbook on a background thread.
 * onPreExecute shows a progress dialog and doInBackground builds the file name and folder, then
 * calls ProfitLossExporter. onPostExecute dismisses the dialog and reports where the file went.
 * The field values set in doInBackground are read afterwards in onPostExecute.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ReportExportTask extends AsyncTask {
	String exportFolder;
	String fileName;
	private ProgressDialog progressDialog;
	final DateWiseReport report;

	/**
	 * Runs off the UI thread; only file naming and the workbook write happen here.
	 */
	@Override
	protected final Object doInBackground(Object[] params) {

		StringBuilder builder = new StringBuilder(String
				.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(
						this.report).getDisplayName()));
		// The name takes the form "<support name>_<owner name>_profit_loss_<mode
		// name>_<millis>.xls" and is then passed to sanitizeFileName. The current-time millis keep
		// repeated exports from sharing a name.
		this.fileName = ReceiptPrinter.getInstance()
				.sanitizeFileName(
						builder
								.append("_")
								.append(String.valueOf(ReceiptPrinter.getInstance()
										.getOwnerTycoon(report).getDisplayName()))
								.append("_profit_loss_")
								.append(FilterData.getModeName(this.report.filterData
										.getMode()))
								.append("_")
								.append(Calendar.getInstance()
										.getTimeInMillis()).append(".xls")
								.toString());
		String storePath = String.valueOf(DocumentHelper
				.getStorePath(this.report));
		// The folder takes the form "<store path>/Reports/<profit and loss title>/Export", joined
		// with the platform separator.
		this.exportFolder = new StringBuilder(storePath)
				.append(File.separator)
				.append("Reports")
				.append(File.separator)
				.append(this.report.getString(R.string.profit_and_loss_title))
				.append(File.separator).append("Export").toString();
		ProfitLossExporter.writeProfitLossWorkbook(this.report, report.rows,
				this.report.filterData, this.exportFolder, this.fileName,
				false, null);
		return 0;
	}

	/**
	 * Runs on the UI thread after doInBackground. It closes the progress dialog if one was shown,
	 * then shows the folder and file name.
	 */
	@Override
	protected final void onPostExecute(Object result) {
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this.report);
		builder.setTitle(this.report.getTitle().toString());
		builder.setMessage(new StringBuilder(String.valueOf(this.report
				.getString(R.string.excel_generation_successful))).append(" ")
				.append(this.exportFolder).append(" with file name ")
				.append(this.fileName).toString());
		// The OK button's handling is left to DateWiseEmailExportHostDismissListener.
		builder.setNeutralButton("OK", new DateWiseEmailExportHostDismissListener(ReportExportTask.this));
		builder.show();
	}

	ReportExportTask(DateWiseReport report) {
		this.report = report;
	}

	/**
	 * Runs on the UI thread before doInBackground, so the dialog is visible while the workbook is
	 * written.
	 */
	@Override
	protected final void onPreExecute() {
		this.progressDialog = ProgressDialog.show(this.report, "",
				"Please wait while generating the report\u00ef\u00bf\u00bd");
	}

}
