/*
 * Lists profit and loss totals month by month for the incoming FilterData and opens the month
 * detail for a tapped row. onCreate puts the filter in month mode, shows the visited-path label
 * when it has text, queries through the filter and binds the rows. A tap converts the row's month
 * label into a month key, sets a cloned filter's range to that month's bounds and starts
 * MonthReportDetail. onActivityResult runs one of four tasks for request codes 1024 to 1027.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

import java.util.ArrayList;

public class MonthWiseReport extends TycoonListActivity {
    MonthWiseAdapter adapter;
    /**
     * MONTH supplies the label that onListItemClick reads through getDisplayName.
     */
    String[] columnKeys = new String[]{"REVENUE", "TAX_AMOUNT", "COST_PRICE", "MONTH", "EXPENSE_AMOUNT", "MARGIN", "PROFIT"};
    FilterData filterData;
    ArrayList rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903206);
        ReceiptPrinter.getInstance();
        if (ReceiptPrinter.isSpecialPlan(this)) {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.setupDefaults();
        }
        LinearLayout messageView = (LinearLayout) findViewById(2131492884);
        // The resource must parse as an integer; 1 shows the icon message header, any other value
        // hides it.
        if (Integer.parseInt(getResources().getString(2131099676)) == 1) {
            ReceiptPrinter.getInstance();
            messageView.addView(ReceiptPrinter.createIconMessageView(this, -1, getTitle().toString(), null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            messageView.setVisibility(View.GONE);
        }
        ReceiptPrinter.getInstance();
        ((LinearLayout) findViewById(2131492864)).addView(ReceiptPrinter.createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new ReportOptionsClickListener(this, (byte) 0), null, new FinishClickListener(this)), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.filterData = (FilterData) getIntent().getParcelableExtra("FILTER_DATA");
        // Mode and the path level must be set before the title and path label, which read them;
        // mode 0 gives the " - Month Wise" suffix.
        this.filterData.setFlag(0);
        this.filterData.setMode(0);
        this.filterData.pushPath(0);
        setTitle("Profit & Loss Report" + this.filterData.getModeLabel());
        TextView pathView = (TextView) findViewById(2131494243);
        // The path view is shown only when the label has non-space text; with a path holding only
        // this level, the label is "" and the view keeps its layout state.
        if (this.filterData.buildPathLabel(this).trim().length() > 0) {
            pathView.setVisibility(View.VISIBLE);
            pathView.setText(this.filterData.buildPathLabel(this));
        }
        this.rows = DataManager.getInstance().getDatabase().readMonthlySummaries(ProfitAndLossQueryBuilder.buildReportQuery(this.filterData), this.columnKeys);
        this.adapter = new MonthWiseAdapter(this, this, this.rows);
        setListAdapter(this.adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        try {
            ProductInfo2 pi = (ProductInfo2) l.getItemAtPosition(position);
            // The clone leaves this screen's range untouched, though it shares this filter's flags
            // and path objects.
            FilterData newFilter = (FilterData) this.filterData.clone();
            newFilter.setActive(false);
            ReceiptPrinter.getInstance();
            // Start and end come from the same "MM yyyy" key, so the detail filter spans the whole
            // month. Any exception, including a label too short to cut, makes the tap do nothing.
            newFilter.setFromTime(ReceiptPrinter.getMonthStart(toMonthYearKey(pi.getDisplayName())));
            ReceiptPrinter.getInstance();
            newFilter.setToTime(ReceiptPrinter.getMonthEnd(toMonthYearKey(pi.getDisplayName())));
            startActivity(new Intent(this, MonthReportDetail.class).putExtra("FILTER_DATA", newFilter));
        } catch (Exception e) {
        }
    }

    // Turns a month label such as "Mar  2014" into "03 2014".
    private static String toMonthYearKey(String label) {
        // Positions 0 to 3 give the month and 5 to 9 the year, which assumes two characters
        // between them: "Mar  2014" yields "Mar" and "2014". A trimmed label shorter than 9
        // characters throws StringIndexOutOfBoundsException.
        String month = label.trim().substring(0, 3);
        String year = label.trim().substring(5, 9);
        StringBuffer key = new StringBuffer();
        // The matches are case-sensitive and at most one is true; an unknown abbreviation adds
        // nothing, so "Foo  2014" becomes " 2014".
        if (month.equals("Jan")) {
            key.append("01");
        }
        if (month.equals("Feb")) {
            key.append("02");
        }
        if (month.equals("Mar")) {
            key.append("03");
        }
        if (month.equals("Apr")) {
            key.append("04");
        }
        if (month.equals("May")) {
            key.append("05");
        }
        if (month.equals("Jun")) {
            key.append("06");
        }
        if (month.equals("Jul")) {
            key.append("07");
        }
        if (month.equals("Aug")) {
            key.append("08");
        }
        if (month.equals("Sep")) {
            key.append("09");
        }
        if (month.equals("Oct")) {
            key.append("10");
        }
        if (month.equals("Nov")) {
            key.append("11");
        }
        if (month.equals("Dec")) {
            key.append("12");
        }
        key.append(" ").append(year);
        return key.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each code starts its own task only when the result is RESULT_OK; 1025 passes an empty
        // string as the single argument, the others pass null, and unknown codes are ignored.
        switch (requestCode) {
            case 1024:
                if (resultCode == RESULT_OK) {
                    new MonthWiseExportTask(this, (byte) 0).execute(new String[]{null});
                    return;
                }
                return;
            case 1025:
                if (resultCode == RESULT_OK) {
                    new MonthWiseEmailExportTask(this, (byte) 0).execute(new String[]{""});
                    return;
                }
                return;
            case 1026:
                if (resultCode == RESULT_OK) {
                    new ProfitLossReportTask(this, (byte) 0).execute(new String[]{null});
                    return;
                }
                return;
            case 1027:
                if (resultCode == RESULT_OK) {
                    new ProfitLossExportTask(this, (byte) 0).execute(new String[]{null});
                    return;
                }
                return;
            default:
                return;
        }
    }
}
