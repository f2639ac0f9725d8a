/*
 * Shows order totals per commodity for the filter it receives in the "FILTER_DATA" extra. onCreate
 * marks section flags 4 and 5, sets grouping 5 and pushes it on the filter's group stack, then
 * starts a loading task. buildCommodityWiseQuery turns the filter into a grouped SQL summary.
 * Tapping a row opens OrdersListByCommodity with a cloned filter narrowed to that commodity.
 * onBackPressed undoes the flag and group-stack changes, and onActivityResult runs an export task
 * for request codes 1024 to 1027.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

public class CommodityWiseOrder extends TycoonListActivity
{

    FilterData filterData;
    CommodityOrderListAdapter loader;
    ArrayList items;
    // Whether the status filter was already enabled before this screen was opened
    boolean restoreStatusFilter = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
	super.onCreate(savedInstanceState);

	setContentView(R.layout.export_buttons_layout);

	// Defaults are reset only when the printer singleton reports the special plan for this
	// context.
	if (ReceiptPrinter.getInstance().isSpecialPlan(this))
	{
	    ReceiptPrinter.getInstance().setupDefaults();
	}

	LinearLayout screenHeader = (LinearLayout) findViewById(R.id.screenHeader);
	// The resource string is parsed as an integer, so it must hold digits. Only the value 1 shows
	// the header with the title; any other value hides it.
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

	View buttons = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new ReportMenuClickListener(this), null, new FinishClickListener(this));
	LinearLayout baseLayout = (LinearLayout) findViewById(R.id.baseLayout);
	baseLayout.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        // The caller must put a FilterData under "FILTER_DATA"; it is used right away with no null
        // check.
        filterData = getIntent().getParcelableExtra("FILTER_DATA");
        
	filterData.setGroupBy(5);

	// Flag 4 is read before it is set to true below, so onBackPressed can tell whether it was
	// already on. Moving this line after the setter would always record true.
	restoreStatusFilter = (Boolean) filterData.getSectionFlags().get(4);

	filterData.setSectionFlag(5, true);
	filterData.setSectionFlag(4, true);
	filterData.updateGroupStack(5, true);

	// The label is read after updateGroupStack, so the title already includes the commodity
	// grouping.
	this.setTitle("Orders Report" + filterData.getGroupLabel());

	TextView filterDescription = (TextView) this.findViewById(R.id.filterDescription);
	// The description view is only made visible when the filter text is non-blank; otherwise it
	// keeps its layout visibility.
	if (filterData.describeFilter(this).trim().length() > 0)
	{
	    filterDescription.setVisibility(TextView.VISIBLE);
	    filterDescription.setText(filterData.describeFilter(this));
	}

	// The task starts only after the filter changes above, so it sees grouping 5 and both flags
	// set.
	LoadCommodityOrdersTask task = new LoadCommodityOrdersTask(this);
	task.execute();

    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id)
    {
	super.onListItemClick(l, v, position, id);
	ProductInfo2 product = (ProductInfo2) l.getItemAtPosition(position);
	ArrayList orders = null;
	try
	{
	    // The tapped row's getFinish() value is matched against COMMODITY_NAME in record type 12,
	    // and only the first match is used.
	    orders = DataManager.getInstance().getDatabase().queryRecords(this, 12, null, "COMMODITY_NAME" + " = " + ReceiptPrinter.getInstance().quote(product.getFinish()), null, null);
	}
	catch (Exception ex)
	{
	    ex.printStackTrace();
	}
	CommoditiesItem item = (CommoditiesItem) orders.get(0);
	FilterData temp = null;
	try
	{
	    // Working on a clone keeps this screen's filter unchanged. The clone's commodity set is
	    // replaced with the single tapped item, and setAllCommodities(false) makes queries add a
	    // COMMODITY_ID IN (...) condition holding just that ID.
	    temp = (FilterData) filterData.clone();
	    temp.clearCommodities();
	    temp.addCommodity(item);

	    temp.setAllCommodities(false);
	}
	catch (CloneNotSupportedException ex)
	{
	    ex.printStackTrace();
	}

	Intent listPageIntent = new Intent(this, OrdersListByCommodity.class);
        listPageIntent.putExtra("FILTER_DATA", temp);
        startActivity(listPageIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
	super.onActivityResult(requestCode, resultCode, data);
	// Each request code starts a different export task, and only when the result is RESULT_OK;
	// other codes are ignored.
	switch (requestCode)
	{
	    case 1024:
		if (resultCode == RESULT_OK)
		{
		    ExportOrdersTask task = new ExportOrdersTask(this);
		    task.execute((String) null);
		}
		break;
	    case 1025:
		if (resultCode == RESULT_OK)
		{
		    ExportOrdersFlaggedTask task = new ExportOrdersFlaggedTask(this);
		    task.execute("");
		}
		break;
	    case 1026:
		if (resultCode == RESULT_OK)
		{
		    ExportOrdersWithResultTask task = new ExportOrdersWithResultTask(this);
		    task.execute((String) null);
		}
		break;
	    case 1027:
		if (resultCode == RESULT_OK)
		{
		    ExportAndShareOrdersTask task = new ExportAndShareOrdersTask(this);
		    task.execute((String) null);
		}
		break;
	    default:

	}

    }

    // Builds the query summing quantity, revenue and cost per commodity for the current filter
    static String buildCommodityWiseQuery(FilterData filterData)
    {
	// REVENUE subtracts each row's discount after multiplying quantity by unit price. For example,
	// rows (2 × 10.0 − 1.0) and (3 × 5.0 − 0) give 19 + 15 = 34. Cancelled orders are always left
	// out.
	StringBuffer buf = new StringBuffer();

	buf.append("SELECT ");
	buf.append("SUM(QUANTITY)");
	buf.append(" AS ");
	buf.append("QUANTITY");
	buf.append(",");
	buf.append("SUM(((QUANTITY * PRICE_PER_UNIT) - DISCOUNT_AMOUNT ) )");
	buf.append(" AS ");
	buf.append("REVENUE");
	buf.append(",");
	buf.append("SUM((QUANTITY * AVG_PURCHASE_PRICE))");
	buf.append(" AS ");
	buf.append("COST_PRICE");
	buf.append(",");
	buf.append(DataTableNames.getTableName(40) + ".COMMODITY_NAME");
	buf.append(",");
	buf.append("PRICE_UNIT");
	buf.append(" FROM ");
	buf.append(DataTableNames.getTableName(40));
	buf.append(" WHERE ");
	buf.append("STATUS");
	buf.append("<>");
	buf.append("\"");
	buf.append("Cancelled");
	buf.append("\"");

	// Both date bounds are inclusive and are appended as raw numbers.
	if (!filterData.getAllDates())
	{
	    buf.append(" AND ");
	    buf.append("ORDER_DATE");
	    buf.append(" >= ");
	    buf.append(filterData.getFromDate());
	    buf.append(" AND ");
	    buf.append("ORDER_DATE");
	    buf.append(" <= ");
	    buf.append(filterData.getToDate());
	}
	if (!filterData.getAllClients())
	{
	    buf.append(" AND ");
	    buf.append(DataTableNames.getTableName(40) + ".CLIENT_ID");
	    buf.append(" IN ");
	    buf.append(" ( ");
	    // The counter puts " , " before every key after the first. For keys A, B and C this gives
	    // ( quote(A) , quote(B) , quote(C) ). The same pattern is used for categories and
	    // commodities below.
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
	if (!filterData.getAllCategories())
	{
	    buf.append(" AND ");
	    buf.append(DataTableNames.getTableName(40) + ".CATEGORY_ID");
	    buf.append(" IN ");
	    buf.append(" ( ");
	    Enumeration<String> categories = filterData.getCategories().keys();
	    int counter = 0;
	    while (categories.hasMoreElements())
	    {
		if (++counter > 1)
		{
		    buf.append(" , ");
		}
		String key = categories.nextElement();
		buf.append(ReceiptPrinter.getInstance().quote(key));
	    }
	    buf.append(" ) ");
	}
	if (!filterData.getAllCommodities())
	{
	    buf.append(" AND ");
	    buf.append(DataTableNames.getTableName(40) + ".COMMODITY_ID");
	    buf.append(" IN ");
	    buf.append(" ( ");
	    Enumeration<String> commodities = filterData.getCommodities().keys();
	    int counter = 0;
	    while (commodities.hasMoreElements())
	    {
		if (++counter > 1)
		{
		    buf.append(" , ");
		}
		String key = commodities.nextElement();
		buf.append(ReceiptPrinter.getInstance().quote(key));
	    }
	    buf.append(" ) ");
	}

	// Rows are grouped by name, so different commodity IDs that share a name come out as one row.
	buf.append(" GROUP BY ");
	buf.append(DataTableNames.getTableName(40) + ".COMMODITY_NAME");

	return buf.toString();
    }

    @Override
    public void onBackPressed()
    {
	// Flag 5 is always cleared, but flag 4 is cleared only if it was off when the screen opened.
	// Then grouping 5 is popped before the screen closes.
	filterData.setSectionFlag(5, false);
	if (!this.restoreStatusFilter)
	    filterData.setSectionFlag(4, false);
	filterData.updateGroupStack(5, false);
	this.finish();
    }
}
