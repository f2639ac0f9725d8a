/*
 * Recomputes the order line when the watched field changes. The quantity is read from
 * discountInput and the price from quantityInput. The slab discount is then recomputed and, when
 * extra offers exist, the free items are rebuilt before the totals are redrawn.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PriceTextWatcher implements TextWatcher
{
	final AddOrderItemScreen screen;
	 
	PriceTextWatcher(AddOrderItemScreen screen) 
      {
          this.screen = screen;
      }
	
	public final void onTextChanged(CharSequence s, int start, int before, int count) 
      {
      }

      public final void beforeTextChanged(CharSequence s, int start, int count, int after)
      {
      }

      public final void afterTextChanged(Editable s)
      {
    	  double value = 0;
    	  if (s.length() > 0)
            {
    	    // With no commodity chosen, a non-empty edit only shows a toast and returns before the
    	    // quantity or totals change; an empty edit still resets the quantity to 0.
    	    if (screen.commodity == null)
    	    {
    	    	ReceiptPrinter.getInstance().showShortToast(screen, "Please Choose commodity.");
      		  return;
      	   }
      		  try
              {
                // The value is read from discountInput, not from s; text that does not parse
                // leaves it at 0.
                value = Double.parseDouble(screen.discountInput.getText().toString());
              }
      		  catch (NumberFormatException ex) {}
            screen.orderLine.setQuantity(value);
            
            if (screen.discounts != null && screen.discounts.size() > 0)
            {
            	// The unit price here is unrounded, unlike in QuantityTextWatcher2, and
            	// quantityInput text that does not parse counts as 0.
            	double amount 		= 0;
            	try
            	{
            		amount = Double.parseDouble(screen.quantityInput.getText().toString()) * value;
            	}
            	catch (NumberFormatException ex) {}
            	double discount 	= MarginCalculator.calculateDiscount(screen.discounts, amount , value);
            	screen.orderLine.getDiscount().setDiscountPercent(discount);

              screen.noteInput.setText(screen.orderLine.getDiscount().getDiscountPercent() + "");
              AddOrderItemScreen.showDiscountAmount(screen);
              screen.subtotalView.setText(ReceiptPrinter.getInstance().formatCurrency(screen, (float) screen.orderLine.getLineTotal()));
            }

            if (screen.extraItems != null && screen.extraItems.size() > 0)
            {
            	// Rebuilds the free items for the new quantity and stores the returned map of
            	// stock left per promo name in unitNames.
            	screen.unitNames = MarginCalculator.buildOrderItems(screen.orderLine, screen.extraItems, value);
            	AddOrderItemScreen.showTaxEntries(screen);
            }
            }
            else
              screen.orderLine.setQuantity(0);

            // These run on both paths, so the discount amount and subtotal are redrawn even when
            // the field is cleared.
            screen.recalculateTotals();
            
          AddOrderItemScreen.showDiscountAmount(screen);
          screen.subtotalView.setText(ReceiptPrinter.getInstance().formatCurrency(screen, (float) screen.orderLine.getLineTotal()));
      }
  }
