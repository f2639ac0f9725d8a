/*
 * On click, finishes the ClientWiseTax activity it was built with.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

final class FinishClientWiseTaxClickListener implements
		android.view.View.OnClickListener {
	final ClientWiseTax tax;

	FinishClientWiseTaxClickListener(ClientWiseTax aClientWiseTax) {
		super();
		tax = aClientWiseTax;
	}

	/**
	 * The byte argument is ignored; this delegates to the one-argument constructor.
	 */
	FinishClientWiseTaxClickListener(ClientWiseTax tax, byte unused) {
		this(tax);
	}

	public final void onClick(View view) {
		tax.finish();
	}
}
