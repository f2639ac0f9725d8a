/*
 * Shows a list of bills with a non-zero amount whose DATE_TIME lies in the range passed by the
 * launching intent, newest first, using BillAdapter. onCreate builds the title and Back button
 * bar, reads the range and queries the database. If the query throws or returns null, the list
 * falls back to empty. Tapping a row opens SalesBillDetails for that bill with its actions
 * disabled.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veldevia.R;
import com.veldevia.db.items.Bill;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.SalesBillDetails;

import java.util.ArrayList;

public class BillsList extends TycoonListActivity {
    long fromDate;
    long toDate;
    ArrayList bills;
    BillAdapter adapter;
    String[] columns;

    public BillsList() {
        // Columns fetched for each bill; queryRecords receives this array as it stands.
        this.columns = new String[] { "BILL_NUMBER", "AGENT_BILL_NUMBER", "DUE_DATE", "BILL_ID", "STATUS", "BALANCE_AMOUNT", "BILL_AMOUNT", "BILL_DATE", "DATE_TIME", "CLIENT_NAME", "BILL_TYPE" };
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.title_list);
        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
            ReceiptPrinter.getInstance().setupDefaults();
        }
        final LinearLayout titleView = (LinearLayout)this.findViewById(R.id.titleView);
        // The resource string must parse as an integer, or NumberFormatException is thrown; only
        // the value 1 shows the icon title, and any other number hides the title view.
        if (Integer.parseInt(this.getResources().getString(R.string.title_image_exists)) == 1) {
            titleView.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, this.getTitle().toString(), null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        else {
            titleView.setVisibility(View.GONE);
        }
        this.setTitle("Bills");
        final View buttons = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1, 1, null, null, "Back", new BillsListClickListener(this, (byte)0), null, new BillsListBackClickListener(this, (byte)0));
        ((LinearLayout)this.findViewById(R.id.buttonView)).addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.findViewById(R.id.empty);
        // getExtras() returns null when the intent carries no extras, so the launcher must supply
        // extras; a missing key reads as 0.
        this.fromDate = this.getIntent().getExtras().getLong(SummaryReportExporter.FROM_DATE_KEY);
        this.toDate = this.getIntent().getExtras().getLong(SummaryReportExporter.TO_DATE_KEY);
        try {
            // Both bounds are inclusive and are joined into the where clause as raw numbers; from
            // 1000 to 2000 gives "BILL_AMOUNT<> 0  AND DATE_TIME >= 1000 AND DATE_TIME <= 2000".
            // Any exception is swallowed and leaves bills null.
            this.bills = DataManager.getInstance().getDatabase().queryRecords(this, 15, this.columns, String.valueOf("BILL_AMOUNT") + "<>" + " 0 " + " AND " + "DATE_TIME" + " >= " + this.fromDate + " AND " + "DATE_TIME" + " <= " + this.toDate, null, "DATE_TIME DESC");
        }
        catch (Exception ex) {}
        // Without this fallback the adapter would receive null after a failed or empty query.
        if (this.bills == null) {
            this.bills = new ArrayList();
        }
        this.adapter = new BillAdapter(this, this, this.bills);
        this.setListAdapter(this.adapter);
    }

    protected void onListItemClick(final ListView l, final View v, final int position, final long id) {
        super.onListItemClick(l, v, position, id);
        // The cast assumes that queryRecords filled the list with Bill objects, since the adapter
        // hands back those same items.
        final Bill b = (Bill)l.getItemAtPosition(position);
        final Intent intent = new Intent(this, SalesBillDetails.class);
        // The value from getChequeNo is what travels under the "BILL_ID" key.
        intent.putExtra("BILL_ID", b.getChequeNo());
        intent.putExtra("ACTIONS_DISABLED", true);
        this.startActivity(intent);
    }
}
