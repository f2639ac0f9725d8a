/*
 * Dialog button handler that starts VoucherSettingEditScreen with an ID extra of 4097, unlike the
 * create handler's 4099, gated on isOptionOneEnabled returning false.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.settings.VoucherSettingEditScreen;

@SuppressWarnings("hiding")
final class VoucherSettingEditListener implements DialogInterface.OnClickListener {
final ReceiptPrinter helper;
	private final Activity activity;

	VoucherSettingEditListener(ReceiptPrinter ownerRef, final Activity activity) {
		helper = ownerRef;
		
		this.activity = activity;
	}

	public final void onClick(final DialogInterface d , final int which) {
		// When the helper reports the option enabled, no screen is started.
		if(!helper.isOptionOneEnabled(activity)) {

			Intent intent = new Intent(activity, VoucherSettingEditScreen.class);
			intent.putExtra("ID", 4097);
			activity.startActivity(intent);
		}
	}
}
