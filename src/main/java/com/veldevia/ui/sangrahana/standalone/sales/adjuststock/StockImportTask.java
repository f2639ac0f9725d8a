/*
 * Imports stock from a file in the background and merges it into the stock position screen. A
 * progress dialog shows from onPreExecute to onPostExecute, and the importer call used depends on
 * whether the screen has a category. Afterwards the commodity list is reloaded. Imported volumes
 * are copied onto loaded items with the same name and recorded in quantityChanges. A new adapter
 * is installed, and the first result element is shown as a message.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ExcelImporter;

import java.util.ArrayList;

final class StockImportTask extends AsyncTask {

	@Override
	protected final Object doInBackground(Object[] files) {
		String file;
		ArrayList importResults = null;
		// The whole argument array is cast to String[], so execute must be given a String array;
		// only its first path is used.
		file = ((String[]) files)[0];
		// check if category is not selected
		if (screen.categoryId == null) {
			importResults = ExcelImporter.importCommodityStockWithoutCategory(
					screen, file);
		} else {
			importResults = ExcelImporter.importCommodityStock(screen, file,
					screen.categoryId);
		}
		return importResults;
	}

	@Override
	protected final void onPostExecute(Object result) {
		ArrayList importedCommodities = (ArrayList) result;
		if (progressDialog != null)
			progressDialog.dismiss();

		if (screen.categoryId == null) { // check if category is not selected
			screen.commodities = ReceiptPrinter.getInstance()
					.loadCommodities(screen, true, null);
		} else {
			screen.commodities = ReceiptPrinter.getInstance()
					.getCommoditiesForCategory(screen.categoryId);
		}
		// the reloaded list replaces the unfiltered list cached under the empty search text
		screen.cache.put("", screen.commodities);

		// Element 0 is shown as the dialog message below, so merging starts at 1. For example,
		// with results [message, item A with volume 5], the loaded item named A gets volume 5 and
		// quantityChanges maps A to 5.
		if (importedCommodities.size() > 1) {
			for (int j = 1; j < importedCommodities.size(); j++) {
				// Every imported item is compared with every loaded item, so loaded items that
				// share a name all receive the imported volume.
				for (int i = 0; i < screen.commodities.size(); i++) {
					if (((CommoditiesItem) importedCommodities.get(j)).getName()
							.equals(((CommoditiesItem) screen.commodities.get(i))
									.getName())) {
						((CommoditiesItem) screen.commodities.get(i)).setVolume(((CommoditiesItem) importedCommodities
								.get(j)).getVolume());
						screen.quantityChanges.put(((CommoditiesItem) screen.commodities
								.get(i)).getName(),
								((CommoditiesItem) screen.commodities.get(i))
										.getVolume());
					}
				}

			}
		}

		// A fresh adapter over the reloaded list shows the merged volumes, and through
		// quantityChanges it shows the imported values in the edit fields.
		screen.adapter = new CommodityListAdapter(screen, screen,
				screen.commodities);
		screen.setListAdapter(screen.adapter);
		screen.selectedPosition = 0;

		// An empty result shows no dialog.
		if (importedCommodities.size() != 0) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(
					screen);
			dialog.setTitle("Import Results");
			dialog.setMessage(importedCommodities.get(0).toString());
			dialog.setNegativeButton("Ok", new ImportResultDismissListener(this));
			dialog.show();
		}
	}

	final StockPositionTableEditScreen screen;
	private ProgressDialog progressDialog;

	private StockImportTask(
			StockPositionTableEditScreen screen) {
		this.screen = screen;
	}

	// the byte argument only selects this package-visible constructor
	StockImportTask(StockPositionTableEditScreen screen, byte marker) {
		this(screen);
	}

	@Override
	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(
				screen, "",
				"Importing Stock Please wait...");
	}

}
