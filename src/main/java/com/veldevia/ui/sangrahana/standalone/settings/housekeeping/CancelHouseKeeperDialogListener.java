/*
 * Cancels its dialog whichever button was pressed; the HouseKeeper passed in is kept in the
 * activity field.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class CancelHouseKeeperDialogListener implements DialogInterface.OnClickListener {
	CancelHouseKeeperDialogListener(final HouseKeeper houseKeeper) {activity=houseKeeper;}@Override public final void onClick(final DialogInterface dialogInterface, final int i) {dialogInterface.cancel();}final HouseKeeper activity;
}
