/*
 * Button handler that cancels its dialog on any click, holding the HouseKeeper screen it was built
 * with as activity.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class CancelHouseKeeperListener implements DialogInterface.OnClickListener {
	CancelHouseKeeperListener(final HouseKeeper houseKeeper) {activity=houseKeeper;}@Override public final void onClick(final DialogInterface dialogInterface, final int i) {dialogInterface.cancel();}final HouseKeeper activity;
}
