/*
 * Shows a day-by-day profit and loss list for the range carried in the incoming FilterData, and
 * opens a one-day detail screen for a tapped row. onCreate switches the received filter to date
 * mode, queries summaries for its from/to range and binds them to the adapter. A tap clones the
 * filter, narrows it to the tapped day and passes it on in the Intent. onActivityResult starts one
 * of four tasks for the request code that came back.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DateWiseReport extends TycoonListActivity {
    /**
     * DATE_STRING supplies the text that onListItemClick parses back into a day.
     */
    String[] columnKeys = new String[]{"REVENUE", "TAX_AMOUNT", "COST_PRICE", "PROFIT", "DATE_STRING"};
    DateWiseReportAdapter adapter;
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
        // The resource string must hold an integer, or parseInt throws and onCreate fails; 1 shows
        // the icon message header, any other value hides it.
        if (Integer.parseInt(getResources().getString(2131099676)) == 1) {
            ReceiptPrinter.getInstance();
            messageView.addView(ReceiptPrinter.createIconMessageView(this, -1, getTitle().toString(), null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            messageView.setVisibility(View.GONE);
        }
        // The caller must put a FilterData under "FILTER_DATA", or the next line throws
        // NullPointerException. Mode is set before the title because getModeLabel reads it: mode 1
        // gives " - Date Wise".
        this.filterData = (FilterData) getIntent().getParcelableExtra("FILTER_DATA");
        this.filterData.setFlag(1);
        this.filterData.setMode(1);
        this.filterData.pushPath(1);
        setTitle("Profit & Loss Report" + this.filterData.getModeLabel());
        ReceiptPrinter.getInstance();
        ((LinearLayout) findViewById(2131492864)).addView(ReceiptPrinter.createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new ExportOptionsClickListener(this, (byte) 0), null, new DateWiseReportCloseListener(this, (byte) 0)), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.rows = DataManager.getInstance().getDatabase().readMonthlySummaries(ProfitAndLossQueryBuilder.buildReportQueryForRange(this.filterData.fromTime, this.filterData.toTime), this.columnKeys);
        // A null query result becomes an empty list, so the adapter always gets a list and the
        // screen simply shows no rows.
        if (this.rows == null) {
            this.rows = new ArrayList();
        }
        this.adapter = new DateWiseReportAdapter(this, this, this.rows);
        setListAdapter(this.adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        try {
            // Only the copy's range is changed, so this screen's filter keeps the range it
            // received.
            FilterData newFilter = (FilterData) this.filterData.clone();
            newFilter.setActive(false);
            ProductInfo2 pi = (ProductInfo2) l.getItemAtPosition(position);
            // The row's serial number holds the date text, such as "05  Mar  2014" with two spaces
            // between parts, parsed in the default locale. Any failure here or in the casts is
            // swallowed, and the tap does nothing.
            long ts = new SimpleDateFormat("dd  MMM  yyyy").parse(pi.getSerialNumber()).getTime();
            ReceiptPrinter.getInstance();
            // Widening the timestamp to the day's start and end makes the detail query cover that
            // whole day.
            newFilter.setFromTime(ReceiptPrinter.startOfDayMillis(ts));
            ReceiptPrinter.getInstance();
            newFilter.setToTime(ReceiptPrinter.endOfDayMillis(ts));
            startActivity(new Intent(this, DateWiseReportDetail.class).putExtra("FILTER_DATA", newFilter));
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each code starts its own task only when the result is RESULT_OK; 1025 passes an empty
        // string as the single argument, the others pass null, and unknown codes are ignored.
        switch (requestCode) {
            case 1024:
                if (resultCode == RESULT_OK) {
                    new ReportExportTask(this).execute(new String[]{null});
                    return;
                }
                return;
            case 1025:
                if (resultCode == RESULT_OK) {
                    new DateWiseEmailExportTask(this, (byte) 0).execute(new String[]{""});
                    return;
                }
                return;
            case 1026:
                if (resultCode == RESULT_OK) {
                    new DateWiseExportTask(this, (byte) 0).execute(new String[]{null});
                    return;
                }
                return;
            case 1027:
                if (resultCode == RESULT_OK) {
                    new DateWiseFolderExportTask(this, (byte) 0).execute(new String[]{null});
                    return;
                }
                return;
            default:
                return;
        }
    }
}
