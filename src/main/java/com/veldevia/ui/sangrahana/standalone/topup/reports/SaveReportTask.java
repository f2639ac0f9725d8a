/*
 * Writes the screen's filtered records to an .xls file off the UI thread and reports where the
 * file went. onPreExecute shows a progress dialog; doInBackground builds a sanitized, timestamped
 * name and the export directory under the store path, then calls the writer. onPostExecute closes
 * the progress dialog and shows the saved-in alert. fileName and exportPath carry the background
 * results to onPostExecute, which AsyncTask runs after doInBackground returns.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

/** AsyncTask that writes the screen's topup records to disk as an Excel file. */
public final class SaveReportTask extends AsyncTask<Object, Integer, Integer> {
	final TopupReportsFilterAndScreen screen;
	String fileName;
	String exportPath;
	private ProgressDialog progressDialog;

	public SaveReportTask(TopupReportsFilterAndScreen screen) {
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
		// Passing false and null makes the writer only save the workbook. The arguments match the
		// export task's call, which differs only in opening the file afterwards.
		TopupReportWriter.writeReport(screen, screen.aircelList, screen.filterData, exportPath, fileName, false, null);
		return 0;
	}

	@Override
	protected final void onPostExecute(Integer result) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(screen);
		alertDialog.setTitle(screen.getTitle().toString());
		// The message shows the absolute export directory and the sanitized name, both set during
		// the background step.
		alertDialog.setMessage(screen.getString(R.string.saved_in) + " " + exportPath + " with file name " + fileName);
		alertDialog.setNeutralButton("OK", new SaveReportDismissListener(this));
		alertDialog.show();
	}
}
