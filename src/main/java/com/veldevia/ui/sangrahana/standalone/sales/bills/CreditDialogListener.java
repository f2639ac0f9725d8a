/*
 * Shows dialog 0 only when the session's payment mode is exactly Credit; getPaymentMode must not
 * return null here.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class CreditDialogListener implements View.OnClickListener {

	final BillHeaderScreen screen;

	CreditDialogListener(BillHeaderScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final View view) {
		if (screen.session.getPaymentMode().equals("Credit"))
			screen.showDialog(0);
	}
}
