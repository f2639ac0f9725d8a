package com.veldevia.ui.sangrahana.standalone.common;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Turns Bluetooth off, waits until it is off, then asks the user to turn it back on.
 */
final class BluetoothDisableListener implements DialogInterface.OnClickListener {

	final OptionsScreen screen;

	BluetoothDisableListener(
			final OptionsScreen screenRef) {

		this.screen = screenRef;
	}

	@SuppressWarnings("hiding")
	public final void onClick(
			final DialogInterface dialog,
			final int id) {

		if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
			BluetoothAdapter.getDefaultAdapter().disable();
		}

		// Wait, off the UI thread, until the adapter is off before asking to enable it again
		new Thread(() -> {
			try {
				while (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
					// Polls every 500 ms. An interrupt ends the wait and the enable request still
					// follows.
					Thread.sleep(500);
				}
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}

			final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			// Request code 99 identifies this request in the screen's onActivityResult.
			this.screen.runOnUiThread(() -> this.screen.startActivityForResult(
					enableBtIntent,
					99));
		}).start();
	}
}
