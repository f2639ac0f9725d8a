/*
 * Closes the commodity add screen on tap by calling finish on the CommodityAddScreen it was built
 * with.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.view.View;

final class CancelClickListener implements View.OnClickListener
{
	private final CommodityAddScreen screen;

	CancelClickListener(final CommodityAddScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void onClick(final View v)
	{
		this.screen.finish();
	}
}
