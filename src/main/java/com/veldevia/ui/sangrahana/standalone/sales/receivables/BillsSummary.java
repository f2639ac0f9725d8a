/*
 * Shows a read-only receivables summary of bill count, total amount and date range, all read from
 * the launching intent's extras. onCreate works in one pass: it applies plan defaults, replaces
 * the stock button bar with one built by ReceiptPrinter, then fills four text views found by id.
 * Nothing is queried or stored.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;

public class BillsSummary extends TycoonActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        TextView fromDateView;
        TextView toDateView;
        TextView countView;
        TextView amountView;
        View buttonBar;
        Bundle values;
        super.onCreate(savedInstanceState);
        setContentView(0x7f030024);
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        // Defaults are set up only when isSpecialPlan returns true for this context.
        if(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.isSpecialPlan(this))
        {
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.setupDefaults();
        }
        setTitle("Receivables");
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        // Only Back is labelled here. The new bar replaces the stock bar, which is hidden, and it
        // fills its parent (-1 is MATCH_PARENT).
        buttonBar = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.createThreeButtonBar(this, -1, -1, 1, null, null, "Back", new ExportOptionsClickListener(this, (byte)0), null, new SummaryBackClickListener(this, (byte)0));
        ((LinearLayout)findViewById(0x7f0c0014)).setVisibility(View.GONE);
        ((LinearLayout)findViewById(0x7f0c0000)).addView(buttonBar, new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
        fromDateView = (TextView)findViewById(0x7f0c01b6);
        toDateView = (TextView)findViewById(0x7f0c01b7);
        countView = (TextView)findViewById(0x7f0c01b8);
        amountView = (TextView)findViewById(0x7f0c01b9);
        // Bundle number getters return 0 for absent keys. A missing BILL_COUNT or AMOUNT therefore
        // shows as zero, and a missing FROM_DATE falls through to "All".
        values = getIntent().getExtras();
        // The count goes through a StringBuilder because setText with a bare int would be treated
        // as a string resource id.
        countView.setText((new StringBuilder()).append(values.getInt("BILL_COUNT")).toString());
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        // AMOUNT is read as a float and formatted by ReceiptPrinter, with this activity as the
        // context.
        amountView.setText(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.formatCurrency(this, values.getFloat("AMOUNT")));
        // Zero marks an open range. For example, a FROM_DATE of 0 shows "All", and any other
        // millis value is passed to formatDate.
        if(0L != values.getLong("FROM_DATE"))
        {
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            fromDateView.setText(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.formatDate(this, values.getLong("FROM_DATE")));
        } else
            fromDateView.setText("All");
        // the range is either fully set or not set at all, so FROM_DATE decides for both
        if(0L != values.getLong("FROM_DATE"))
        {
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            toDateView.setText(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.formatDate(this, values.getLong("TO_DATE")));
        } else
            toDateView.setText("All");
    }
}
