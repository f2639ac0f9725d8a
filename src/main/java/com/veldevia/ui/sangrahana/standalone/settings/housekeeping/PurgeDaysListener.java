/*
 * Converts the spinner's age label to a cutoff time and starts ClearAppDataTask with it, passing
 * the owner's owner field.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;
import android.widget.Spinner;

final class PurgeDaysListener implements DialogInterface.OnClickListener {
	/**
	 * The cutoff is now minus the chosen days in ms, computed as a long via 24L; 7 days subtracts
	 * 604,800,000 ms.
	 */
	PurgeDaysListener(final ClearDataClickListener listener, final Spinner spinner) {owner=listener;daysSpinner=spinner;}@Override public final void onClick(final DialogInterface dialogInterface, final int i) {final String timeLabel = daysSpinner.getSelectedItem().toString();final int days = AgeFilterOptions.daysForLabel(timeLabel);final long nowTime = System.currentTimeMillis();final long timeDiff = nowTime - days * 24L * 60 * 60 * 1000;new ClearAppDataTask(owner.owner, timeDiff, (byte) 0).execute();}private final Spinner daysSpinner;final ClearDataClickListener owner;
}
