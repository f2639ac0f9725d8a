/*
 * Adjusts the group payment total whenever a bill row's amount field changes. The bill's note
 * holds the amount already counted: for a selected bill the old note is taken out, the new text is
 * put in, and the rounded total is shown.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Keeps payment.receivedAmount in step with the amounts typed for selected bills.
 */
final class AmountTextWatcher2 implements TextWatcher {
    private final BillItemViewHolder holder;
    final BillListAdapter2 adapter;

    AmountTextWatcher2(BillListAdapter2 adapter, final BillItemViewHolder holder) {
	this.adapter = adapter;
	this.holder = holder;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

	SelectableBill bill = (SelectableBill) this.holder.amountInput.getTag();

	if (bill.isSelected()) {

	    // Empty text and a lone "." cannot be parsed, so they count as nothing; e.g. total 200,
	    // note "50" and new text "75" give 200 - 50 + 75 = 225.
	    if (!bill.getNote().equals("") && !bill.getNote().equals(".")) {
		this.adapter.payment.receivedAmount = this.adapter.payment.receivedAmount
			- Float.parseFloat(bill.getNote());
	    }
	    if (!s.toString().equals("") && !s.toString().equals(".")) {
		this.adapter.payment.receivedAmount = this.adapter.payment.receivedAmount
			+ Float.parseFloat(s.toString());
	    }
	    this.adapter.payment.amountText.setText("" + ReceiptPrinter.getInstance().roundToConfiguredPlaces(adapter.payment.receivedAmount));
	}
	// The note is stored even when the bill is unselected, so checking it later adds the latest
	// typed amount.
	bill.setNote(s.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
