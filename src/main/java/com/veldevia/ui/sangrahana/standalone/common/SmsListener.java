/*
 * Click listener for the about dialog's SMS icon. It refuses with a short toast when the device
 * has no telephony, and otherwise opens an ACTION_VIEW intent on an sms: URI so the messaging app
 * opens with a fixed number filled in.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SmsListener implements android.view.View.OnClickListener
{

	final AboutDialogClickListener parent;

	SmsListener(AboutDialogClickListener listener)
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

		Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:+91-5550100200"));
		parent.optionsScreen.startActivity(smsIntent);
	}
}
