/*
 * Stores the typed value as the tax on the shared SalesBill and refreshes the screen's payable
 * field from it. Empty text sets the tax to 0, and a parse failure is printed with the bill
 * unchanged.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DiscountValueWatcher
  implements TextWatcher
{
  final BillDiscountScreen  screen;

  DiscountValueWatcher(BillDiscountScreen mBillDiscountScreen)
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
    try
    { 
      if (s.length() > 0) {
        SalesBill.getInstance().setTax(Float.parseFloat(s.toString()));
      }
      else {
        SalesBill.getInstance().setTax(0);
      }
      // Unlike the discount watchers, this does not update amount received, so that value stays as
      // last set elsewhere.
      screen.discountAmountField.setText(ReceiptPrinter.getInstance().formatAmount((float)SalesBill.getInstance().getPayableAmount()));
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
}
