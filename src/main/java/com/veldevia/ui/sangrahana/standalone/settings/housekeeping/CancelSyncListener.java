/*
 * Cancels its dialog on any click; SyncMessageHandler2 uses it as the Ok button of the sync
 * failure message.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class CancelSyncListener implements DialogInterface.OnClickListener {
	CancelSyncListener(final SyncMessageHandler2 handler) {owner=handler;}@Override public final void onClick(final DialogInterface dialogInterface, final int i) {dialogInterface.cancel();}final SyncMessageHandler2 owner;
}
