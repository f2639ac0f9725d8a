/*
 * Closes the BillsList screen when the view this listener is set on is clicked. onClick calls
 * finish on the stored screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.view.View;

final class BillsListBackClickListener implements View.OnClickListener
{

    /**
     * Keeps the screen whose finish is called on click.
     */
    private BillsListBackClickListener(BillsList list)
    {
        super();
        this.list = list;
    }

    // Lets the owning screen create this listener.
    BillsListBackClickListener(BillsList list, byte unused)
    {
        // The byte argument is ignored. It only gives this constructor a signature distinct from
        // the private one.
        this(list);
    }

    @Override
    public final void onClick(View view)
    {
        list.finish();
    }

    final BillsList list;
}
