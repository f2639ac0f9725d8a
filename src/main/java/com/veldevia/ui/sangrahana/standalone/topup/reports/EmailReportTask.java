/*
 * Generates the report off the UI thread and asks the writer to mail it. A progress dialog goes up
 * first; the background step builds a timestamped file name and the export directory, then writes
 * the workbook; the UI step closes the progress dialog and says where the file went. fileName and
 * exportPath are filled in the background and read in onPostExecute, which AsyncTask runs only
 * after doInBackground has returned.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

/**
 * AsyncTask that generates a topup Excel file and emails it
 * to the agent's mail address.
 */
public final class EmailReportTask extends AsyncTask<Object, Integer, Integer> {
	final TopupReportsFilterAndScreen screen;
	String fileName;
	String exportPath;
	private ProgressDialog progressDialog;

	public EmailReportTask(TopupReportsFilterAndScreen screen) {
		this.screen = screen;
	}

	@Override protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(screen, "", "Please wait while generating the report...");
	}

	@Override
	protected final Integer doInBackground(Object... params) {
		StringBuilder fileNameBuilder = new StringBuilder(
				String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(screen).getDisplayName())).append("_");
		fileNameBuilder.append(ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName()).append("_Topup_recharge_by_")
		.append(FilterData.getOperatorName(screen.filterData.getOperator())).append("_")
		.append(Calendar.getInstance().getTimeInMillis()).append(".xls");
		// Before sanitizing, the name is support name, owner name, "Topup_recharge_by_", operator
		// name and the current millis, joined by underscores and ending in .xls. Runs started in
		// different milliseconds therefore get distinct files.
		fileName = ReceiptPrinter.getInstance().sanitizeFileName(fileNameBuilder.toString());
		String path = String.valueOf(DocumentHelper.getStorePath(screen));
		exportPath = path + File.separator + "Reports" + File.separator
				+ screen.getString(R.string.appName) + File.separator + "Export";
		// Unlike the save and export tasks, this passes true and the owner's getZone() value as
		// the address. When that value is null, the writer shows a toast instead of mailing.
		TopupReportWriter.writeReport(screen, screen.aircelList, screen.filterData, exportPath, fileName, true, ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone());
		return 0;
	}

	@Override
	protected final void onPostExecute(Integer result) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(screen);
		alertDialog.setTitle(screen.getTitle().toString());
		alertDialog.setMessage(screen.getString(R.string.saved_in) + " " + exportPath + " with file name " + fileName);
		alertDialog.setNeutralButton("OK", new EmailReportDismissListener(this));
		alertDialog.show();
	}
}
