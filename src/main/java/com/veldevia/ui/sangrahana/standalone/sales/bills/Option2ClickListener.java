/*
 * Keypad button handler that passes the digit 2 to the screen's appendDigit on each click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class Option2ClickListener implements View.OnClickListener
{
	 final BillItemChooseOnShortCodeScreen screen;

	    Option2ClickListener(BillItemChooseOnShortCodeScreen screen)
	    {
	    	this.screen = screen;
	    }

    public final void onClick(View view)
    {
    	screen.appendDigit(2);
    }
}
