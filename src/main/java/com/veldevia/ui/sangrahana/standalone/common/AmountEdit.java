/*
 * Lets the user adjust one item's unit amount, tax percentage and discount percentage, plus the
 * resulting total, all pre-filled from intent extras. The total starts as
 * ReceiptPrinter.computeSellingPrice(amount, tax, discount), with tax passed before discount. Each
 * field then carries its own AmountTextWatcher. ResultSubmitListener receives the quantity and
 * item name for submission.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.veldevia.ui.activity.TycoonActivity;

public class AmountEdit extends TycoonActivity {
	EditText amountEdit;
	EditText discountEdit;
	EditText taxEdit;
	EditText totalEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.amount_edit);

		final Button resultSubmitButton = (Button) this
				.findViewById(R.id.result_submit);
		this.amountEdit = (EditText) this.findViewById(R.id.amount_edit);
		this.taxEdit = (EditText) this.findViewById(R.id.tax_edit);
		this.discountEdit = (EditText) this.findViewById(R.id.discount_edit);
		this.totalEdit = (EditText) this.findViewById(R.id.total_edit);

		// get the extras out of the intent
		final Bundle extras = getIntent().getExtras();
		// Missing float extras read as 0.0f, but getExtras() itself must not be null.
		final float amountPerUnit = extras.getFloat("AMOUNT_PER_UNIT");
		final float discountPercentage = extras
				.getFloat("DISCOUNT_PERCENTAGE");
		final float taxPercentage = extras.getFloat("TAX_PERCENTAGE");
		final float quantity = extras.getFloat("QUANTITY");
		final String itemName = extras.getString("ITEM_NAME");

		// String.valueOf on a float gives text such as "12.5" for 12.5f.
		this.amountEdit.setText(new StringBuilder(String
				.valueOf(amountPerUnit)).toString());
		this.taxEdit.setText(new StringBuilder(
				String.valueOf(taxPercentage)).toString());
		this.discountEdit.setText(new StringBuilder(String
				.valueOf(discountPercentage)).toString());
		this.totalEdit
				.setText(new StringBuilder(String.valueOf(ReceiptPrinter
						.getInstance().computeSellingPrice(amountPerUnit,
								taxPercentage, discountPercentage)))
						.toString());

		// The watchers are added only after the fields are filled, so the setText calls above do
		// not trigger them.
		this.amountEdit.addTextChangedListener(new AmountTextWatcher(this,
				this.amountEdit));
		this.taxEdit.addTextChangedListener(new AmountTextWatcher(this,
				this.taxEdit));
		this.discountEdit.addTextChangedListener(new AmountTextWatcher(this,
				this.discountEdit));
		this.totalEdit.addTextChangedListener(new AmountTextWatcher(this,
				this.totalEdit));

		// For items whose category has sort order 1, only the total field stays editable.
		if (ReceiptPrinter.getInstance()
				.getCategoryForCommodity(this, itemName).getSortOrder() == 1) {
			this.amountEdit.setEnabled(false);
			this.taxEdit.setEnabled(false);
			this.discountEdit.setEnabled(false);
		}

		resultSubmitButton.setOnClickListener(new ResultSubmitListener(this,
				quantity, itemName));

	}

}
