/*
 * Lists records whose DATE falls in the range from the launching intent, newest first, through
 * ExpenseListAdapter. onCreate builds the title and a Back bar that uses ActivityFinishListener2,
 * reads the range and runs the query, and falls back to an empty list when DbException is thrown.
 * Taps on rows have no effect.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veldevia.R;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class ExpensesListScreen extends TycoonListActivity {
    ArrayList rows;
    ExpenseListAdapter adapter;
    long fromDate;
    long toDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       this.setContentView(R.layout.title_list);
        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
            ReceiptPrinter.getInstance().setupDefaults();
        }
        final LinearLayout titleView = (LinearLayout)this.findViewById(R.id.titleView);
        if (Integer.parseInt(this.getResources().getString(R.string.title_image_exists)) == 1) {
            titleView.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, this.getTitle().toString(), null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        else {
            titleView.setVisibility(View.GONE);
        }
        this.setTitle("Expenses");
        final View buttons = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1, 1, null, null, "Back", new ExpensesListClickListener(this, (byte)0), null, new ActivityFinishListener2(this));
        ((LinearLayout)this.findViewById(R.id.buttonView)).addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        this.findViewById(R.id.empty);
        // The intent must carry extras; a missing key reads as 0.
        this.fromDate = this.getIntent().getExtras().getLong(SummaryReportExporter.FROM_DATE_KEY);
        this.toDate = this.getIntent().getExtras().getLong(SummaryReportExporter.TO_DATE_KEY);

        try {
            // Passing null as the column array hands the choice of columns to queryRecords. A
            // range from 1000 to 2000 yields the clause "DATE >= 1000 AND DATE <= 2000", inclusive
            // at both ends.
            this.rows = DataManager.getInstance().getDatabase().queryRecords(this, 37, null, String.valueOf("DATE") + " >= " + this.fromDate + " AND " + "DATE" + " <= " + this.toDate, null, "DATE DESC");
        }
        catch (DbException e) {
            e.printStackTrace();
        }
        if (this.rows == null) {
            this.rows = new ArrayList();
        }

        this.adapter = new ExpenseListAdapter(this, this, this.rows);

        this.setListAdapter(this.adapter);
    }

    /**
     * The empty override does not call super, so tapping a row does nothing.
     */
    protected void onListItemClick(final ListView l, final View v, final int position, final long id) {
    }
}
