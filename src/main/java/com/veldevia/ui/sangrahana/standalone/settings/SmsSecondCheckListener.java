/*
 * Same telephony check as SmsFirstCheckListener but driven by the email enable box. Ticking it on
 * a device without telephony shows the SMS warning and leaves the box ticked.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SmsSecondCheckListener implements View.OnClickListener {
	
	final SMSEmailSettingScreen screen;
	
	SmsSecondCheckListener(final SMSEmailSettingScreen screen) {
		
		this.screen = screen;
	}
	
	@Override
	public final void onClick(final View view) {
		
		if (screen.emailEnabledCheck.isChecked()) {
			ReceiptPrinter.getInstance();
			if (!ReceiptPrinter.hasTelephony(screen)) {
				ReceiptPrinter.getInstance();
				ReceiptPrinter.showShortToast(screen, "Sorry, your device is not SMS capable.");
			}
		}
	}
}
