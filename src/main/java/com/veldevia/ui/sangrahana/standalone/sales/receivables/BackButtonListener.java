/*
 * Closes the SalesGroupPaymentContinue screen it was built with whenever the view it is attached
 * to is clicked, by calling finish on that screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;

final class BackButtonListener implements android.view.View.OnClickListener {

	final SalesGroupPaymentContinue owner;

	public final void onClick(View view) {

		owner.finish();
	}

	private BackButtonListener(final SalesGroupPaymentContinue owner) {

		this.owner = owner;
	}

	BackButtonListener(final SalesGroupPaymentContinue sgp, final byte marker) {

		this(sgp);
	}
}
