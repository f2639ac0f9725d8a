/*
 * Handles a tap on the add-flavour control: shows the flavour rows container, raises the screen's
 * row count, then has CommodityEditScreen append one more row.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.view.View;

final class AddFlavourClickListener implements View.OnClickListener
{
	private final CommodityEditScreen screen;

	AddFlavourClickListener(final CommodityEditScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public final void onClick(final View v)
	{
		this.screen.rowsContainer.setVisibility(View.VISIBLE);
		this.screen.rowCount++;
		CommodityEditScreen.addFlavourRow(this.screen);
	}
}
