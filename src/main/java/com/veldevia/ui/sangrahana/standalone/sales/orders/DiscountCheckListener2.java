/*
 * Copies the discount checkbox state onto the order line's discount, then redraws the shown
 * discount amount and the subtotal. The subtotal is read from the line total only after the flag
 * has been set.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DiscountCheckListener2 implements View.OnClickListener
{
	final AddOrderItemScreen screen;

	DiscountCheckListener2(AddOrderItemScreen screen)
	 {
		this.screen = screen;
	 }
	
	public final void onClick(View view) 
	{
	 if (screen.discountCheckBox.isChecked())
		 screen.orderLine.getDiscount().setEnabled(true);
      else
    	  screen.orderLine.getDiscount().setEnabled(false);
      
      AddOrderItemScreen.showDiscountAmount(screen);
      
      screen.subtotalView.setText(ReceiptPrinter.getInstance().formatCurrency(screen, (float) screen.orderLine.getLineTotal()));
	}
}
