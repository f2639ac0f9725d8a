/*
 * Deletes the tapped flavour row on the add screen by removing the clicked view's parent from
 * rowsContainer and then invalidating the container.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.view.View;

final class RemoveFlavourClickListener implements View.OnClickListener
{
	private final CommodityAddScreen screen;

	RemoveFlavourClickListener(final CommodityAddScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public final void onClick(final View v)
	{
		this.screen.rowsContainer.removeView((View)v.getParent());
		this.screen.rowsContainer.invalidate();
	}
}
