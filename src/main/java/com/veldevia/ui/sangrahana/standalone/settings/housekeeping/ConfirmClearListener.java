/*
 * Yes handler of the clear-data confirmation: it turns the spinner's label into a cutoff time and
 * starts ClearExternalDataTask with it.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;
import android.widget.Spinner;

final class ConfirmClearListener implements DialogInterface.OnClickListener {
	/**
	 * The 24L makes the product a long: 30 days is 2,592,000,000 ms, beyond int range, and the
	 * cutoff is now minus that amount.
	 */
	ConfirmClearListener(final ClearDataClickListener2 owner, final Spinner daysSpinner) {this.owner=owner;this.daysSpinner=daysSpinner;}@Override public final void onClick(final DialogInterface dialogInterface, final int which) {final String timeLabel = daysSpinner.getSelectedItem().toString();final int days = AgeFilterOptions.daysForLabel(timeLabel);final long nowTime = System.currentTimeMillis();final long timeDiff = nowTime - days * 24L * 60 * 60 * 1000;new ClearExternalDataTask(owner.activity, timeDiff, (byte) 0).execute();}private final Spinner daysSpinner;final ClearDataClickListener2 owner;
}
