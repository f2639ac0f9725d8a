/*
 * On click, opens a list dialog titled with the ClientWiseTax screen's title and filled from a
 * string-array resource. A chosen entry is handled by ClientWiseTaxOptionsItemListener, and Cancel
 * by ClientWiseTaxOptionsDismissListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;

final class ClientWiseTaxOptionsClickListener implements
		android.view.View.OnClickListener {
	final ClientWiseTax tax;

	ClientWiseTaxOptionsClickListener(ClientWiseTax aClientWiseTax) {
		super();
		tax = aClientWiseTax;
	}

	/**
	 * The byte argument is ignored; this delegates to the one-argument constructor.
	 */
	ClientWiseTaxOptionsClickListener(ClientWiseTax tax, byte unused) {
		this(tax);
	}

	public final void onClick(View view) {
		Resources aRes = tax.getResources();
		String[] items = aRes.getStringArray(2131230763);

		AlertDialog.Builder ad = new AlertDialog.Builder(tax);
		CharSequence title = tax.getTitle();
		ad.setTitle(title.toString());

		ClientWiseTaxOptionsItemListener selectionListener = new ClientWiseTaxOptionsItemListener(
				this);
		// Entry positions must line up with the indexes 0 to 3 that
		// ClientWiseTaxOptionsItemListener switches on.
		ad.setItems(items, selectionListener);

		ad.setNegativeButton("Cancel", new ClientWiseTaxOptionsDismissListener(
				this));
		ad.show();
	}
}
