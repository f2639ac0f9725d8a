/*
 * Sets the stock of every commodity in the screen's current list to zero on a background thread.
 * It then reloads either all commodities or only those in the selected category and builds a new
 * adapter. The reloaded list is stored in the screen's cache under the empty search text.
 * onPostExecute then attaches the adapter on the UI thread and shows a toast that reports success
 * or partial failure.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ClearStockTask extends AsyncTask {
	final StockPositionTableEditScreen screen;
	private ProgressDialog progressDialog;
	private boolean clearFailed;

	private ClearStockTask(final StockPositionTableEditScreen stockPositionTableEditScreen) {
		super();
		this.screen = stockPositionTableEditScreen;
	}

	ClearStockTask(final StockPositionTableEditScreen stockPositionTableEditScreen, byte marker) {
		this(stockPositionTableEditScreen);
	}

	protected final void onPreExecute() {
		this.progressDialog = ProgressDialog.show(this.screen, "",
				"Clearing all Stock please wait...");
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		return clearStock();
	}

	@Override
	protected final void onPostExecute(Object arg0) {
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}
		this.screen.setListAdapter(this.screen.adapter);
		ReceiptPrinter.getInstance().showShortToast(this.screen,
				this.clearFailed ? "Some stocks could not be cleared."
						: "All stocks are cleared Successfully..");
	}

	private Void clearStock() {
		if (screen.commodities != null) {
			for (int i = 0; i < screen.commodities.size(); i++) {
				CommoditiesItem comod = (CommoditiesItem) screen.commodities.get(i);
				// The in-memory item is zeroed before the write, so a failed update still shows 0
				// until the reload below replaces the list.
				comod.setVolume(0);
				String[] columns = { "STOCK_POSITION" };
				try {
					// The WHERE clause filters on COMMODITY_ID alone, so it matches rows with that
					// id whatever their IS_PROMO_ITEM value.
					DataManager.getInstance().getDatabase().updateRecord(
							8,
							columns,
							comod,
							"COMMODITY_ID="
									+ ReceiptPrinter.getInstance().quote(
											comod.getName()), false);

				} catch (DbException db) {
					clearFailed = true;
					db.printStackTrace();
				} catch (Exception e) {
					clearFailed = true;
					e.printStackTrace();
				}
			}
		}
		if (screen.categoryId == null) {
			screen.commodities = ReceiptPrinter.getInstance()
					.loadCommodities(screen, true, null);
		} else {
			this.screen.commodities = ReceiptPrinter.getInstance()
					.getCommoditiesForCategory(screen.categoryId);
		}
		// the reloaded list replaces the unfiltered list cached under the empty search text
		screen.cache.put("", screen.commodities);

		// The adapter is built here, off the UI thread, and is set on the list only in
		// onPostExecute.
		screen.adapter = new CommodityListAdapter(screen, screen,
				screen.commodities);
		screen.selectedPosition = 0;
		return null;
	}

}
