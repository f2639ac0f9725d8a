/*
 * Builds a tab screen with All, Cash and Cheque tabs, each hosting its own activity that receives
 * the same date from the KEY extra under a tab-specific extra name. The CHECK_TYPE extra picks the
 * tab shown first.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonTabActivity;
import com.veldevia.ui.sangrahana.standalone.sales.AllSalesTransactions;
import com.veldevia.ui.sangrahana.standalone.sales.ChequeTransactions;
import com.veldevia.ui.sangrahana.standalone.sales.SalesCashTransactions;

public class TransactionsTabGenerator extends TycoonTabActivity {

	private TabHost tabHost;
	/**
	 * Reused for each tab in turn; after onCreate it holds the Cheque tab's spec.
	 */
	private TabHost.TabSpec tabSpec;
	private long transactionDate;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903248);
		
		Bundle intenError = getIntent().getExtras();
		// The intent must carry extras; a missing KEY gives date 0 and a missing CHECK_TYPE gives
		// 0.
		transactionDate = intenError.getLong("KEY");
		int checkType   = intenError.getInt("CHECK_TYPE");
		
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		tabHost.getTabWidget().setDividerDrawable(2130837538);
		
		Intent allIntent = new Intent().setClass(this, AllSalesTransactions.class);
		allIntent.putExtra("ALL_TRANSACTION_DATE", transactionDate);	
				
		View allTabIndicator = createTabIndicator(tabHost.getContext(), "All");
		tabSpec = tabHost.newTabSpec("All Transactions").setIndicator(allTabIndicator).setContent(allIntent);		
		tabHost.addTab(tabSpec);
		
		Intent cashTransactionIntent = new Intent().setClass(this, SalesCashTransactions.class);
		cashTransactionIntent.putExtra("CASH_TRANSACTION_DATE", transactionDate);
		View cashTabIndicator = createTabIndicator(tabHost.getContext(), "Cash");
		tabSpec = tabHost.newTabSpec(" Cash Transactions").setIndicator(cashTabIndicator).setContent(cashTransactionIntent);
		tabHost.addTab(tabSpec);
		
		Intent chequeTransactionIntent = new Intent().setClass(this, ChequeTransactions.class);
		chequeTransactionIntent.putExtra("CHEQUE_TRANSACTION_DATE", transactionDate);
		View chequeTabIndicator = createTabIndicator(tabHost.getContext(), "Cheque");
		tabSpec = tabHost.newTabSpec(" Cheque Transactions").setIndicator(chequeTabIndicator).setContent(chequeTransactionIntent);
		tabHost.addTab(tabSpec);
		
        // Indexes follow the order of addTab: 0 is All, 1 is Cash and 2 is Cheque.
        tabHost.setCurrentTab(checkType);
	}
	
	/**
	 * Inflates a fresh indicator for each tab and sets its title; with a null root, the inflated
	 * layout's own layout parameters are not applied until the tab widget adds it.
	 */
	private static View createTabIndicator(Context context, String title) {
		View tabIndicator = LayoutInflater.from(context).inflate(2130903233, null);
		TextView tabTitle = (TextView) tabIndicator.findViewById(2131494473);
		tabTitle.setText(title);
		return tabIndicator;
	}
	
}
