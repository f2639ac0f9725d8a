/*
 * Shows one layout while the activity's external-data check box is checked and hides it with GONE
 * otherwise. It reads that box on each click, not the clicked view.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.view.View;
import android.widget.LinearLayout;

final class LayoutToggleListener implements View.OnClickListener {

	final HouseKeeping housekeeping;
	private final LinearLayout layout;

	LayoutToggleListener(final HouseKeeping activity,
					final LinearLayout newLayout) {

		this.housekeeping = activity;
		this.layout = newLayout;
	}

	@Override
	public final void onClick(final View view) {

		if (housekeeping.externalDataCheck.isChecked())
			layout.setVisibility(View.VISIBLE);
		else
			layout.setVisibility(View.GONE);
	}

}
