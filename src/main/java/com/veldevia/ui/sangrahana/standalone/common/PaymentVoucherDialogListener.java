package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.settings.VoucherSettingEditScreen;

/**
 * OK on the expired payment voucher number dialog: opens the voucher setting editor for
 * series 4098, unless the app runs in managed (option-one) mode.
 */
final class PaymentVoucherDialogListener implements DialogInterface.OnClickListener {
	final ReceiptPrinter helper;
	private final Activity activity;

	PaymentVoucherDialogListener(ReceiptPrinter ownerRef, final Activity activity) {
		helper = ownerRef;
		this.activity = activity;
	}

	public final void onClick(final DialogInterface d, final int which) {
		if (!helper.isOptionOneEnabled(activity)) {
			Intent intent = new Intent(activity, VoucherSettingEditScreen.class);
			intent.putExtra("ID", 4098);
			activity.startActivity(intent);
		}
	}
}
