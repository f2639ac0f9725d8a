/*
 * Keeps the session's payment mode and due date in step with the payment spinner, and shows the
 * due date on the date button.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.settings.PaymentOptions;

final class PaymentTypeSelectedListener2 implements AdapterView.OnItemSelectedListener {

	final BillHeaderScreen screen;

	PaymentTypeSelectedListener2(final BillHeaderScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onItemSelected(final AdapterView<?> parent,
			final View itemSelected, final int spinnerPosition,
			final long selectedId) {

		// Reads the spinner's position directly rather than the spinnerPosition argument; position
		// 0 is Cash, which falls due at the end of today.
		if (screen.paymentSpinner.getSelectedItemPosition() == 0) {
			screen.session.setPaymentMode("Cash");
			screen.session.setOriginalId(ReceiptPrinter.getInstance()
					.endOfDayMillis(Calendar.getInstance().getTimeInMillis()));
		} else {
			screen.session.setPaymentMode("Credit");

			// Credit bills fall due after the configured number of days
			final int creditLimit = PaymentOptions.getAmountLimit(ReceiptPrinter
					.getInstance().getSetting(screen,
							4368));
			// The long literals keep the product in long arithmetic: 30 days gives 2,592,000,000
			// ms, which would overflow an int.
			screen.session.setOriginalId(ReceiptPrinter.getInstance()
					.endOfDayMillis(Calendar.getInstance().getTimeInMillis()
							+ creditLimit * 24L * 60L * 60L * 1000L));
		}

		screen.dateButton.setText(ReceiptPrinter.getInstance().formatDate(
				screen, screen.session.getEffectiveId()));

	}

	@Override
	public final void onNothingSelected(final AdapterView<?> arg0) {
	}

}
