/*
 * Tab container for the promotions area. It always adds a Discounts tab hosting DiscountsList, and
 * adds an Offers tab hosting OffersList only when isOptionTwoEnabled returns true. Each tab's
 * indicator is a custom label view built by createTabIndicator, and each tab's content is an
 * activity started from an intent.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonTabActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public class PromotionSchemeTabGenerator extends TycoonTabActivity {
		
	private TabHost.TabSpec tabSpec;
	private TabHost tabHost;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promo_tab_page);
		
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup() is needed before adding tabs when the TabHost is found by id rather than through
		// getTabHost.
		tabHost.setup();			
		tabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);

		View v;
		Intent intent;
		
		v = createTabIndicator(tabHost.getContext(), "Discounts");
		intent = new Intent().setClass(this, DiscountsList.class);
		
		// The tag passed to newTabSpec names the tab within the host, and tabSpec is overwritten
		// for each tab added.
		tabSpec = tabHost.newTabSpec("Discounts")
				.setIndicator(v)
				.setContent(intent);
		
	    tabHost.addTab(tabSpec);
	    
    	// With the option off, only the Discounts tab exists.
    	if (ReceiptPrinter.getInstance().isOptionTwoEnabled(this)) {
			v = createTabIndicator(tabHost.getContext(), "Offers");
			intent = new Intent().setClass(this, OffersList.class);
			
			tabSpec = tabHost.newTabSpec("Offers")
					.setIndicator(v)
					.setContent(intent);
			
		    tabHost.addTab(tabSpec);
		}
		
		setTitle("Promotions");
	}
	
	private static View createTabIndicator(Context context, String label) {
		// Inflated with a null parent, so the label's root layout params from XML are not applied.
		View v = LayoutInflater.from(context).inflate(R.layout.custom_tab_label, null);
		TextView tv = (TextView) v.findViewById(R.id.custxtxt);
		tv.setText(label);
		return v;
	}
}
