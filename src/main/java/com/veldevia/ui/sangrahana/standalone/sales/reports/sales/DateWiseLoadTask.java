/*
 * Loads the date-wise sales rows from the database on a worker thread and then binds them to the
 * DateWiseSales list. doInBackground fills sales.dateList, and onPostExecute builds the adapter
 * from that list on the UI thread before dismissing the spinner.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

import java.util.ArrayList;

final class DateWiseLoadTask extends AsyncTask<Object, Object, Object> {
	private ProgressDialog progressDialog;

	final DateWiseSales sales;

	@Override
	protected final Object doInBackground(final Object... params) {
        // The query is built from the screen's current filter, so the rows follow whatever filter
        // DateWiseSales holds when the task runs.
        this.sales.dateList = DataManager.getInstance().getDatabase().
        		fetchCashEntries(DateWiseSales.buildQuery(this.sales.filterData));
        // A null result becomes an empty list, so the adapter below always gets a list and an
        // empty result simply shows no rows.
        if (this.sales.dateList == null)
        	this.sales.dateList = new ArrayList<ProductInfo2>();

        return null;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		// The adapter is created here and not in doInBackground because setting the list adapter
		// must happen on the UI thread.
		this.sales.reportAdapter = new DateWiseReportAdapter(this.sales, 
				this.sales, this.sales.dateList);
		this.sales.setListAdapter(this.sales.reportAdapter);

		if (this.progressDialog != null)
			this.progressDialog.dismiss();
	}

	@Override
	protected final void onPreExecute() {
		this.progressDialog = ProgressDialog.show(this.sales, "", "Please wait while loading...");
	}

	public DateWiseLoadTask(final DateWiseSales sales) {
		super();

		this.sales = sales;
	}
}
