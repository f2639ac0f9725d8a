/*
 * On click, shows a list dialog titled with the TaxesList screen's title and filled from a
 * string-array resource. A picked entry goes to TaxesOptionsItemClickListener, and Cancel goes to
 * DismissDialogClickListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;

final class ReportOptionsClickListener implements android.view.View.OnClickListener {
	final TaxesList taxesList;

	private ReportOptionsClickListener(TaxesList aTaxesList) {
		super();
		taxesList = aTaxesList;
	}

	/**
	 * The byte argument is ignored; this is the constructor callable outside the class.
	 */
	ReportOptionsClickListener(TaxesList taxesList, byte unused) {
		this(taxesList);
	}

	public final void onClick(View view) {
		Resources aRes = taxesList.getResources();
		String[] items = aRes.getStringArray(2131230764);
		AlertDialog.Builder ad = new AlertDialog.Builder(taxesList);
		CharSequence title = taxesList.getTitle();
		ad.setTitle(title.toString());
		TaxesOptionsItemClickListener selectionListener = new TaxesOptionsItemClickListener(
				this);
		// Entry positions must match the indexes 0 to 4 that TaxesOptionsItemClickListener
		// switches on.
		ad.setItems(items, selectionListener);
		ad.setNegativeButton("Cancel", new DismissDialogClickListener(this));
		ad.show();
	}
}
