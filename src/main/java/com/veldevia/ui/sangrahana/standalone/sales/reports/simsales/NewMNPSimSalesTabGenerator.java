/*
 * Builds a two-tab screen labelled New and MNP. Each tab hosts its own list activity, and both are
 * started with the FROM_DATE and TO_DATE values this screen received, so both tabs cover the same
 * period. createTabIndicator inflates the labelled header view for each tab.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonTabActivity;

public class NewMNPSimSalesTabGenerator extends TycoonTabActivity {
	private TabHost tabHost;

	long fromDate;
	long toDate;
	private TabHost.TabSpec tabSpec;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mnp_tab);
		setTitle(getString(R.string.new_sales_vs_mnp_report));
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup must run before any tab is added to a TabHost obtained through findViewById.
		tabHost.setup();
		tabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);
		Bundle bundle = getIntent().getExtras();
		// Missing extras give 0 for each bound, and that 0 is passed on to both tabs unchanged.
		fromDate = bundle.getLong("FROM_DATE");
		toDate = bundle.getLong("TO_DATE");

		Intent intent = new Intent().setClass(this, RetailerWiseSIMSaleScreen.class).putExtra("FROM_DATE", fromDate)
				.putExtra("TO_DATE", toDate);
		View tabview = createTabIndicator(tabHost.getContext(), "New");
		// The tabSpec field is reused for the second tab, so after onCreate it holds only the MNP
		// spec.
		tabSpec = tabHost.newTabSpec("New").setIndicator(tabview).setContent(intent);
		tabHost.addTab(tabSpec);

		Intent intent1 = new Intent().setClass(this, RetailerWiseMnpSIMSaleScreen.class).putExtra("FROM_DATE", fromDate)
				.putExtra("TO_DATE", toDate);
		View tabview1 = createTabIndicator(tabHost.getContext(), "MNP");
		tabSpec = tabHost.newTabSpec("MNP").setIndicator(tabview1).setContent(intent1);
		tabHost.addTab(tabSpec);
		// Index 0 opens the New tab first.
		tabHost.setCurrentTab(0);

	}

	/**
	 * Inflates the indicator layout without a parent and sets its label text, giving each tab its
	 * own header view.
	 */
	private static View createTabIndicator(Context context, String label) {
		View tabIndicator = LayoutInflater.from(context).inflate(R.layout.mnp_tab_indicator, null);
		TextView text = (TextView) tabIndicator.findViewById(R.id.label);
		text.setText(label);
		return tabIndicator;
	}

}
