/*
 * Displays one withdrawal or receipt transaction, looked up in table 17 by the TRANSACTION_ID
 * extra: who made it, its time, amount, mode, description and remarks. The More and Back buttons
 * pass their events to separate listener classes. The lookup runs once, in onCreate.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class ReceiptDetails extends TycoonActivity {

	ProgressDialog progressDialog = null;
	ArrayList records = null;
	String colNames[] = {
			"REQ_ID",
			"TO_TYCOON",
			"FROM_TYCOON",
			"TRANSACTION_ID",
			"DATE_TIME",
			"STATUS",
			"TYPE",
			"AMOUNT",
			"CLIENT_NAME",
			"RECEIPT",
			"STATUS",
			"DESCRIPTION",
			"ON_ACCOUNT_OF"
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.receipt_detail );

		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}

		setTitle("Receipt");

		View buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar(
				this,
				1,
				Color.WHITE,
				1,
				"More",
				null,
				"Back",
				new ReceiptOptionsListener(this),
				null,
				new ReceiptDetailsCloseListener(this)
		);

		LinearLayout iconTextBox = (LinearLayout) findViewById(R.id.parentLayout);
		iconTextBox.setVisibility(View.GONE);

		LinearLayout shell = (LinearLayout) findViewById(R.id.buttonbar);
		shell.addView(buttonBar, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ));


		// If the extras are missing, the lookup throws, the exception is caught and the screen
		// keeps empty fields. A missing id becomes the text "null" through String.valueOf.
		Bundle bundle = getIntent().getExtras();
		try {
			CursorItemReader cir = DataManager.getInstance().getDatabase();
			// Double quotes inside the id are doubled so the value stays one quoted token
			String whereClause = "TRANSACTION_ID=\""
					+ String.valueOf(bundle.getString("TRANSACTION_ID")).replace("\"", "\"\"") + "\"";
			// For example, an id of 7"A produces TRANSACTION_ID="7""A".
			records = cir.queryRecords(this, 17, colNames, whereClause, null, null);
		} catch (Exception e) {
			return;
		}

		// Each view is held in a one-element array, and only index 0 is used.
		TextView withdrawurOrReceiptor[] = {(TextView) findViewById(R.id.depositor)};
		TextView datetime[] = {(TextView) findViewById(R.id.date)};
		TextView amount[] = {(TextView) findViewById(R.id.amount)};
		TextView mode[] = {(TextView) findViewById(R.id.mode)};
		TextView desc[] = {(TextView) findViewById(R.id.description)};
		TextView remarks[] = {(TextView) findViewById(R.id.remarks)};

		// Expects at least one matching row; only the first one is displayed.
		OrderFormSettings on = (OrderFormSettings) records.get(0);

		withdrawurOrReceiptor[0].setText(on.getDisplayName());
		ReceiptPrinter.getInstance();
		// The time comes from getUpdatedAt and is formatted with formatTimeOnly, so no calendar
		// date is shown.
		datetime[0].setText(ReceiptPrinter.formatTimeOnly(this, on.getUpdatedAt()));
		ReceiptPrinter.getInstance();
		amount[0].setText(ReceiptPrinter.formatAmount(this, on.getQuantityRatio()));
		mode[0].setText(on.getExecuteLabel());
		remarks[0].setText(on.getRemarks());
		desc[0].setText(on.getDescription());


	}
}
