/*
 * Keeps the OBB check box and two layouts in step with the activity's external-data check box on
 * each click. It reads that box, not the clicked view.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.view.View;
import android.widget.LinearLayout;

final class DualCheckToggleListener implements View.OnClickListener {

	final HouseKeeping housekeeping;
	private final LinearLayout appDataLayout;
	private final LinearLayout extDataLayout;

	DualCheckToggleListener(final HouseKeeping activity,
					final LinearLayout appDataLayout, final LinearLayout extDataLayout) {

		this.housekeeping = activity;
		this.appDataLayout = appDataLayout;
		this.extDataLayout = extDataLayout;
	}

	@Override
	public final void onClick(final View view) {

		// Checked forces OBB on and shows both layouts. Unchecked forces OBB off and hides both
		// with GONE, so they take no space.
		if (housekeeping.externalDataCheck.isChecked()) {
			housekeeping.obbDataCheck.setChecked(Boolean.TRUE);
			appDataLayout.setVisibility(View.VISIBLE);
			extDataLayout.setVisibility(View.VISIBLE);
		} else {
			housekeeping.obbDataCheck.setChecked(Boolean.FALSE);
			appDataLayout.setVisibility(View.GONE);
			extDataLayout.setVisibility(View.GONE);
		}
	}

}
