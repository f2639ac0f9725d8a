/*
 * Closes the short-code item screen with a success result when its button is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.Activity;
import android.view.View;

final class DoneClickListener implements View.OnClickListener
{
    final BillItemChooseOnShortCodeScreen screen;
    
    DoneClickListener(BillItemChooseOnShortCodeScreen screen)
    {
        this.screen = screen;
    }

    DoneClickListener(BillItemChooseOnShortCodeScreen screen, byte unused)
    {
        this(screen);
    }

    /**
     * Reports RESULT_OK to the starting activity and closes this screen.
     */
    public final void onClick(View view)
    {
        // The result is set before finish so that the starting activity receives it.
        screen.setResult(Activity.RESULT_OK);
        screen.finish();
    }
}
