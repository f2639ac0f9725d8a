/*
 * Exports the screen's current commodity list to a spreadsheet file in the background and takes
 * the file name from the selected category. The caller passes two strings: a mode code and a
 * report title. doInBackground returns the mode code, and onPostExecute uses it to decide what
 * follows. Codes 1024 and 1025 show a dialog that names the file, and 1026 opens it through
 * DocumentHelper.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class ExportStockTask2 extends AsyncTask {
	final StockPositionTableEditScreen	screen;
	private ProgressDialog				progressDialog;
	String								fileName;
	String								reportTitle;

	private ExportStockTask2(final StockPositionTableEditScreen stockPositionTableEditScreen) {
		super();
		this.screen = stockPositionTableEditScreen;
	}

	ExportStockTask2(final StockPositionTableEditScreen stockPositionTableEditScreen, byte marker) {
		this(stockPositionTableEditScreen);
	}

	protected final void onPreExecute() {
		this.progressDialog = ProgressDialog.show(this.screen, "",
				"Exporting Stock please wait...");
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy");
		Calendar c = Calendar.getInstance();
		long unixTime = c.getTimeInMillis();
		String date = sdf.format(new Date(unixTime));
		// arg0 must be a String[] with at least two entries: args[0] a decimal integer and args[1]
		// the title; otherwise a cast, index or number format exception ends the task.
		String[] args = (String[]) arg0;
		this.reportTitle = args[1];
		if (this.screen.categoryId == null) {
			fileName = "All_Stock.xls";
		} else {
			// With a category, the name is the category name plus "_Stock.xls", passed through
			// sanitizeFileName, e.g. "Dry Goods" gives "Dry Goods_Stock.xls" before sanitizing;
			// String.valueOf turns a null name into "null".
			fileName = String.valueOf(ReceiptPrinter.getInstance()
					.getCategoryName(this.screen, screen.categoryId))
					+ "_Stock.xls";
			fileName = ReceiptPrinter.getInstance()
					.sanitizeFileName(fileName);
		}
		switch (Integer.parseInt(args[0])) {
		case 1024:
			ReportExporter.export(this.screen, this.screen.commodities,
					fileName, reportTitle, false, null, null, null);
			break;

		// Only this mode passes true together with the owner's zone, a "Stock Report" heading and
		// today's date in "dd MMM yy" form; 1024 and 1026 pass false and nulls.
		case 1025:
			ReportExporter
					.export(this.screen,
							this.screen.commodities,
							fileName,
							reportTitle,
							true,
							ReceiptPrinter
									.getInstance().getOwnerTycoon(screen)
									.getZone(), "Stock Report", date);
			break;

		case 1026:
			ReportExporter.export(this.screen, this.screen.commodities,
					fileName, reportTitle, false, null, null, null);

			break;
		}
		// Any other code exports nothing and matches no case in onPostExecute, so only the
		// progress dialog is dismissed.
		return Integer.parseInt(args[0]);

	}

	@Override
	protected final void onPostExecute(Object arg0) {
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}
		switch ((Integer) arg0) {
		case 1024:

			AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
			builder.setMessage(String.valueOf(this.screen
					.getString(2131099893))
					+ " "
					+ reportTitle
					+ " as "
					+ this.fileName);
			builder.setNeutralButton("OK", new ExportDoneListener(this));
			builder.show();

			break;

		case 1025:

			builder = new AlertDialog.Builder(this.screen);
			builder.setMessage(String.valueOf(this.screen
					.getString(2131099893))
					+ " "
					+ reportTitle
					+ " as "
					+ this.fileName);
			builder.setNeutralButton("OK", new ExportDoneListener(this));
			builder.show();
			break;

		case 1026:
			DocumentHelper.openExcel(this.screen, "", this.fileName);

			break;
		}
	}

}
