/*
 * Lists order totals per day for the filter in the "FILTER_DATA" extra. onCreate sets section
 * flags 1, 4 and 5 and grouping 1. It then runs buildDateWiseQuery through fetchBatches and binds
 * the rows with OrderListAdapter. Tapping a row narrows a cloned filter to that day and either
 * opens the only available drill-down screen or asks which one to use. buildDateWiseSelection
 * gives the same conditions without SELECT or GROUP BY. onBackPressed clears flag 1 and pops
 * grouping 1, so flags 4 and 5 stay set.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.Order;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class DateWiseOrders extends TycoonListActivity
{

    FilterData filterData;
    ArrayList orders;
    OrderListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
	super.onCreate(savedInstanceState);

	setContentView(R.layout.export_buttons_layout);

	if (ReceiptPrinter.getInstance().isSpecialPlan(this))
	    ReceiptPrinter.getInstance().setupDefaults();

	LinearLayout screenHeader = (LinearLayout) findViewById(R.id.screenHeader);
	int incRoot = Integer.parseInt(getResources().getString(R.string.is_ktc));
	View msgTitle;

	if (incRoot == 1)
	{
	    msgTitle = ReceiptPrinter.getInstance().createIconMessageView(this, -1, getTitle().toString(), null);
	    screenHeader.addView(msgTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	}
	else
	{
	    screenHeader.setVisibility(LinearLayout.GONE);
	}

	View buttons = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new ReportMenuClickListener2(this), null, new FinishOnClickListener(this));
	LinearLayout baseLayout = (LinearLayout) findViewById(R.id.baseLayout);
	baseLayout.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        filterData = getIntent().getParcelableExtra("FILTER_DATA");
        
	// Unlike the commodity screen, no earlier flag values are saved here, so back navigation never
	// clears flags 4 and 5.
	filterData.setSectionFlag(1, true);
	filterData.setSectionFlag(4, true);
	filterData.setSectionFlag(5, true);
	filterData.setGroupBy(1);
	filterData.updateGroupStack(1, true);
	this.setTitle("Orders Report" + filterData.getGroupLabel());

	TextView filterDescription = (TextView) this.findViewById(R.id.filterDescription);
	if (filterData.describeFilter(this).trim().length() > 0)
	{
	    filterDescription.setVisibility(TextView.VISIBLE);
	    filterDescription.setText(filterData.describeFilter(this));
	}
	String orders2CommodityQuery = buildDateWiseQuery(this.filterData);
	// The query runs directly inside onCreate, not in a task, so the list is filled before the
	// method returns.
	orders = DataManager.getInstance().getDatabase().fetchBatches(orders2CommodityQuery);
	adapter = new OrderListAdapter(this, this, orders);
	setListAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id)
    {
	super.onListItemClick(l, v, position, id);
	Order order = (Order) getListAdapter().getItem(position);
	// The filter's disabled sections are the drill-down choices. With none, a tap does nothing;
	// with one, that screen opens directly; with several, a dialog lets the user pick.
	if (filterData.getDisabledSections().length == 0)
	    return;

	if (filterData.getDisabledSections().length != 1)
	{
	    // Labels are built in the same order as the section numbers, one per disabled section.
	    String[] enabledFilters = new String[filterData.getDisabledSections().length];
	    for (int i = 0; i < filterData.getDisabledSections().length; i++)
	    {
		int section = filterData.getDisabledSections()[i];
		enabledFilters[i] = FilterData.getFilterLabel(section);
	    }
	    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
	    dialog.setTitle("Report By");
	    dialog.setItems(enabledFilters, new ReportTypeClickListener(this, order));
	    dialog.setNegativeButton("Cancel", new DismissDialogListener(this));
	    dialog.show();
	}
	else
	{
	    FilterData temp = null;
	    try
	    {
		// The row's notes are parsed as its date and widened from start of day to end of day.
		// setAllDates(false) makes the next query apply that inclusive range. If the clone fails,
		// the exception is printed and the intent carries a null filter.
		temp = (FilterData) filterData.clone();

		temp.setFromDate(ReceiptPrinter.getInstance().startOfDayMillis(ReceiptPrinter.getInstance().parseDate(order.getNotes())));
		temp.setToDate(ReceiptPrinter.getInstance().endOfDayMillis(ReceiptPrinter.getInstance().parseDate(order.getNotes())));

		temp.setAllDates(false);
	    }
	    catch (Exception ex)
	    {
		ex.printStackTrace();
	    }

	    // Only the first disabled section is used here. Sections 0 to 3 map to the order list,
	    // date, client and status screens; any other value opens nothing.
	    switch (filterData.getDisabledSections()[0])
	    {
		case 0:
		    Intent listPageI = new Intent(this, OrdersList.class);
		    listPageI.putExtra("FILTER_DATA", temp);
		    startActivity(listPageI);
		    break;
		case 1:
		    Intent listPageI2 = new Intent(this, DateWiseOrders.class);
		    listPageI2.putExtra("FILTER_DATA", temp);
		    startActivity(listPageI2);
		    break;
		case 2:
		    Intent listPageI4 = new Intent(this, ClientWiseOrders.class);
		    listPageI4.putExtra("FILTER_DATA", temp);
		    startActivity(listPageI4);
		    break;
		case 3:
		    Intent listPageI5 = new Intent(this, StatusWiseOrders.class);
		    listPageI5.putExtra("FILTER_DATA", temp);
		    startActivity(listPageI5);
		    break;
	    }
	}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
	super.onActivityResult(requestCode, resultCode, data);
	// Only codes 1024 to 1026 are handled here, each only on RESULT_OK; 1027 and other codes fall
	// to the empty default.
	switch (requestCode)
	{
	    case 1024:
		if (resultCode == RESULT_OK)
		{
		    ExportOrdersTask2 task = new ExportOrdersTask2(this);
		    task.execute((String) null);
		}
		break;
	    case 1025:
		if (resultCode == RESULT_OK)
		{
		    ExportOrdersWithExtrasTask task = new ExportOrdersWithExtrasTask(this);
		    task.execute("");
		}
		break;
	    case 1026:
		if (resultCode == RESULT_OK)
		{
		    ExportOrdersOpenTask task = new ExportOrdersOpenTask(this);
		    task.execute((String) null);
		}
		break;
	    default:

	}

    }

    private static String buildDateWiseQuery(FilterData filterData)
    {
	// Amounts are summed per ORDER_DATE, but the date range is checked on DATE_TIME. Zero-amount
	// orders are skipped. For example, orders of 100, 0 and 50 on one ORDER_DATE give a row of
	// 150.
	StringBuffer buf = new StringBuffer();

	buf.append("SELECT ");
	buf.append("SUM");
	buf.append("(");
	buf.append("ORDER_AMOUNT");
	buf.append(")");
	buf.append(",");
	buf.append("ORDER_DATE");
	buf.append(" FROM ");
	buf.append(DataTableNames.getTableName(39));
	buf.append(" WHERE ");
	buf.append("ORDER_AMOUNT");
	buf.append("<>");
	buf.append(" 0 ");
	
	if (!filterData.getAllDates())
	{
	    buf.append(" AND ");
	    buf.append("DATE_TIME");
	    buf.append(" >= ");
	    buf.append(filterData.getFromDate());
	    buf.append(" AND ");
	    buf.append("DATE_TIME");
	    buf.append(" <= ");
	    buf.append(filterData.getToDate());
	}
	// Clients are matched on TO_TYCOON. The comma-joined, quoted IN list is built the same way as
	// in the status block below.
	if (!filterData.getAllClients())
	{
	    buf.append(" AND ");
	    buf.append("TO_TYCOON");
	    buf.append(" IN ");
	    buf.append(" ( ");
	    Enumeration<String> clients = filterData.getClients().keys();
	    int counter = 0;
	    while (clients.hasMoreElements())
	    {
		if (++counter > 1)
		{
		    buf.append(" , ");
		}
		String key = clients.nextElement();
		buf.append(ReceiptPrinter.getInstance().quote(key));
	    }
	    buf.append(" ) ");
	}

	// The status condition is added only when a status subset is chosen. The commodity query does
	// not filter by status set at all; it only drops Cancelled.
	if (!filterData.getAllStatuses())
	{
	    buf.append(" AND ");
	    buf.append("STATUS");
	    buf.append(" IN ");

	    buf.append(" ( ");
	    Enumeration<String> statuses = filterData.getStatuses().keys();
	    int counter = 0;
	    while (statuses.hasMoreElements())
	    {
		if (++counter > 1)
		{
		    buf.append(" , ");
		}
		String key = statuses.nextElement();
		buf.append(ReceiptPrinter.getInstance().quote(key));
	    }
	    buf.append(" ) ");
	}

	buf.append(" GROUP BY ");
	buf.append("ORDER_DATE");

	return buf.toString();
    }

    // Builds only the WHERE condition of the date-wise query, without SELECT and GROUP BY
    static String buildDateWiseSelection(FilterData filterData)
    {
	// These conditions mirror the WHERE clause of buildDateWiseQuery, so a change to one needs the
	// same change in the other to keep totals and selections in step.
	StringBuffer buf = new StringBuffer();

	buf.append("ORDER_AMOUNT");
	buf.append("<>");
	buf.append(" 0 ");

	if (!filterData.getAllDates())
	{
	    buf.append(" AND ");
	    buf.append("DATE_TIME");
	    buf.append(" >= ");
	    buf.append(filterData.getFromDate());
	    buf.append(" AND ");
	    buf.append("DATE_TIME");
	    buf.append(" <= ");
	    buf.append(filterData.getToDate());
	}
	if (!filterData.getAllClients())
	{
	    buf.append(" AND ");
	    buf.append("TO_TYCOON");
	    buf.append(" IN ");
	    buf.append(" ( ");
	    Enumeration<String> clients = filterData.getClients().keys();
	    int counter = 0;
	    while (clients.hasMoreElements())
	    {
		if (++counter > 1)
		{
		    buf.append(" , ");
		}
		String key = clients.nextElement();
		buf.append(ReceiptPrinter.getInstance().quote(key));
	    }
	    buf.append(" ) ");
	}

	if (!filterData.getAllStatuses())
	{
	    buf.append(" AND ");
	    buf.append("STATUS");
	    buf.append(" IN ");

	    buf.append(" ( ");
	    Enumeration<String> statuses = filterData.getStatuses().keys();
	    int counter = 0;
	    while (statuses.hasMoreElements())
	    {
		if (++counter > 1)
		{
		    buf.append(" , ");
		}
		String key = statuses.nextElement();
		buf.append(ReceiptPrinter.getInstance().quote(key));
	    }
	    buf.append(" ) ");
	}

	return buf.toString();
    }

    @Override
    public void onBackPressed()
    {
	// Only what this screen added is undone: flag 1 and grouping 1. The flags 4 and 5 set in
	// onCreate stay on.
	filterData.setSectionFlag(1, false);
	filterData.updateGroupStack(1, false);
	this.finish();
    }
}
