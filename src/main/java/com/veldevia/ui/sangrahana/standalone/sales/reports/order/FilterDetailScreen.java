/*
 * Read-only screen that shows a FilterData passed in the launching intent under "FILTER_DATA". It
 * displays the grouping label, the date range, and the selected clients and statuses, and each of
 * these shows "All" when its all* flag is set. The only control is a Back button in the footer
 * bar, handled by FilterDetailCloseListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;

public class FilterDetailScreen extends TycoonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sangrahana_sales_order_reports_filter_details);
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)){
	  		  ReceiptPrinter.getInstance().setupDefaults();
	  	  }
		setTitle("Filter");
		LinearLayout header=(LinearLayout)findViewById(R.id.header_viewer);
		header.setVisibility(View.GONE);
		View footer=ReceiptPrinter.getInstance().createThreeButtonBar(this,-1,-1,
				1,null,null,"Back",null,null,new FilterDetailCloseListener(this));
		LinearLayout charge=(LinearLayout)findViewById(R.id.footer_flipper);
		charge.addView(footer, new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		TextView reportWiseTv=(TextView)findViewById(R.id.filter_details_selected);
		TextView dateFrom=(TextView)findViewById(R.id.order_date_from);
		TextView dateTo=(TextView)findViewById(R.id.order_date_to);
		TextView clients=(TextView)findViewById(R.id.filter_details_clients);
		findViewById(R.id.filter_details_commodities);
		TextView statuses=(TextView)findViewById(R.id.filter_details_status);
		// The launching intent must carry this extra. Without it fd is null and the next line
		// throws NullPointerException.
		FilterData fd=this.getIntent().getParcelableExtra("FILTER_DATA");
		// groupBy indexes filterLabels, so it must be between 0 and 5.
		reportWiseTv.setText(FilterData.getFilterLabel(fd.getGroupBy()));
		if(fd.getAllDates()){
			dateFrom.setText("All");
			dateTo.setText("All");
		}else{
			dateFrom.setText(ReceiptPrinter.getInstance().formatDate(this,fd.getFromDate()));
			dateTo.setText(ReceiptPrinter.getInstance().formatDate(this,fd.getToDate()));
		}
		if(fd.getAllClients()){
			clients.setText("All");
		}else{
			int i=0;
			// i counts the names already written, so a comma goes before every name but the first.
			// Clients A and B give "A,B", appended to the view's existing text in Hashtable
			// enumeration order.
			for(Enumeration keys=fd.getClients().keys();keys.hasMoreElements();i++){
				if(i>0)
					clients.setText(clients.getText()+",");
				clients.setText(clients.getText()+(String)fd.getClients().get(keys.nextElement()));
			}
		}
		if(fd.getAllStatuses()){
			statuses.setText("All");
		}else{
			int i=0;
			for(Enumeration keys=fd.getStatuses().keys();keys.hasMoreElements();i++){
				if(i>0)
					statuses.setText(statuses.getText()+",");
				statuses.setText(statuses.getText()+(String)fd.getStatuses().get(keys.nextElement()));
			}
		}
	}

}
