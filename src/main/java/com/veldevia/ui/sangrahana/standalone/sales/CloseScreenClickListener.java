/*
 * Finishes the transaction details screen when the close control is clicked, without setting any
 * result first.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.view.View;

final class CloseScreenClickListener
implements View.OnClickListener
{
	final TransactionDetailsScreen screen;

	CloseScreenClickListener(TransactionDetailsScreen screen) {
		this.screen = screen;
	}

	CloseScreenClickListener(TransactionDetailsScreen screen, byte unused) {
		this(screen);
	}

	@Override
	public final void onClick(View v) {
		screen.finish();
	}
}
