/*
 * Generates the report off the UI thread and then hands the file to DocumentHelper.openExcel. A
 * progress dialog covers the background step, which builds a timestamped, sanitized file name and
 * the export directory and writes the workbook without mailing. The UI step then closes the
 * progress dialog, opens the file and shows where it was saved. fileName and exportPath are
 * written in the background and read in onPostExecute, which AsyncTask runs after doInBackground
 * returns.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

/** AsyncTask that generates a topup Excel file and then passes it to {@link DocumentHelper#openExcel}. */
public final class ExportReportTask extends AsyncTask<Object, Integer, Integer> {
	final TopupReportsFilterAndScreen screen;
	String fileName;
	String exportPath;
	private ProgressDialog progressDialog;

	public ExportReportTask(TopupReportsFilterAndScreen screen) {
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
		fileName = ReceiptPrinter.getInstance().sanitizeFileName(fileNameBuilder.toString());
		String path = String.valueOf(DocumentHelper.getStorePath(screen));
		exportPath = path + File.separator + "Reports" + File.separator
				+ screen.getString(R.string.appName) + File.separator + "Export";
		// Passing false and null makes the writer save only, with no mail step.
		TopupReportWriter.writeReport(screen, screen.aircelList, screen.filterData, exportPath, fileName, false, null);
		return 0;
	}

	@Override
	protected final void onPostExecute(Integer result) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		// openExcel gets the directory without the getStorePath prefix, built from the same
		// segments as exportPath. A change to one path must be mirrored in the other, or the
		// opened file will not be the one just written.
		String reportDir = "Reports" + File.separator + screen.getString(R.string.appName)
				+ File.separator + "Export";
		// The file is handed off before the saved-in dialog is built, so the dialog appears only
		// after this call returns.
		DocumentHelper.openExcel(screen, reportDir, fileName);

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(screen);
		alertDialog.setTitle(screen.getTitle().toString());
		alertDialog.setMessage(screen.getString(R.string.saved_in) + " " + exportPath + " with file name " + fileName);
		alertDialog.setNeutralButton("OK", new ExportReportDismissListener(this));
		alertDialog.show();
	}
}
