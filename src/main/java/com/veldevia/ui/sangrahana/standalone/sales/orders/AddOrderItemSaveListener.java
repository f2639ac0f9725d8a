/*
 * Handles the Save button on the add-order-item screen. It copies the remarks text, an active flag
 * read from a stored setting, and the selected flavour text onto the screen's order line. It then
 * adds that line to the shared SalesOrder, runs the line-item limit check and closes the screen
 * with RESULT_OK. Any exception is printed and the screen stays open.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.Activity;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class AddOrderItemSaveListener implements View.OnClickListener {
	final AddOrderItemScreen screen;

	private AddOrderItemSaveListener(AddOrderItemScreen addOrderItemScreen) {
		this.screen = addOrderItemScreen;		
	}

	// The byte argument carries no value.
	AddOrderItemSaveListener(AddOrderItemScreen addOrderItemScreen, byte unused) {
		this(addOrderItemScreen);
	}

	@Override
	@SuppressWarnings("static-access")
	public final void onClick(View view) {
		try {
			// Empty remarks are stored as "" so no earlier note stays on the line.
			if(this.screen.remarksInput.length() > 0) {
				this.screen.orderLine.setNotes(this.screen.remarksInput.getText().toString());
			}else {
				this.screen.orderLine.setNotes("");
			}

			// A missing setting, or any value that parseBoolean does not read as "true", leaves
			// the line inactive.
			if(ReceiptPrinter.getInstance().getSetting(this.screen,8474) != null) {
				if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.screen,8474))) {
					this.screen.orderLine.setActive(true);
				}else {
					this.screen.orderLine.setActive(false);
				}
			}else {
				this.screen.orderLine.setActive(false);
			}

			this.screen.orderLine.setHsnCode(this.screen.flavourSpinner.getSelectedItem().toString());

			// Clicks are turned off before the line is added, so a second tap cannot add it again
			// while the screen closes. If a later step throws, the button stays unclickable.
			view.setClickable(false);

			SalesOrder.getInstance().addItem(this.screen.orderLine);
			MarginCalculator.checkLineItemLimit(this.screen);
			this.screen.setResult(Activity.RESULT_OK);		
			this.screen.finish();
		}catch(Exception exception) {
			exception.printStackTrace();
		}
	}
}
