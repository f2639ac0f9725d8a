/*
 * Closes the short code bill item screen by calling finish on it when the view is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class FinishClickListener2 implements View.OnClickListener
{
	final ShortCodeBillItemScreen screen;

	FinishClickListener2(ShortCodeBillItemScreen screen)
	{
		this.screen = screen;
	}

	public final void onClick(View view)
	{
		screen.finish();
	}
}
