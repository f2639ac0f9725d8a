/*
 * Button handler whose click does nothing itself; it stores the ClearDataClickListener passed to
 * its constructor as owner.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
	NoOpDialogListener(final ClearDataClickListener listener) {owner=listener;}@Override public final void onClick(final DialogInterface dialogInterface, final int i) {}final ClearDataClickListener owner;
}
