/*
 * Keeps the shared SalesBill in step as the discount amount is edited. When a setting allows it,
 * the typed amount becomes the bill discount, and an optional rounding adjustment is worked out
 * again. The screen's payable field and the bill's amount received are then refreshed from the
 * result. Only afterTextChanged does any work.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DiscountAmountWatcher
  implements TextWatcher
{
  final BillDiscountScreen  screen;

  DiscountAmountWatcher(BillDiscountScreen mBillDiscountScreen)
  {
    this.screen = mBillDiscountScreen;
  }

  @Override
  public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence charsequence, int i, int j,
      int k)
  {
  }

  @Override
  public final void afterTextChanged(Editable s)
  {
	  // When the setting read with this key does not parse as true, the edit is not applied and
	  // only a toast shows, so the bill keeps its previous discount.
	  if (!Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(
				screen, 0x4154))) {
			ReceiptPrinter.getInstance().showShortToast(screen,
					"Not enabled, Please contact manager.");
			return;
		}
	  
    try {
      // Empty text resets the discount to 0. Text that is not a number throws in parseFloat before
      // the bill changes, and the catch only prints it.
      if (s.length() > 0) {
    	  SalesBill.getInstance().setDiscount(Float.parseFloat(s.toString()));
          if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 0x3109))) {
          	// The adjustment is cleared before the grand total is read, so the rounding difference
          	// taken next is measured with a zero adjustment, and that difference becomes the new
          	// adjustment.
          	SalesBill.getInstance().setAdjustment(0);
        	screen.discountValue = ReceiptPrinter.getInstance().roundingDifference(ReceiptPrinter.getInstance().roundToConfiguredPlaces(SalesBill.getInstance().getGrandTotal()));
        	
        	SalesBill.getInstance().setAdjustment(ReceiptPrinter.getInstance().roundToConfiguredPlaces(screen.discountValue));
        	screen.amountField.setText(""+SalesBill.getInstance().getAdjustment());
          }
      } else {
   	      SalesBill.getInstance().setDiscount(0);
      }
      screen.discountAmountField.setText(ReceiptPrinter.getInstance().formatAmount((float)SalesBill.getInstance().getPayableAmount()));
      // Amount received is parsed back from the formatted text just written, so it matches what
      // the field shows. If that text does not parse, the catch below runs and amount received
      // keeps its old value.
      SalesBill.getInstance().setAmountReceived(((Float.parseFloat(screen.discountAmountField.getText().toString()))));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
