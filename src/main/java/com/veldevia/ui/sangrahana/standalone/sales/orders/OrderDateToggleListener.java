/*
 * Switches the order screen between counter sale and customer modes when a compound button is
 * toggled. Checked hides the customer name and counter sale button, shows the payment field, lets
 * the session proceed without a customer and sets the creation time to the end of the current day.
 * Unchecked restores those views and clears the flag.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;
import android.widget.CompoundButton;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Calendar;

final class OrderDateToggleListener implements CompoundButton.OnCheckedChangeListener {

	final OrderScreen screen;

	OrderDateToggleListener(OrderScreen orderScreen) {
		screen = orderScreen;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton view,
			boolean isChecked) {
		if (isChecked) {
			screen.customerNameView.setVisibility(View.GONE);
			screen.counterSaleButton.setVisibility(View.GONE);
			screen.paymentEdit.setVisibility(View.VISIBLE);
			screen.orderSession.setAllowWithoutCustomer(isChecked);
			screen.orderSession.setCreatedAt(ReceiptPrinter.getInstance()
					.endOfDayMillis(Calendar.getInstance().getTimeInMillis()));
			screen.showCounterSaleFields();
		}
		else {
			screen.customerNameView.setVisibility(View.VISIBLE);
			screen.counterSaleButton.setVisibility(View.VISIBLE);
			screen.paymentEdit.setVisibility(View.GONE);
			screen.orderSession.setAllowWithoutCustomer(isChecked);
			screen.showCustomerFields();
		}
	}
}
