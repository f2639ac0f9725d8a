/*
 * Calls finish on the SalesGroupPayment screen it holds whenever the view it is attached to is
 * clicked, closing that screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;

final class BackClickListener implements android.view.View.OnClickListener {

	final SalesGroupPayment owner;

	public final void onClick(View view) {

		owner.finish();
	}

	private BackClickListener(final SalesGroupPayment owner) {

		this.owner = owner;
	}

	BackClickListener(final SalesGroupPayment sg, final byte marker) {

		this(sg);
	}
}
