/*
 * Closes the payment screen with RESULT_OK and an empty intent when OK is pressed on the
 * balance-mismatch dialog, which offers no other way out.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class BalanceMismatchOkListener implements DialogInterface.OnClickListener {
    final PaymentResultHandler2 parent;

    BalanceMismatchOkListener(PaymentResultHandler2 parent) {
	this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
	Intent intent = new Intent();
	this.parent.payment.setResult(Activity.RESULT_OK, intent);
	this.parent.payment.finish();
	
    }
}
