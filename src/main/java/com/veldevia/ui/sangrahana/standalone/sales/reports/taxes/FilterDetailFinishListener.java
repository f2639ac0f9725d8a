/*
 * Closes FilterDetailScreen through finish when clicked. The byte constructor ignores its argument
 * and only passes the screen on to the private constructor.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

final class FilterDetailFinishListener implements View.OnClickListener
{
    final FilterDetailScreen filterScreen;

    private FilterDetailFinishListener(FilterDetailScreen screen)
    {
        filterScreen = screen;
    }

    FilterDetailFinishListener(FilterDetailScreen screen, byte unused)
    {
        this(screen);
    }

    public final void onClick(View view)
    {
        filterScreen.finish();
    }

}
