/*
 * Exports the inbox SMS report for the date range held by the sales reports activity off the UI
 * thread, then either reports where the file was saved or opens it. onPreExecute shows a progress
 * dialog. doInBackground reads a request code and base folder, picks a Reports/<type>/Print,
 * Export or Mail folder and calls the exporter. onPostExecute runs after it on the UI thread,
 * dismisses the dialog and switches on the same returned code, reading the fileName that the
 * background step wrote.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

final class InboxSmsExportTask extends AsyncTask {
	private ProgressDialog progressDialog;
	final AllSalesReports reports;
	/**
	 * baseDir comes from the second parameter; fileName holds the exporter's returned name for
	 * codes 1024 and 1025 and stays null for 1026.
	 */
	private String baseDir, fileName;

	@Override
	protected final Object doInBackground(final Object... params) {
		// Separate String arguments arrive as an Object[], so they are copied into a String[]:
		// element 0 is the request code as text, element 1 the base folder.
		final String[] opts = java.util.Arrays.copyOf(params, params.length, String[].class);
		baseDir = opts[1];
		// Only 1024, 1025 and 1026 export anything; any other number skips the export but is still
		// returned, while non-numeric text throws NumberFormatException.
		switch (Integer.parseInt(opts[0])) {
		case 1026: {
			// With base "/sdcard/App" this yields "/sdcard/App/Reports/<tycoontype text>/Print";
			// the returned name is dropped because onPostExecute builds its own name for this
			// code.
			final String outputDir = baseDir + File.separator + "Reports"
					+ File.separator + reports.getString(R.string.tycoontype)
					+ File.separator + "Print";
			ReportExporter
					.exportInboxSmsReport(reports,
							1026,
							outputDir,
							reports.fromDate,
							reports.toDate,
							false,
							ReceiptPrinter.getInstance()
									.getOwnerTycoon(reports).getZone(),
							new StringBuilder()
									.append(ReceiptPrinter.getInstance()
											.getOwnerTycoon(reports).getDisplayName())
									.append(" : Inbox SMS Report").toString());
		}
			break;
		case 1024: {
			final String outputDir = baseDir + File.separator + "Reports"
					+ File.separator + reports.getString(R.string.tycoontype)
					+ File.separator + "Export";
			fileName = ReportExporter
					.exportInboxSmsReport(reports,
							1024,
							outputDir,
							reports.fromDate,
							reports.toDate,
							false,
							ReceiptPrinter.getInstance()
									.getOwnerTycoon(reports).getZone(),
							new StringBuilder()
									.append(ReceiptPrinter.getInstance()
											.getOwnerTycoon(reports).getDisplayName())
									.append(" : Inbox SMS Report").toString());
		}
			break;
		case 1025: {
			final String outputDir = baseDir + File.separator + "Reports"
					+ File.separator + reports.getString(R.string.tycoontype)
					+ File.separator + "Mail";
			// Only the Mail case passes true as the sixth argument; in every case the last
			// argument is the owner's display name followed by " : Inbox SMS Report".
			fileName = ReportExporter
					.exportInboxSmsReport(reports,
							1025,
							outputDir,
							reports.fromDate,
							reports.toDate,
							true,
							ReceiptPrinter.getInstance()
									.getOwnerTycoon(reports).getZone(),
							new StringBuilder()
									.append(ReceiptPrinter.getInstance()
											.getOwnerTycoon(reports).getDisplayName())
									.append(" : Inbox SMS Report").toString());
		}
			break;
		}
		// The code is parsed again and returned boxed so onPostExecute can switch on it.
		return Integer.parseInt(opts[0]);
	}

	private InboxSmsExportTask(final AllSalesReports activity) {
		super();
		reports = activity;
	}

	InboxSmsExportTask(final AllSalesReports activity, final byte marker) {
		this(activity);
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final Integer type = (Integer) result;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		AlertDialog.Builder builder;
		switch (type) {
		case 1024:
			builder = new AlertDialog.Builder(reports);
			// The message is the saved-path text, then "/Export/", then the name the exporter
			// returned, such as "<text>/Export/name.xls".
			builder.setMessage((new StringBuilder()).append(
					reports.getString(R.string.savedintopath)).append("/Export/")
					.append(fileName).toString());
			builder.setNeutralButton("OK", new InboxSmsExportOkListener(this));
			builder.show();
			break;
		case 1025:
			builder = new AlertDialog.Builder(reports);
			builder.setMessage((new StringBuilder()).append(
					reports.getString(R.string.savedintopath)).append("/Mail/")
					.append(fileName).toString());
			builder.setNeutralButton("OK", new InboxSmsExportOkListenerAlt(
					this));
			builder.show();
			break;
		case 1026:
			// The name is support display name, "_", owner display name, "_Inbox_SMS_", today's
			// date as two-digit day, month and year joined by underscores, and ".xls", then passed
			// through sanitizeFileName, e.g. A_B_Inbox_SMS_dd_MM_yy.xls.
			final SimpleDateFormat format3 = new SimpleDateFormat("dd_MM_yy");
			final String fileName3 = ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder().append(
					ReceiptPrinter.getInstance().getSupportTycoon(reports).getDisplayName()).append("_").append(
					ReceiptPrinter.getInstance().getOwnerTycoon(reports).getDisplayName()).
					append("_Inbox_SMS_").
					append(format3.format(new Date())).append(".xls").toString());
			// This folder is relative and lacks the base folder that was prefixed in
			// doInBackground.
			final String printDir = "Reports" + File.separator
					+ reports.getString(R.string.tycoontype) + File.separator
					+ "Print";
			DocumentHelper.openExcel(reports, printDir, fileName3);
		}
	}

	@Override
	protected final void onPreExecute() {
		// Shown on the UI thread before the background work starts; onPostExecute dismisses it if
		// it was created.
		progressDialog = ProgressDialog.show(reports, "",
				"Exporting inbox SMS Report Please wait...");
	}
}
