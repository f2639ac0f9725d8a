/*
 * Shows a read-only summary of one client's receivables: client name, bill count, total amount and
 * date range, all read from the launching intent's extras. onCreate applies plan defaults,
 * replaces the stock button bar with one built by ReceiptPrinter, then fills five text views found
 * by id. Nothing is queried or stored.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;

public class ClientDateWiseBillSummary extends TycoonActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        TextView fromDateView;
        TextView toDateView;
        TextView clientNameView;
        TextView countView;
        TextView amountView;
        View buttonBar;
        Bundle values;
        super.onCreate(savedInstanceState);
        setContentView(0x7f030030);
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        // Defaults are set up only when isSpecialPlan returns true for this context.
        if(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.isSpecialPlan(this))
        {
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.setupDefaults();
        }
        setTitle("Receivables");
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        // Only Back is labelled. The bar takes the place of the stock bar, which is hidden, and
        // fills its parent (-1 is MATCH_PARENT).
        buttonBar = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.createThreeButtonBar(this, -1, -1, 1, null, null, "Back", new PdfMenuClickListener(this, (byte)0), null, new FinishSummaryClickListener(this, (byte)0));
        ((LinearLayout)findViewById(0x7f0c0014)).setVisibility(View.GONE);
        ((LinearLayout)findViewById(0x7f0c0000)).addView(buttonBar, new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
        fromDateView = (TextView)findViewById(0x7f0c01b6);
        toDateView = (TextView)findViewById(0x7f0c01b7);
        clientNameView = (TextView)findViewById(0x7f0c0225);
        countView = (TextView)findViewById(0x7f0c0226);
        amountView = (TextView)findViewById(0x7f0c01b9);
        // Bundle number getters return 0 for absent keys. A missing count or amount therefore
        // shows zero, and a missing FROM_DATE shows "All".
        values = getIntent().getExtras();
        // The count goes through a StringBuilder because setText with a bare int would be treated
        // as a string resource id.
        countView.setText((new StringBuilder()).append(values.getInt("BILL_COUNT")).toString());
        // Appending a null String yields the text "null", so an absent CLIENT_NAME is displayed as
        // that word rather than left blank.
        clientNameView.setText((new StringBuilder()).append(values.getString("CLIENT_NAME")).toString());
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        // AMOUNT is read as a float and formatted by ReceiptPrinter, with this activity as the
        // context.
        amountView.setText(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.formatCurrency(this, values.getFloat("AMOUNT")));
        // A FROM_DATE of 0 marks an open range and shows "All". Any nonzero millis value is
        // formatted as a date.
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
