/*
 * Switches the item list and the amount and quantity rows of the add-order-item screen between
 * shown and hidden, flipping the edit button so the next click does the opposite.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class ToggleDetailsClickListener
	implements android.view.View.OnClickListener
{

	final AddOrderItemScreen screen;

	ToggleDetailsClickListener(AddOrderItemScreen addorderitemscreen)
	{
		screen = addorderitemscreen;
	}

	@Override
	public final void onClick(View view)
	{
		// The button text holds the state, and "+" means collapsed. View.GONE
		// leaves no gap for hidden rows.
		if (screen.editButton.getText().equals("+"))
		{
			// "-" now marks the expanded state; the label must change with the rows, or the next
			// click would show them again.
			screen.editButton.setText("-");
			screen.itemList.setVisibility(View.VISIBLE);
			screen.amountRow.setVisibility(View.VISIBLE);
			screen.quantityRow.setVisibility(View.VISIBLE);
			return;
		} else
		{
			screen.editButton.setText("+");
			screen.itemList.setVisibility(View.GONE);
			screen.amountRow.setVisibility(View.GONE);
			screen.quantityRow.setVisibility(View.GONE);
			return;
		}
	}
}
