/*
 * Closes the WithdrawalsListScreen when the view this listener is set on is clicked. onClick calls
 * finish on the stored screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.view.View;

final class WithdrawalsBackClickListener implements View.OnClickListener
{

    /**
     * Holds the screen that onClick finishes.
     */
    WithdrawalsBackClickListener(WithdrawalsListScreen screen)
    {
        super();
        this.screen = screen;
    }

    // Lets the owning screen create this listener.
    WithdrawalsBackClickListener(WithdrawalsListScreen screen, byte unused)
    {
        // The byte argument is ignored. It gives a second way to build the listener with the same
        // result.
        this(screen);
    }

    @Override
    public final void onClick(View view)
    {
        screen.finish();
    }

    final WithdrawalsListScreen screen;
}
