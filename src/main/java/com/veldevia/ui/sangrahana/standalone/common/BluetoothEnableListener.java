package com.veldevia.ui.sangrahana.standalone.common;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;

 final class BluetoothEnableListener implements android.content.DialogInterface.OnClickListener
{
 
    final OptionsScreen optionsScreen;

    BluetoothEnableListener(OptionsScreen optionsScreen)
    {
        this.optionsScreen = optionsScreen;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    	
    	// Turns the adapter off and polls every 500 ms, off the UI thread, until it reports
    	// disabled. The enable request below then starts from off.
    	if(BluetoothAdapter.getDefaultAdapter().isEnabled())
    	BluetoothAdapter.getDefaultAdapter().disable();
    	 
    	new Thread(() -> {
	    	try {
				while(BluetoothAdapter.getDefaultAdapter().isEnabled()){
					Thread.sleep(500);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			} 
    	
	    	Intent btIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
	    	// The result comes back through onActivityResult with request code 99.
	    	optionsScreen.runOnUiThread(() -> optionsScreen.startActivityForResult(btIntent, 99));
    	}).start();
    }
}
