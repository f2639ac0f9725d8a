/*
 * Recomputes the order line when the watched field changes, taking its text as the unit price.
 * When discount slabs exist, it recomputes the slab discount from rounded quantity times rounded
 * price and shows the percent in noteInput. The line is then recalculated, and its discount amount
 * and subtotal are redrawn.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class QuantityTextWatcher2 implements TextWatcher
{
	final AddOrderItemScreen screen;
	
	QuantityTextWatcher2(AddOrderItemScreen screen) 
    {
		this.screen=screen;
    }
	
      
      public final void afterTextChanged(final Editable s)
      {
    	  // Without a chosen commodity, every edit, empty or not, only shows a toast and leaves
    	  // the line unchanged.
    	  if (screen.commodity == null)
    	  {
    		  ReceiptPrinter.getInstance().showShortToast(screen, "Please Choose commodity.");
    		  return;
    	  }
    	  
            if (s.length() > 0 && !".".equals(s.toString()) && !"-".equals(s.toString()))
            {
              // This field's text becomes the unit price. A lone "." or "-" is treated as empty
              // above; other text that does not parse throws here.
              screen.orderLine.setUnitPrice(Double.parseDouble(screen.quantityInput.getText().toString()));

              if (screen.discounts != null && screen.discounts.size() > 0)
              {
            	  // Example: a quantity of 4 at a price of 250 gives an amount of 1000, which the
            	  // slabs turn into a percentage stored on the line's discount.
            	  double amount = ReceiptPrinter.roundToConfiguredPlaces(screen.orderLine.quantity) * ReceiptPrinter.roundToConfiguredPlaces(screen.orderLine.unitPrice);
                  double discount = MarginCalculator.calculateDiscount(screen.discounts, amount, ReceiptPrinter.roundToConfiguredPlaces(screen.orderLine.quantity));
                  screen.orderLine.getDiscount().setDiscountPercent(discount);
                  
                screen.noteInput.setText(screen.orderLine.getDiscount().getDiscountPercent() + "");
                AddOrderItemScreen.showDiscountAmount(screen);
                screen.subtotalView.setText(ReceiptPrinter.getInstance().formatCurrency(screen, (float) screen.orderLine.getLineTotal()));
                }
            }
            else
              screen.orderLine.setUnitPrice(0);

            // These run on every path past the commodity check, so clearing the field still
            // redraws a line with a zero price.
            screen.recalculateTotals();
            AddOrderItemScreen.showDiscountAmount(screen);
            screen.subtotalView.setText(ReceiptPrinter.getInstance().formatCurrency(screen, (float) screen.orderLine.getLineTotal()));
      }
      
      
      
      public final void beforeTextChanged(CharSequence s, int start, int count, int after) 
      {
      }

      public final void onTextChanged(CharSequence s, int start, int before, int count)
      {
      }
}
