/*
 * Click listener for the about dialog's primary call icon. It asks CommonUtils whether the device
 * has telephony; if not, it shows a short toast and stops, and otherwise it places a call to a
 * fixed number from the owning screen.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

 final class CallPrimaryListener implements android.view.View.OnClickListener
{
 
    final AboutDialogClickListener parent;

    CallPrimaryListener(AboutDialogClickListener listener)
    {
        parent = listener;
    }

    public final void onClick(View view)
    {
    	
    	if (!CommonUtils.getInstance().hasTelephony(parent.optionsScreen))
    	{
    		CommonUtils.getInstance().showShortToast(parent.optionsScreen, "Device is not a phone.");
    		return;
    	}

    	// ACTION_CALL dials at once instead of opening the dialer, so it needs the CALL_PHONE
    	// permission; without it startActivity throws SecurityException.
    	Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:+91-80-55500100"));
    	parent.optionsScreen.startActivity(intent);
    }

}
