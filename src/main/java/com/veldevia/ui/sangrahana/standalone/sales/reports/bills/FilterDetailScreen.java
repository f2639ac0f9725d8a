/*
 * Shows a read-only summary of the FilterData passed in the "FILTER_DATA" extra: report name, date
 * range, and the chosen clients, types and statuses, each shown as "All" when its flag is set. A
 * button bar with Back is the only action.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;

public class FilterDetailScreen extends TycoonActivity{
	
	/**
	 * Called when the activity is first created.
	 */
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)){ReceiptPrinter.getInstance().setupDefaults();}		
		setTitle("Filter");
		((LinearLayout)findViewById(R.id.ll_mesage_holder)).setVisibility(View.GONE);
		((LinearLayout)findViewById(R.id.ll_holder)).addView(ReceiptPrinter.getInstance().createThreeButtonBar(this,-1,-1,1,null,null,"Back",null,null,new FilterDetailCloseListener(this, (byte) 0)),
			new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));

		TextView rptType = (TextView )findViewById(R.id.rb_textView);
		
		TextView dtFrom = (TextView )findViewById(R.id.dtF_TV);		
		TextView dtTo = (TextView )findViewById(R.id.dtT_TV);		
		TextView clients = (TextView )findViewById(R.id.fL_TV);
		TextView types = (TextView )findViewById(R.id.tp_TV);		
		TextView allStatus = (TextView )findViewById(R.id.prds_TV);

		// The caller must put the filter under this key; without it data is null and the next line
		// throws NullPointerException.
		FilterData data = (FilterData )getIntent().getParcelableExtra("FILTER_DATA");
		rptType.setText(data.getReportName(data.getReportType()));
		if(data.isDateAll()){
			dtFrom.setText("All");
			dtTo.setText("All");
		}else{
			// Both dates are formatted only when a range is set; otherwise both fields read "All".
			dtFrom.setText(ReceiptPrinter.getInstance().formatDate(this,data.getDateFrom()));
			dtTo.setText(ReceiptPrinter.getInstance().formatDate(this,data.getDateTo()));
		}
		if(data.isClientAll()){
			clients.setText("All");
		}else{
			// Names are appended to the view's current text and joined with commas in Hashtable
			// order. For example, clients named A and B give "A,B" or "B,A".
			Enumeration e = data.getClientMap().keys();
			int count = 0;
			while(e.hasMoreElements()){
				if(count > 0){
					clients.setText(clients.getText() + ",");
				}
				clients.setText(clients.getText()+(String)data.getClientMap().get(e.nextElement()));			
				count++;
			}
		}
		
		if(data.isTypeAll()){
			types.setText("All");
		}else{
			Enumeration e = data.getTypeMap().keys();
			int count = 0;
			while(e.hasMoreElements()){
				if(count > 0){
					types.setText(types.getText() + ",");
				}
				types.setText(types.getText()+(String)data.getTypeMap().get(e.nextElement()));			
				count++;
			}
		}
		
		if(data.isStatusAll()){
			allStatus.setText("All");
		}else{
			Enumeration e = data.getStatusMap().keys();
			int count = 0;
			while(e.hasMoreElements()){
				if(count > 0){
					allStatus.setText(allStatus.getText() + ",");
				}
				allStatus.setText(allStatus.getText()+(String)data.getStatusMap().get(e.nextElement()));			
				count++;
			}
		}
	}
}
