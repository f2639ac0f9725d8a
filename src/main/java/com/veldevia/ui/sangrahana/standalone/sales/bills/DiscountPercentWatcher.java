/*
 * Turns a typed percentage into an absolute discount on the shared SalesBill and shows the rounded
 * amount in the card discount field. It is gated by the same setting key as the amount watcher and
 * can add a rounding adjustment. It then refreshes the payable field and the bill's amount
 * received.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DiscountPercentWatcher
  implements TextWatcher
{
  final BillDiscountScreen  screen;

  DiscountPercentWatcher(BillDiscountScreen mBillDiscountScreen)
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
	  if (!Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(
				screen, 0x4154))) {
			ReceiptPrinter.getInstance().showShortToast(screen,
					"Not enabled, Please contact manager.");
			return;
		}
	  
    try {
      if (s.length() > 0) {
    	  // The percent applies to the items total. For example, typing 10 with an items total of
    	  // 250 gives 10/100*250 = 25 as the discount.
    	  float disc = Float.parseFloat(s.toString())/100*(float)SalesBill.getInstance().getItemsTotal();
          
          SalesBill.getInstance().setDiscount(disc);
          // The field shows the rounded value while the bill keeps the unrounded disc, so the two
          // can differ in the last places.
          screen.cardDiscountField.setText(""+ReceiptPrinter.getInstance().roundToConfiguredPlaces(disc));
          if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 0x3109))) {
          	SalesBill.getInstance().setAdjustment(0);
        	screen.discountValue = ReceiptPrinter.getInstance().roundingDifference(ReceiptPrinter.getInstance().roundToConfiguredPlaces(SalesBill.getInstance().getGrandTotal()));
        	
        	SalesBill.getInstance().setAdjustment(ReceiptPrinter.getInstance().roundToConfiguredPlaces(screen.discountValue));
        	screen.amountField.setText(""+SalesBill.getInstance().getAdjustment());
          }
        } else {
          // Clearing the text resets both the bill discount and the card discount field so they
          // stay in step.
          SalesBill.getInstance().setDiscount(0);
          screen.cardDiscountField.setText("0");
         
      }
      // As in the amount watcher, payable is formatted into the field and then parsed back into
      // amount received. A parse failure there lands in the catch and leaves amount received
      // unchanged.
      screen.discountAmountField.setText(ReceiptPrinter.getInstance().formatAmount((float)SalesBill.getInstance().getPayableAmount()));
      SalesBill.getInstance().setAmountReceived(((Float.parseFloat(screen.discountAmountField.getText().toString()))));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
