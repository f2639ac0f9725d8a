/*
 * Click listener for WithdrawalsListScreen whose onClick is empty, so a click on its view has no
 * effect.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.view.View;

final class WithdrawalsNoopClickListener implements View.OnClickListener
{

    /**
     * Keeps the screen reference it was created with.
     */
    WithdrawalsNoopClickListener(WithdrawalsListScreen screen)
    {
        super();
        this.screen = screen;
    }

    // Lets the owning screen create this listener.
    WithdrawalsNoopClickListener(WithdrawalsListScreen screen, byte unused)
    {
        // The byte argument is ignored. Both constructors produce the same listener.
        this(screen);
    }

    @Override
    public final void onClick(View view)
    {
    }

    final WithdrawalsListScreen screen;
}
