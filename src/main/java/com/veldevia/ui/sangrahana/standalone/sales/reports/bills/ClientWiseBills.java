/*
 * Shows bill totals summed per client, filtered by a FilterData that arrives in the launching
 * intent. onCreate marks group 3 on that filter, builds a grouped SQL query from it and hands the
 * rows to ClientWiseBillsAdapter; onBackPressed reverses that marking before finishing. Tapping a
 * row looks up the client's display name, narrows a clone of the filter to that client and opens
 * the next report chosen from the filter's unchecked groups, directly when only one remains and
 * through a dialog when several do. onActivityResult starts export or mail tasks for request codes
 * 1024 to 1026.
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
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class ClientWiseBills extends TycoonListActivity {

	/**
	 * Rows returned for the grouped query; onListItemClick reads them back through the adapter as
	 * ExpenseEntry items.
	 */
	ArrayList bills;	 

	FilterData filter;

	Bill bill;

	ClientWiseBillsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.message_box_with_buttons);

		// Defaults are applied before any view is built through ReceiptPrinter, and only on the
		// special-plan path.
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)){
			ReceiptPrinter.getInstance().setupDefaults();
		}

		LinearLayout messageHolder = (LinearLayout)findViewById(R.id.message_holder);

		// The flag string is parsed as an int, so a non-numeric value throws
		// NumberFormatException; 1 shows a message built from the title, and any other value hides
		// the holder.
		if(Integer.parseInt(getResources().getString(R.string.is_useful_msg_visible)) == 1){
			messageHolder.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, getTitle().toString(), null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		} else {
			messageHolder.setVisibility(View.GONE);
		}

		// Only the first and third slots get labels and listeners: More opens the options listener
		// and Back the close listener, while the middle slot gets null for both.
		View bottomButtons = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new ClientWiseBillsOptionsListener(this, (byte) 0), null, new ClientWiseBillsCloseListener(this, (byte) 0));

		((LinearLayout)findViewById(R.id.buttons_holder)).addView(bottomButtons, 
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));


		// The intent must carry a FilterData under FILTER_DATA; without it filter is null and the
		// next line throws NullPointerException.
		filter = (FilterData)getIntent().getParcelableExtra("FILTER_DATA");
		// Group 3 is the index onListItemClick maps back to ClientWiseBills; the flag, report type
		// and push are set before the title and query are built, and onBackPressed undoes the flag
		// and push.
		filter.setGroupFlag(3, true);
		filter.setReportType(3);

		filter.pushGroup(3, true);

		this.setTitle("Bills Report" + filter.getReportSuffix());

		TextView tvFilter = (TextView)findViewById(R.id.filter_label);            
		// The label keeps its layout visibility when the description is empty or only spaces.
		if(filter.describeFilter(this).trim().length() > 0)
		{
			tvFilter.setVisibility(View.VISIBLE);                    
			tvFilter.setText(filter.describeFilter(this));
		}

		DataManager dm = DataManager.getInstance();
		CursorItemReader cir = dm.getDatabase();

		// One row per client: the summed BILL_AMOUNT and the TO_TYCOON value.
		bills = cir.fetchCommoditySummaries(buildClientQuery(filter));

		adapter = new ClientWiseBillsAdapter(this, this, bills);
		setListAdapter(adapter);

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		ExpenseEntry entry = (ExpenseEntry)getListAdapter().getItem(position);

		Tycoon client = new Tycoon();
		// The entry's vendor field carries the TO_TYCOON value of the tapped row, which is used as
		// the client id.
		client.setTycoonId(entry.getVendor());

		String[] clientName = {"CLIENT_NAME"};
		ArrayList customers = null;
		// Looks up CLIENT_NAME in table 15 for that id; any exception is printed and leaves
		// customers null, so the client gets no display name.
		try {
			CursorItemReader cir = DataManager.getInstance().getDatabase();
			customers = cir.queryRecords(ClientWiseBills.this, 15, clientName, "TO_TYCOON=" + ReceiptPrinter.getInstance().quote(entry.getVendor()), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (customers != null && !customers.isEmpty()) {
			// Only the first matching row is used; its getReceiptType value becomes the display
			// name.
			Bill bill = (Bill)customers.get(0);		

			client.setDisplayName(bill.getReceiptType());
		}

		// With no unchecked group left there is no further breakdown, so the tap does nothing.
		if(filter.getUncheckedGroups().length == 0) return;

		if(filter.getUncheckedGroups().length == 1)
		{
			FilterData fdc = null;

			// The clone keeps this report's own filter unchanged while the copy is narrowed to the
			// single client; if cloning throws, fdc stays null and that null is still put in the
			// intent.
			try {
				fdc = (FilterData)filter.clone();
				fdc.clearClients();
				fdc.addClient(client);
				fdc.setClientAll(false);

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Indexes map 0 to BillsList, 1 to DateWiseBills, 2 to TypeWiseBills, 3 to
			// ClientWiseBills and 4 to StatusWiseBills; any other value starts nothing.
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

		// With two or more unchecked groups, the dialog lists their report names in the same order
		// as getUncheckedGroups, and ReportTypeClickListener receives the client built above.
		String[] what = new String[filter.getUncheckedGroups().length];

		for(int i = 0; i < filter.getUncheckedGroups().length ; i++)
		{	                                        	
			what[i] = FilterData.getReportName(filter.getUncheckedGroups()[i]);
		}

		AlertDialog.Builder navigate = new AlertDialog.Builder(this);
		navigate.setTitle("Report By");

		navigate.setItems(what, new ReportTypeClickListener(this, client));

		navigate.setNegativeButton("Cancel", new DismissClickListener(this));
		navigate.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Each request code starts its task only when the result is RESULT_OK; other codes and
		// results are ignored.
		switch(requestCode)
		{                  
		case 1024:
			if(resultCode == RESULT_OK)
				new ExportReportTask(this, (byte) 0).execute(new String[] {null});
			break; 

		case 1025:
			if(resultCode == RESULT_OK)
				new EmailReportTask(this, (byte) 0).execute(new String[] {""});
			break;

		case 1026:                
			if(resultCode == RESULT_OK)
				new ClientWiseBillsExporter(this, (byte) 0).execute(new String[] {null});            	            	            	
			break;
		}
	}

	/**
	 * Example: a date range of 100 to 200, type keys 1 and 2, and every client and status allowed
	 * gives SELECT SUM(BILL_AMOUNT),TO_TYCOON FROM <table 15> WHERE BILL_AMOUNT<> 0  AND DATE_TIME
	 * >= 100 AND DATE_TIME <= 200 AND BILL_TYPE IN  ( 1 , 2 )  GROUP BY TO_TYCOON.
	 */
	private static String buildClientQuery(FilterData fd)
	{
		StringBuffer query = new StringBuffer();
		query.append("SELECT ");
		query.append("SUM");
		query.append("(");
		query.append("BILL_AMOUNT");
		query.append(")");
		query.append(",");
		query.append("TO_TYCOON");
		query.append(" FROM ");
		query.append(DataTableNames.getTableName(15));
		query.append(" WHERE ");
		query.append("BILL_AMOUNT");
		query.append("<>");
		query.append(" 0 ");

		if(!fd.isDateAll())
		{
			query.append(" AND ");
			query.append("DATE_TIME");
			query.append(" >= ");
			// The date bounds are appended as raw values, and the range includes both ends.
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
				// count puts a comma before every key after the first; keys appear in the map's
				// enumeration order and are written as-is, so each must already be a valid SQL
				// literal.
				count++;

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
				// Client ids, unlike type keys, go through quote before they are appended.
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

		// Grouping by TO_TYCOON collapses each client's bills into one summed row; bills whose
		// amount is 0 never reach the sum.
		query.append(" GROUP BY ");
		query.append("TO_TYCOON");

		return query.toString();
	}

	// WHERE clause of the report, without the client filter
	static String buildWhereClause(FilterData fd)
	{
		// Holds the same amount, date, type and status conditions as buildClientQuery with no
		// SELECT or GROUP BY, so the two must be changed together to keep results consistent.
		StringBuffer query = new StringBuffer();
		query.append("BILL_AMOUNT");
		query.append("<>");
		query.append(" 0 ");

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
		// Clears the group 3 flag and push made in onCreate before the activity finishes.
		filter.setGroupFlag(3, false);
		filter.pushGroup(3, false);

		finish();
	}
}
