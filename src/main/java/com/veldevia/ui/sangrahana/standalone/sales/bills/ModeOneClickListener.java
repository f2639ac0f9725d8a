/*
 * Button handler that calls the screen's handleSpecialKey with 1 on each click; the screen decides
 * what follows.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class ModeOneClickListener implements View.OnClickListener
{
    final BillItemChooseOnShortCodeScreen screen;

    ModeOneClickListener(BillItemChooseOnShortCodeScreen screen)
    {
        this.screen = screen;
    }

    public final void onClick(View view)
    {
        screen.handleSpecialKey(1);
    }
}
