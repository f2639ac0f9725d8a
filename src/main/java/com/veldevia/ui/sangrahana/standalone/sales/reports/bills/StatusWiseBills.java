/*
 * Status level of the bills drill-down. It takes the received filter, marks grouping 4 applied and
 * makes it the current report. It then lists one row per STATUS with the summed BILL_AMOUNT of the
 * filtered bills. Clicking a row clones the filter, narrows it to that status and opens the next
 * report, directly when one grouping is left or through a "Report By" dialog. onActivityResult
 * starts an export task for request codes 1024 to 1026.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class StatusWiseBills extends TycoonListActivity {
	
	StatusWiseBillsAdapter adapter;
	ArrayList bills;
	/**
	 * This screen's filter, changed in onCreate and onBackPressed and read on each row click.
	 */
	FilterData filter;
	
	protected void onCreate (Bundle savedInstanceState) {	     
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.list_with_button_bar);
        if(ReceiptPrinter.getInstance().isSpecialPlan(this)){ReceiptPrinter.getInstance().setupDefaults();}
        LinearLayout mgsHolder = (LinearLayout )this.findViewById(R.id.ll_mesage_holder);
        // The resource string is parsed as an integer. A value of 1 adds a message view showing
        // the title; any other value hides the holder, and a non-numeric value throws
        // NumberFormatException.
        if(Integer.parseInt(getResources().getString(2131099676)) == 1){
        	mgsHolder.addView(ReceiptPrinter.getInstance().createIconMessageView(this,-1,this.getTitle().toString(),null),
        		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
        }else{
        	mgsHolder.setVisibility(View.GONE);
        }
        ((LinearLayout)findViewById(R.id.ll_holder)).addView(ReceiptPrinter.getInstance().createThreeButtonBar(this,1,-1,1,"More",null,"Back",new StatusWiseBillsOptionsClick(this, (byte) 0),null,new StatusWiseBillsCloseListener(this, (byte) 0)),
        	new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
        filter = (FilterData )getIntent().getParcelableExtra("FILTER_DATA");
        //Mark the status grouping as applied.
        filter.setGroupFlag(4,true);
        // Report type 4 gives the title suffix " - Status Wise". Pushing 4 puts it on top of the
        // stack, so describeFilter shows only the earlier levels.
        filter.setReportType(4);
        filter.pushGroup(4,true);
        setTitle("Bills Report"+filter.getReportSuffix());
        TextView filterText = (TextView )findViewById(R.id.filt_textView);
        // The breadcrumb appears only when it is not blank.
        if(filter.describeFilter(this).trim().length() > 0){
        	filterText.setVisibility(View.VISIBLE);
            filterText.setText(filter.describeFilter(this));
        }        
        // The adapter renders these rows; onListItemClick casts them to ExpenseEntry and uses
        // getCategory as the status.
        this.bills = DataManager.getInstance().getDatabase().fetchMarginRows(buildBillsQuery(filter));
        this.adapter = new StatusWiseBillsAdapter(this,this,bills);
        setListAdapter(adapter);        
	}
	
	/**
	 * Each condition is ANDed only when its "all" flag is false. For example, with dates F to T
	 * and types {2, 5}, the result is "SELECT SUM(BILL_AMOUNT),STATUS FROM <table> WHERE
	 * BILL_AMOUNT<> 0 AND DATE_TIME >= F AND DATE_TIME <= T AND BILL_TYPE IN ( 2 , 5 ) GROUP BY
	 * STATUS". Type order follows the Hashtable.
	 */
	private static String buildBillsQuery(FilterData filter) {
		
		StringBuffer buff = new StringBuffer();
		buff.append("SELECT ");
		buff.append("SUM");
		buff.append("(BILL_AMOUNT)");
		buff.append(",");
		buff.append("STATUS");
		buff.append(" FROM ");
		buff.append(DataTableNames.getTableName(15));
		buff.append(" WHERE ");
		buff.append("BILL_AMOUNT");
		buff.append("<>");
		buff.append(" 0 ");
		
		if(!filter.isDateAll()){
			buff.append(" AND ");
			buff.append("DATE_TIME");
			buff.append(" >= ");
			buff.append(filter.getDateFrom());
			buff.append(" AND ");
			buff.append("DATE_TIME");
			buff.append(" <= ");
			buff.append(filter.getDateTo());			
		}
		
		if(!filter.isTypeAll()){
			buff.append(" AND ");
			buff.append("BILL_TYPE");
			buff.append(" IN ");
			buff.append(" ( ");
			Enumeration e = filter.getTypeMap().keys();
			int count = 0;
			while(e.hasMoreElements()){
				// count rises before the check, so a separator goes before every key after the
				// first. An empty map yields "IN ( )".
				count++;
				if(count > 1){
					buff.append(" , ");
				}
				// Type codes are numbers and are appended without quotes.
				buff.append(e.nextElement());
				
			}
			buff.append(" ) ");
		}
		
		if(!filter.isClientAll()){
			buff.append(" AND ");
			buff.append("TO_TYCOON");
			buff.append(" IN ");
			buff.append(" ( ");
			Enumeration e = filter.getClientMap().keys();
			int count = 0;
			while(e.hasMoreElements()){
				count++;
				if(count > 1){
					buff.append(" , ");
				}
				// Client ids are strings and are passed through the quote helper.
				buff.append(ReceiptPrinter.getInstance().quote((String )e.nextElement()));
				
			}
			buff.append(" ) ");
		}
		
		if(!filter.isStatusAll()){
			buff.append(" AND ");
			buff.append("STATUS");
			buff.append(" IN ");
			buff.append(" ( ");
			Enumeration e = filter.getStatusMap().keys();
			int count = 0;
			while(e.hasMoreElements()){
				count++;
				if(count > 1){
					buff.append(" , ");
				}
				buff.append(ReceiptPrinter.getInstance().quote((String )e.nextElement()));
				
			}
			buff.append(" ) ");
		}
		
		buff.append(" GROUP BY ");
		buff.append("STATUS");
		return buff.toString();		
	}
	
	// Condition part of the bills query (client, date and type filters)
	static String buildWhereClause(FilterData filter) {
		
		StringBuffer buff = new StringBuffer();
		buff.append("BILL_AMOUNT");
		buff.append("<>");
		buff.append(" 0 ");
		
		if(!filter.isClientAll()){
			buff.append(" AND ");
			buff.append("TO_TYCOON");
			buff.append(" IN ");
			buff.append(" ( ");
			Enumeration e = filter.getClientMap().keys();
			int count = 0;
			while(e.hasMoreElements()){
				count++;
				if(count > 1){
					buff.append(" , ");
				}
				buff.append(ReceiptPrinter.getInstance().quote((String )e.nextElement()));
				
			}
			buff.append(" ) ");
		}
		
		if(!filter.isDateAll()){
			buff.append(" AND ");
			buff.append("DATE_TIME");
			buff.append(" >= ");
			buff.append(filter.getDateFrom());
			buff.append(" AND ");
			buff.append("DATE_TIME");
			buff.append(" <= ");
			buff.append(filter.getDateTo());			
		}
		
		if(!filter.isTypeAll()){
			buff.append(" AND ");
			buff.append("BILL_TYPE");
			buff.append(" IN ");
			buff.append(" ( ");
			Enumeration e = filter.getTypeMap().keys();
			int count = 0;
			while(e.hasMoreElements()){
				count++;
				if(count > 1){
					buff.append(" , ");
				}
				buff.append(e.nextElement());
				
			}
			buff.append(" ) ");
		}
		
		return buff.toString();		
	}
	
	/**
	 * The number of unchecked groups decides the step. With none, nothing happens. With one, that
	 * screen opens directly with the narrowed filter. With more, a dialog lets the user choose and
	 * passes the clicked entry to StatusWiseBillsFilterListener.
	 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		ExpenseEntry entry = (ExpenseEntry)getListAdapter().getItem(position);
		if(filter.getUncheckedGroups().length == 0){
				//No More Filtering Allowed as All filters are already applied
		}else if(filter.getUncheckedGroups().length == 1){
			FilterData fd = null;
			try {
				// Cloning keeps this screen's own filter unchanged for other rows. If the clone or
				// addStatus throws, fd stays null and the null is what the intent carries.
				fd = (FilterData )filter.clone();
				// The status string serves as both key and label.
				fd.addStatus(entry.getCategory(),entry.getCategory());
				fd.setStatusAll(false); 
			}catch(Exception ex) {
				ex.printStackTrace();
			}
			// The single remaining code picks the screen class. For example, if only group 1 is
			// unchecked, DateWiseBills opens.
			switch(filter.getUncheckedGroups()[0]){
				case 0:
					startActivity(new Intent(this,BillsList.class).putExtra("FILTER_DATA",fd));
					break;
				case 1:
					startActivity(new Intent(this,DateWiseBills.class).putExtra("FILTER_DATA",fd));
					break;
				case 2:
					startActivity(new Intent(this,TypeWiseBills.class).putExtra("FILTER_DATA",fd));
					break;
				case 3:
					startActivity(new Intent(this,ClientWiseBills.class).putExtra("FILTER_DATA",fd));
					break;
				case 4:
					startActivity(new Intent(this,StatusWiseBills.class).putExtra("FILTER_DATA",fd));
					break;
			}							
		}else if(filter.getUncheckedGroups().length > 1){
			// The dialog item index matches this array, built in getUncheckedGroups order.
			String [] reportTypes = new String[filter.getUncheckedGroups().length];
			for(int i=0; i<filter.getUncheckedGroups().length; i++){
				reportTypes[i] = filter.getReportName(filter.getUncheckedGroups()[i]);
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Report By");
			builder.setItems(reportTypes, new StatusWiseBillsFilterListener(this, entry));
			builder.setNegativeButton("Cancel", new StatusWiseBillsFilterCancelListener(this));		
			builder.show();
		}
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each request code starts a different export task; other codes and results other than
		// RESULT_OK are ignored.
		switch(requestCode) {
			case 1024:
				if(resultCode == RESULT_OK) {
					new StatusWiseBillsExportTask(this, (byte) 0).execute(new String[0]);
				}
				break;
			case 1025:
				if(resultCode == RESULT_OK) {
					new StatusWiseBillsExportLocalTask(this, (byte) 0).execute(new String[0]);
				}
				break;
			case 1026:
				if(resultCode == RESULT_OK) {
					new StatusWiseBillsExportMoveTask(this, (byte) 0).execute(new String[0]);
				}
				break;					
		}
	}
	
	public void onBackPressed(){
		// Clears only the status flag before finishing; the report type and group stack are left
		// as set in onCreate.
		filter.setGroupFlag(4,false);
		this.finish();
	}	
}
