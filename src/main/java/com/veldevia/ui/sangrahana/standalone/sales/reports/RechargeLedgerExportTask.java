/*
 * Exports the recharge day ledger for the activity's date range in the background, then shows the
 * save path or opens the printed copy. onPreExecute shows a progress dialog whose text includes
 * the investment-balance string. doInBackground reads the request code and base folder and calls
 * the ledger exporter into a Print, Export or Mail folder. onPostExecute dismisses the dialog and
 * acts on the returned code, using the fileName stored by the background step.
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

@SuppressWarnings("deprecation")
final class RechargeLedgerExportTask extends AsyncTask {
	@Override
	protected final Object doInBackground(final Object... params) {
		final String[] opts = java.util.Arrays.copyOf(params, params.length, String[].class);
		baseDir = opts[1];
		// Codes other than 1024, 1025 and 1026 write nothing yet are still returned, and
		// onPostExecute then only dismisses the dialog.
		switch (Integer.parseInt(opts[0])) {
		case 1026: {
			final String outputDir = baseDir + File.separator + "Reports"
					+ File.separator + reports.getString(R.string.tycoontype)
					+ File.separator + "Print";
			// The Print export's returned name is discarded; the title is the owner's name, " : ",
			// the investment-balance string and " Day Ledger Report", e.g. "Owner : <text> Day
			// Ledger Report".
			ReportExporter
					.exportRechargeLedgerReport(reports,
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
									.append(" : ")
									.append(reports
											.getString(R.string.tycooninvestmentbalance))
									.append(" Day Ledger Report").toString());
		}
			break;
		case 1024: {
			final String outputDir = baseDir + File.separator + "Reports"
					+ File.separator + reports.getString(R.string.tycoontype)
					+ File.separator + "Export";
			fileName = ReportExporter
					.exportRechargeLedgerReport(reports,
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
									.append(" : ")
									.append(reports
											.getString(R.string.tycooninvestmentbalance))
									.append(" Day Ledger Report").toString());
		}
			break;
		case 1025: {
			final String outputDir = baseDir + File.separator + "Reports"
					+ File.separator + reports.getString(R.string.tycoontype)
					+ File.separator + "Mail";
			// The Mail case alone passes true as the sixth argument to the exporter.
			fileName = ReportExporter
					.exportRechargeLedgerReport(reports,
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
									.append(" : ")
									.append(reports
											.getString(R.string.tycooninvestmentbalance))
									.append(" Day Ledger Report").toString());
		}
			break;
		}
		return Integer.parseInt(opts[0]);
	}

	private ProgressDialog progressDialog;
	final AllSalesReports reports;

	/**
	 * baseDir is set from the second parameter; fileName is set for codes 1024 and 1025 and stays
	 * null otherwise.
	 */
	private String baseDir, fileName;

	private RechargeLedgerExportTask(final AllSalesReports reports) {
		super();
		this.reports = reports;
	}

	RechargeLedgerExportTask(final AllSalesReports reports, final byte marker) {
		this(reports);
	}

	@Override
	protected final void onPostExecute(final Object result) {
		// Unboxing relies on doInBackground always returning the parsed Integer.
		final Integer value = (Integer) result;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		AlertDialog.Builder builder;
		switch (value) {
		case 1024:
			builder = new AlertDialog.Builder(reports);
			builder.setMessage((new StringBuilder())
					.append(reports.getString(R.string.savedintopath))
					.append("/Export/").append(fileName).toString());
			builder.setNeutralButton("OK", new RechargeLedgerOkListener(this));
			builder.show();
			break;
		case 1025:
			builder = new AlertDialog.Builder(reports);
			// The message is the saved-path text plus "/Mail/" plus the exporter's returned name.
			builder.setMessage((new StringBuilder())
					.append(reports.getString(R.string.savedintopath))
					.append("/Mail/").append(fileName).toString());
			builder.setNeutralButton("OK", new RechargeLedgerOkListenerAlt(
					this));
			builder.show();
			break;
		case 1026:
			final SimpleDateFormat format3 = new SimpleDateFormat("dd_MM_yy");
			// The opened name is support name, "_", owner name, "_Recharge_Sales_Day_Ledger_",
			// today as two-digit day, month and year separated by underscores, and ".xls", then
			// sanitized, e.g. A_B_Recharge_Sales_Day_Ledger_dd_MM_yy.xls.
			final String fileName3 = ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder().append(
					ReceiptPrinter.getInstance().getSupportTycoon(reports).getDisplayName()).append("_").append(
					ReceiptPrinter.getInstance().getOwnerTycoon(reports).getDisplayName()).
					append("_Recharge_Sales_Day_Ledger_").
					append(format3.format(new Date())).append(".xls").toString());
			// Relative folder without the base folder that doInBackground prefixed.
			final String printDir = "Reports" + File.separator
					+ reports.getString(R.string.tycoontype) + File.separator
					+ "Print";
			DocumentHelper.openExcel(reports, printDir, fileName3);
		}
	}

	@Override
	protected final void onPreExecute() {
		// The text reads "Exporting <text> Day Ledger  Please wait...", with two spaces because
		// both pieces carry one.
		progressDialog = ProgressDialog.show(reports, "", "Exporting "
				+ reports.getString(R.string.tycooninvestmentbalance)
				+ " Day Ledger " + " Please wait...");
	}
}
