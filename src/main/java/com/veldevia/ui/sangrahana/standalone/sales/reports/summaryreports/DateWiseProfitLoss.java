/*
 * Builds a per-date profit and loss list for the range in the launching intent. A single SQL
 * statement gathers every date that has non-cancelled sales line items or booked expenses in the
 * range. It left-joins per-date sales totals and expense totals onto those dates and treats a
 * missing side as zero. The resulting rows go to DateWiseProfitLossAdapter, and a null result
 * becomes an empty list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.veldevia.R;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class DateWiseProfitLoss extends TycoonListActivity {
    long fromDate;
    long toDate;
    ArrayList rows;
    DateWiseProfitLossAdapter adapter;
    String[] columns;

    public DateWiseProfitLoss(){
        // Names of the columns to read from each result row; the query also selects MARGIN and
        // EXPENSE, which this array does not name.
        this.columns = new String[] { "REVENUE", "TAX_AMOUNT" ,"COST_PRICE" , "PROFIT", "SQL_BILL_DATE_TIME" };
    }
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
        this.setTitle("Profit & Loss");
        final View buttons = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1, 1, null, null, "Back", new DateWiseProfitLossNoopClickListener(this, (byte)0), null, new DateWiseProfitLossBackClickListener(this, (byte)0));
        ((LinearLayout)this.findViewById(R.id.buttonView)).addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // As in the other reports, the intent must carry extras; a missing key reads as 0, and
        // both bounds are inclusive.
        this.fromDate = this.getIntent().getExtras().getLong(SummaryReportExporter.FROM_DATE_KEY);
        this.toDate = this.getIntent().getExtras().getLong(SummaryReportExporter.TO_DATE_KEY);
        // DateData is a UNION, which drops duplicates, of sales dates (filtered on DATE_TIME) and
        // expense dates (filtered on CREATION_DATE_TIME, with SQL_DATE_TIME > 0), so a date that
        // has only expenses still gets a row. SalesData sums quantity times price minus discount
        // as revenue and quantity times average purchase price as cost; ExpenseData sums Amount.
        // The reported REVENUE includes tax, but PROFIT does not: with revenue 500, tax 50, cost
        // 300 and expense 40, the row shows REVENUE 550, MARGIN 200 and PROFIT 160.
        this.rows = DataManager.getInstance().getDatabase().readMonthlySummaries(String.valueOf("Select  SalesJoinedTable.CURDATE " + " as " + "SQL_BILL_DATE_TIME" + " , ") + "(coalesce(SalesJoinedTable.REVENUE,0)+ coalesce(SalesJoinedTable.TAX_AMOUNT,0))" + " as " + "REVENUE" + " , " + "coalesce(SalesJoinedTable.COST_PRICE ,0)" + " as " + "COST_PRICE" + " , " + "coalesce(SalesJoinedTable.Tax_Amount ,0)" + " as " + "TAX_AMOUNT" + " , " + "( coalesce(SalesJoinedTable.REVENUE,0) -  coalesce(SalesJoinedTable.COST_PRICE,0))" + " as " + "MARGIN" + " , " + "coalesce(ExpenseData.Amount ,0)" + " as " + "EXPENSE" + " , " + "( coalesce(SalesJoinedTable.REVENUE,0) - (coalesce(SalesJoinedTable.COST_PRICE,0)+ coalesce(ExpenseData.Amount,0))) " + " as " + "PROFIT" + " from " + "(Select DateData.CURDATE as CURDATE , SalesData.REVENUE as Revenue , SalesData.COST_PRICE  as Cost_price ,SalesData.Tax_Amount as Tax_Amount from (select CURDATE  as CURDATE from (select   SQL_BILL_DATE_TIME as CURDATE " + " from Sales_Bill_Line_Items " + " WHERE " + "STATUS" + "<>" + "\"" + "Cancelled" + "\"" + " AND " + "DATE_TIME" + " >= " + this.fromDate + " AND " + "DATE_TIME" + " <= " + this.toDate + " GROUP BY " + "CURDATE" + " ORDER BY " + "SQL_BILL_DATE_TIME" + " desc ) " + " union " + "select CURDATE  as CURDATE " + " from " + "(select SQL_DATE_TIME as CURDATE from Booked_Expenses" + " WHERE " + "STATUS" + "<>" + "\"" + "Cancelled" + "\"" + " AND " + "CREATION_DATE_TIME" + " >= " + this.fromDate + " AND " + "CREATION_DATE_TIME" + " <= " + this.toDate + " AND SQL_DATE_TIME > 0" + " GROUP BY CURDATE , CURDATE ORDER BY  SQL_Date_Time  desc )) as DateData" + " left join " + "( select CURDATE as CURDATE ,  TAX_AMOUNT , REVENUE , COST_PRICE from (select  sum(AMOUNT) as AMOUNT ,sum(TAX_AMOUNT) as TAX_AMOUNT, SUM(((QUANTITY * PRICE_PER_UNIT) - DISCOUNT_AMOUNT ) ) AS REVENUE, SUM((QUANTITY * AVG_PURCHASE_PRICE)) AS COST_PRICE, SQL_BILL_DATE_TIME as CURDATE" + " from Sales_Bill_Line_Items " + " WHERE " + "STATUS" + "<>" + "\"" + "Cancelled" + "\"" + " AND " + "DATE_TIME" + " >= " + this.fromDate + " AND " + "DATE_TIME" + " <= " + this.toDate + " GROUP BY " + "CURDATE" + " ORDER BY " + "SQL_BILL_DATE_TIME" + " desc ))" + " as SalesData " + " ON DateData.CURDATE = SalesData .CURDATE)" + " as SalesJoinedTable " + " left join " + "(select CURDATE  as CURDATE ,Amount from (select sum(Amount) as Amount, SQL_DATE_TIME as CURDATE " + " from Booked_Expenses " + " WHERE " + "STATUS" + "<>" + "\"" + "Cancelled" + "\"" + " AND " + "CREATION_DATE_TIME" + " >= " + this.fromDate + " AND " + "CREATION_DATE_TIME" + " <= " + this.toDate + " GROUP BY " + "CURDATE" + " ORDER BY " + "SQL_DATE_TIME" + " desc ))" + " as ExpenseData " + "ON SalesJoinedTable.CURDATE= ExpenseData.CURDATE", this.columns);
        // A null result becomes an empty list so that the adapter always gets a list.
        if (this.rows == null) {
            this.rows = new ArrayList();
        }
        this.adapter = new DateWiseProfitLossAdapter(this, this, this.rows);
        this.setListAdapter(this.adapter);
    }
}
