/*
 * Toggles the flavour row, using the remove button's label as its only state. A "+" label opens
 * the row and switches the label to "-"; any other label closes the row.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class ExpandClickListener implements View.OnClickListener 
{
	final AddOrderItemScreen screen;

	ExpandClickListener(AddOrderItemScreen screen) 
	{
	    this.screen = screen;
	}
	
	public final void onClick(View view) 
	{
		if (screen.removeButton.getText().equals("+"))
	    {
	      screen.removeButton.setText("-");
	      screen.flavourRow.setVisibility(View.VISIBLE);
	    } 
	    else
	    {
	      screen.removeButton.setText("+");
	      screen.flavourRow.setVisibility(View.GONE);
	    }

	    // Totals are recomputed whether the row opened or closed.
	    screen.recalculateTotals();
    }
}
