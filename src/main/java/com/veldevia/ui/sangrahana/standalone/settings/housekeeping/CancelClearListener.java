/*
 * Cancels its dialog on any button press; ClearDataClickListener2 uses it as the No button of its
 * clear-data confirmation.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class CancelClearListener implements DialogInterface.OnClickListener {
	CancelClearListener(final ClearDataClickListener2 owner) {this.owner=owner;}@Override public final void onClick(final DialogInterface dialogInterface, final int which) {dialogInterface.cancel();}final ClearDataClickListener2 owner;
}
