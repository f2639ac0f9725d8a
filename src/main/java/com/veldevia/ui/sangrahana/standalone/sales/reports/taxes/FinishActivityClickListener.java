/*
 * On click, finishes the TaxesList activity that created it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

final class FinishActivityClickListener implements android.view.View.OnClickListener {
	final TaxesList taxesList;

	private FinishActivityClickListener(TaxesList aTaxesList) {
		super();
		taxesList = aTaxesList;
	}

	/**
	 * The byte argument is ignored; this is the constructor callable outside the class.
	 */
	FinishActivityClickListener(TaxesList taxesList, byte unused) {
		this(taxesList);
	}

	public final void onClick(View view) {
		taxesList.finish();
	}
}
