/*
 * Shows a date-wise summary with a More/Back bar, labels the report column "Date", and hands
 * loading to DateWiseSummaryLoader. buildRowsLayout turns a list of InventoryLevel records into a
 * vertical stack of freshly inflated rows, one per date, and makes each section tappable through
 * listeners bound to the activity. When a started activity returns RESULT_OK for request code
 * 1024, 1025 or 1026, onActivityResult starts the matching export task.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.InventoryLevel;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class DateWiseSummaryReport extends TycoonActivity {
    /**
     * buildRowsLayout takes its loop count from this field, so it must be set and no longer than
     * the list passed to that method.
     */
    ArrayList rows;
    TableLayout table;
    long fromDate;
    long toDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.report_details);
        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
            ReceiptPrinter.getInstance().setupDefaults();
        }
        this.setTitle("Summary - Date Wise");
        // Only the "More" and "Back" buttons get labels here; More goes to
        // ReportOptionsClickListener and Back to CloseClickListener.
        final View buttons = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new ReportOptionsClickListener(this, (byte)0), null, new CloseClickListener(this, (byte)0));
        ((LinearLayout)this.findViewById(R.id.buttonView)).addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.table = (TableLayout)this.findViewById(R.id.reportTable);
        final TextView labelView = (TextView)this.findViewById(R.id.labelView);
        labelView.setText("Date");
        // The extras must be present; a missing key reads as 0.
        this.fromDate = this.getIntent().getExtras().getLong(SummaryReportExporter.FROM_DATE_KEY);
        this.toDate = this.getIntent().getExtras().getLong(SummaryReportExporter.TO_DATE_KEY);
        // The range must be stored before the loader starts, since the loader receives only this
        // activity.
        new DateWiseSummaryLoader(this, (byte)0).execute(new Void[0]);
    }

    // Builds one inflated table row per date, appending each summary value to its label
    static LinearLayout buildRowsLayout(final DateWiseSummaryReport report, final ArrayList list) {
        final LinearLayout layout = new LinearLayout(report);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Iterates over report.rows but reads from list; if list is shorter, get throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < report.rows.size(); ++i) {
            // Each pass inflates a new row with no parent, so each row starts with the label text
            // from the layout.
            final TableRow row = (TableRow)((LayoutInflater)report.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903117, null);
            final TextView serialNumberView = (TextView)row.findViewById(2131493034);
            final TextView dateView = (TextView)row.findViewById(2131493621);
            final TextView fifthSectionSecondaryView = (TextView)row.findViewById(2131493636);
            final TextView fifthSectionPrimaryView = (TextView)row.findViewById(2131493635);
            final TextView firstSectionPrimaryView = (TextView)row.findViewById(2131493624);
            final TextView secondSectionPrimaryView = (TextView)row.findViewById(2131493627);
            final TextView firstSectionSecondaryView = (TextView)row.findViewById(2131493625);
            final TextView secondSectionSecondaryView = (TextView)row.findViewById(2131493628);
            final TextView sixthSectionPrimaryView = (TextView)row.findViewById(2131493638);
            final TextView sixthSectionSecondaryView = (TextView)row.findViewById(2131493639);
            final TextView thirdSectionPrimaryView = (TextView)row.findViewById(2131493630);
            final TextView thirdSectionSecondaryView = (TextView)row.findViewById(2131493631);
            final TextView seventhSectionValueView = (TextView)row.findViewById(2131493641);
            final TextView fourthSectionValueView = (TextView)row.findViewById(2131493633);
            ((TextView)row.findViewById(2131493622)).setVisibility(View.GONE);
            final LinearLayout fifthSectionLayout = (LinearLayout)row.findViewById(2131493634);
            final LinearLayout firstSectionLayout = (LinearLayout)row.findViewById(2131493623);
            final LinearLayout secondSectionLayout = (LinearLayout)row.findViewById(2131493626);
            final LinearLayout sixthSectionLayout = (LinearLayout)row.findViewById(2131493637);
            final LinearLayout thirdSectionLayout = (LinearLayout)row.findViewById(2131493629);
            final LinearLayout seventhSectionLayout = (LinearLayout)row.findViewById(2131493640);
            final LinearLayout fourthSectionLayout = (LinearLayout)row.findViewById(2131493632);
            final InventoryLevel summary = (InventoryLevel)list.get(i);
            // The serial number is one-based: index 0 shows "1".
            serialNumberView.setText("" + (i + 1));
            dateView.setText(summary.getName());
            // Each value is appended to the text the view was inflated with; for example, a view
            // inflated as "Total " with value 250 becomes "Total 250". Because every row is
            // freshly inflated, labels are never doubled.
            fifthSectionSecondaryView.setText(fifthSectionSecondaryView.getText().toString() + summary.getAverageUsage());
            fifthSectionPrimaryView.setText(fifthSectionPrimaryView.getText().toString() + summary.getTargetLevel());
            firstSectionPrimaryView.setText(firstSectionPrimaryView.getText().toString() + summary.getOnHand());
            firstSectionSecondaryView.setText(firstSectionSecondaryView.getText().toString() + summary.getReorderLevel());
            secondSectionPrimaryView.setText(secondSectionPrimaryView.getText().toString() + summary.getDaysOfSupply());
            secondSectionSecondaryView.setText(secondSectionSecondaryView.getText().toString() + summary.getLeadTime());
            thirdSectionPrimaryView.setText(thirdSectionPrimaryView.getText().toString() + summary.getBackorderCount());
            thirdSectionSecondaryView.setText(thirdSectionSecondaryView.getText().toString() + summary.getUnitCost());
            sixthSectionPrimaryView.setText(sixthSectionPrimaryView.getText().toString() + summary.getCapacity());
            sixthSectionSecondaryView.setText(sixthSectionSecondaryView.getText().toString() + summary.getFillRate());
            seventhSectionValueView.setText(seventhSectionValueView.getText().toString() + summary.getSpoilageRate());
            fourthSectionValueView.setText(fourthSectionValueView.getText().toString() + summary.getSafetyStock());
            layout.addView(row);
            // Every listener receives only the activity, not the row position or its InventoryLevel.
            dateView.setOnClickListener(new DateWiseSummaryReportNoopClickListener(report));
            fifthSectionLayout.setOnClickListener(new DateWiseSummaryReportCommodityClickListener(report));
            firstSectionLayout.setOnClickListener(new DateWiseSummaryReportBillsClickListener(report));
            secondSectionLayout.setOnClickListener(new DateWiseSummaryReportReceiptsClickListener(report));
            sixthSectionLayout.setOnClickListener(new ExpensesClickListener2(report));
            thirdSectionLayout.setOnClickListener(new DepositsClickListener(report));
            seventhSectionLayout.setOnClickListener(new DateDetailClickListener(report));
            fourthSectionLayout.setOnClickListener(new TaxesClickListener2(report));
        }
        // With an empty rows list the layout comes back empty; the caller must attach it.
        return layout;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer switch only admits the three export request codes, and the inner switch picks
        // the task; any other code does nothing beyond the super call.
        switch (requestCode) {
            case 1024:
            case 1025:
            case 1026: {
                switch (requestCode) {
                    case 1024: {
                        if (resultCode == RESULT_OK) {
                            // This task is given a single null argument, while the other two tasks
                            // get empty arrays.
                            new ExcelExportTask(this, (byte) 0).execute(new String[]{null});
                            break;
                        }
                        // A result other than RESULT_OK, such as a cancel, starts no task.
                        break;
                    }
                    case 1025: {
                        if (resultCode == RESULT_OK) {
                            new FilteredExcelExportTask(this, (byte) 0).execute(new String[0]);
                            break;
                        }
                        break;
                    }
                    case 1026: {
                        if (resultCode == RESULT_OK) {
                            new ExportAndSaveTask(this, (byte) 0).execute(new String[0]);
                        }
                        break;
                    }
                }
                break;
            }
        }
    }
}
