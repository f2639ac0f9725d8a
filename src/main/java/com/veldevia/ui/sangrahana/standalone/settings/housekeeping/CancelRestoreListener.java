/*
 * Cancels its dialog on any click; RestoreConfirmListener2 sets it as the No button, so declining
 * leaves the restore task unstarted.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class CancelRestoreListener implements DialogInterface.OnClickListener {
	CancelRestoreListener(final RestoreConfirmListener2 owner) {this.owner=owner;}@Override public final void onClick(final DialogInterface dialogInterface, final int which) {dialogInterface.cancel();}final RestoreConfirmListener2 owner;
}
