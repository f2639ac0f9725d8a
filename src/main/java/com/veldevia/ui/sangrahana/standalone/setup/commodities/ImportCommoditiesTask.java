/*
 * Imports commodities for the screen's category from a file path off the main thread. Afterwards
 * it reloads that category's commodities and sets a new CommodityListAdapter on the screen. The
 * importer returns its collected messages as a StringBuffer. These are shown in a dialog only when
 * the buffer is non-empty.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ExcelImporter;

import java.util.ArrayList;

final class ImportCommoditiesTask extends AsyncTask
{

    final CommoditiesByCatagories screen;
    private ProgressDialog progressDialog;

    protected final Object doInBackground(Object aobj[])
    {
        String as[] = (String[])aobj;
        // as[0] is the file path. The returned StringBuffer is expected to be non-null, since
        // onPostExecute reads its length.
        return ExcelImporter.importCommodities(screen, as[0], screen.categoryId);
    }

    protected final void onPostExecute(Object obj)
    {
        StringBuffer stringbuffer = (StringBuffer)obj;
        screen.items = ReceiptPrinter.getInstance().getCommoditiesForCategory(screen.categoryId);
        if(screen.items != null && screen.items.size() > 0)
            screen.emptyHint.setText("Long hold on a Commodity for more options.");
        screen.adapter = new CommodityListAdapter(screen, screen, 0x7f030050, screen.items);
        screen.setListAdapter(screen.adapter);
        if(progressDialog != null)
            progressDialog.dismiss();
        // A null result is replaced by an empty list, but only after the adapter has been built.
        // Later code, such as the export task, therefore sees a non-null screen.items.
        if(screen.items == null)
            screen.items = new ArrayList();
        if(stringbuffer.length() != 0)
        {
            AlertDialog.Builder builder= new AlertDialog.Builder(screen);
            builder.setTitle("Commodities");
            builder.setMessage(stringbuffer.toString());
           
            builder.
            setNegativeButton("Ok",
           		 new ImportAlertClickListener(this));
           AlertDialog alert = builder.create();
           alert.show();
        }
    }

    ImportCommoditiesTask(CommoditiesByCatagories commoditiesbycatagories)
    {
        screen = commoditiesbycatagories;
    }

    ImportCommoditiesTask(CommoditiesByCatagories commoditiesbycatagories, byte unused)
    {
        this(commoditiesbycatagories);
    }

    protected final void onPreExecute()
    {
        progressDialog = ProgressDialog.show(screen, "", "Importing Commodities Please wait...");
    }
}
