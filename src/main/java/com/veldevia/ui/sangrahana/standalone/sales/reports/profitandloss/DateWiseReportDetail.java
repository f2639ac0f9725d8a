/*
 * Shows one day's profit and loss figures. The FilterData in the Intent gives the range, which
 * DateWiseReport sets to a single day. The first row read for that range fills the labelled text
 * views, and the bar offers only Back.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DateWiseReportDetail extends TycoonActivity {
    /**
     * MARGIN, EXPENSE_AMOUNT and BILL_DISCOUNT_AMOUNT are added to the list screen's columns for
     * the extra fields shown here.
     */
    String[] columnKeys = new String[]{"REVENUE", "TAX_AMOUNT", "COST_PRICE", "PROFIT", "DATE_STRING", "MARGIN", "EXPENSE_AMOUNT", "BILL_DISCOUNT_AMOUNT"};
    FilterData filterData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ProductInfo2 reportData;
        super.onCreate(savedInstanceState);
        setContentView(2130903192);
        ReceiptPrinter.getInstance();
        if (ReceiptPrinter.isSpecialPlan(this)) {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.setupDefaults();
        }
        setTitle("Profit & Loss Report");
        ReceiptPrinter.getInstance();
        ((LinearLayout) findViewById(2131492864)).addView(ReceiptPrinter.createThreeButtonBar(this, -1, -1, 1, null, null, "Back", null, null, new DateWiseReportDetailCloseListener(this, (byte) 0)), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // A missing "FILTER_DATA" extra makes the query line below throw NullPointerException.
        this.filterData = (FilterData) getIntent().getParcelableExtra("FILTER_DATA");
        TextView labelView = (TextView) findViewById(2131494161);
        labelView.setText("Date : ");
        TextView dateView = (TextView) findViewById(2131494162);
        TextView revenueView = (TextView) findViewById(2131494163);
        TextView costView = (TextView) findViewById(2131494164);
        TextView taxTextView = (TextView) findViewById(2131494165);
        TextView profitView = (TextView) findViewById(2131494166);
        TextView marginView = (TextView) findViewById(2131494167);
        TextView expenseView = (TextView) findViewById(2131494168);
        TextView discountView = (TextView) findViewById(2131494169);
        // Only the first row is used; if the query gives null or no rows, every value view keeps
        // its layout text.
        ArrayList rows = DataManager.getInstance().getDatabase().readMonthlySummaries(ProfitAndLossQueryBuilder.buildReportQueryForRange(this.filterData.fromTime, this.filterData.toTime), this.columnKeys);
        if (rows != null && rows.size() > 0) {
            reportData = (ProductInfo2) rows.get(0);
            try {
                // The pattern matches the list screen's two-space form, such as "05  Mar  2014".
                // If parsing fails, the date view keeps its layout text while the amounts below
                // are still filled.
                long ts = new SimpleDateFormat("dd  MMM  yyyy").parse(reportData.getSerialNumber()).getTime();
                ReceiptPrinter.getInstance();
                dateView.setText(ReceiptPrinter.formatDate(this, ts));
            } catch (Exception e) {
            }
            ReceiptPrinter.getInstance();
            // Each amount goes through formatAmount with this activity as context; the pairing of
            // getters to views is the same as in MonthReportDetail.
            revenueView.setText(ReceiptPrinter.formatAmount(this, reportData.getRetailPrice()));
            ReceiptPrinter.getInstance();
            costView.setText(ReceiptPrinter.formatAmount(this, reportData.getDepth()));
            ReceiptPrinter.getInstance();
            taxTextView.setText(ReceiptPrinter.formatAmount(this, reportData.getWholesalePrice()));
            ReceiptPrinter.getInstance();
            profitView.setText(ReceiptPrinter.formatAmount(this, reportData.getDiscountRate()));
            ReceiptPrinter.getInstance();
            marginView.setText(ReceiptPrinter.formatAmount(this, reportData.getWeightKg()));
            ReceiptPrinter.getInstance();
            expenseView.setText(ReceiptPrinter.formatAmount(this, reportData.getTaxRate()));
            ReceiptPrinter.getInstance();
            discountView.setText(ReceiptPrinter.formatAmount(this, reportData.getShippingCost()));
        }
    }
}
