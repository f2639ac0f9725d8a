/*
 * Treats the watched field as a manual adjustment. Each text change rounds the value into the
 * shared SalesBill's adjustment, then refreshes the grand total label, the payable field and the
 * bill's amount received. The work happens in onTextChanged, unlike the sibling watchers, which
 * use afterTextChanged.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DiscountRateWatcher
  implements TextWatcher  
{
  /**
   * Label that receives the formatted grand total after every change.
   */
  private final TextView amountText;
  final BillDiscountScreen  screen;

  DiscountRateWatcher(BillDiscountScreen screen, TextView amountText)
  {
    this.screen = screen;
    this.amountText = amountText;
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
    try
    {
      Float total;
      if (s.length() > 0) {
        total = Float.parseFloat(s.toString());
        
        // The adjustment is stored already rounded to the configured places. Empty text resets it
        // to 0.
        SalesBill.getInstance().setAdjustment(ReceiptPrinter.getInstance().roundToConfiguredPlaces(total));
      } else {
        SalesBill.getInstance().setAdjustment(0);
    }
      
      this.amountText.setText(ReceiptPrinter.getInstance().formatCurrency(screen, (float)SalesBill.getInstance().getGrandTotal()));
      screen.discountAmountField.setText(ReceiptPrinter.getInstance().formatAmount((float)SalesBill.getInstance().getPayableAmount()));
      // Any exception, including one from a non-numeric entry, goes to the empty catch below, so
      // the labels keep whatever they last showed.
      SalesBill.getInstance().setAmountReceived(((Float.parseFloat(screen.discountAmountField.getText().toString()))));
    } catch(Exception e) {	}
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public final void afterTextChanged(Editable s)
  {
  }
}
