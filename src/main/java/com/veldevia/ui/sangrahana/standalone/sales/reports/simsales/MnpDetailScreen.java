/*
 * Shows the details of one record looked up by customer number. onCreate builds the header and a
 * footer with a single Back button, then reads the customer number and retailer name from the
 * launching intent. loadCustomer queries for rows whose CUSTOMER_NUMBER matches that number and
 * fills six text views: five from the first row and one from the retailer name. onRestart runs the
 * lookup again, and the row found is kept in the customer field.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.ItemLog;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class MnpDetailScreen extends TycoonActivity {
	private ItemLog customer;
	private Intent intent;
	private String customerNumber;
	private String retailerName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application_plan string must parse as an integer. When it is 1 the title bar is
		// removed, and requestWindowFeature has to run before setContentView for that to take
		// effect.
		if (Integer.parseInt(getResources().getString(R.string.application_plan)) == 1)
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.detailed_slip_layout);
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}

		LinearLayout screenIcon = (LinearLayout) findViewById(R.id.icon_container);
		// Plan 1 shows an icon header in place of a title. Every other plan hides the icon
		// container and puts the text in the window title.
		if (Integer.parseInt(getResources().getString(R.string.application_plan)) == 1)
			screenIcon.addView(ReceiptPrinter.getInstance().createIconMessageView(this,R.drawable.retailer_list_icon, "Retailer ", null), new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		else {
			screenIcon.setVisibility(View.GONE);
			setTitle("Customer Details - MNP");
		}

		LinearLayout footer = (LinearLayout) findViewById(R.id.body_footer);
		footer.addView(
				ReceiptPrinter.getInstance().createThreeButtonBar(this, LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT, 1, null, null, "Back", null, null,
						new DetailBackClickListener(this, (byte) 0)), new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT));

		// getStringExtra returns null for an extra the caller did not put, so a missing number
		// reaches the query as whatever quote makes of null.
		intent = this.getIntent();
		customerNumber = intent.getStringExtra("CUSTOMER_NUMBER");
		retailerName = intent.getStringExtra("RETAILER_NAME");
		loadCustomer();
	}

	/**
	 * If the query throws, returns null or returns an empty list, the method returns without
	 * touching the views, so they keep their previous text. When several rows match, only the
	 * first is shown.
	 */
	private void loadCustomer() {
		ArrayList<Object> customers;
		try {
			// The number goes through ReceiptPrinter.quote before it is joined into the
			// CUSTOMER_NUMBER condition.
			customers = DataManager.getInstance().getDatabase().queryRecords(this, 48, null, "CUSTOMER_NUMBER=" + ReceiptPrinter.getInstance().quote(customerNumber), null, null);
		} catch (Exception e) {
			return;
		}
		if (customers == null || customers.isEmpty())
			return;
		customer = (ItemLog) customers.get(0);

		TextView ssn = (TextView) findViewById(R.id.detail_ssn_value);
		TextView newMobileNumber = (TextView) findViewById(R.id.detail_new_mobile_number_value);
		TextView oldMobileNumber = (TextView) findViewById(R.id.detail_old_mobile_number_value);
		TextView date = (TextView) findViewById(R.id.detail_date_value);

		TextView simSerial = (TextView) findViewById(R.id.detail_selected_date_value);

		TextView time = (TextView) findViewById(R.id.detail_time_value);

		ssn.setText(customer.getCode());
		newMobileNumber.setText(customer.getBrief());
		// This view shows the retailer name from the intent, not a field of the row. Concatenating
		// with an empty string makes a null name display as the text null.
		oldMobileNumber.setText(this.retailerName + "");
		date.setText(customer.getDetail());
		simSerial.setText(customer.getSummary());
		// Only the time of day of the logged timestamp is shown.
		time.setText(ReceiptPrinter.getInstance().formatTimeOnly(this, customer.getLoggedTime()));
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloading here refreshes the views when the user returns from another screen.
		loadCustomer();
	}

}
