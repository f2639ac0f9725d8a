/*
 * Lists one retailer's records within a time window and opens a detail screen for a tapped row.
 * onCreate reads the retailer name, retailer code and the FROM_DATE and TO_DATE bounds from the
 * intent extras. It then builds the header, the Back footer and an inflated search row with a
 * numeric input, and calls loadSales, which queries the database and wraps the result in a
 * RetailerListAdapter. A tapped row's code and the retailer name are passed to MnpDetailScreen,
 * and onRestart reloads the list. The search button's listener and the text watcher are both
 * constructed with this activity.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.ItemLog;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class MnpSIMSaleOfARetailer extends TycoonListActivity {

	RetailerListAdapter adapter;
	TextView retailerNameView;
	private String retailerName;
	private String retailerCode;
	long fromDate;
	long toDate;
	EditText customerNumberInput;
	private Button searchButton;
	ArrayList sales;
	ArrayList selectedSales;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title bar is removed only when application_plan parses to 1, and this call must come
		// before setContentView.
		if (Integer.parseInt(getResources().getString(R.string.application_plan)) == 1)
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.retailer_wise_sales_report);
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}

		listView = (ListView) findViewById(android.R.id.list);
		LinearLayout screenIcon = (LinearLayout) findViewById(R.id.icon_container);
		if (Integer.parseInt(getResources().getString(R.string.application_plan)) == 1)
			screenIcon.addView(ReceiptPrinter.getInstance().createIconMessageView(this,R.drawable.retailer_list_icon, "Retailer ", null), new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		else {
			screenIcon.setVisibility(View.GONE);
			setTitle(this.getString(R.string.new_sales_vs_mnp_report) + " - MNP");
		}

		LinearLayout footer = (LinearLayout) findViewById(R.id.body_footer);
		footer.addView(
				ReceiptPrinter.getInstance().createThreeButtonBar(this, LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT, 1, null, null, "Back", null, null,
						new RetailerBackClickListener(this, (byte) 0)), new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT));

		// The caller must start this screen with extras. getLong yields 0 for a date bound that
		// was not supplied.
		Bundle bundle = getIntent().getExtras();
		retailerNameView = (TextView) findViewById(R.id.retailer_name);
		retailerName = bundle.getString("RETAILER_NAME");
		retailerCode = bundle.getString("RETAILER_CODE");
		fromDate = bundle.getLong("FROM_DATE");
		toDate = bundle.getLong("TO_DATE");
		retailerNameView.setText(retailerName);

		LinearLayout content = (LinearLayout) findViewById(R.id.mid_container);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		content.addView(inflater.inflate(R.layout.retailer_search, null), new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));

		// The numeric input type limits the keyboard to digits for customer number entry.
		customerNumberInput = (EditText) findViewById(R.id.customer_number);
		customerNumberInput.setHint("Customer Number");
		customerNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		searchButton = (Button) findViewById(R.id.search_button);
		// selectedSales starts empty on every create. Nothing in this class fills it.
		selectedSales = new ArrayList();

		searchButton.setOnClickListener(new ClearTextClickListener(this));
		customerNumberInput.addTextChangedListener(new RetailerSearchTextWatcher(this));
		loadSales();
	}

	/**
	 * Selects rows whose trimmed RETAILER_CODE equals the quoted code and whose RECEIVE_DATE_TIME
	 * lies in the half-open range from fromDate up to but not including toDate, newest first. For
	 * example, with from 1000 and to 2000, times 1000 and 1999 are listed but 2000 is not.
	 */
	private void loadSales() {
		try {
			sales = DataManager.getInstance().getDatabase().queryRecords(this, 48, null,
					(" TRIM( RETAILER_CODE) = " + ReceiptPrinter.getInstance().quote(retailerCode) + " AND (RECEIVE_DATE_TIME"
							+ " >= " + fromDate + " AND RECEIVE_DATE_TIME < " + toDate + ")"), null,
					"RECEIVE_DATE_TIME DESC");
		} catch (Exception exception) {
			// do nothing
		}
		// A thrown query leaves sales as it was. On the first load it is still null, so the toast
		// appears and an empty list is shown. On a reload after a restart, a failure keeps the
		// previous list and shows no toast.
		if (sales == null) {
			ReceiptPrinter.getInstance().showShortToast(this, "No retailer data to show..");
			sales = new ArrayList();
		}
		// A new adapter is built on every load and replaces the old one, which resets the list to
		// the current sales.
		adapter = new RetailerListAdapter(this,this,sales);
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Rows are cast to ItemLog. Their code is sent as CUSTOMER_NUMBER, which the detail screen
		// matches against the CUSTOMER_NUMBER column.
		ItemLog itemLog = (ItemLog) l.getItemAtPosition(position);
		Intent intent = new Intent(this, MnpDetailScreen.class);
		intent.putExtra("CUSTOMER_NUMBER", itemLog.getCode());
		intent.putExtra("RETAILER_NAME", retailerName);
		startActivity(intent);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		loadSales();
	}
}
