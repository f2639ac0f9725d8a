/*
 * Shows one receipt. It reads the TRANSACTION_ID extra, queries matching records through
 * DataManager's database, and fills the labels from the first record. Its button bar has a More
 * action that opens the receipt options menu and a Back action that closes the screen. The loaded
 * records stay on the activity, where the option listeners later read element 0.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.ProgressDialog;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class ReceiptDetails extends TycoonActivity {

	ProgressDialog progressDialog;
	
	/**
	 * Stays null until the query in onCreate succeeds, and readers use element 0, so at least one
	 * row is expected.
	 */
	ArrayList records = null;
	
	/**
	 * Column names passed to queryRecords, in the order listed.
	 */
	String columns[] = {"REQ_ID", "TO_TYCOON", "FROM_TYCOON", "TRANSACTION_ID", "DATE_TIME", "STATUS", "TYPE", "AMOUNT", "CLIENT_NAME", "RECEIPT", "STATUS", "DESCRIPTION", "ON_ACCOUNT_OF"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903195);
		
		super.setTitle("Receipt");
		
		if (ReceiptPrinter.getInstance().isSpecialPlan(ReceiptDetails.this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		
		View buttonsView = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new ReceiptOptionsClickListener(this, (byte) 0), null, new CloseDetailsListener(this, (byte) 0));
		LinearLayout buttonsLayout = ((LinearLayout) findViewById(R.id.ButtonPanelContainer));
		((LinearLayout) findViewById(R.id.ParticularsTabs)).setVisibility(View.GONE);
		buttonsLayout.addView(buttonsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		Bundle extras = getIntent().getExtras();

		try {
			// sqlEscapeString quotes the id and doubles any quote in it, so 12'3 becomes '12''3'
			// in the where clause. String.valueOf turns a missing extra into the text "null".
			records = DataManager.getInstance().getDatabase().queryRecords(this, 17, columns, "TRANSACTION_ID=" + DatabaseUtils.sqlEscapeString(String.valueOf(extras.getString("TRANSACTION_ID"))), null, null);
		} catch (Exception e) {
			// If the query throws, onCreate returns early, leaving the labels unset and records
			// null.
			return;
		}

		// Only the first matching row is shown.
		OrderFormSettings order = (OrderFormSettings) records.get(0);
		
		TextView mobileNumber = (TextView) findViewById(R.id.Deposit_MobileNumberValue);
		mobileNumber.setText(order.getPhone());
		
		TextView dateTime = (TextView) findViewById(R.id.Deposit_DateTimeValue);
		dateTime.setText(ReceiptPrinter.getInstance().formatTimeOnly(this, order.getUpdatedAt()));
		
		TextView amount = (TextView) findViewById(R.id.Deposit_AmountDepositedValue);
		// The amount comes from getQuantityRatio, formatted as currency, which is the same field
		// WithdrawHandler reports as the withdrawn amount.
		amount.setText(ReceiptPrinter.getInstance().formatCurrency(this, order.getQuantityRatio()));
		
		TextView status = (TextView) findViewById(R.id.Deposit_StatusValue);
		// Status shows getExecuteLabel, type shows getRemarks, and On Account of shows
		// getDescription.
		status.setText(order.getExecuteLabel());
		
		TextView type = (TextView) findViewById(R.id.Deposit_TypeValue);
		type.setText(order.getRemarks());
		
		TextView onAcountOf = (TextView) findViewById(R.id.Deposit_OnAccountOfValue);
		onAcountOf.setText(order.getDescription());
		
	}
}
