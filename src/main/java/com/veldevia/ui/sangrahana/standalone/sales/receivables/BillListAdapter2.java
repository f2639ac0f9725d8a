/*
 * Builds one row per SelectableBill, inflating only when no row is recycled and keeping the row's
 * views in a BillItemViewHolder stored as its tag. Each new row gets an AmountTextWatcher2 and a
 * BillCheckChangeListener, which update the screen's noofBills, receivedAmount and amountText
 * through this adapter's payment field. On every bind the checkbox and amount input are retagged
 * with the bill at that position, then filled from it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class BillListAdapter2 extends ArrayAdapter {
    private final Context context;
    private final ArrayList bills;
    float receivedTotal = 0f;
    final SalesGroupPayment payment;

    public BillListAdapter2(SalesGroupPayment payment, Context context, ArrayList bills) {
	super(context, R.layout.standalone_sales_groupped_payment_list_content, bills);
	this.payment = payment;
	this.context = context;
	this.bills = bills;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

	View rowView = convertView;
	// reduce the number of view objects that u create
	if (convertView == null) {
	    LayoutInflater inflater = (LayoutInflater) this.payment.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    rowView = inflater.inflate(R.layout.standalone_sales_groupped_payment_list_item, null);

	    // View Holder, a potential speed up which helps us not
	    // do so many findViewById calls.
	    BillItemViewHolder viewHolder = new BillItemViewHolder();
	    viewHolder.dueView = (TextView) rowView.findViewById(R.id.date);
	    viewHolder.amountInput = (EditText) rowView.findViewById(R.id.amountPaid);
	    viewHolder.balanceView = (TextView) rowView.findViewById(R.id.balance);
	    viewHolder.selectBox = (CheckBox) rowView.findViewById(R.id.check);
	    viewHolder.nameView = (TextView) rowView.findViewById(R.id.billNumber);
	    viewHolder.amountView = (TextView) rowView.findViewById(R.id.amount);
	    viewHolder.amountInput.addTextChangedListener(new AmountTextWatcher2(this, viewHolder));
	    viewHolder.selectBox.setOnCheckedChangeListener(new BillCheckChangeListener(this, viewHolder));
	    // The listeners read the bill from these tags, so a recycled row must be retagged, as the
	    // else branch does, before its fields are set below.
	    viewHolder.selectBox.setTag(this.bills.get(position));
	    viewHolder.amountInput.setTag(this.bills.get(position));

	    rowView.setTag(viewHolder);
	} else {
	    ((BillItemViewHolder) rowView.getTag()).selectBox.setTag(this.bills.get(position));
	    ((BillItemViewHolder) rowView.getTag()).amountInput.setTag(this.bills.get(position));
	}

	// fill data
	BillItemViewHolder holder = (BillItemViewHolder) rowView.getTag();
	// dueView shows getAmountText, balanceView shows the rounded pending amount, and both
	// amountInput and amountView show the note.
	holder.dueView.setText(((SelectableBill) this.bills.get(position)).getAmountText());
	holder.nameView.setText(((SelectableBill) this.bills.get(position)).getBillNumber());
	holder.balanceView
		.setText(""
			+ ReceiptPrinter.roundToConfiguredPlaces(
				((SelectableBill) this.bills.get(position)).getAmountPaid()));
	// Setting the note's text fires AmountTextWatcher2 for this bill; because the text equals the
	// note, its subtract and add cancel and the total stays the same.
	holder.amountInput.setText(((SelectableBill) this.bills.get(position)).getNote());
	// setChecked notifies the listener only on a state change, and the listener ignores states
	// that match isSelected, so binding leaves the count and total alone.
	holder.selectBox.setChecked(((SelectableBill) this.bills.get(position)).isSelected());
	holder.amountView.setText(((SelectableBill) this.bills.get(position)).getNote());

	return rowView;
    }
}
