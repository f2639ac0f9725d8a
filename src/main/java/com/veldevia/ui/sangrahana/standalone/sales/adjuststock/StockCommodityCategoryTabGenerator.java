/*
 * Hosts two tabs for managing stock: "By Category" runs StockCategories and "All" runs
 * StockCommodityList, each as an activity started from its own intent. The "WHICH SCREEN" integer
 * from the launching intent is copied into both intents, and the category tab is selected first.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.ui.activity.TycoonTabActivity;

public class StockCommodityCategoryTabGenerator extends TycoonTabActivity {

	private TabHost.TabSpec tabSpec;
	private TabHost tabHost;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.commodity_category_tabgenerator);
		this.setTitle("Manage Stock");
		tabHost = (TabHost) this.findViewById(android.R.id.tabhost);
		// setup prepares the tab widget and the content area and has to run before any addTab
		// call.
		tabHost.setup();
		TabWidget tabWidget = tabHost.getTabWidget();
		tabWidget.setDividerDrawable(R.drawable.tab_divider_with_default_drawable);

		Bundle intentBundle = getIntent().getExtras();

		// getExtras must not be empty, because each tab's intent reads "WHICH SCREEN" from it.
		Intent intent = new Intent()
				.setClass(this, StockCategories.class).putExtra("WHICH SCREEN", intentBundle.getInt("WHICH SCREEN"));
		View tabIndicator = createTabView(tabHost.getContext(), "By Category");
		tabSpec = tabHost.newTabSpec("Category wise")
				.setIndicator(tabIndicator).setContent(intent);
		tabHost.addTab(tabSpec);

		intent = new Intent().setClass(this,
				StockCommodityList.class).putExtra("WHICH SCREEN", intentBundle.getInt("WHICH SCREEN"));
		tabIndicator = createTabView(tabHost.getContext(), "All");
		tabSpec = tabHost.newTabSpec("All").setIndicator(tabIndicator)
				.setContent(intent);
		tabHost.addTab(tabSpec);

		tabHost.setCurrentTab(0);
	}

	/**
	 * Builds each tab's indicator from the commodity_tabcell layout, inflated with no parent, and
	 * puts the given text in its label view.
	 */
	private static View createTabView(final Context context, final String text) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.commodity_tabcell, null);
		TextView tv = (TextView) view.findViewById(R.id.commodity_tabcell);
		tv.setText(text);
		return view;
	}

}
