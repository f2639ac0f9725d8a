package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.view.View;

/**
 * Finishes the owning BillsList activity when the attached view is clicked.
 */
final class BillsListBackClickListener implements View.OnClickListener
{

    private BillsListBackClickListener(BillsList billslist)
    {
        super();
        list = billslist;
    }

    // Lets the owning screen create this listener.
    BillsListBackClickListener(BillsList billslist, byte unused)
    {
        this(billslist);
    }

    @Override
    public final void onClick(View view)
    {
        list.finish();
    }

    final BillsList list;
}
