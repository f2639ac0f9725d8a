/*
 * Generates the expenses report off the UI thread and then hands the file to the printer.
 * onPreExecute shows a progress dialog. doInBackground builds the file name and folder and runs
 * ExpensesReportExporter with mailing off. onPostExecute dismisses the dialog and passes the
 * folder name and file name to sendExcelToPrinter. fileName and filePath are set in the background
 * step and read on the UI thread afterward.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ExpensesReportTask extends AsyncTask {
	final ExpensesListScreen screen;
	String filePath;
	String fileName;
	private ProgressDialog progressDialog;
	   
	ExpensesReportTask(ExpensesListScreen screen) {
		super();
		this.screen = screen;
	}

	ExpensesReportTask(ExpensesListScreen screen, byte marker) {
		this(screen);
	}

	@Override
	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(screen,
				"",
				"Please wait while generating the report...");
	}

	@Override
	protected final Object doInBackground(Object params[]) {    
		// Example: support name S, owner O, type label T and time 1700000000000 give
		// S_O_expenses_by_T_1700000000000.xls before sanitizeFileName. Exports made in different
		// milliseconds therefore get different names.
		fileName = ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(screen).getDisplayName())).append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName()).append("_expenses_by_").append(FilterData.getTypeName(screen.filterData.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
		// The folder is the store path plus a resource string, and onPostExecute passes that same
		// string to the printer.
		filePath = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(screen))).append(File.separator).append(screen.getString(2131099960)).toString();
		ExpensesReportExporter.exportReport(screen, screen.expenses, screen.filterData, filePath, fileName, false, null);
		return 0;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (progressDialog != null)
			progressDialog.dismiss();
		ReceiptPrinter.getInstance().sendExcelToPrinter(screen, screen.getString(
                2131099960), fileName);
	}  

}
