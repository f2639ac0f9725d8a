/*
 * Shows a read-only view of the filter from the "FILTER_DATA" extra. It lists the report type
 * name, the date range, and the selected clients, statuses and payment modes. Each of these
 * appears as "All" when its flag is set, otherwise as the selected display names joined with
 * commas. The header region is hidden, and the button bar carries only a Back button.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;

public class FilterDetailScreen extends TycoonActivity
{
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_detail_screen);

        if(ReceiptPrinter.getInstance().isSpecialPlan(FilterDetailScreen.this))
        {
            ReceiptPrinter.getInstance().setupDefaults();
        }

        setTitle("Filter");
        // Get rid of the tab.
        LinearLayout mainArea = (LinearLayout) findViewById(R.id.mainRegion);
        mainArea.setVisibility(View.GONE);

        // Back Button
        FilterDetailCancelListener cancelListener = new FilterDetailCancelListener(this);
        // Only the third slot gets a label and a listener; the first two get -1, no label and no
        // listener.
        View buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar(this,
                                                          -1,
                                                          -1,
                                                          1,
                                                          null,
                                                          null,
                                                          "Back",
                                                          null,
                                                          null,
                                                          cancelListener);
        LinearLayout actionbarArea = (LinearLayout) findViewById(R.id.actionBarRegion);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT );
        actionbarArea.addView(buttonBar, lp);

        // Obtain handles to UI objects
        TextView reportTypeView = (TextView) findViewById(R.id.filterReportType);
        TextView fromDateView = (TextView) findViewById(R.id.filterFromDate);
        TextView toDateView = (TextView) findViewById(R.id.filterToDate);
        TextView filterTycoonsView = (TextView) findViewById(R.id.filterTycoons);
        TextView filterStatusView = (TextView) findViewById(R.id.filterStatus);
        TextView filterPaymentModesView = (TextView) findViewById(R.id.filterPaymentMode);
        TextView tycoonsTextView = (TextView) findViewById(R.id.tycoonsLabel);

        // When isFlagThreeSet is true, the clients label reads "Flats :" in place of the layout's
        // text.
        if(ReceiptPrinter.getInstance().isFlagThreeSet(this))
        {
            tycoonsTextView.setText("Flats :");
        }

        // If the extra is missing, filterData is null and the next use throws.
        FilterData filterData = (FilterData) getIntent().getParcelableExtra("FILTER_DATA");

        // getReportTypeName throws for report types outside 0 to 4.
        reportTypeView.setText(FilterData.getReportTypeName(filterData.getReportType()));

        if(filterData.getAllDates())
        {
            fromDateView.setText("All");
            toDateView.setText("All");
        }
        else
        {
            // Both dates are formatted by formatDate with this activity as the context.
            fromDateView.setText(ReceiptPrinter.getInstance().formatDate(this, filterData.getFromDate()));
            toDateView.setText(ReceiptPrinter.getInstance().formatDate(this, filterData.getToDate()));
        }
        
        if(filterData.getAllTycoons())
        {
            filterTycoonsView.setText("All");
        }
        else
        {
            // The post-increment count++ > 0 adds a comma before every name except the first, so
            // A, B and C become "A,B,C". The names are appended to whatever text the view already
            // has and follow Hashtable key order.
            int count = 0;
            Enumeration i = filterData.getSelectedTycoons().keys();
            while(i.hasMoreElements())
            {
                if(count++ > 0)
                {
                    filterTycoonsView.setText(filterTycoonsView.getText() + ",");                    
                }
                filterTycoonsView.setText(filterTycoonsView.getText() + (String) filterData.getSelectedTycoons().get(i.nextElement()));
            }
        }
        
        if(filterData.getAllStatuses())
        {
            filterStatusView.setText("All");
        }
        else
        {
            int count = 0;
            // Status display names are joined the same way, in enumeration order.
            Enumeration i = filterData.getSelectedStatuses().keys();
            while(i.hasMoreElements())
            {
                if(count++ > 0)
                {
                    filterStatusView.setText(filterStatusView.getText() + ",");
                }
                filterStatusView.setText(filterStatusView.getText() + (String) filterData.getSelectedStatuses().get(i.nextElement()));
            }
        }
        
        if(filterData.getAllPaymentModes())
        {
            filterPaymentModesView.setText("All");
        }
        else
        {
            int count = 0;
            // The values here are display names keyed by Integer codes, so the same comma joining
            // applies.
            Enumeration i = filterData.getSelectedPaymentModes().keys();
            while(i.hasMoreElements())
            {
                if(count++ > 0)
                {
                    filterPaymentModesView.setText(filterPaymentModesView.getText() + ",");
                }
                filterPaymentModesView.setText(filterPaymentModesView.getText() + (String) filterData.getSelectedPaymentModes().get(i.nextElement()));
            }
        }


    }
}
