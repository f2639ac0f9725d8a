/*
 * Keypad button handler that passes the digit 8 to the screen's appendDigit on each click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class Key8ClickListener implements View.OnClickListener
{
    final BillItemChooseOnShortCodeScreen screen;

    Key8ClickListener(BillItemChooseOnShortCodeScreen screen)
    {
        this.screen = screen;
    }

    public final void onClick(View view)
    {
        screen.appendDigit(8);
    }
}
