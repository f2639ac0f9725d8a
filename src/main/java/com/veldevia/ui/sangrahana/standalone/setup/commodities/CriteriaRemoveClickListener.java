/*
 * Removes the clicked view's direct parent from the edit screen's rows container, then invalidates
 * the container so it redraws. The parent is assumed to be a child row of that container.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.view.View;

final class CriteriaRemoveClickListener implements View.OnClickListener
{

	final CommodityEditScreen screen;

	CriteriaRemoveClickListener(CommodityEditScreen editscreen)
	{
		screen = editscreen;
	}

	public final void onClick(View view)
	{
		screen.rowsContainer.removeView((View) view.getParent());
		screen.rowsContainer.invalidate();
	}
}
