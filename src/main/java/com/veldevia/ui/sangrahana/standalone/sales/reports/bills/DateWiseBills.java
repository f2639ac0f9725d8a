/*
 * Shows bill totals summed per BILL_DATE, filtered by a FilterData taken from the launching
 * intent. onCreate marks group 1 on that filter, builds a grouped SQL query and feeds the ledger
 * rows to DateWiseBillsAdapter; onBackPressed reverses that marking before finishing. Tapping a
 * row narrows a clone of the filter to the tapped day and opens the next report from the filter's
 * unchecked groups, directly when only one remains and through a dialog when several do.
 * onActivityResult starts one of three exporter tasks for request codes 1024 to 1026.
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
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class DateWiseBills extends TycoonListActivity {

	/**
	 * Rows from fetchLedger; onListItemClick reads them through the adapter as ExpenseEntry items
	 * whose category is parsed as a date.
	 */
	ArrayList bills;	 

	FilterData filter;

	DateWiseBillsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.message_box_with_buttons);

		// Defaults are set only on the special-plan path, and before the message view and button
		// bar are created through ReceiptPrinter.
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)){
			ReceiptPrinter.getInstance().setupDefaults();
		}

		LinearLayout messageHolder = (LinearLayout)findViewById(R.id.message_holder);

		// A resource value of 1 adds a title-based message view; any other number hides the
		// holder, and non-numeric text throws NumberFormatException.
		if(Integer.parseInt(getResources().getString(R.string.is_useful_msg_visible)) == 1){
			messageHolder.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, getTitle().toString(), null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		} else {
			messageHolder.setVisibility(View.GONE);
		}

		// More and Back get the options and close listeners; the middle slot gets a null label and
		// a null listener.
		View bottomButtons = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new DateWiseBillsOptionsClick(this, (byte) 0), null, new DateWiseBillsCloseListener(this, (byte) 0));

		((LinearLayout)findViewById(R.id.buttons_holder)).addView(bottomButtons, 
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		// FILTER_DATA must be present in the intent; if it is missing, filter is null and the next
		// call throws NullPointerException.
		filter = (FilterData)getIntent().getParcelableExtra("FILTER_DATA");
		// Group 1 is the index onListItemClick maps back to DateWiseBills; onBackPressed reverses
		// the flag and the push.
		filter.setGroupFlag(1, true);
		filter.setReportType(1);

		filter.pushGroup(1, true);

		this.setTitle("Bills Report" + filter.getReportSuffix());

		TextView tvFilter = (TextView)findViewById(R.id.filter_label);            
		// The filter label is shown only when the description has non-blank text.
		if(filter.describeFilter(this).trim().length() > 0)
		{
			tvFilter.setVisibility(View.VISIBLE);                    
			tvFilter.setText(filter.describeFilter(this));
		}

		DataManager dm = DataManager.getInstance();
		CursorItemReader cir = dm.getDatabase();

		// Because the query groups by BILL_DATE, each row is one date with its summed BILL_AMOUNT.
		bills = cir.fetchLedger(buildDateQuery(filter));

		adapter = new DateWiseBillsAdapter(this, this, bills);
		setListAdapter(adapter);		
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// The entry is read before the group checks so that the dialog listener can take it when
		// several groups remain.
		ExpenseEntry entry = (ExpenseEntry)getListAdapter().getItem(position);

		// No unchecked group remains, so the tap opens nothing.
		if(filter.getUncheckedGroups().length == 0) return;

		if(filter.getUncheckedGroups().length == 1)
		{
			FilterData fdc = null;

			// The copy's range runs from the start to the end of the tapped day, both derived from
			// the entry's category parsed as a date. If parsing throws, the intent gets the clone
			// with only the steps done before the failure; if cloning throws, it gets null.
			try {
				fdc = (FilterData)filter.clone();
				fdc.setDateFrom(ReceiptPrinter.getInstance().startOfDayMillis(ReceiptPrinter.getInstance().parseDate(entry.getCategory())));
				fdc.setDateTo(ReceiptPrinter.getInstance().endOfDayMillis(ReceiptPrinter.getInstance().parseDate(entry.getCategory())));
				fdc.setDateAll(false);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// 0 opens BillsList, 1 DateWiseBills, 2 TypeWiseBills, 3 ClientWiseBills and 4
			// StatusWiseBills; other values open nothing.
			switch(filter.getUncheckedGroups()[0])
			{
			case 0:
				startActivity(new Intent(this, BillsList.class).
						putExtra("FILTER_DATA", fdc));
				break;

			case 1:
				startActivity(new Intent(this, DateWiseBills.class).
						putExtra("FILTER_DATA", fdc));
				break;

			case 2:
				startActivity(new Intent(this, TypeWiseBills.class).
						putExtra("FILTER_DATA", fdc));
				break;

			case 3:
				startActivity(new Intent(this, ClientWiseBills.class).
						putExtra("FILTER_DATA", fdc));
				break;

			case 4:
				startActivity(new Intent(this, StatusWiseBills.class).
						putExtra("FILTER_DATA", fdc));
				break;
			}
			return;
		}

		// With several unchecked groups, the dialog lists their report names in getUncheckedGroups
		// order, and DateWiseBillsNavigateListener gets the tapped entry instead of a narrowed
		// filter.
		String[] what = new String[filter.getUncheckedGroups().length];

		for(int i = 0; i < filter.getUncheckedGroups().length ; i++)
		{	                                        	
			what[i] = FilterData.getReportName(filter.getUncheckedGroups()[i]);
		}

		AlertDialog.Builder navigate = new AlertDialog.Builder(this);
		navigate.setTitle("Report By");

		navigate.setItems(what, new DateWiseBillsNavigateListener(this, entry));

		navigate.setNegativeButton("Cancel", new DateWiseCancelListener(this));
		navigate.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Each code starts its exporter only when the called activity returned RESULT_OK.
		switch(requestCode)
		{                  
		case 1024:
			if(resultCode == RESULT_OK)
				new DateWiseBillsExporter(this, (byte) 0).execute(new String[] {null});
			break; 

		case 1025:
			if(resultCode == RESULT_OK)
				new DateWiseBillsMailExporter(this, (byte) 0).execute(new String[] {""});
			break;

		case 1026:                
			if(resultCode == RESULT_OK)
				new DateWiseBillsFileExporter(this, (byte) 0).execute(new String[] {null});            	            	            	
			break;
		}
	}

	/**
	 * Example: client ids A and B, with every date, type and status allowed, gives SELECT
	 * SUM(BILL_AMOUNT),BILL_DATE FROM <table 15> WHERE BILL_AMOUNT<> 0  AND TO_TYCOON IN  (
	 * quote(A) , quote(B) )  GROUP BY BILL_DATE.
	 */
	private static String buildDateQuery(FilterData fd)
	{
		StringBuffer query = new StringBuffer();
		query.append("SELECT ");
		query.append("SUM");
		query.append("(");
		query.append("BILL_AMOUNT");
		query.append(")");
		query.append(",");
		query.append("BILL_DATE");
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(15));
		query.append(" WHERE ");
		query.append("BILL_AMOUNT");
		query.append("<>");
		query.append(" 0 ");

		// The range filters on DATE_TIME while rows are grouped by BILL_DATE; onListItemClick
		// narrows the copy's DATE_TIME bounds to one day.
		if(!fd.isDateAll())
		{
			query.append(" AND ");
			query.append("DATE_TIME");
			query.append(" >= ");
			query.append(fd.getDateFrom());
			query.append(" AND ");
			query.append("DATE_TIME");
			query.append(" <= ");
			query.append(fd.getDateTo());
		}

		if(!fd.isTypeAll())
		{
			query.append(" AND ");
			query.append("BILL_TYPE");
			query.append(" IN ");
			query.append(" ( ");

			Enumeration groups = fd.getTypeMap().keys();
			int count = 0;
			while(groups.hasMoreElements())
			{
				count++;

				// The separator is added before every key except the first; type keys go in
				// unquoted, so each must already be a valid SQL literal.
				if(count > 1) query.append(" , ");
				Object key = groups.nextElement();
				query.append(key);
			}
			query.append(" ) ");
		}

		if(!fd.isClientAll())
		{
			query.append(" AND ");
			query.append("TO_TYCOON");
			query.append(" IN ");
			query.append(" ( ");

			Enumeration groups = fd.getClientMap().keys();
			int count = 0;
			while(groups.hasMoreElements())
			{
				count++;

				if(count > 1) query.append(" , ");
				// Client ids and status keys are passed through quote, unlike type keys.
				query.append(ReceiptPrinter.getInstance().quote((String) groups.nextElement()));
			}
			query.append(" ) ");
		}

		if(!fd.isStatusAll())
		{
			query.append(" AND ");
			query.append("STATUS");
			query.append(" IN ");
			query.append(" ( ");

			Enumeration groups = fd.getStatusMap().keys();
			int count = 0;
			while(groups.hasMoreElements())
			{
				count++;

				if(count > 1) query.append(" , ");
				query.append(ReceiptPrinter.getInstance().quote((String) groups.nextElement()));
			}
			query.append(" ) ");
		}

		// Grouping by BILL_DATE sums all non-zero bills of each date into one row.
		query.append(" GROUP BY ");
		query.append("BILL_DATE");

		return query.toString();
	}

	// WHERE clause of the report with all filters applied
	static String buildWhereClause(FilterData fd)
	{
		// Unlike ClientWiseBills.buildWhereClause, this keeps the client condition and places it
		// first; the date, type and status conditions match buildDateQuery and must be kept in
		// step with it.
		StringBuffer query = new StringBuffer();
		query.append("BILL_AMOUNT");
		query.append("<>");
		query.append(" 0 ");

		if(!fd.isClientAll())
		{
			query.append(" AND ");
			query.append("TO_TYCOON");
			query.append(" IN ");
			query.append(" ( ");

			Enumeration groups = fd.getClientMap().keys();
			int count = 0;
			while(groups.hasMoreElements())
			{
				count++;

				if(count > 1) query.append(" , ");
				query.append(ReceiptPrinter.getInstance().quote((String) groups.nextElement()));
			}
			query.append(" ) ");
		}

		if(!fd.isDateAll())
		{
			query.append(" AND ");
			query.append("DATE_TIME");
			query.append(" >= ");
			query.append(fd.getDateFrom());
			query.append(" AND ");
			query.append("DATE_TIME");
			query.append(" <= ");
			query.append(fd.getDateTo());
		}

		if(!fd.isTypeAll())
		{
			query.append(" AND ");
			query.append("BILL_TYPE");
			query.append(" IN ");
			query.append(" ( ");

			Enumeration groups = fd.getTypeMap().keys();
			int count = 0;
			while(groups.hasMoreElements())
			{
				count++;

				if(count > 1) query.append(" , ");
				Object key = groups.nextElement();
				query.append(key);
			}
			query.append(" ) ");
		}

		if(!fd.isStatusAll())
		{
			query.append(" AND ");
			query.append("STATUS");
			query.append(" IN ");
			query.append(" ( ");

			Enumeration groups = fd.getStatusMap().keys();
			int count = 0;
			while(groups.hasMoreElements())
			{
				count++;

				if(count > 1) query.append(" , ");
				query.append(ReceiptPrinter.getInstance().quote((String) groups.nextElement()));
			}
			query.append(" ) ");
		}

		return query.toString();
	}

	@Override
	public void onBackPressed() {
		// Reverses the group 1 flag and push from onCreate before finishing.
		filter.setGroupFlag(1, false);
		filter.pushGroup(1, false);

		finish();
	}
}
