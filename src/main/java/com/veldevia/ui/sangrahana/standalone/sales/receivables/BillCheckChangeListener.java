/*
 * Keeps the selected-bill count and the received total in step with a row's checkbox. Checking a
 * bill with no amount fills in its full pending amount; checking one with a typed amount adds that
 * amount; unchecking takes the note's amount back out. The isSelected guards make a call with an
 * unchanged state do nothing, so rebinding rows cannot count a bill twice.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.widget.CompoundButton;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class BillCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final BillItemViewHolder holder;
    final BillListAdapter2 adapter;

    BillCheckChangeListener(BillListAdapter2 adapter, final BillItemViewHolder holder) {
	this.adapter = adapter;
	this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	SelectableBill bill = (SelectableBill) this.holder.selectBox.getTag();
	if (buttonView.isChecked()) {
	    if (bill.getNote().equals("") && !bill.isSelected()) {

		adapter.payment.noofBills++;

		bill.setSelected(buttonView.isChecked());
		// Mark it with the pending balance amount.
		bill.setNote(String.valueOf(bill.getAmountPaid()));
		// This fires AmountTextWatcher2, which subtracts the note just set and adds the rounded
		// text, netting about zero, so the add below counts the bill once; e.g. pending 120 on a
		// total of 300 ends at 420.
		this.holder.amountInput.setText("" + ReceiptPrinter.getInstance().roundToConfiguredPlaces(bill.getAmountPaid()));

		adapter.payment.receivedAmount = adapter.payment.receivedAmount + bill.getAmountPaid();

		// Set amount in text view
		adapter.payment.amountText.setText(""
			+ "" + ReceiptPrinter.getInstance().roundToConfiguredPlaces(adapter.payment.receivedAmount));

	    } else if (!bill.isSelected()) {
		adapter.payment.noofBills++;
		bill.setSelected(buttonView.isChecked());
		if (!bill.getNote().equals(".")) {
		    adapter.payment.receivedAmount = adapter.payment.receivedAmount + Float.parseFloat(bill.getNote());
		}

		// Set amount in text view
		adapter.payment.amountText.setText(""
			+ "" + ReceiptPrinter.getInstance().roundToConfiguredPlaces(adapter.payment.receivedAmount));
	    }

	} else if (bill.isSelected()) {
	    // The note is kept, so checking the bill again adds the same amount back.
	    adapter.payment.noofBills--;
	    bill.setSelected(buttonView.isChecked());

	    if (!bill.getNote().equals("") && !bill.getNote().equals(".")) {
		adapter.payment.receivedAmount = adapter.payment.receivedAmount - Float.parseFloat(bill.getNote());
	    }
	    // Set amount in text view
	    adapter.payment.amountText.setText("" + ""
		    + ReceiptPrinter.getInstance().roundToConfiguredPlaces(adapter.payment.receivedAmount));
	}
    }
}
