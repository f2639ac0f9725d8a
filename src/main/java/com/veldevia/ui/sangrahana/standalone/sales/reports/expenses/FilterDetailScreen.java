/*
 * Shows a read-only summary of the FilterData passed under FILTER_DATA: the report type name, the
 * date range or All, and the selected statuses or All. Only a Back button is placed in the bar,
 * and the icon message area is hidden.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;

/** Screen for Displaying Filter Item details of Expense Order and Filter */
@SuppressWarnings("unchecked")
public class FilterDetailScreen 
extends TycoonActivity 
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.est_filter_details);
		
		
		
		if(ReceiptPrinter.getInstance().isSpecialPlan(this))
			ReceiptPrinter.getInstance().setupDefaults();

		setTitle
			("Filter");
		
		LinearLayout layout = (LinearLayout) this.findViewById(R.id.message_icon);        

		layout.setVisibility(View.GONE);
		
		View view = ReceiptPrinter.getInstance().createThreeButtonBar
				(
						this,
						-1,
						-1,
						1,
						null,
						null,
						"Back",
						null,
						null,
						new FilterDetailCancelClickListener(this)
				);
		
		LinearLayout buttonLayout = (LinearLayout)
				this.findViewById(R.id.button_layout);
		buttonLayout.addView(view, new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.FILL_PARENT, 
						LinearLayout.LayoutParams.FILL_PARENT));
		
		TextView reportTypeText;
		TextView fromDateText;
		TextView toDateText;
		TextView statusText;

		reportTypeText = (TextView)findViewById(R.id.report_type);
		fromDateText = (TextView)findViewById(R.id.from_date);
		toDateText = (TextView)findViewById(R.id.to_date);
		statusText = (TextView)findViewById(R.id.status_description_text);
		
		FilterData filterData = getIntent().getParcelableExtra
				("FILTER_DATA");
		
		// getTypeName indexes TYPE_NAMES, so the report type must be 0, 1 or 2.
		reportTypeText.setText(FilterData.getTypeName(filterData.getReportType()));
		
		if(filterData.isAllDates())
		{
			fromDateText.setText("All");
			toDateText.setText("All");
		}
		else
		{
			// Dates are shown only when the range is restricted, formatted from the millis
			// FilterData holds.
			fromDateText.setText
					(ReceiptPrinter.getInstance().formatDate
							(this, 
							filterData.getFromDate()));
			toDateText.setText
					(ReceiptPrinter.getInstance().formatDate
							(this, 
									filterData.getToDate()));
		}
		if(filterData.isAllStatuses())
		{
			statusText.setText("All");
		}
		else
		{
			// Descriptions, not keys, are shown, joined by commas in Hashtable order and appended
			// after any text the layout gives the view. With descriptions X and Y the view ends
			// with X,Y or Y,X.
			Enumeration statusKeys = 
					filterData.getSelectedStatuses().keys();
			int count = 0;
			while(statusKeys.hasMoreElements())
			{
				if(count > 0)
					statusText.setText
							(statusText.getText() + ",");
				statusText.setText
						(statusText.getText() +
								(String) filterData.getSelectedStatuses().get
									(statusKeys.nextElement()));
				count++;
			}
		}
	}
}
