/*
 * Loads the report rows for the current filter off the main thread, then shows them in the
 * screen's list while a progress dialog covers the wait.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

final class CategoryLoadTask extends AsyncTask<Object, Object, Object> {
	private ProgressDialog progressDialog;
	final CategoryWiseSales sales;

	public CategoryLoadTask(CategoryWiseSales sales) {
		this.sales = sales;
	}

	protected final Object doInBackground(Object... params) {
		CursorItemReader reader = DataManager.getInstance().getDatabase();
		// Stores the rows on the screen, where the list adapter and both export tasks later read
		// them.
		sales.reportItems = reader.fetchSupplierRows(CategoryWiseSales.getReportQuery(sales.filterData));
		return null;
	}

	protected final void onPostExecute(Object result) {
		// Runs on the main thread after the query has finished, so the adapter can be built and
		// attached here.
		sales.salesHelper = new CategoryWiseSalesAdapter(sales, sales, sales.reportItems);
		sales.setListAdapter(sales.salesHelper);
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(sales, "", "Please wait while loading...");
	}
}
