/*
 * Imports categories from an XLS path in the background, then refreshes the list. importFromFile
 * runs the importer, reloads categories sorted by CATEGORY_NAME into the screen's shared field,
 * and returns the importer's error text. onPostExecute rebuilds the adapter from that field and
 * shows the text when it is not empty.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.util.storage.ExcelImporter;

import java.util.ArrayList;

/***
 * Imports categories from an XLS file.
 * 
 */
final class ImportCatagoriesTask extends AsyncTask {
	final Catagories catagories;
	private ProgressDialog progressDialog;

	/**
	 * params[0] is the XLS path. Catagories passes a plain string, which arrives in an Object[],
	 * so the arguments are copied into a String[].
	 */
	protected final Object doInBackground(Object params[]) {
		String values[] = java.util.Arrays.copyOf(params, params.length, String[].class);
		return importFromFile(values);
	}

	protected final void onPostExecute(Object result) {
		StringBuffer value = (StringBuffer) result;
		if (progressDialog != null)
			progressDialog.dismiss();
		// A categories field that is still null becomes an empty list, so the adapter always has a
		// list to wrap.
		if (catagories.categories == null)
			catagories.categories = new ArrayList();
		catagories.adapter = new CatagoryListAdapter(catagories, catagories, R.layout.multi_select_row,
				catagories.categories);
		catagories.setListAdapter(catagories.adapter);
		// An empty buffer means the importer reported nothing and no dialog appears; otherwise the
		// Ok button reloads the list through ImportErrorListener.
		if (value.length() != 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(catagories);
			builder.setTitle("Categories");
			builder.setMessage(value.toString());
			builder.setNegativeButton("Ok", new ImportErrorListener(this));
			builder.show();
		}
	}

	ImportCatagoriesTask(Catagories catagories) {
		this.catagories = catagories;
	}

	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(catagories, "", "Importing Categories Please wait...");
	}

	private StringBuffer importFromFile(String... values) {
		// The import finishes before the reload, so the reloaded list includes what was just
		// imported.
		StringBuffer errorString = ExcelImporter.importCategories(catagories, values[0]);
		try {
			catagories.categories = DataManager.getInstance().getDatabase().queryRecords(catagories, 9, null, null,
					null, "CATEGORY_NAME");
		} catch (DbException dbException) {
			// A reload failure is only logged, and the field keeps its previous list.
			dbException.printStackTrace();
		}
		return errorString;

	}
}
