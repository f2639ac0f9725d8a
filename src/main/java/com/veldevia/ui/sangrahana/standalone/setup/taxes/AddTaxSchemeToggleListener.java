/*
 * Shows or hides the date-range layout on AddTaxScheme when clicked. The layout is hidden while
 * the default checkbox is checked and shown again once it is unchecked.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.view.View;
import android.widget.LinearLayout;

final class AddTaxSchemeToggleListener implements View.OnClickListener {

	AddTaxSchemeToggleListener(AddTaxScheme addtaxscheme, LinearLayout linearlayout) {
		super();
		dateLayout = linearlayout;
		owner = addtaxscheme;
	}

	@Override
	public final void onClick(View view) {
		// View.GONE, so the hidden layout takes no space.
		if (owner.defaultCheckBox.isChecked())
			dateLayout.setVisibility(View.GONE);
		else
			dateLayout.setVisibility(View.VISIBLE);
	}

	private final LinearLayout dateLayout;
	final AddTaxScheme owner;
}
