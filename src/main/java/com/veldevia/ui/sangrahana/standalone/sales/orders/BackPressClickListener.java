/*
 * Routes a view click to the order summary screen's back-press handling, so the tapped view acts
 * like the back key.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class BackPressClickListener
	implements android.view.View.OnClickListener
{

	final OrderSummaryScreen screen;

	private BackPressClickListener(OrderSummaryScreen ordersummaryscreen)
	{
		screen = ordersummaryscreen;
	}

	BackPressClickListener(OrderSummaryScreen ordersummaryscreen, byte byte0)
	{
		this(ordersummaryscreen);
	}

	@Override
	public final void onClick(View view)
	{
		screen.onBackPressed();
	}
}
