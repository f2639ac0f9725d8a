/*
 * Shows one order, looked up by the ORDER_ID extra, together with its line items, and offers
 * update, more actions and back. loadOrder reads the order row and fills the header views. It then
 * calls showOrderItems, which queries the item rows keyed by the order's dealer code and inflates
 * one view per item. A RESULT_OK result for request code 1 reruns loadOrder. Pressing back counts
 * bill rows and either shows a rating prompt or finishes with RESULT_OK through finishWithResult.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.ItemCatalogEntry;
import com.veldevia.db.items.Order;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

import java.util.ArrayList;

public class OrderDetailScreen extends TycoonActivity
{
    /**
     * The first row returned for orderId; stays null until loadOrder finds a row.
     */
    Order order;
    private ArrayList orders;
    /**
     * Read from the ORDER_ID extra; stays null when the activity starts without extras.
     */
    String orderId;
    /**
     * Shows the order's getEmail value, the field that UpdateOrderScreen sets to Cancelled or
     * ShortClosed.
     */
    private TextView statusView;
    ProgressDialog progressDialog;

    public OrderDetailScreen()
    {
        order = null;
        orderId = null;
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A resource flag parsed as an int picks the header style; requestWindowFeature must run
        // before setContentView, which is why this check comes first.
        if (Integer.parseInt(getResources().getString(2131099676)) == 1)
        {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(2130903176);
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        if (com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.isSpecialPlan(this))
        {
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.setupDefaults();
        }
        Bundle bundle = getIntent().getExtras();
        setTitle("Order Details");
        LinearLayout linearlayout = (LinearLayout)findViewById(2131492884);
        // Flag value 1 adds the custom icon header in place of the title bar removed above; any
        // other value hides its container.
        if (Integer.parseInt(getResources().getString(2131099676)) == 1)
        {
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            linearlayout.addView(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.createIconMessageView(this, 2130837540, "Order Details", new ActivityFinishListener2(this)), new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
        }
        else
        {
            linearlayout.setVisibility(View.GONE);
        }
        LinearLayout linearlayout1 = (LinearLayout)findViewById(2131494052);
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        // This section is made visible only when isServiceActive returns true; otherwise the
        // layout's own visibility stands.
        if (com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.isServiceActive(this))
        {
            linearlayout1.setVisibility(View.VISIBLE);
        }
        LinearLayout linearlayout2 = (LinearLayout)findViewById(2131492864);
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        View view = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.createThreeButtonBar(this, 1, 1, 1, "Update", "More", "Back", new EditOrderClickListener(this, (byte)0), new ActionsClickListener(this, (byte)0), new OrderDetailBackListener(this, (byte)0));
        linearlayout2.addView(view, new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
        if (bundle != null)
        {
            orderId = bundle.getString("ORDER_ID");
        }
        // May call finish when no matching order exists, which closes the screen straight after
        // creation.
        loadOrder();
    }

    /**
     * A failed query is only logged and leaves orders at its previous value, so on a reload an
     * exception keeps the earlier order on screen. A null or empty result finishes the activity
     * before any view is touched.
     */
    private void loadOrder()
    {
        try
        {
            CursorItemReader cursoritemreader = DataManager.getInstance().getDatabase();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            orders = cursoritemreader.queryRecords(this, 39, null, (new StringBuilder("ORDER_ID=")).append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.quote(orderId)).toString(), null, null);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        if (orders == null || orders.isEmpty())
        {
            finish();
            return;
        }
        // Only the first matching row is used if ORDER_ID matches several.
        order = (Order)orders.get(0);
        TextView textview = (TextView)findViewById(2131493157);
        TextView textview1 = (TextView)findViewById(2131493159);
        TextView textview2 = (TextView)findViewById(2131493161);
        TextView textview3 = (TextView)findViewById(2131493170);
        TextView textview4 = (TextView)findViewById(2131494053);
        TextView textview5 = (TextView)findViewById(2131493176);
        TextView textview6 = (TextView)findViewById(2131493180);
        statusView = (TextView)findViewById(2131493179);
        textview3.setVisibility(View.VISIBLE);
        Button button = (Button)findViewById(2131493175);
        LinearLayout linearlayout = (LinearLayout)findViewById(2131493177);
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        // Appending to an empty StringBuilder turns each value into text; a null object would
        // display as the word null.
        textview.setText((new StringBuilder()).append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.formatTimeOnly(this, order.getSyncTime())).toString());
        textview1.setText((new StringBuilder()).append(order.getRouteCode()).toString());
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        textview2.setText((new StringBuilder()).append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.formatAmount(this, order.getTotalAmount())).toString());
        order.getTotalAmount();
        order.getTaxAmount();
        textview3.setText(order.getRouteName());
        textview4.setText(order.getWarehouse());
        statusView.setText(order.getEmail());
        textview5.setText((new StringBuilder()).append(order.getItemCount()).toString());
        textview6.setText(order.getExtra5());
        LinearLayout linearlayout1 = (LinearLayout)findViewById(2131493171);
        // Shown only for a non-empty value; nothing here hides it again on a later reload.
        if (order.getExtra3() != null && order.getExtra3().length() > 0)
        {
            linearlayout1.setVisibility(View.VISIBLE);
            ((TextView)findViewById(2131493172)).setText(order.getExtra3());
        }
        showOrderItems();
        // Set after every load, so each reload replaces the previous toggle listener on the same
        // button.
        button.setOnClickListener(new ToggleDetailsListener(this, button, linearlayout));
    }

    /**
     * Existing rows are removed first so that a reload does not append a second copy. Items come
     * from table 40 where ORDER_ID equals the order's dealer code, sorted by SALE_SERVICE_TYPE
     * ascending.
     */
    private void showOrderItems()
    {
        LinearLayout linearlayout = (LinearLayout)findViewById(2131493178);
        if (linearlayout.getChildCount() > 0)
        {
            linearlayout.removeAllViews();
        }
        ArrayList arraylist = null;
        try
        {
            CursorItemReader cursoritemreader = DataManager.getInstance().getDatabase();
            int i = 40;
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            arraylist = cursoritemreader.queryRecords(this, i, null, (new StringBuilder("ORDER_ID = ")).append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.quote(order.getDealerCode())).toString(), null, "SALE_SERVICE_TYPE ASC");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        // A failed or null query leaves the item area empty rather than failing.
        if (arraylist == null)
        {
            arraylist = new ArrayList();
        }
        for (int j = 0; j < arraylist.size(); j++)
        {
            ItemCatalogEntry itemcatalogentry = (ItemCatalogEntry)arraylist.get(j);
            LayoutInflater layoutinflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout linearlayout1 = (LinearLayout)layoutinflater.inflate(2130903067, null);
            TextView textview = (TextView)linearlayout1.findViewById(2131493166);
            TextView textview1 = (TextView)linearlayout1.findViewById(2131493167);
            TextView textview2 = (TextView)linearlayout1.findViewById(2131493168);
            TextView textview3 = (TextView)linearlayout1.findViewById(2131493169);
            // Rows are numbered from 1.
            textview.setText((new StringBuilder(String.valueOf(j + 1))).toString());
            textview1.setText(itemcatalogentry.getUnit());
            // The second column shows the rounded weight and the third shows the rounded weight
            // minus margin. A weight of 10 and a margin of 2.5 show as 10.0 and 7.5 when rounding
            // leaves them unchanged, since String.valueOf of a double always prints a decimal
            // part.
            double k = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.roundToConfiguredPlaces(itemcatalogentry.getWeight());
            double l = k;
            String s = (new StringBuilder(String.valueOf(l))).toString();
            textview2.setText(s);
            double i1 = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.roundToConfiguredPlaces(itemcatalogentry.getWeight() - itemcatalogentry.getMargin());
            textview3.setText((new StringBuilder(String.valueOf(i1))).toString());
            linearlayout.addView(linearlayout1);
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 with RESULT_OK triggers a full reload of the header and the items.
        if (requestCode == 1 && resultCode == RESULT_OK)
        {
            loadOrder();
        }
    }

    /**
     * Prints the currently loaded order; printer errors are passed to PrinterErrorHandler.
     */
    final void shareOrder()
    {
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.printOrder(this, order, new PrinterErrorHandler(this));
    }

    /**
     * Reads only the BILL_NUMBER column of table 15 to count rows; any exception is swallowed and
     * counts as zero rows, so back then just finishes.
     */
    public void onBackPressed()
    {
        String as[] = {
            "BILL_NUMBER"
        };
        ArrayList arraylist = null;
        try
        {
            CursorItemReader cursoritemreader = DataManager.getInstance().getDatabase();
            int i = 15;
            String as1[] = as;
            arraylist = cursoritemreader.queryRecords(this, i, as1, null, null, null);
        }
        catch (Exception exception) { }
        if (arraylist == null)
        {
            arraylist = new ArrayList();
        }
        // ask for a rating once the third bill exists
        if (arraylist.size() == 3)
        {
            // The prompt appears at a count of exactly three rows only, not for four or more.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(2131099649));
            builder.setMessage((new StringBuilder("Dear user,\n Hope you enjoyed using ")).append(getString(2131099649)).append(". Please take a moment to rate it.Thanks for your support!.").toString());
            builder.setPositiveButton("Yes,Rate now", new ConfirmCancelListener(this)).setNegativeButton("No,not now", new DismissCancelListener(this));
            // Not cancelable, so back or an outside tap cannot dismiss it; only the listeners of
            // its two buttons close it.
            builder.setCancelable(false);
            builder.show();
        }
        else
        {
            finishWithResult();
        }
    }

    /**
     * Sets RESULT_OK before finishing; OrdersListScreen opens this screen with plain
     * startActivity, so it gets no result and refreshes in onRestart instead.
     */
    final void finishWithResult()
    {
        setResult(RESULT_OK);
        finish();
    }
}
