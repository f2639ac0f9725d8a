/*
 * Lists pending-order totals grouped by order date, newest date first, and lets the user narrow
 * them to a date range, open one date's orders, or export the rows shown. onCreate builds the
 * unfiltered SQL once into query and calls reload. A date-range result in onActivityResult builds
 * filterQuery and sets filtered, and onRestart reruns whichever query that flag selects. Tapping a
 * row hands its date and amount to OrdersListScreen. Export, mail and print results act on the
 * orders list currently bound to the adapter.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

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
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.util.ArrayList;

public class DateWiseOrders extends TycoonListActivity
{
    DateWiseOrdersAdapter adapter;
    /**
     * Rows bound to the adapter; replaced on every query run and exported as-is by the print
     * branch, so it reflects the active filter.
     */
    ArrayList orders;
    ArrayList selectedOrders;
    /**
     * Unfiltered query text, built once in onCreate and reused by reload and onRestart.
     */
    StringBuffer query;
    String label;
    private final int exportRequestCode = 2;
    private final int mailRequestCode = 3;
    /**
     * Equals the literal 4 that onActivityResult switches on for the date-range result.
     */
    private final int filterRequestCode = 4;
    private TextView dateRangeView;
    /**
     * Selects filterQuery over query in onRestart; a date-range result sets it and reload clears
     * it.
     */
    private boolean filtered = false;
    /**
     * Inclusive DATE_TIME bounds in milliseconds: the start of the chosen first day and the end of
     * the chosen last day.
     */
    private long fromDate;
    private long toDate;
    /**
     * Null until a range is applied; read only while filtered is true.
     */
    private String filterQuery;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2130903102);
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        if (com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.isSpecialPlan(this))
        {
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.setupDefaults();
        }
        setTitle("Orders");
        LinearLayout linearlayout = (LinearLayout)findViewById(2131492864);
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        View view = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.createThreeButtonBar(this, 1, 1, 1, "Filter", "More", "Back", new DateFilterClickListener(this, (byte)0), new DateWiseExportClickListener(this, (byte)0), new FinishClickListener(this, (byte)0));
        LinearLayout linearlayout1 = (LinearLayout)findViewById(2131492884);
        linearlayout1.setVisibility(View.GONE);
        linearlayout.addView(view, new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
        dateRangeView = (TextView)findViewById(2131493312);
        dateRangeView.setVisibility(View.VISIBLE);
        dateRangeView.setText("All");
        getIntent().getExtras();
        query = new StringBuffer();
        // Yields SELECT SUM(ORDER_AMOUNT),ORDER_DATE FROM the table named by getTableName(39)
        // WHERE STATUS = "Pending" GROUP BY ORDER_DATE ORDER BY ORDER_DATE DESC, which gives one
        // row per date carrying that date's pending total.
        query.append("SELECT ").append("SUM").append("(").append("ORDER_AMOUNT").append(")").append(",").append("ORDER_DATE").append(" FROM ").append(DataTableNames.getTableName(39)).append(" WHERE ").append("STATUS").append(" = ").append("\"").append("Pending").append("\"").append(" GROUP BY ").append("ORDER_DATE").append(" ORDER BY ").append("ORDER_DATE").append(" DESC");
        // reload also sets filtered to false and the label to All, matching this unfiltered query.
        reload();
    }

    /**
     * Rebuilds the list from the active query, filtered or not, each time the activity comes back
     * to the foreground.
     */
    protected void onRestart()
    {
        super.onRestart();
        orders = DataManager.getInstance().getDatabase().fetchTaxes(filtered ? filterQuery : query.toString());
        adapter = new DateWiseOrdersAdapter(this, this, orders);
        setListAdapter(adapter);
    }

    protected void onListItemClick(ListView listview, View view, int i, long l)
    {
        // The row's date is read through getNotes and its total through getTotalAmount;
        // OrdersListScreen reads the ORDER_DATE extra to query that date's orders.
        Order order = (Order)listview.getItemAtPosition(i);
        String s = order.getNotes();
        float f = order.getTotalAmount();
        Intent intent = new Intent(this, OrdersListScreen.class);
        intent.putExtra("ORDER_DATE", s);
        intent.putExtra("AMOUNT", f);
        // No case below handles request code 1, so this result falls to default; the list is
        // refreshed by onRestart when this screen comes back.
        startActivityForResult(intent, 1);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every branch acts only on RESULT_OK, so a cancelled sub-screen changes nothing.
        switch (requestCode)
        {
        default:
            break;

        // date range chosen in the filter screen
        case 4:
            if (resultCode == RESULT_OK)
            {
                Bundle bundle = intent.getExtras();
                filtered = true;
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                // Widening both ends to whole days means that choosing the same day for both ends
                // still covers that full day.
                fromDate = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.startOfDayMillis(bundle.getLong("FROM_DATE"));
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                toDate = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.endOfDayMillis(bundle.getLong("TO_DATE"));
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                // The label reads as the formatted from date, a dash, then the formatted to date.
                StringBuilder stringbuilder = (new StringBuilder(String.valueOf(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.formatDate(this, fromDate)))).append(" - ");
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                dateRangeView.setText(stringbuilder.append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.formatDate(this, toDate)).toString());
                StringBuffer stringbuffer = new StringBuffer();
                // Same shape as the base query, but rows must also have DATE_TIME between fromDate
                // and toDate inclusive; filtering uses the timestamp while grouping still uses
                // ORDER_DATE.
                stringbuffer.append("SELECT ").append("SUM").append("(").append("ORDER_AMOUNT").append(")").append(",").append("ORDER_DATE").append(" FROM ").append(DataTableNames.getTableName(39)).append(" WHERE ").append("DATE_TIME").append(">=").append(fromDate).append(" AND ").append("DATE_TIME").append("<=").append(toDate).append(" AND ").append("STATUS").append("=").append("\"").append("Pending").append("\"").append(" GROUP BY ").append("ORDER_DATE").append(" ORDER BY ").append("ORDER_DATE");
                stringbuffer.append(" DESC");
                // Kept so that onRestart repeats this range instead of falling back to all dates.
                filterQuery = stringbuffer.toString();
                orders = DataManager.getInstance().getDatabase().fetchTaxes(stringbuffer.toString());
                adapter = new DateWiseOrdersAdapter(this, this, orders);
                setListAdapter(adapter);
            }
            break;

        // Starts OrdersExportTask with a one-element array holding null.
        case 1024: 
            if (resultCode == RESULT_OK)
            {
                (new OrdersExportTask(this, (byte)0)).execute(new String[] {
                    null
                });
            }
            break;

        case 1025: 
            if (resultCode == RESULT_OK)
            {
                (new MailOrdersTask2(this, (byte)0)).execute(new String[] {
                    null
                });
            }
            break;

        case 1026: 
            if (resultCode == RESULT_OK)
            {
                // The target folder is the store path followed by Orders/Print, the same relative
                // folder that is opened below.
                String s = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(this)))).append(File.separator).append("Orders").append(File.separator).append("Print").toString();
                // Exports the current orders list, filtered or not, labelled All and All, with the
                // file prefix order_.
                ReportExporter.exportOrderSummary(this, orders, "All", "All", 1026, s, "order_", false, null);
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                StringBuilder stringbuilder1 = (new StringBuilder(String.valueOf(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getOwnerTycoon(this).getDisplayName()))).append("_");
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                // The file name joins the owner's display name, an underscore, setting 16640 and
                // _order_.xls, then passes through sanitizeFileName before the sheet is opened.
                String s1 = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.sanitizeFileName(stringbuilder1.append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getSetting(this, 16640)).append("_order_.xls").toString());
                DocumentHelper.openExcel(this, (new StringBuilder("Orders")).append(File.separator).append("Print").toString(), s1);
            }
            break;
        }
    }

    /**
     * Drops any date range: it clears filtered, resets the label and reruns the base query into a
     * fresh adapter.
     */
    final void reload()
    {
        filtered = false;
        dateRangeView.setText("All");
        orders = DataManager.getInstance().getDatabase().fetchTaxes(query.toString());
        adapter = new DateWiseOrdersAdapter(this, this, orders);
        setListAdapter(adapter);
    }
}
