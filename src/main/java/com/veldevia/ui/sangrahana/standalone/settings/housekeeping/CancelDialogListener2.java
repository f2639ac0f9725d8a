/*
 * Cancels its dialog whichever button was pressed, and keeps the ClearDataClickListener it was
 * built with as owner.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class CancelDialogListener2 implements DialogInterface.OnClickListener {
	CancelDialogListener2(final ClearDataClickListener listener) {owner=listener;}@Override public final void onClick(final DialogInterface dialogInterface, final int i) {dialogInterface.cancel();}final ClearDataClickListener owner;
}
