/*
 * Shows sales grouped by bill date for the range in the launching intent. onCreate sets up the
 * title and the Back bar, reads the range into fields, and then starts DateWiseSalesLoadTask with
 * this activity. buildSalesQuery takes its bounds from the fromDate and toDate of the activity it
 * is given, so they must be set before it is called.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.veldevia.R;
import com.veldevia.db.DataTableNames;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class DateWiseSales extends TycoonListActivity {
    long fromDate;
    long toDate;
    ArrayList rows;
    DateWiseSalesAdapter adapter;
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
        this.setTitle("Sales");
        final View buttons = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1, 1, null, null, "Back", new DateWiseSalesNoopClickListener(this, (byte)0), null, new DateWiseSalesBackClickListener(this, (byte)0));
        ((LinearLayout)this.findViewById(R.id.buttonView)).addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.findViewById(R.id.empty);
        // The range must be read before the load task starts below, because the query is built
        // from these fields.
        this.fromDate = this.getIntent().getExtras().getLong(SummaryReportExporter.FROM_DATE_KEY);
        this.toDate = this.getIntent().getExtras().getLong(SummaryReportExporter.TO_DATE_KEY);
        // Loading is handed to DateWiseSalesLoadTask; the rows and adapter fields are not set in
        // onCreate.
        new DateWiseSalesLoadTask(this).execute(new Void[0]);
    }

    // Sales quantity, revenue and cost per bill date, excluding promo items and cancelled lines
    static String buildSalesQuery(final DateWiseSales sales) {
        // This query filters on BILL_DATE rather than DATE_TIME, with inclusive bounds. The first
        // column, SUM(QUANTITY), has no alias. One line with quantity 3, price 10, discount 5 and
        // average purchase price 6 adds 25 to REVENUE and 18 to COST_PRICE for its
        // BILL_DATE_STRING group.
        return " SELECT " + "SUM(QUANTITY) " + "," + "BILL_DATE_STRING" + "," + "SUM(((QUANTITY * PRICE_PER_UNIT) - DISCOUNT_AMOUNT ) )" + " AS " + "REVENUE" + "," + "SUM((QUANTITY * AVG_PURCHASE_PRICE))" + " AS " + "COST_PRICE" + " FROM " + DataTableNames.getTableName(16) + " WHERE " + DataTableNames.getTableName(16) + ".PROMO_ITEM_ID" + " = " + 0 + " AND " + "STATUS" + "<>" + "\"" + "Cancelled" + "\"" + " AND " + "BILL_DATE" + " >= " + sales.fromDate + " AND " + "BILL_DATE" + " <= " + sales.toDate + " GROUP BY " + DataTableNames.getTableName(16) + ".BILL_DATE_STRING";
    }
}
