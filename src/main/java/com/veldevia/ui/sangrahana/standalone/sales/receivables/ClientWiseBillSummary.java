/*
 * Shows a read-only receivables summary with the number of clients, the number of pending bills
 * and the pending amount, all taken from the launching intent's extras, under a button bar whose
 * only button is Back.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public class ClientWiseBillSummary extends TycoonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.client_bill_summary);
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		this.setTitle("Receivables");
		View toolBar = ReceiptPrinter.getInstance().createThreeButtonBar(this,
				-1, -1, 1,
				null, null, "Back", new BillSummaryOptionsClickListener(this),
				null, new ClientWiseBillSummaryCloseListener(this));

		// The header layout is hidden, so this screen shows only the button bar and the three
		// values.
		LinearLayout bottomBar = (LinearLayout) findViewById(R.id.headerLayout);
		bottomBar.setVisibility(View.GONE);

		LinearLayout buttonBar = (LinearLayout) findViewById(R.id.buttonBarLayout);
		buttonBar.addView(toolBar, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		TextView noOfClients = (TextView) findViewById(R.id.noOfClientsTextView);
		TextView noOfBillsPending = (TextView) findViewById(R.id.noOfBillsPendingTxtView);
		TextView pendingAmount = (TextView) findViewById(R.id.pendingBillsAmountPendingTxtView);

		// The launching intent must carry extras; BILL_COUNT and CLIENT_COUNT are read as ints and
		// AMOUNT as a float, and a missing key reads as 0.
		Bundle extra = getIntent().getExtras();

		// Concatenating with an empty string turns the int into its decimal text, so a count of 7
		// shows as 7.
		noOfBillsPending.setText("" + extra.getInt("BILL_COUNT"));
		pendingAmount.setText(ReceiptPrinter.getInstance().formatCurrency(this, extra.getFloat("AMOUNT")));
		noOfClients.setText("" + extra.getInt("CLIENT_COUNT"));
	}

}
