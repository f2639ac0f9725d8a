package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * OK on the mismatch dialog. It returns RESULT_OK (-1) with an empty intent and closes the screen,
 * bypassing the transaction details.
 */
final class BalanceMismatchOkListener2 implements android.content.DialogInterface.OnClickListener {

	final PaymentSubmitCallback callback;

	public final void onClick(DialogInterface dialog, int which) {

		Intent intent = new Intent();
		callback.owner.setResult(Activity.RESULT_OK, intent);
		callback.owner.finish();
	}

	BalanceMismatchOkListener2(final PaymentSubmitCallback psc) {

		callback = psc;
	}
}
