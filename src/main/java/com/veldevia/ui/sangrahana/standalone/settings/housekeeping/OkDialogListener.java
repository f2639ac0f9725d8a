/*
 * OK button handler of the free-version notice in ClearDataClickListener2; it adds no action, so
 * the AlertDialog simply closes.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class OkDialogListener implements DialogInterface.OnClickListener {
	OkDialogListener(final ClearDataClickListener2 owner) {this.owner=owner;}@Override public final void onClick(final DialogInterface dialogInterface, final int which) {}final ClearDataClickListener2 owner;
}
