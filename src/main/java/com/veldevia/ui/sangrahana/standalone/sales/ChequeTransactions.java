/*
 * Lists the cheque journal records for one date, which comes from the CHEQUE_TRANSACTION_DATE
 * extra. loadCheques builds the query and returns records newest first. onCreate, onRestart and
 * onActivityResult each reload that list into TransactionAdapter. ProgressHandler gets message 0
 * with loading text before the load and message 2 after it in onCreate and onRestart. A result
 * with request code 2 deletes matching records for the date, and codes 1024 to 1026 start an
 * ExportTask.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ProgressHandler;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A list of the cheques
 * received on a given date
 */

public class ChequeTransactions extends TycoonListActivity {
    /**
     * Never left null after a load: a null query result is replaced with an empty list before the
     * adapter sees it.
     */
    ArrayList cheques;
    private final int requestCode = 2;

    private int dividerHeight;
    private Drawable divider;
    private ListView listView;
    private TransactionAdapter adapter;
    private Handler handler;
    private ImageButton actionButton;
    private Tycoon tycoon;
    private String currency;

    private AllSalesTransactions salesTransactions;
    private long chequeDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pending_orders_list);

        ReceiptPrinter.getInstance();
        View buttonBar = ReceiptPrinter.createThreeButtonBar(this, -1, 1, 1, null, null, "Actions", null, null,
                new ActionsClickListener(this, (byte) 0));
        LinearLayout footerBar = (LinearLayout) findViewById(R.id.footerLayout);
        LinearLayout.LayoutParams layoutParam_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        footerBar.addView(buttonBar, layoutParam_1);

        Bundle extras = getIntent().getExtras();

        // The date is kept as a long and compared as a quoted string in every DATE clause.
        chequeDate = extras.getLong("CHEQUE_TRANSACTION_DATE");

        salesTransactions = new AllSalesTransactions();
        listView = (ListView) findViewById(android.R.id.list);

        handler = new ProgressHandler(this);

        Message msg = Message.obtain(handler, 0, "Loading,Please Wait...");
        handler.sendMessage(msg);

        ReceiptPrinter.getInstance();
        // The setting read here is passed to the adapter as the currency.
        this.currency = ReceiptPrinter.getSetting(this, 12544);
        ReceiptPrinter.getInstance();
        ReceiptPrinter.teardownDefaults();

        // On a new instance divider is still null, so the list's own divider and height are stored
        // instead of applied.
        if (divider == null) {
            divider = listView.getDivider();
            dividerHeight = listView.getDividerHeight();
        } else {
            listView.setDivider(divider);
            listView.setDividerHeight(dividerHeight);
            listView.setBackgroundResource(2130837527);
        }

        String cols[] = {"TYCOON_ID", "NAME"};
        ArrayList owner = null;
        try {
            // Only TYCOON_ID and NAME are read, and the first record with ROLE=17 becomes tycoon;
            // a failed or empty query leaves tycoon unchanged.
            owner = DataManager.getInstance().getDatabase().queryRecords(ChequeTransactions.this, 3, cols, "ROLE=17", null, null);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (owner != null && !owner.isEmpty()) tycoon = (Tycoon) owner.get(0);

        cheques = this.loadCheques();
        if (cheques == null) {
            cheques = new ArrayList();
        }

        adapter = new TransactionAdapter(Objects.requireNonNull(salesTransactions), this, cheques, currency);
        setListAdapter(adapter);

        msg = Message.obtain(handler, 2, "");
        handler.sendMessage(msg);

        // An empty list still gets an adapter, so the screen shows an empty list together with a
        // short toast.
        if (cheques.size() == 0) {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(this, "No Cheque Collected.");
        }

        actionButton = (ImageButton) this.findViewById(R.id.actionButtonL);
        actionButton.setOnClickListener(new OfflineSyncClickListener(this));
    }

    @Override
    protected void onRestart() {

        super.onRestart();

        Message msg = Message.obtain(handler, 0, "Loading,Please Wait...");
        handler.sendMessage(msg);

        ReceiptPrinter.getInstance();
        this.currency = ReceiptPrinter.getSetting(this, 12544);
        ReceiptPrinter.getInstance();
        ReceiptPrinter.teardownDefaults();

        String cols[] = {"TYCOON_ID", "NAME"};
        ArrayList owner = null;
        try {
            owner = DataManager.getInstance().getDatabase().queryRecords(ChequeTransactions.this, 3, cols, "ROLE=17", null, null);
        } catch (DbException e) {
            e.printStackTrace();
        }

        // The existing adapter is emptied and refilled one record at a time instead of being
        // replaced.
        adapter.clear();
        if (owner != null && !owner.isEmpty()) tycoon = (Tycoon) owner.get(0);

        cheques = this.loadCheques();
        if (cheques == null) {
            cheques = new ArrayList();
        }

        for (int i = 0; i < cheques.size(); i++) {
            adapter.add(cheques.get(i));
        }

        setListAdapter(adapter);

        msg = Message.obtain(handler, 2, "");
        handler.sendMessage(msg);

        if (cheques.size() == 0) {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(this, "No Cheque Collected.");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == (int) this.requestCode) {
            if (resultCode == RESULT_OK) {

                try {
                    CursorItemReader dbReader = CursorItemReader.getInstance();
                    // The delete is wider than the list query: it matches any TYPE other than "2",
                    // skips cancelled rows and keeps the payment type and date filters.
                    dbReader.deleteRecords(17, "TYPE<>\"2\" AND STATUS<>\"Cancelled\" AND PAYMENT_TYPE = 1 AND DATE=\"" + chequeDate + "\"");
                } catch (DbException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode >= 1024 && requestCode <= 1026 && resultCode == RESULT_OK) {
            // Export, Mail and Print XLS of the Actions menu, as AllSalesTransactions does them
            new ExportTask(this, cheques, chequeDate).execute(new String[]{String.valueOf(requestCode), DocumentHelper.getStorePath(this)});
        }

        // The list is reloaded after every result, including cancelled ones and unknown request
        // codes.
        adapter.clear();
        cheques = this.loadCheques();
        if (cheques == null) {
            cheques = new ArrayList();
        }

        for (int i = 0; i < cheques.size(); i++) {
            adapter.add(cheques.get(i));
        }

        setListAdapter(adapter);

        if (cheques.size() == 0) {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(this, getString(R.string.no_cheque));
        }

    }

    private ArrayList loadCheques() {

        ArrayList tos = null;

        StringBuilder query = new StringBuilder();
        // With chequeDate 123 the clause reads TYPE=1 AND PAYMENT_TYPE = 1 AND DATE="123".
        query
                .append("TYPE").append("=").append("1")
                .append(" AND ").append("PAYMENT_TYPE").append(" = ").append("1")
                .append(" AND ").append("DATE").append("=\"").append(chequeDate).append("\"");

        try {
            tos = DataManager.getInstance().getDatabase().queryRecords(ChequeTransactions.this, 17, null, query.toString(), null, "DATE_TIME DESC");
        } catch (DbException e) {
            e.printStackTrace();
        }

        // Returns null when the query throws DbException; callers replace null with an empty list.
        return tos;
    }

}
