/*
 * Closes the commodity edit screen on click by finishing that activity, with no result set and
 * nothing saved.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.view.View;

final class CommodityCancelClickListener implements View.OnClickListener
{

	final CommodityEditScreen screen;

	CommodityCancelClickListener(CommodityEditScreen editscreen)
	{
		screen = editscreen;
	}

	public final void onClick(View view)
	{
		screen.finish();
	}
}
