/*
 * Shows or hides the date picker container of SalesGroupPaymentContinue to match the payment type
 * selected in its spinner.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;
import android.widget.AdapterView;

final class PaymentTypeSelectionListener2 implements android.widget.AdapterView.OnItemSelectedListener {

	final SalesGroupPaymentContinue owner;

	public final void onItemSelected(AdapterView<?> parent, View view,
			int i, long id) {

		// Reads the spinner's own position instead of the i argument. Positions 1 and 2 show the
		// container, 0 and 3 hide it with GONE so it takes no space, and any other position leaves
		// it as it was.
		switch (owner.paymentTypeSpinner.getSelectedItemPosition()) {
		default:
			return;

		case 0:
			owner.datePickerContainer.setVisibility(View.GONE);
			return;

		case 1:
			owner.datePickerContainer.setVisibility(View.VISIBLE);
			return;

		case 2:
			owner.datePickerContainer.setVisibility(View.VISIBLE);
			return;

		case 3:
			owner.datePickerContainer.setVisibility(View.GONE);
			return;
		}
	}

	public final void onNothingSelected(AdapterView<?> adapterview) {

	}

	PaymentTypeSelectionListener2(final SalesGroupPaymentContinue sgp) {

		owner = sgp;
	}
}
