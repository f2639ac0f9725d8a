/*
 * Removes a flavour row on the edit screen by taking the tapped view's parent as the row, dropping
 * it from rowsContainer and invalidating the container.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.view.View;

final class EditRemoveFlavourClickListener implements View.OnClickListener
{
	private final CommodityEditScreen screen;

	EditRemoveFlavourClickListener(final CommodityEditScreen screen)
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
