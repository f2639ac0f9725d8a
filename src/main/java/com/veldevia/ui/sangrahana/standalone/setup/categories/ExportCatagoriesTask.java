/*
 * Writes the screen's current categories list to an XLS file in the background and shows a
 * progress dialog while it runs. The constructor's mode picks the progress text, while params[0]
 * picks the export variant and the follow-up. The code expects both to carry the same value, 1024,
 * 1025 or 1026, because onPreExecute and the later steps read them separately.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class ExportCatagoriesTask extends AsyncTask {
	/**
	 * Set only for the three known modes; for any other mode it stays null.
	 */
	private ProgressDialog progressDialog;
	private int mode;
	private String fileName, savedName;

	final Catagories catagories;

	/**
	 * params[0] is the mode as a decimal string and params[1] the output file name. Varargs on a
	 * raw task build an Object[], so the arguments are copied into a String[].
	 */
	protected final Object doInBackground(Object... params) {
		String[] values = java.util.Arrays.copyOf(params, params.length, String[].class);
		// The report date is today, formatted with the "dd MMM yy" pattern in the default locale.
		String todayDate = (new SimpleDateFormat("dd MMM yy")).format(new Date(Calendar.getInstance().getTimeInMillis()));
		fileName = values[1];
		// The target location is created before any export variant writes to it.
		ReceiptPrinter.getInstance().createDirectory(fileName);
		// Modes 1024 and 1026 pass false and the owner's display name; 1025 passes true and the
		// owner's zone.
		switch (Integer.parseInt(values[0])) {
		case 1024:
			savedName = ReportExporter.exportCategories(catagories, catagories.categories, fileName, false,
					ReceiptPrinter.getInstance().getOwnerTycoon(catagories).getDisplayName(), "Categories", todayDate);
			break;
		case 1025:
			savedName = ReportExporter.exportCategories(catagories, catagories.categories, fileName, true,
					ReceiptPrinter.getInstance().getOwnerTycoon(catagories).getZone(), "Categories", todayDate);
			break;
		case 1026:
			// Mode 1026 discards the returned name, because its follow-up opens categories.xls
			// under Exports/Categories directly.
			ReportExporter.exportCategories(catagories, catagories.categories, fileName, false,
					ReceiptPrinter.getInstance().getOwnerTycoon(catagories).getDisplayName(), "Categories", todayDate);
			break;
		}
		// The returned mode selects the follow-up in onPostExecute; an unknown mode exports
		// nothing but is still returned.
		return Integer.parseInt(values[0]);
	}

	protected final void onPostExecute(Object result) {
		Integer types = (Integer) result;
		if (progressDialog != null)
			progressDialog.dismiss();
		// For 1024 and 1025 the message gives both the requested file name and the name the
		// exporter saved under.
		switch (types) {

		case 1024:
		case 1025:
			AlertDialog.Builder builder = new AlertDialog.Builder(catagories);
			builder.setTitle("Categories");
			builder.setMessage(new StringBuilder().append(catagories.getString(R.string.exported_mail_message)).append(" ").append(
					fileName).append(" as ").append(savedName).toString());
			builder.setNeutralButton("OK", new DismissDialogListener(this));
			builder.show();
			break;
		case 1026:
			DocumentHelper.openExcel(catagories, "Exports" + File.separator + "Categories", "categories.xls");
			break;
		}
	}

	ExportCatagoriesTask(Catagories catagories, int mode) {
		this.catagories = catagories;
		this.mode = mode;
	}

	protected final void onPreExecute() {
		// Any other mode shows no progress dialog, which is why onPostExecute checks for null.
		switch (mode) {
		case 1024:
		case 1025:
			progressDialog = ProgressDialog.show(catagories, "", "Exporting Categories please wait...");
			break;

		case 1026:
			progressDialog = ProgressDialog.show(catagories, "", "Loading Commodities please wait...");
			break;
		}
	}

}
