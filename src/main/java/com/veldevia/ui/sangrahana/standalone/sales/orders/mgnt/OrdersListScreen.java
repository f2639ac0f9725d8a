/*
 * Lists the pending orders of one date, passed in as ORDER_DATE, newest first, with a search box
 * and a More action. loadOrders queries table 39 for that date and status Pending and binds a new
 * OrdersListAdapter. It reruns on onRestart so that changes made in the detail screen show when
 * the user comes back. Tapping a row opens OrderDetailScreen with the order's dealer code as
 * ORDER_ID. onActivityResult reloads the list for any result and then, on RESULT_OK, runs export,
 * mail or print for request codes 1024 to 1026.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.Order;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.util.ArrayList;

public class OrdersListScreen extends TycoonListActivity
{
    /**
     * Raw date string from the caller; it is shown formatted but placed unformatted in every
     * query.
     */
    private String orderDate;
    /**
     * Created empty in onCreate before the search listeners are attached.
     */
    ArrayList filteredOrders;
    EditText searchField;
    /**
     * Holds the last query result; a null result is replaced by an empty list, so the adapter
     * never receives null.
     */
    ArrayList orders;
    OrdersListAdapter adapter;
    ListView listView;
    TextView dateView;
    private Button clearButton;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (Integer.parseInt(getResources().getString(2131099676)) == 1)
        {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(2130903180);
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        if (com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.isSpecialPlan(this))
        {
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.setupDefaults();
        }
        listView = (ListView)findViewById(android.R.id.list);
        LinearLayout linearlayout = (LinearLayout)findViewById(2131492864);
        LinearLayout linearlayout1 = (LinearLayout)findViewById(2131492884);
        // Flag value 1 adds the custom icon header; otherwise the header container is hidden and
        // the plain title is set.
        if (Integer.parseInt(getResources().getString(2131099676)) == 1)
        {
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            linearlayout1.addView(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.createIconMessageView(this, 2130837540, "Orders", new ActivityFinishListener2(this)), new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
        }
        else
        {
            linearlayout1.setVisibility(View.GONE);
            setTitle("Orders");
        }
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        View view = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new OrdersListExportClickListener(this, (byte)0), null, new ActivityFinishListener2(this));
        linearlayout.addView(view, new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
        Bundle bundle = getIntent().getExtras();
        dateView = (TextView)findViewById(2131493312);
        // Requires extras carrying ORDER_DATE: without any extras, bundle is null and this call
        // throws.
        orderDate = bundle.getString("ORDER_DATE");
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        dateView.setText(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.formatDateFromString(this, orderDate));
        ((LinearLayout)findViewById(2131492971)).addView(((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903214, null), new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
        searchField = (EditText)findViewById(2131494363);
        searchField.setHint("Search Order");
        clearButton = (Button)findViewById(2131494364);
        filteredOrders = new ArrayList();
        clearButton.setOnClickListener(new ClearSearchClickListener(this));
        searchField.addTextChangedListener(new SearchTextWatcher(this));
        loadOrders();
    }

    /**
     * Filters with ORDER_DATE = quote(orderDate) AND STATUS=quote("Pending"), newest DATE_TIME
     * first. An exception is swallowed and leaves orders as it was, so a failed refresh keeps the
     * previous rows. A null result shows a short toast and binds an empty list.
     */
    private void loadOrders()
    {
        try
        {
            CursorItemReader cursoritemreader = DataManager.getInstance().getDatabase();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            StringBuilder stringbuilder = (new StringBuilder("ORDER_DATE = ")).append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.quote(orderDate)).append(" AND ").append("STATUS").append("=");
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            orders = cursoritemreader.queryRecords(this, 39, null, stringbuilder.append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.quote("Pending")).toString(), null, "DATE_TIME DESC");
        }
        catch (Exception exception) { }
        if (orders == null)
        {
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.showShortToast(this, "No orders to show..");
            orders = new ArrayList();
        }
        // A fresh adapter is built on every load rather than updating the old one.
        adapter = new OrdersListAdapter(this, this, 2130903150, orders);
        setListAdapter(adapter);
    }

    protected void onListItemClick(ListView listview, View view, int i, long l)
    {
        super.onListItemClick(listview, view, i, l);
        Order order = (Order)listview.getItemAtPosition(i);
        // The dealer code is the value that OrderDetailScreen and UpdateOrderScreen match against
        // ORDER_ID.
        String s = order.getDealerCode();
        Intent intent = new Intent(this, OrderDetailScreen.class);
        intent.putExtra("ORDER_ID", s);
        // Started without a request code, so no result comes back here; onRestart reloads instead.
        startActivity(intent);
    }

    protected void onRestart()
    {
        super.onRestart();
        // Reloading here drops orders whose status is no longer Pending, for example after a
        // cancel.
        loadOrders();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // The list is reloaded for every request and result code before the switch, using the same
        // query as loadOrders but its own toast text.
        try
        {
            CursorItemReader cursoritemreader = DataManager.getInstance().getDatabase();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            StringBuilder stringbuilder = (new StringBuilder("ORDER_DATE = ")).append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.quote(orderDate)).append(" AND ").append("STATUS").append("=");
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            String s = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.quote("Pending");
            orders = cursoritemreader.queryRecords(this, 39, null, stringbuilder.append(s).toString(), null, "DATE_TIME DESC");
        }
        catch (Exception exception) { }
        if (orders == null)
        {
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.showShortToast(this, "No orders to export..");
            orders = new ArrayList();
        }
        adapter = new OrdersListAdapter(this, this, 2130903150, orders);
        setListAdapter(adapter);
        // Each branch acts only on RESULT_OK.
        switch (requestCode)
        {
        default:
            break;

        // Export runs through ExportOrdersTask, given a one-element array holding null.
        case 1024: 
            if (resultCode == RESULT_OK)
            {
                (new ExportOrdersTask(this, (byte)0)).execute(new String[] {
                    null
                });
            }
            break;

        // Mail runs through MailOrdersTask with the same null argument.
        case 1025: 
            if (resultCode == RESULT_OK)
            {
                (new MailOrdersTask(this, (byte)0)).execute(new String[] {
                    null
                });
            }
            break;

        case 1026: 
            if (resultCode == RESULT_OK)
            {
                String s1 = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(this)))).append(File.separator).append("Orders").append(File.separator).append("Print").toString();
                // Exports the freshly reloaded orders into the Orders/Print folder under the store
                // path, with the file prefix _order.
                ReportExporter.exportOrders(this, orders, 1026, s1, "_order", false, null);
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                StringBuilder stringbuilder1 = (new StringBuilder(String.valueOf(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getOwnerTycoon(this).getDisplayName()))).append("_");
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                // The opened file is named from the owner's display name, an underscore, setting
                // 16640 and _order.xls, after sanitizeFileName.
                String s2 = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.sanitizeFileName(stringbuilder1.append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getSetting(this, 16640)).append("_order.xls").toString());
                DocumentHelper.openExcel(this, (new StringBuilder("Orders")).append(File.separator).append("Print").toString(), s2);
            }
            break;
        }
    }
}
