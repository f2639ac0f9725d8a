/*
 * Dialog button handler that opens VoucherSettingEditScreen with an ID extra of 4099, but only
 * when the helper's isOptionOneEnabled check on the activity returns false.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.settings.VoucherSettingEditScreen;

@SuppressWarnings("hiding")
final class VoucherSettingCreateListener implements DialogInterface.OnClickListener {
final ReceiptPrinter helper;
	private final Activity activity;

	VoucherSettingCreateListener(ReceiptPrinter ownerRef, final Activity activity) {
		helper = ownerRef;
		
		this.activity = activity;
	}

	public final void onClick(final DialogInterface d , final int which) {
		// When the check returns true, the click has no further effect here.
		if(!helper.isOptionOneEnabled(activity)) {
			Intent intent = new Intent(activity, VoucherSettingEditScreen.class);
			intent.putExtra("ID", 4099);
			activity.startActivity(intent);
		}
	}
}
