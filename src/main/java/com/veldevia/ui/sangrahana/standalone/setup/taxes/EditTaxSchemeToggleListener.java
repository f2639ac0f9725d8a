/*
 * Shows or hides the date-range layout on EditTaxScheme when clicked. The layout is hidden while
 * the default checkbox is checked, using GONE so it takes no space, and shown otherwise.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.view.View;
import android.widget.LinearLayout;

final class EditTaxSchemeToggleListener implements
		android.view.View.OnClickListener {

	EditTaxSchemeToggleListener(EditTaxScheme edittaxscheme, LinearLayout linearlayout) {
		super();
		dateLayout = linearlayout;
		owner = edittaxscheme;
	}

	@Override
	public final void onClick(View view) {
		if (owner.defaultCheckBox.isChecked())
			dateLayout.setVisibility(View.GONE);
		else
			dateLayout.setVisibility(View.VISIBLE);
	}

	private final LinearLayout dateLayout;
	final EditTaxScheme owner;
}
