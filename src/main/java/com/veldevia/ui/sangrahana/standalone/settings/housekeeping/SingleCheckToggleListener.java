/*
 * Shows one layout while the activity's app-data check box is checked and hides it with GONE
 * otherwise. The field named checkBox holds the HouseKeeping activity.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.view.View;
import android.widget.LinearLayout;

final class SingleCheckToggleListener implements View.OnClickListener {

	final HouseKeeping checkBox;
	private final LinearLayout layout;

	SingleCheckToggleListener(final HouseKeeping activity,
					final LinearLayout newLayout) {

		this.checkBox = activity;
		this.layout = newLayout;
	}

	@Override
	public final void onClick(final View view) {

		if (checkBox.appDataCheck.isChecked())
			layout.setVisibility(View.VISIBLE);
		else
			layout.setVisibility(View.GONE);
	}

}
