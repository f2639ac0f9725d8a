/*
 * Copies the tax checkbox state onto the order tax, then recalculates the totals and redraws the
 * subtotal from the line total. Both steps run whether the box was checked or cleared.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class TaxCheckListener2 implements View.OnClickListener
 {
	final AddOrderItemScreen screen;
	
	TaxCheckListener2(AddOrderItemScreen screen)  
     {            
        this.screen = screen;
     }

	public final void onClick(View view) 
     {
          if (screen.taxCheckBox.isChecked()) 
        		  screen.orderTax.setTaxEnabled(true);
          else 
        		  screen.orderTax.setTaxEnabled(false); 
        
          
          screen.recalculateTotals();
          
          screen.subtotalView.setText(ReceiptPrinter.getInstance().formatCurrency(screen, (float) screen.orderLine.getLineTotal()));
     }
}
