/*
 * Shows bill totals grouped by bill type for the filter passed in the FILTER_DATA extra, and lets
 * the user drill into a tapped type. onCreate marks group 2 on the filter, runs the SUM query from
 * buildBillsQuery and lists the rows. A tap narrows a copy of the filter to that type and opens
 * the report for a remaining unchecked group, asking the user first when several remain. Back
 * clears the group flag, and request codes returned to onActivityResult start export tasks.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.Activity;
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

public class TypeWiseBills extends TycoonListActivity {
	TypeWiseBillsAdapter adapter;
	ArrayList bills;
	/**
	 * The filter received through the intent, marked for group 2 in onCreate and read again by
	 * item clicks and by back.
	 */
	FilterData filter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entities_list);
		
		if (ReceiptPrinter.getInstance().isSpecialPlan(TypeWiseBills.this)) ReceiptPrinter.getInstance().setupDefaults();
		
		LinearLayout l = (LinearLayout) findViewById(R.id.blank);
		// The header resource is parsed as an integer. A value of 1 adds an icon and title view to
		// the blank area, and any other value hides that area.
		if (Integer.parseInt(getResources().getString(R.string.header)) == 1) {
			l.addView(ReceiptPrinter.getInstance().createIconMessageView(TypeWiseBills.this, -1, this.getTitle().toString(), null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		} else {
			l.setVisibility(View.GONE);
		}
		
		// The bar gets a 'More' button wired to the menu listener and a 'Back' button wired to the
		// close listener, while the middle label and its listener are null.
		View v = ReceiptPrinter.getInstance().createThreeButtonBar(
                  TypeWiseBills.this,
                  1, -1, 1, "More", 
                  null, "Back", 
                  new TypeWiseBillsMenuClickListener(TypeWiseBills.this, (byte) 0),
            	  null, 
                  new TypeWiseBillsCloseListener(TypeWiseBills.this, (byte) 0));
		
		// Load action bar buttons dynamically
		LinearLayout allbuttons = (LinearLayout) findViewById(R.id.allbuttons);
		allbuttons.addView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		// The launching screen must supply FILTER_DATA. Group 2 is the index that the report
		// switches map to this class.
		filter = (FilterData) getIntent().getParcelableExtra("FILTER_DATA");
		filter.setGroupFlag(2, true);
		filter.setReportType(2);
		filter.pushGroup(2, true);
		
		// Set the title of the activity
		setTitle("Bills Report" + filter.getReportSuffix());
		
		TextView subtitle = (TextView) findViewById(R.id.subtitle);
		// The subtitle keeps its layout state unless the filter description has non-blank text.
		if (filter.describeFilter(TypeWiseBills.this).trim().length() > 0) {
			subtitle.setVisibility(View.VISIBLE);
			subtitle.setText(filter.describeFilter(TypeWiseBills.this));
		}
		
		// Retrieve the grouped instances
		bills = DataManager.getInstance().getDatabase().fetchStockLevels(buildBillsQuery(filter));
		
		// Refreshing the list
		adapter = new TypeWiseBillsAdapter(TypeWiseBills.this, TypeWiseBills.this, bills);
		setListAdapter(adapter);
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Each row is an ExpenseEntry, and its quantity value is used as the bill type code of the
		// tapped group.
		ExpenseEntry e = (ExpenseEntry) getListAdapter().getItem(position);
		int[] groups = filter.getUncheckedGroups();
		// With no unchecked groups the tap does nothing. One group opens its report directly, and
		// several bring up a chooser.
		if (groups.length != 0) {
			if (groups.length == 1) {
				FilterData f2 = null;
	    		try {
	    			// The copy leaves the original filter untouched. Its type selection is
	    			// replaced by the tapped code alone, labelled 'Cash' for code 1 and 'Credit'
	    			// for any other, and 'all types' is turned off.
	    			f2 = (FilterData) filter.clone();
	    			f2.clearTypes();
	    			if (e.getQuantity() == 1) f2.addType(e.getQuantity(), "Cash"); 
	    			else f2.addType(e.getQuantity(), "Credit");
	    			f2.setTypeAll(false);
	    		} catch (Exception ex) {
	    			ex.printStackTrace();
	    		}
	    		// Uses the same index-to-report mapping as the submit listener: 0 list, 1 date, 2
	    		// type, 3 client, 4 status.
	    		switch (filter.getUncheckedGroups()[0]) {
	    			case 0 : startActivity(new Intent(this, BillsList.class).putExtra("FILTER_DATA", f2));
	    					 break;
	    			case 1 : startActivity(new Intent(this, DateWiseBills.class).putExtra("FILTER_DATA", f2));
	    					 break;
	    			case 2 : startActivity(new Intent(this, TypeWiseBills.class).putExtra("FILTER_DATA", f2));
	    					 break;
	    			case 3 : startActivity(new Intent(this, ClientWiseBills.class).putExtra("FILTER_DATA", f2));
	    					 break;
	    			case 4 : startActivity(new Intent(this, StatusWiseBills.class).putExtra("FILTER_DATA", f2));
	    					 break;
	    		}
			} else {
				// The chooser lists the report name of each unchecked group in order, and its item
				// listener receives the tapped entry.
				String[] items = new String[filter.getUncheckedGroups().length];
		    	for (int i = 0; i < filter.getUncheckedGroups().length; i++) {
		    		items[i] = FilterData.getReportName(filter.getUncheckedGroups()[i]);
		    	}
				AlertDialog.Builder builder = new AlertDialog.Builder(TypeWiseBills.this);
				builder.setTitle("Report By");
				builder.setItems(items, new TypeWiseBillsFilterListener(TypeWiseBills.this, e));
				builder.setNegativeButton("Cancel", new TypeWiseBillsCancelListener(TypeWiseBills.this));
				builder.show();
			}
		}
	}
	
	/**
	 * Reacts to the results obtained from activities.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent i) {
		super.onActivityResult(requestCode, resultCode, i);
		// Each of the three request codes starts its own export task, but only on RESULT_OK; other
		// results and requests are ignored.
		switch (requestCode) {
			case 1024 : if(resultCode == Activity.RESULT_OK) {
	    										new TypeWiseBillsExportTask(TypeWiseBills.this, (byte) 0).execute((String) null); break;
	    								   }
	    								   break;
			case 1025 : if(resultCode == Activity.RESULT_OK) {
												new TypeWiseBillsExportTask2(TypeWiseBills.this, (byte) 0).execute(""); break;
											}
											break;
			case 1026 : if(resultCode == Activity.RESULT_OK) {
													new TypeWiseBillsOpenExportTask(TypeWiseBills.this, (byte) 0).execute(( String) null); break;
	    										 }
	    										 break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Undoes the group 2 flag set in onCreate before finishing, without calling the
		// superclass.
		filter.setGroupFlag(2, false);
		finish();
	}
	
	/**
	 * Prepares the query for retrieving the reference instances.
	 * @param filter The FilterData instance
	 * @return the query
	 */
	private static String buildBillsQuery(FilterData filter) {
		// Builds a SUM of BILL_AMOUNT per BILL_TYPE that skips zero amounts. An inclusive raw date
		// range and the type, client and status restrictions are appended only when the matching
		// 'all' flag is off.
		StringBuffer buf = new StringBuffer();
		buf.append("SELECT ");
		buf.append("SUM");
		buf.append("(");
		buf.append("BILL_AMOUNT");
		buf.append(")").append(",");
		buf.append("BILL_TYPE");
		buf.append(" FROM ").append(DataTableNames.getTableName(15));
		buf.append(" WHERE ").append("BILL_AMOUNT").append("<>").append(" 0 ");
		if (!filter.isDateAll()) {
			buf.append(" AND ");
			buf.append("DATE_TIME").append(" >= ")
			.append(filter.getDateFrom())
			.append(" AND ").append("DATE_TIME").append(" <= ")
			.append(filter.getDateTo());
		}
		if (!filter.isTypeAll()) {
			int cnt = 0;
			// Type keys are appended unquoted, while client and status keys go through quote. For
			// example, types 1 and 2 yield ' AND BILL_TYPE IN  ( 1 , 2 ) '.
			buf.append(" AND ").append("BILL_TYPE");
			buf.append(" IN ").append(" ( ");
			Enumeration e = filter.getTypeMap().keys();
			while(e.hasMoreElements()) {
				cnt++;
				if (cnt > 1) buf.append(" , ");
				buf.append(e.nextElement());
			}
			buf.append(" ) ");
		}
		if (!filter.isClientAll()) {
			int cnt = 0;
			buf.append(" AND ").append("TO_TYCOON");
			buf.append(" IN ").append(" ( ");
			Enumeration e = filter.getClientMap().keys();
			while(e.hasMoreElements()) {
				cnt++;
				if (cnt > 1) buf.append(" , ");
				buf.append(ReceiptPrinter.getInstance().quote((String)e.nextElement()));
			}
			buf.append(" ) ");
		}
		if (!filter.isStatusAll()) {
			int cnt = 0;
			buf.append(" AND ").append("STATUS");
			buf.append(" IN ").append(" ( ");
			Enumeration e = filter.getStatusMap().keys();
			while(e.hasMoreElements()) {
				cnt++;
				if (cnt > 1) buf.append(" , ");
				buf.append(ReceiptPrinter.getInstance().quote((String)e.nextElement()));
			}
			buf.append(" ) ");
		}
		// Grouping by BILL_TYPE gives one row per type, with its summed amount in the first
		// column.
		buf.append(" GROUP BY ").append("BILL_TYPE");
		return buf.toString();
	}
	
	/**
	 * Prepares the condition selecting the bills with a non-zero amount
	 * that match the client, date and status filters.
	 * @param filter The FilterData instance
	 * @return the condition
	 */
	static String buildBillsCondition(FilterData filter) {
		// Produces the same restrictions as buildBillsQuery, ordered client, date, status, but
		// without the type filter or the SELECT and GROUP BY parts.
		StringBuffer buf = new StringBuffer();
		buf.append("BILL_AMOUNT").append("<>").append(" 0 ");
		if (!filter.isClientAll()) {
			int cnt = 0;
			buf.append(" AND ").append("TO_TYCOON");
			buf.append(" IN ").append(" ( ");
			Enumeration e = filter.getClientMap().keys();
			while(e.hasMoreElements()) {
				cnt++;
				if (cnt > 1) buf.append(" , ");
				buf.append(ReceiptPrinter.getInstance().quote((String)e.nextElement()));
			}
			buf.append(" ) ");
		}
		if (!filter.isDateAll()) {
			buf.append(" AND ");
			buf.append("DATE_TIME").append(" >= ")
			.append(filter.getDateFrom())
			.append(" AND ").append("DATE_TIME").append(" <= ")
			.append(filter.getDateTo());
		}
		if (!filter.isStatusAll()) {
			int cnt = 0;
			buf.append(" AND ").append("STATUS");
			buf.append(" IN ").append(" ( ");
			Enumeration e = filter.getStatusMap().keys();
			while(e.hasMoreElements()) {
				cnt++;
				if (cnt > 1) buf.append(" , ");
				buf.append(ReceiptPrinter.getInstance().quote((String)e.nextElement()));
			}
			buf.append(" ) ");
		}
		return buf.toString();
	}
}
