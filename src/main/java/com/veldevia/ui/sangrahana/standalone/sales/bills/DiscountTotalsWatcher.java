/*
 * Records the amount tendered. Each edit sets the shared SalesBill's amount received, then shows
 * the resulting balance and grand total in two labels. Errors are shown to the user as a toast
 * with the exception message rather than printed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DiscountTotalsWatcher
  implements TextWatcher
{
  private final TextView discountText;
  private final TextView netText;
  final BillDiscountScreen  screen;

  DiscountTotalsWatcher(BillDiscountScreen mBillDiscountScreen, TextView discountText, TextView netText)
  {
    this.screen = mBillDiscountScreen;
    this.discountText = discountText;
    this.netText = netText;
  }

  @Override
  public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
  {
  }

  @Override
  public final void afterTextChanged(Editable s)
  {
    try
    {
      if (s.length() > 0) {
        // Empty input counts as nothing received, so the balance label then reflects a zero
        // payment.
        SalesBill.getInstance().setAmountReceived(Float.parseFloat(s.toString()));
      } else {
        SalesBill.getInstance().setAmountReceived(0);
      }

      // Only a zero or positive balance is written. A negative balance leaves the balance label
      // showing its previous value.
      if (SalesBill.getInstance().getBalance() >= 0.0D) {
        this.discountText.setText(ReceiptPrinter.getInstance().formatCurrency(this.screen,(float)SalesBill.getInstance().getBalance()));
      }

      this.netText.setText(ReceiptPrinter.getInstance().formatCurrency(this.screen,(float)SalesBill.getInstance().getGrandTotal()));
    } catch (Exception e) {
      ReceiptPrinter.getInstance().showShortToast(screen, e.getMessage());
    }
  }
}
