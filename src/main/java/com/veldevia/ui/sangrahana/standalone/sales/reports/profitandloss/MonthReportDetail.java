/*
 * Shows one month's profit and loss totals. MonthWiseReport sends a FilterData whose range spans
 * the tapped month. The query built from that filter is read, and its first row fills the views,
 * with the month shown as the row's display name. The bar offers a "Date Wise" button besides
 * Back.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

import java.util.ArrayList;

public class MonthReportDetail extends TycoonActivity {
    /**
     * MONTH takes the place of DATE_STRING here, so the heading comes from getDisplayName, not a
     * parsed date.
     */
    String[] columnKeys = new String[]{"REVENUE", "TAX_AMOUNT", "COST_PRICE", "MONTH", "EXPENSE_AMOUNT", "MARGIN", "PROFIT", "BILL_DISCOUNT_AMOUNT"};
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
        ((LinearLayout) findViewById(2131492864)).addView(ReceiptPrinter.createThreeButtonBar(this, 1, -1, 1, "Date Wise", null, "Back", new MonthReportDetailOpenListener(this, (byte) 0), null, new MonthReportDetailCloseListener(this, (byte) 0)), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.filterData = (FilterData) getIntent().getParcelableExtra("FILTER_DATA");
        TextView monthView = (TextView) findViewById(2131494162);
        TextView revenueView = (TextView) findViewById(2131494163);
        TextView taxTextView = (TextView) findViewById(2131494165);
        TextView costView = (TextView) findViewById(2131494164);
        TextView profitView = (TextView) findViewById(2131494166);
        TextView expenseView = (TextView) findViewById(2131494168);
        TextView marginView = (TextView) findViewById(2131494167);
        TextView discountView = (TextView) findViewById(2131494169);
        // Unlike the day view, the whole filter goes to the query builder, not just its from and
        // to times.
        ArrayList rows = DataManager.getInstance().getDatabase().readMonthlySummaries(ProfitAndLossQueryBuilder.buildReportQuery(this.filterData), this.columnKeys);
        // With null or empty results, all views keep their layout text.
        if (rows != null && rows.size() > 0) {
            reportData = (ProductInfo2) rows.get(0);
            // The month label is shown as read, with no parsing or formatting.
            monthView.setText(reportData.getDisplayName());
            ReceiptPrinter.getInstance();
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
