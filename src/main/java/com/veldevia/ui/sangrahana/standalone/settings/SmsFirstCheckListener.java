/*
 * Click handler that, when the SMS enable box is ticked, shows a short toast if ReceiptPrinter
 * reports no telephony on the device; the box stays ticked either way.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SmsFirstCheckListener implements View.OnClickListener {
	
	final SMSEmailSettingScreen screen;
	
	SmsFirstCheckListener(final SMSEmailSettingScreen screen) {
		
		this.screen = screen;
	}
	
	@Override
	public final void onClick(final View view) {
		
		if (screen.smsEnabledCheck.isChecked()) {
			ReceiptPrinter.getInstance();
			if (!ReceiptPrinter.hasTelephony(screen)) {
				ReceiptPrinter.getInstance();
				ReceiptPrinter.showShortToast(screen, "Sorry, your device is not SMS capable.");
			}
		}
	}
}
