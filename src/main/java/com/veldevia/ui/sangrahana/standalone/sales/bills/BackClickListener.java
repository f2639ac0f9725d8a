/*
 * Routes a view click to the order detail screen's onBackPressed, so the click acts like the back
 * key.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class BackClickListener implements View.OnClickListener
{
	final OrderDetailScreen screen;

	BackClickListener(OrderDetailScreen parentScreen)
	{
		screen = parentScreen;
	}

	public final void onClick(View view)
	{
		screen.onBackPressed();
	}
}
