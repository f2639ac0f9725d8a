package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.view.View;
import android.widget.LinearLayout;

final class DualCheckToggleListener implements View.OnClickListener {

	final HouseKeeping housekeeping;
	private final LinearLayout layout;
	private final LinearLayout layout1;

	DualCheckToggleListener(final HouseKeeping activity,
					final LinearLayout newLayout, final LinearLayout newLayout1) {

		this.housekeeping = activity;
		this.layout = newLayout;
		this.layout1 = newLayout1;
	}

	@Override
	public final void onClick(final View view) {

		// obbDataCheck is forced to match externalDataCheck, and both layouts are shown or removed
		// together.
		if (housekeeping.externalDataCheck.isChecked()) {
			housekeeping.obbDataCheck.setChecked(Boolean.TRUE);
			layout.setVisibility(View.VISIBLE);
			layout1.setVisibility(View.VISIBLE);
		} else {
			housekeeping.obbDataCheck.setChecked(Boolean.FALSE);
			layout.setVisibility(View.GONE);
			layout1.setVisibility(View.GONE);
		}
	}

}
