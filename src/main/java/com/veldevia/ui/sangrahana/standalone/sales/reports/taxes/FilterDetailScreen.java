/*
 * Shows a read-only summary of the FilterData passed in the FILTER_DATA extra: report type name,
 * date range, and the selected clients, taxes and commodities, each shown as "All" when its flag
 * is set. A single Back button closes the screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;

public class FilterDetailScreen extends TycoonActivity
{
	/**
	 * Given to the button bar so that Back closes this activity.
	 */
	private class FilterDetailFinishListener implements ReceiptPrinter.FinishActivityListener
	{
		public void finishActivity()
		{
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_data);
		setTitle("Filter");
		
		if(ReceiptPrinter.getInstance().isSpecialPlan(this))
		{
			ReceiptPrinter.getInstance().setupDefaults();
		}
		
		LinearLayout adView = (LinearLayout)findViewById(R.id.ad);
		adView.setVisibility(View.GONE);
		
		View buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1, 1, null, null, "Back", null, null, new FilterDetailFinishListener());
		((LinearLayout)findViewById(R.id.bottomButtonFrame)).addView(buttonBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		TextView reportTypeText = (TextView)findViewById(R.id.reportType);
		TextView fromDateText = (TextView)findViewById(R.id.fromDate);
		TextView toDateText = (TextView)findViewById(R.id.toDate);
		TextView clientText = (TextView) findViewById(R.id.clients);
		TextView commodityText = (TextView) findViewById(R.id.commodities);
		TextView taxText = (TextView) findViewById(R.id.taxes);
		TextView taxesClientsLabel = (TextView) findViewById(R.id.taxesClientsLabel);
		
		// When this setting is on, the client row label reads "Flats :" instead of its layout
		// text.
		if(ReceiptPrinter.getInstance().isFlagThreeSet(this))
		{
			taxesClientsLabel.setText("Flats :");
		}
		
		// The extra must be present; without it filter is null and the next line throws.
		final FilterData filter = (FilterData)getIntent().getParcelableExtra("FILTER_DATA");
		
		reportTypeText.setText(FilterData.getReportTypeName(filter.getReportType()));
		
		// One flag covers the whole range, so both dates show "All" together.
		if(filter.isAllDates())
		{
			fromDateText.setText("All");
			toDateText.setText("All");
		}
		else
		{
			fromDateText.setText(ReceiptPrinter.getInstance().formatDate(this, filter.getFromDate()));
			toDateText.setText(ReceiptPrinter.getInstance().formatDate(this, filter.getToDate()));
		}
		
		if(filter.isAllClients())
		{
			clientText.setText("All");
		}
		else
		{
			// Shows each table value, not its key, joined by commas in enumeration order; two
			// clients named A and B give "A,B" or "B,A", appended to whatever text the view
			// already holds.
			Enumeration clients = filter.getClients().keys();
			int clientCounter = 0;
			
			while(clients.hasMoreElements())
			{
				// A comma goes before every value except the first.
				if(clientCounter > 0)
				{
					clientText.setText(clientText.getText() + ",");
				}
				
				clientText.setText(clientText.getText() + (String) filter.getClients().get(clients.nextElement()));
				clientCounter++;
			}
		}
		
		if(filter.isAllTaxes())
		{
			taxText.setText("All");
		}
		else
		{
			Enumeration taxes = filter.getTaxes().keys();
			int taxesCounter = 0;
			
			while(taxes.hasMoreElements())
			{
				if(taxesCounter > 0)
				{
					taxText.setText(taxText.getText() + ",");
				}
				
				taxText.setText(taxText.getText() + (String) filter.getTaxes().get(taxes.nextElement()));
				taxesCounter++;
			}
		}
		
		if(filter.isAllCommodities())
		{
			commodityText.setText("All");
		}
		else
		{
			Enumeration commodities = filter.getCommodities().keys();
			int commoditiesCounter = 0;
			
			while(commodities.hasMoreElements())
			{
				if(commoditiesCounter > 0)
				{
					commodityText.setText(commodityText.getText() + ",");
				}
				
				// Commodity entries show their stored value, which is the category name set by
				// addCommodity.
				commodityText.setText(commodityText.getText() + (String) filter.getCommodities().get(commodities.nextElement()));
				commoditiesCounter++;
			}
		}
	}
}
