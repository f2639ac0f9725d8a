/*
 * Switches the item-list, count and tax sections of the add-bill-item screen between shown and
 * hidden. The edit button's label carries the state: "+" means hidden, and a click shows the
 * sections and changes the label to "-".
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class ToggleDetailsClickListener implements
		View.OnClickListener
{
	final AddBillItemScreen screen;
	
	ToggleDetailsClickListener(AddBillItemScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void onClick(View v)
	{
		if(screen.editButton.getText().equals("+"))
		{
			screen.editButton.setText("-");
			screen.itemListLayout.setVisibility(View.VISIBLE);
			screen.countLayout.setVisibility(View.VISIBLE);
			screen.taxLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			screen.editButton.setText("+");
			screen.itemListLayout.setVisibility(View.GONE);
			screen.countLayout.setVisibility(View.GONE);
			screen.taxLayout.setVisibility(View.GONE);
		}
	}
}
