/*
 * Lists the pending bills of one customer, chosen by the TYCOON_ID extra. onCreate looks up the
 * customer's name for the header or window title and fills PendingBillsAdapter from
 * loadPendingBills. onRestart reloads the bills into a new adapter. Results with request codes
 * 1024 to 1026 and RESULT_OK start a PendingBillsExportTask with the request code and the storage
 * path.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.util.ArrayList;

public class ClientSalesPendingBills extends TycoonListActivity {
    ListView listView;
    ArrayList bills;
    private String tycoonId;
    private PendingBillsAdapter adapter;
    String tycoonName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int appLayoutStyle;
        appLayoutStyle = Integer.parseInt(getResources().getString(R.string.applayout));

        if (appLayoutStyle == 1)
            requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.pending_orders_list);

        Bundle extras = getIntent().getExtras();

        // This id is quoted into both the name lookup and the bill query.
        tycoonId = extras.getString("TYCOON_ID");
        listView = (ListView) findViewById(android.R.id.list);

        final String tycoonCols[] = {"NAME" };
        ArrayList rec = null;
        try {
            CursorItemReader database = DataManager.getInstance().getDatabase();
            ReceiptPrinter.getInstance();
            rec = database.queryRecords(ClientSalesPendingBills.this, 3, tycoonCols,
                    "TYCOON_ID=" + ReceiptPrinter.quote(tycoonId), null,
                    null);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Only the NAME column of the first record is used; a null result from a failed query
        // leaves the name empty.
        tycoonName = rec != null ? ((Tycoon) rec.get(0)).getDisplayName() : "";

        LinearLayout headerBar = ((LinearLayout) findViewById(R.id.headerLayout_a));
        // Style 1 puts the name into a custom header; any other style hides the header and shows
        // the name in the window title.
        if (appLayoutStyle == 1) {
            ReceiptPrinter.getInstance();
            View iconMessage = ReceiptPrinter.createIconMessageView(this, -1, tycoonName + " Pending Bills", null);
            LinearLayout.LayoutParams layoutParam_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            headerBar.addView(iconMessage, layoutParam_2);
        } else {
            headerBar.setVisibility(View.GONE);
            setTitle(tycoonName + " Pending Bills");
        }

        ReceiptPrinter.getInstance();
        // The footer has only an "Action" button, handled by ExportOptionsClickListener.
        View buttonBar = ReceiptPrinter.createThreeButtonBar(this, 1, -1, -1, "Action", null, null, new
                ExportOptionsClickListener(this, (byte) 0), null, null);
        LinearLayout footerBar = (LinearLayout) findViewById(R.id.footerLayout);
        LinearLayout.LayoutParams layoutParam_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        footerBar.addView(buttonBar, layoutParam_1);

        bills = loadPendingBills();
        // Only a null result shows the toast; a query that returns an empty list shows an empty
        // screen without it.
        if (bills == null) {
            bills = new ArrayList();
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(this, getString(R.string.err_no_pending_bills));
        }

        adapter = new PendingBillsAdapter(this, this, bills);
        setListAdapter(adapter);

    }

    @Override
    protected void onRestart() {

        super.onRestart();

        bills = loadPendingBills();
        if (bills == null) {
            bills = new ArrayList();
        }

        // The old adapter is cleared and then replaced by a new one built over the reloaded list.
        adapter.clear();
        adapter = new PendingBillsAdapter(this, this, bills);

        setListAdapter(adapter);

    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // All three export codes start the same task with their own code; any other code, or a
        // result other than RESULT_OK, does nothing.
        switch (requestCode) {
            case 1024:
                if (resultCode == RESULT_OK)
                    new PendingBillsExportTask(this, (byte) 0).execute(String.valueOf(requestCode), DocumentHelper.getStorePath(this));
                break;
            case 1025:
                if (resultCode == RESULT_OK)
                    new PendingBillsExportTask(this, (byte) 0).execute(String.valueOf(requestCode), DocumentHelper.getStorePath(this));
                break;
            case 1026:
                if (resultCode == RESULT_OK)
                    new PendingBillsExportTask(this, (byte) 0).execute(String.valueOf(requestCode), DocumentHelper.getStorePath(this));
                break;
            default:
                break;
        }
    }

    /**
     * Writes the bills field as well as returning it, so when the query throws DbException the
     * previous list is returned, which is null on the first call.
     */
    final ArrayList loadPendingBills() {
        final String billCols[] = {"BILL_NUMBER", "AGENT_BILL_NUMBER", "DUE_DATE", "BILL_ID", "STATUS", "BALANCE_AMOUNT", "BILL_AMOUNT", "DATE_TIME", "CLIENT_NAME", "BILL_TYPE"};

        try {
            CursorItemReader database = DataManager.getInstance().getDatabase();
            ReceiptPrinter.getInstance();
            // Only bills of this customer with BILL_TYPE=2 and a nonzero BILL_AMOUNT are kept, and
            // cancelled bills are left out.
            bills = database.queryRecords(
                    ClientSalesPendingBills.this,
                    15,
                    billCols,
                    "TO_TYCOON=" + ReceiptPrinter.quote(tycoonId)
                            + " AND BILL_TYPE=2"
                            + " AND BILL_AMOUNT<>0" + " AND STATUS<>\"Cancelled\"",
                    null,
                    null);
        } catch (DbException e) {
            e.printStackTrace();
        }

        return bills;
    }

}
