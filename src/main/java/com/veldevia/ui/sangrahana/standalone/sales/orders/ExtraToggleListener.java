/*
 * Toggles the discount section, using the add button's label as its state. A "+" label opens the
 * section, switches the label to "-" and fills in the tax details; any other label hides the
 * section again.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class ExtraToggleListener implements View.OnClickListener
{
	final AddOrderItemScreen screen;
	
	ExtraToggleListener(AddOrderItemScreen screen) 
	{
		this.screen=screen;
	}
	
      public final void onClick(View view) 
      {
    	  if (screen.addButton.getText().equals("+"))
          {
            screen.addButton.setText("-");
            screen.discountSection.setVisibility(View.VISIBLE);
            AddOrderItemScreen.showTaxDetails(screen);
          } 
          else
          {
            screen.addButton.setText("+");
            screen.discountSection.setVisibility(View.GONE);
          }
      }
}
