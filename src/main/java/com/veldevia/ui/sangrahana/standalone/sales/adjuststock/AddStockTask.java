/*
 * Applies the pending per-commodity quantity changes in the screen's quantityChanges map to stored
 * stock on a background thread, while a progress dialog is shown. For each key it reads the
 * current STOCK_POSITION of the row that matches the key and the screen's promo flag, adds the
 * change, and writes the sum back. After all keys it clears the map. Then, on the UI thread, it
 * reports success or partial failure, reloads the promo or regular list, re-enables pendingView
 * and resets selectedPosition to 0.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

final class AddStockTask extends AsyncTask {
	final StockPositionTableEditScreen	screen;
	private ProgressDialog				progressDialog;
	/**
	 * Set on the worker thread in saveStock and read in onPostExecute, which AsyncTask runs only
	 * after doInBackground has returned.
	 */
	private boolean						addFailed;

	private AddStockTask(final StockPositionTableEditScreen stockPositionTableEditScreen) {
		super();
		screen = stockPositionTableEditScreen;
	}

	/**
	 * The byte argument is not used; this constructor only forwards to the private one.
	 */
	AddStockTask(final StockPositionTableEditScreen stockPositionTableEditScreen, byte marker) {
		this(stockPositionTableEditScreen);
	}

	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(screen, "",
				"Stock is being added. Please wait...");
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		return saveStock();
	}

	@Override
	protected final void onPostExecute(Object arg0) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ReceiptPrinter.getInstance().showShortToast(screen,
				addFailed ? "Some stock could not be added." : "Stock added successfully.");
		// isPromoItem is a string, so only "true" in any letter case reloads the promo list; null
		// or any other text reloads the regular stock list.
		if (Boolean.parseBoolean(screen.isPromoItem)) {
			screen.loadPromoCommodities();
		} else {
			screen.loadStockCommodities();
		}

		// ReceiveConfirmListener made this view unclickable; it is re-enabled here once the reload
		// has been started.
		this.screen.pendingView.setClickable(true);
		this.screen.selectedPosition = 0;
	}

	/**
	 * Each map value is a delta, not a new total: stored 10 with a change of -3 writes 7, and
	 * stored 10 with 2.5 writes 12.5.
	 */
	private Void saveStock() {
		Enumeration<String> keys = screen.quantityChanges.keys();
		String key;
		float quantity;
		String[] columns = { "STOCK_POSITION" };

		while (keys.hasMoreElements()) {
			key = keys.nextElement();
			// Map values must be Float for this cast, and the cast sits outside the try block
			// below.
			quantity = (Float) screen.quantityChanges.get(key);
			CommoditiesItem comod = new CommoditiesItem();

			try {
				if (Boolean.parseBoolean(screen.isPromoItem)) {

					ArrayList<CommoditiesItem> recordList = DataManager.getInstance().getDatabase()
							.queryRecords(
									screen,
									8,
									columns,
									"COMMODITY_ID="
											+ ReceiptPrinter.getInstance()
													.quote(key)
											+ " AND IS_PROMO_ITEM="
											+ ReceiptPrinter.getInstance()
													.quote("true"), null, null);
					// If no row matches, get(0) throws, and the catch marks addFailed for this key
					// only.
					float newQuantity = recordList.get(0).getVolume()
							+ quantity;
					// The key is passed through setName, and only the STOCK_POSITION column named
					// in columns is written; the WHERE clause picks the row by id and promo flag.
					comod.setName(key);
					comod.setVolume(newQuantity);
					DataManager.getInstance().getDatabase().updateRecord(
							8,
							columns,
							comod,
							"COMMODITY_ID="
									+ ReceiptPrinter.getInstance().quote(key)
									+ " AND IS_PROMO_ITEM = "
									+ ReceiptPrinter.getInstance()
											.quote("true"), false);
				} else {
					ArrayList<CommoditiesItem> recordList = DataManager.getInstance().getDatabase()
							.queryRecords(
									screen,
									8,
									columns,
									"COMMODITY_ID="
											+ ReceiptPrinter.getInstance()
													.quote(key)
											+ " AND IS_PROMO_ITEM="
											+ ReceiptPrinter.getInstance()
													.quote("false"), null, null);
					float newQuantity = recordList.get(0).getVolume()
							+ quantity;
					comod.setName(key);
					comod.setVolume(newQuantity);
					DataManager.getInstance().getDatabase().updateRecord(
							8,
							columns,
							comod,
							"COMMODITY_ID="
									+ ReceiptPrinter.getInstance().quote(key)
									+ " AND IS_PROMO_ITEM = "
									+ ReceiptPrinter.getInstance().quote(
											"false"), false);
				}

			} catch (Exception e) {
				// A failed key is logged and reported, and the remaining keys still run.
				addFailed = true;
				e.printStackTrace();
			}
		}
		// The map is cleared even when some keys failed, so those changes are dropped and not kept
		// for another attempt.
		screen.quantityChanges.clear();
		return null;
	}
}
