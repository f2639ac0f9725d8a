/*
 * Shows a dialog listing the merchant_options string array, titled with the activity's title, when
 * its view is clicked. Item taps go to AirtelDatewiseOptionSelectListener and Cancel goes to
 * AirtelDatewiseCancelListener; both receive this listener so they can reach details.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.view.View;

final class AirtelDatewiseOptionsClickListener implements View.OnClickListener {
	
	final DatewiseAirtelDetails details;
	
	private AirtelDatewiseOptionsClickListener(
		final DatewiseAirtelDetails details
	) {
		this.details = details;
	}

	AirtelDatewiseOptionsClickListener(
		final DatewiseAirtelDetails details,
		final byte unused
	) {
		this(details);
	}

	public final void onClick(View v) {
		String[] options = details.getResources().getStringArray(R.array.merchant_options);
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(details);
		dialogBuilder.setTitle(details.getTitle().toString());

		dialogBuilder.setItems(options, new AirtelDatewiseOptionSelectListener(this));
		dialogBuilder.setNegativeButton("Cancel", new AirtelDatewiseCancelListener(this));
		dialogBuilder.show();
	}
}
