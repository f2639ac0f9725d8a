/*
 * Click handler that counts and totals the positive pending changes in quantityChanges. If both
 * are above zero it asks for confirmation in a dialog whose Yes button goes to
 * ReceiveConfirmListener and whose No button cancels. Otherwise it shows a "No new stock to
 * receive." toast and nothing else happens.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;

final class ReceiveStockClickListener implements View.OnClickListener {
	final StockPositionTableEditScreen	screen;

	private ReceiveStockClickListener(
			final StockPositionTableEditScreen stockPositionTableEditScreen) {
		super();
		screen = stockPositionTableEditScreen;
	}

	ReceiveStockClickListener(
			final StockPositionTableEditScreen stockPositionTableEditScreen, byte marker) {
		this(stockPositionTableEditScreen);
	}

	public final void onClick(View view) {
		Enumeration<String> keys;
		float totalStock;
		int totalCommodity;
		StringBuffer stringbuffer;
		keys = screen.quantityChanges.keys();
		totalStock = 0;
		totalCommodity = 0;
		while (keys.hasMoreElements()) {
			String key = keys.nextElement();
			float newQuantity = (Float) screen.quantityChanges.get(key);
			// Zero and negative changes are skipped: changes of 5 and -3 give one commodity and a
			// total of 5, not two commodities and 2.
			if (newQuantity > 0) {
				totalCommodity++;
				// totalStock is a float, so fractional increases are kept. 2.5 then 2.5 gives 5.
				totalStock += newQuantity;
			}
		}

		// Both totals must be positive. A single change of 0.4 counts one commodity and 0.4
		// stock, so the dialog shows.
		if (totalCommodity > 0 && totalStock > 0) {
			// totalStock is appended as a float, so a total of 5 shows as "5.0".
			stringbuffer = new StringBuffer()
					.append("Are you sure receiving ?")
					.append("\n\n")
					.append(" Stock For : ").append(totalCommodity)
					.append(" Commodities &").append("\n")
					.append("Total New Stock : ").append(totalStock)
					.append("\n");
			AlertDialog.Builder builder = new AlertDialog.Builder(screen);
			builder.setTitle("Adjust Stock");
			builder.setMessage(stringbuffer.toString());

			builder.setPositiveButton("Yes Receive", new ReceiveConfirmListener(this, view))
					.setNegativeButton("No", new ReceiveCancelListener(this));
			builder.show();

		} else {

			ReceiptPrinter.getInstance().showShortToast(screen,
					"No new stock to receive.");
		}
	}
	
}
