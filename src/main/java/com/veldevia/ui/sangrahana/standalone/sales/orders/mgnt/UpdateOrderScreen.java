/*
 * Shows one order's header with a reason spinner and writes the chosen status, Cancelled or
 * ShortClosed, onto the order row and onto its item rows. onCreate loads the order for the
 * ORDER_ID extra and fills the views. The spinner is read only when a RESULT_OK result for request
 * code 2 arrives, and updateStarted lets only the first such result write. Progress goes to
 * UpdateOrderHandler as message 0 before the writes, 2 after them, and 1 on an exception. The
 * database calls run on the thread that delivers onActivityResult.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.db.items.ItemCatalogEntry;
import com.veldevia.db.items.Order;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

import java.util.ArrayList;

public class UpdateOrderScreen extends TycoonActivity
{
    private Order order;
    private ArrayList orders;
    private String orderId;
    private Spinner reasonSpinner;
    /**
     * Boxed flag set true before any write and never reset in this class, so a second confirmation
     * is ignored.
     */
    Boolean updateStarted;
    ProgressDialog progressDialog;
    /**
     * Equals the literal 2 checked in onActivityResult.
     */
    private final int confirmRequestCode = 2;
    /**
     * The spinner position mapped to Cancelled.
     */
    private final int cancelledReason = 0;
    /**
     * The spinner position mapped to ShortClosed.
     */
    private final int shortClosedReason = 1;

    public UpdateOrderScreen()
    {
        order = null;
        orderId = null;
        updateStarted = Boolean.valueOf(false);
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must precede setContentView, hence this check comes first.
        if (Integer.parseInt(getResources().getString(2131099676)) == 1)
        {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(2130903179);
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        if (com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.isSpecialPlan(this))
        {
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.setupDefaults();
        }
        Bundle bundle = getIntent().getExtras();
        setTitle("Order Update");
        LinearLayout linearlayout = (LinearLayout)findViewById(2131492864);
        LinearLayout linearlayout1 = (LinearLayout)findViewById(2131492884);
        // Flag value 1 adds the icon header; any other value hides its container.
        if (Integer.parseInt(getResources().getString(2131099676)) == 1)
        {
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            linearlayout1.addView(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.createIconMessageView(this, 2130837540, "Order Cancel", new ActivityFinishListener2(this)), new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
        }
        else
        {
            linearlayout1.setVisibility(View.GONE);
        }
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        View view = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.createThreeButtonBar(this, 1, -1, 1, "Order Cancel", null, "Back", new UpdateClickListener(this, (byte)0), null, new UpdateCloseListener(this, (byte)0));
        linearlayout.addView(view, new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
        // Precondition: the extras carry an ORDER_ID matching at least one row, because the first
        // result is read below without a check.
        if (bundle != null)
        {
            orderId = bundle.getString("ORDER_ID");
            try
            {
                CursorItemReader cursoritemreader = DataManager.getInstance().getDatabase();
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                // A failed query is only logged, which leaves orders unset.
                orders = cursoritemreader.queryRecords(this, 39, null, (new StringBuilder("ORDER_ID=")).append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.quote(orderId)).toString(), null, null);
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }
        // Only the first matching row is edited when several rows share the ORDER_ID.
        order = (Order)orders.get(0);
        TextView textview = (TextView)findViewById(2131493157);
        TextView textview1 = (TextView)findViewById(2131493159);
        TextView textview2 = (TextView)findViewById(2131493161);
        TextView textview3 = (TextView)findViewById(2131493170);
        TextView textview4 = (TextView)findViewById(2131493176);
        textview3.setVisibility(View.VISIBLE);
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        textview.setText((new StringBuilder()).append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.formatTimeOnly(this, order.getSyncTime())).toString());
        textview1.setText((new StringBuilder()).append(order.getRouteCode()).toString());
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        textview2.setText((new StringBuilder()).append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.formatAmount(this, order.getTotalAmount())).toString());
        order.getTotalAmount();
        order.getTaxAmount();
        textview3.setText(order.getRouteName());
        textview4.setText((new StringBuilder()).append(order.getItemCount()).toString());
        LinearLayout linearlayout2 = (LinearLayout)findViewById(2131493171);
        // The extra block appears only for a non-empty value.
        if (order.getExtra3() != null && order.getExtra3().length() > 0)
        {
            linearlayout2.setVisibility(View.VISIBLE);
            ((TextView)findViewById(2131493172)).setText(order.getExtra3());
        }
        reasonSpinner = (Spinner)findViewById(2131494060);
        // Entries come from an array resource; only positions 0 and 1 map to a status in
        // onActivityResult, and any other position leaves the order's field unchanged.
        ArrayAdapter<CharSequence> arrayadapter = ArrayAdapter.createFromResource(this, 2131230742, android.R.layout.simple_spinner_item);
        arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reasonSpinner.setAdapter(arrayadapter);
        reasonSpinner.setPrompt("Update Reason");
        // Position 0, the Cancelled choice, is preselected.
        reasonSpinner.setSelection(0);
    }

    protected void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
        // j == -1 is RESULT_OK, so i == 2 with -1 proceeds, while a cancel or any other code is
        // ignored.
        if (i == 2 && j == -1 && !updateStarted.booleanValue())
        {
            updateStarted = Boolean.valueOf(true);
            switch (reasonSpinner.getSelectedItemPosition())
            {
            default:
                break;

            case 0:
                // The status is stored through setEmail, the same field that OrderDetailScreen
                // shows as status.
                order.setEmail("Cancelled");
                break;

            case 1:
                order.setEmail("ShortClosed");
                break;
            }
            DataManager.getInstance().getCache();
            Order selectedOrder = order;
            Handler handler = new UpdateOrderHandler(this);
            try
            {
                // Message 0 is queued before the writes, message 2 after them, and message 1 from
                // the catch block.
                handler.sendMessage(Message.obtain(handler, 0, null));
                DataManager.getInstance().getDatabase().commitTransaction();
                // Fresh objects carry only the new status: the order through setEmail and the item
                // through setSupplier, both copied from the edited order.
                Order statusOrder = new Order();
                ItemCatalogEntry statusItem = new ItemCatalogEntry();
                statusItem.setSupplier(selectedOrder.getEmail());
                statusOrder.setEmail(selectedOrder.getEmail());
                String as[] = {
                    "STATUS"
                };
                // only the status column of the order and its items is written
                CursorItemReader cursoritemreader = CursorItemReader.getInstance();
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                // The order row is matched by ORDER_ID equal to the order's dealer code.
                cursoritemreader.updateRecord(39, as, statusOrder, (new StringBuilder("ORDER_ID=")).append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.quote(selectedOrder.getDealerCode())).toString(), false);
                CursorItemReader cursoritemreader1 = CursorItemReader.getInstance();
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                // Item rows are matched by ORDER_NUMBER equal to the order's route code, so every
                // item of that order gets the same status.
                cursoritemreader1.updateRecord(40, as, statusItem, (new StringBuilder("ORDER_NUMBER=")).append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.quote(selectedOrder.getRouteCode())).toString(), false);
                DataManager.getInstance().getDatabase().rollbackTransaction();
                DataManager.getInstance().getDatabase().endTransaction();
                handler.sendMessage(Message.obtain(handler, 2, null));
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
                // On any exception the transaction is ended and message 1 is sent in place of 2.
                DataManager.getInstance().getDatabase().endTransaction();
                handler.sendMessage(Message.obtain(handler, 1, null));
            }
        }
    }
}
