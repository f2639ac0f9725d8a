/*
 * Shows or hides the card details section as the payment spinner changes. On a Cash bill it
 * rejects the two middle choices with a warning and resets the spinner to the first entry.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import android.widget.AdapterView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PaymentTypeSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  final BillDiscountScreen  screen;

  PaymentTypeSelectedListener(BillDiscountScreen mBillDiscountScreen)
  {
    this.screen = mBillDiscountScreen;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    // Reads the spinner's own selection rather than position. getPaymentMode must not return null
    // for positions 1 and 2.
    switch (screen.paymentSpinner.getSelectedItemPosition()) {
    case 0:
    	screen.cardLayout.setVisibility(View.GONE);
    	break;
    case 1:
    	// Positions 1 and 2 share this check. When setSelection(0) changes the selection, the
    	// spinner reports it again and case 0 hides the card layout.
    	if (SalesBill.getInstance().getPaymentMode().equals("Cash")) {
    		ReceiptPrinter.getInstance().showShortToast(screen, "Check payment only for Credit Bill.");
        screen.paymentSpinner.setSelection(0);
      }
    	else
    		screen.cardLayout.setVisibility(View.VISIBLE);
      
      break;
    case 2:
      if (SalesBill.getInstance().getPaymentMode().equals("Cash"))
      {
    	  ReceiptPrinter.getInstance().showShortToast(screen, "Check payment only for Credit Bill.");
        screen.paymentSpinner.setSelection(0);
      } else {
    	  screen.cardLayout.setVisibility(View.VISIBLE);
      }
      break;
    case 3:
    	screen.cardLayout.setVisibility(View.GONE);
    	break;
    // Positions above 3 change nothing, so the card layout keeps its current visibility.
    default:
    	
    	break;
        
    }
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent)
  {
  }
}
