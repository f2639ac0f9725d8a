/*
 * Shows a read-only summary of the FilterData passed in the launching intent. It displays the
 * report type label, the date range or All, and comma-joined names of the chosen clients,
 * categories and commodities, with a footer button bar labelled Back.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;
import java.util.Hashtable;

public class FilterDetailScreen extends TycoonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.filter_detail_layout);
		if(ReceiptPrinter.getInstance().isSpecialPlan(FilterDetailScreen.this)){
			ReceiptPrinter.getInstance().setupDefaults();

		}
		
		setTitle("Filter");
		
		// The shared layout's title strip is hidden on this screen.
		LinearLayout t = (LinearLayout) findViewById(R.id.sales_filter_report_title);
		t.setVisibility(View.GONE);
		
		View buttonView = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1, 1, null, null, "Back", null, null, new FilterDetailCancelListener(this, (byte) 0));
		LinearLayout footer = (LinearLayout) findViewById(R.id.filter_bottom_layout);
		footer.addView(buttonView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	

		TextView typeText = (TextView) findViewById(R.id.filter_details_type);
		TextView startDateText = (TextView) findViewById(R.id.sales_filter_from_date);
		TextView endDateText = (TextView) findViewById(R.id.sales_filter_to_date);
		TextView clientText = (TextView) findViewById(R.id.filter_details_clients);
		TextView categoryText = (TextView) findViewById(R.id.filter_details_categories);
		TextView commodityText = (TextView) findViewById(R.id.filter_details_commodities);
		TextView flatW = (TextView) findViewById(R.id.filter_details_flatw);
		if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
			flatW.setText("Flats :");
		}
		
		// The launching intent must put a FilterData under FILTER_DATA; if it is absent, aFilter
		// is null and the next line throws NullPointerException. getLabel also throws for a report
		// type outside 0 to 3.
		FilterData aFilter = getIntent().getParcelableExtra("FILTER_DATA");
		typeText.setText(FilterData.getLabel(aFilter.getReportType()));
		// Reads the package-visible field directly; when it is false, both dates are formatted
		// through ReceiptPrinter.
		if (aFilter.dateAll) {
			startDateText.setText("All");
			endDateText.setText("All");
		}
		else {
			startDateText.setText(ReceiptPrinter.getInstance().formatDate(this, aFilter.getFromDate()));
			endDateText.setText(ReceiptPrinter.getInstance().formatDate(this, aFilter.getToDate()));
		}
		
		// clients
		if (aFilter.clientAll) {
			clientText.setText("All");
		}
		else {
			Hashtable filter = aFilter.getClientFilter();
			Enumeration en = filter.keys();
			int count = 0;
			
			// Appends to the text already in the view, adding a comma before every name after the
			// first, in the table's enumeration order. Example: names A and B give "A,B". An empty
			// table leaves the view's text unchanged.
			while (en.hasMoreElements()) {
				if (count > 0) {
					clientText.setText(clientText.getText() + ",");
				}
				clientText.setText(clientText.getText() + (String) filter.get(en.nextElement()));
				count++;
			}
		}
		
		// categories
		if (aFilter.getCategoryAll()) {
			categoryText.setText("All");
		}
		else {
			Hashtable filter = aFilter.getCategoryFilter();
			Enumeration en = filter.keys();
			int count = 0;
			
			// Same comma joining as for clients, here over the category labels.
			while (en.hasMoreElements()) {
				if (count > 0) {
					categoryText.setText(categoryText.getText() + ",");
				}
				categoryText.setText(categoryText.getText() + (String) filter.get(en.nextElement()));
				count++;
			}
		}
		
		// commodities
		if (aFilter.getCommodityAll()) {
			commodityText.setText("All");
		}
		else {
			Hashtable filter = aFilter.getCommodityFilter();
			Enumeration en = filter.keys();
			int count = 0;
			
			// The values joined here are the category names that addCommodity stores, not the
			// commodity keys.
			while (en.hasMoreElements()) {
				if (count > 0) {
					commodityText.setText(commodityText.getText() + ",");
				}
				commodityText.setText(commodityText.getText() + (String) filter.get(en.nextElement()));
				count++;
			}
		}
	}
}
