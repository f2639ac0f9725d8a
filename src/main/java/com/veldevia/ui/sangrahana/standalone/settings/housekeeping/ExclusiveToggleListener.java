/*
 * Click handler that keeps two check boxes mutually exclusive and shows the layout that belongs to
 * the checked box while hiding the other. It passes "1" or "0" with key 16654 to
 * ReceiptPrinter.updateItemName.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ExclusiveToggleListener implements View.OnClickListener
{
	final
	HouseKeeper keeper;

	public final
	void onClick(View v)
	{
		// only one of the two boxes stays checked; the choice is stored as "1" or "0"
		if (primaryBox.isChecked())
		{
			// Primary checked: the secondary box is cleared, the primary layout is shown, and "1"
			// is passed.
			secondaryBox.setChecked(false);
			primaryLayout.setVisibility(View.VISIBLE);
			secondaryLayout.setVisibility(View.GONE);

			ReceiptPrinter.getInstance().updateItemName(
				16654,
				"1"
			);
		}
		else
		{
			// Unchecking primary forces secondary on, so after this click secondary is checked and
			// its layout is the only one visible.
			secondaryBox.setChecked(true);
			primaryLayout.setVisibility(View.GONE);
			secondaryLayout.setVisibility(View.VISIBLE);

			ReceiptPrinter.getInstance().updateItemName(
				16654,
				"0"
			);
		}
	}

	/**
	 * The caller supplies both boxes and the layout each one governs.
	 */
	ExclusiveToggleListener(
		HouseKeeper keeper,
		CheckBox primaryBox,
		CheckBox secondaryBox,
		LinearLayout primaryLayout,
		LinearLayout secondaryLayout
	)
	{
		this.keeper = keeper;
		this.primaryBox = primaryBox;
		this.secondaryBox = secondaryBox;
		this.primaryLayout = primaryLayout;
		this.secondaryLayout = secondaryLayout;
	}

	private final
	LinearLayout primaryLayout;
	private final
	LinearLayout secondaryLayout;
	private final
	CheckBox primaryBox;
	private final
	CheckBox secondaryBox;
}
