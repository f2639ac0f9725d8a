/*
 * Builds a two-tab screen titled Bills & Receipts: the Bills tab launches DateWiseBillsListView
 * and the Receipts tab launches DateWiseReceiptsListView, each shown inside its tab as the tab's
 * content. Both tab labels come from the same inflated indicator layout, with only the title text
 * changed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.ui.activity.TycoonTabActivity;

public class BillsReceiptsTabGenerator extends TycoonTabActivity {
	
    private TabHost tabHost;
    private TabHost.TabSpec tabSpec;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vw_bills_receipts_tabber);
		
		tabHost = (android.widget.TabHost) findViewById(android.R.id.tabhost);
		// setup() has to run before any addTab call on a TabHost that was found by id.
		tabHost.setup();
		tabHost.getTabWidget().setDividerDrawable(R.drawable.divider);
		
		View billsTabIndicator = createTabIndicator(tabHost.getContext(), "Bills");
		Intent expensesIntent = new Intent().setClass(this, DateWiseBillsListView.class);
		// tabSpec is reused for both tabs; each spec is added before the field is overwritten.
		tabSpec = tabHost.newTabSpec("Bills").setIndicator(billsTabIndicator).setContent(expensesIntent);
		tabHost.addTab(tabSpec);
		
		View receiptsTabIndicator = createTabIndicator(tabHost.getContext(),"Receipts");
		Intent cashIntent =  new Intent().setClass(this, DateWiseReceiptsListView.class);
		tabSpec = tabHost.newTabSpec("Receipts").setIndicator(receiptsTabIndicator).setContent(cashIntent);
		tabHost.addTab(tabSpec);
		setTitle("Bills & Receipts");
	}
	
	private static View createTabIndicator(Context context,String title){
		LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so layout params on the layout's root are ignored.
        View v = inflater.inflate(R.layout.vw_tab_indicator, null);
        ((TextView)v.findViewById(R.id.title)).setText(title);
        return v;
	}
}
