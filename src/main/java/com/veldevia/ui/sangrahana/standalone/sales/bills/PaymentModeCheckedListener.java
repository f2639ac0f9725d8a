/*
 * Switches the bill header between a paid counter sale and a customer bill when the check box
 * changes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Calendar;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PaymentModeCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final BillHeaderScreen screen;

	PaymentModeCheckedListener(BillHeaderScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton buttonView,
			final boolean isChecked) {
		if (isChecked) {
			// When checked, the customer picker is hidden, creditField is shown, and the spinner
			// is locked at position 0.
			screen.tycoonNameLabel.setVisibility(View.GONE);
			screen.selectTycoonButton.setVisibility(View.GONE);
			screen.creditField.setVisibility(View.VISIBLE);
			screen.paymentSpinner.setSelection(0);
			screen.paymentSpinner.setClickable(false);
			screen.session.setPaid(isChecked);

			// A checked bill falls due at the end of the current day.
			screen.session.setOriginalId(ReceiptPrinter.getInstance()
					.endOfDayMillis(Calendar.getInstance().getTimeInMillis()));

			screen.dateButton.setText(ReceiptPrinter.getInstance().formatDate(
					screen, screen.session.getEffectiveId()));

			screen.fillCounterSales();
		} else {
			// When unchecked, the picker returns, the spinner is unlocked and fillFromTycoon
			// refills the form; the due date is left as it was.
			screen.tycoonNameLabel.setVisibility(View.VISIBLE);
			screen.selectTycoonButton.setVisibility(View.VISIBLE);
			screen.creditField.setVisibility(View.GONE);
			screen.paymentSpinner.setClickable(true);
			screen.session.setPaid(isChecked);
			screen.fillFromTycoon();
		}
	}
}
