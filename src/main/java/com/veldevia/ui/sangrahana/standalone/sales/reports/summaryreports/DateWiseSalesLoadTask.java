/*
 * Loads the date-wise sales rows off the UI thread and shows them in the DateWiseSales list.
 * AsyncTask runs onPreExecute, then doInBackground, then onPostExecute, so the progress dialog
 * appears before the query starts. The dialog is dismissed only after the adapter is in place.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.DataManager;

import java.util.ArrayList;

final class DateWiseSalesLoadTask extends AsyncTask
{

    @Override
    protected final Object doInBackground(Object... params)
    {
        // sales.rows is written here on the worker thread. A null result becomes an empty list, so
        // the adapter built later always gets a list.
        sales.rows = DataManager.getInstance().getDatabase().fetchCashEntries(DateWiseSales.buildSalesQuery(sales));
        if(sales.rows == null)
            sales.rows = new ArrayList();
        return null;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        // onPostExecute runs on the UI thread, which is where the adapter must be attached to the
        // list.
        sales.adapter = new DateWiseSalesAdapter(sales, sales, sales.rows);
        sales.setListAdapter(sales.adapter);
        if(dialog != null)
            dialog.dismiss();
    }

    @Override
    protected final void onPreExecute()
    {
        dialog = ProgressDialog.show(sales, "", "Please wait while loading...");
    }

    public DateWiseSalesLoadTask(DateWiseSales sales)
    {
        super();
        this.sales = sales;
    }
	final DateWiseSales sales;
    private ProgressDialog dialog;
}
