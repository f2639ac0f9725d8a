/*
 * Lets the user try mark-up and margin percentages against a fixed base price of 100. The base
 * price field is filled and made read-only, and text watchers on the mark-up and margin fields
 * react to typing. Static helpers convert between cost, price, mark-up and margin, so a price
 * reached from one percentage can be expressed as the other: for a cost of 100, a 25% mark-up
 * gives 125, which is a 20% margin.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public class MarkUpAndMarginEditScreen extends TycoonActivity {

	/**
	 * Fixed at 100 and never read back from input.
	 */
	float basePrice = 100;

	EditText basePriceField;
	EditText markUpField;
	EditText marginField;
	
	TextView markUpResult;
	TextView marginResult;

	boolean markUpUpdating = false;
	boolean marginUpdating = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903163);
		
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		
		LinearLayout bodyLayout = (LinearLayout) findViewById(2131492884);
		bodyLayout.setVisibility(View.GONE); // for title

		View buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1,
				1, "Done", null, "Cancel",
				new MarkUpDummyClickListener(this), null,
				new MarkUpPlaceholderClickListener(this));

		LinearLayout bottomBar = (LinearLayout) findViewById(2131492864);
		bottomBar.addView(buttonBar, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		basePriceField = (EditText) findViewById(2131492943);
		markUpField = (EditText) findViewById(2131492945);
		marginField = (EditText) findViewById(2131492946);
		
		markUpResult = (TextView) findViewById(2131493908);
		marginResult = (TextView) findViewById(2131493909);
		
		basePriceField.setText("" + basePrice);
		// Removing the key listener stops typing, so the field keeps the base price set just
		// above.
		basePriceField.setKeyListener(null);
		
		// Focus starts on the mark-up field, which is the first input the user is expected to
		// change.
		markUpField.requestFocus();
		markUpField.addTextChangedListener(new MarkUpInputWatcher(this));
		
		marginField.addTextChangedListener(new MarginEditWatcher(this));

	}

	// price after adding the given mark-up percentage to the cost
	static float priceFromMarkUp(float cost, float markUpPercent) {
		// Example: cost 100 and mark-up 25 give 100 + 100 * 25 * 0.01 = 125. The sum is computed
		// in double and then narrowed to float.
		return (float) (cost + cost * markUpPercent * 0.01);
	}

	// mark-up as a percentage of the cost
	static float markUpPercent(float cost, float price) {
		// This is the inverse of priceFromMarkUp: cost 100 and price 125 give (1.25 - 1) * 100 =
		// 25. A zero cost divides by zero in float, which gives infinity or NaN rather than an
		// exception.
		return (price / cost - 1.0F) * 100.0F;
	}

	static float profit(float cost, float price) {
		return price - cost;
	}

	// margin as a percentage of the price
	static float marginPercent(float cost, float price) {
		// Cost 100 and price 125 give 25 / 125 * 100 = 20. That is lower than the 25% mark-up for
		// the same pair, because margin divides by price instead of cost. A zero price yields
		// infinity or NaN.
		return (price - cost) / price * 100.0F;
	}

}
