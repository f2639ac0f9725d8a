/*
 * Turns each edit of the discount field into the order line's discount percentage, then redraws
 * the discount amount and the subtotal. Only afterTextChanged does any work; the other two
 * callbacks are empty.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DiscountTextWatcher implements TextWatcher
{
	final AddOrderItemScreen screen;

      DiscountTextWatcher(AddOrderItemScreen screen) 
      {
    	this.screen=screen;
      }
      
      public final void onTextChanged(CharSequence s, int start, int before, int count) 
      {
      }
      
      public final void beforeTextChanged(CharSequence s, int start, int count, int after) 
      {
      }

      public final void afterTextChanged(Editable s)
      {
            // The typed text is taken as the percentage. Empty text gives 0, and text that does
            // not parse (yet) also gives 0.
            if (s.length() > 0)
            {
            	try
            	{
            		screen.orderLine.getDiscount().setDiscountPercent(Double.parseDouble(s.toString()));
            	}
            	catch (NumberFormatException e)
            	{
            		screen.orderLine.getDiscount().setDiscountPercent(0);
            	}
            }
            else
            	screen.orderLine.getDiscount().setDiscountPercent(0);
            
          // Both redraws run on every path, after the percentage is stored, so an emptied field or
          // a lone "." shows the totals for 0 percent.
          AddOrderItemScreen.showDiscountAmount(screen);
          screen.subtotalView.setText(ReceiptPrinter.getInstance().formatCurrency(screen, (float) screen.orderLine.getLineTotal()));
      }
  }
