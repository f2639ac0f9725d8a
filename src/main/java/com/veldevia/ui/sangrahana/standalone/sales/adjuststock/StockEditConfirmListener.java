/*
 * Confirm button of the stock edit dialog: it reads the entered change and rejects a negative
 * change that would take stock below zero. Otherwise it returns QUANTITY and COMMODITY_ID to the
 * caller with RESULT_OK and closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class StockEditConfirmListener implements View.OnClickListener {
	final StockEditDialog dialog;
	private final EditText quantityField;

	private final float currentStock;

	StockEditConfirmListener(final StockEditDialog stockEditDialog,
			final EditText quantityField, float currentStock) {
		super();
		this.dialog = stockEditDialog;
		this.quantityField = quantityField;
		this.currentStock = currentStock;
	}

	public final void onClick(View v) {
		float quantity = 0;
		// Empty input counts as 0 and is accepted; non-numeric text makes parseFloat throw
		// NumberFormatException.
		if (quantityField.getText().length() != 0) {
			quantity = Float.parseFloat(quantityField.getText().toString());
		}
		if (quantity < 0) {
			if (currentStock == 0) {
				ReceiptPrinter.getInstance().showShortToast(dialog,
						"Present stok is 0 "
								+ ", Stock position can not be negetive.");

				return;
			}

			// With stock 5, a change of -5 passes (giving 0) and -6 is rejected; positive values
			// are never checked.
			if (currentStock + quantity < 0) {
				ReceiptPrinter.getInstance()
						.showShortToast(
								dialog,
								"Present stok is "
										+ currentStock
										+ ", Stock position can not be negetive.");

				return;
			}
		}
		Intent intent = new Intent();
		intent.putExtra("QUANTITY", quantity);
		intent.putExtra("COMMODITY_ID", dialog.commodityId);
		dialog.setResult(Activity.RESULT_OK, intent);
		dialog.finish();
	}
}
