/*
 * Finishes the cancel screen without a result, so the details screen gets RESULT_CANCELED rather
 * than the RESULT_OK that a successful cancel sends.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.view.View;

final class FinishScreenClickListener2
implements View.OnClickListener
{
	final SalesTransactionCancelScreen screen;

	FinishScreenClickListener2(SalesTransactionCancelScreen screen) {
		this.screen = screen;
	}

	FinishScreenClickListener2(SalesTransactionCancelScreen screen, byte unused) {
		this(screen);
	}

	@Override
	public final void onClick(View v) {
		screen.finish();
	}
}
