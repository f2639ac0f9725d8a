package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.widget.CompoundButton;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Keeps paymentCount and amountPaid in step with each bill's checkbox. The isSelected guards stop
 * a bill being counted twice when setChecked repeats its state.
 */
final class BillCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final BillItemViewHolder holder;
    final BillListAdapter2 adapter;

    BillCheckChangeListener(BillListAdapter2 adapter, final BillItemViewHolder holder) {
	this.adapter = adapter;
	this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	SelectableBill bill = (SelectableBill) this.holder.checkBox.getTag();
	if (buttonView.isChecked()) {
	    // The first check with no amount filled in prefills the full balance. For example, a
	    // balance of 120.5 shows 120.5 and raises the total by 120.5.
	    if (bill.getEnteredAmount().equals("") && !bill.isSelected()) {

		adapter.payment.paymentCount++;

		bill.setSelected(buttonView.isChecked());
		// Mark it with the pending balance amount.
		bill.setEnteredAmount(String.valueOf(bill.getBalance()));
		// By now the bill is selected and holds the balance, so the watcher only swaps that value
		// for its rounded text. The addition below adds the balance once.
		this.holder.amountInput.setText("" + ReceiptPrinter.getInstance().roundToConfiguredPlaces(bill.getBalance()));

		adapter.payment.amountPaid = adapter.payment.amountPaid + bill.getBalance();

		// Set amount in text view
		adapter.payment.amountText.setText(""
			+ "" + ReceiptPrinter.getInstance().roundToConfiguredPlaces(adapter.payment.amountPaid));

	    } else if (!bill.isSelected()) {
		adapter.payment.paymentCount++;
		bill.setSelected(buttonView.isChecked());
		adapter.payment.amountPaid = adapter.payment.amountPaid + Float.parseFloat(bill.getEnteredAmount());

		// Set amount in text view
		adapter.payment.amountText.setText(""
			+ "" + ReceiptPrinter.getInstance().roundToConfiguredPlaces(adapter.payment.amountPaid));
	    }

	} else if (bill.isSelected()) {
	    adapter.payment.paymentCount--;
	    bill.setSelected(buttonView.isChecked());

	    if (!bill.getEnteredAmount().equals("") && !bill.getEnteredAmount().equals(".")) {
		adapter.payment.amountPaid = adapter.payment.amountPaid - Float.parseFloat(bill.getEnteredAmount());
	    }
	    // Set amount in text view
	    adapter.payment.amountText.setText("" + ""
		    + ReceiptPrinter.getInstance().roundToConfiguredPlaces(adapter.payment.amountPaid));
	}
    }
}
