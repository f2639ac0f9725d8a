package com.veldevia.ui.sangrahana.standalone.sales;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;

final class BluetoothEnableListener implements DialogInterface.OnClickListener {
    final SalesOptionsScreen screen;

    BluetoothEnableListener(SalesOptionsScreen screen) {
        this.screen = screen;
    }

    /**
     * Turns the adapter off, polls every 500 ms off the UI thread until it reports disabled, then
     * asks the user to enable it again. The result comes back under request code 99.
     */
    public final void onClick(DialogInterface dialog, int which) {
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            BluetoothAdapter.getDefaultAdapter().disable();
        }
        new Thread(() -> {
            try {
                while (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    Thread.sleep(500L);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            screen.runOnUiThread(() -> screen.startActivityForResult(enableBtIntent, 99));
        }).start();
    }
}
