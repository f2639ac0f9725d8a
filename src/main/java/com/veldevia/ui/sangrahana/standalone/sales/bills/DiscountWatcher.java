/*
 * Text watcher that turns the watched field's text into the percent of the bill item's
 * getDiscount() object, then refreshes the screen's totals and total label. Empty or unparsable
 * text sets the percent to 0, so the amount never keeps the previous discount.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.text.Editable;
import android.text.TextWatcher;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DiscountWatcher implements TextWatcher {
  
  final AddBillItemScreen screen;
  
  DiscountWatcher(final AddBillItemScreen screen) {
    this.screen = screen;
  }
  
  @Override
  public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
  }
  
  @Override
  public void beforeTextChanged(final CharSequence s, final int start, final int before, final int count) {
  }
  
  @Override
  public void afterTextChanged(final Editable s) {
    if (s.length() > 0) {
      try {
        this.screen.billItem.getDiscount().setPercent(Double.parseDouble(s.toString()));
      } catch (final NumberFormatException e) {
        this.screen.billItem.getDiscount().setPercent(0);
      }
    } else {
      this.screen.billItem.getDiscount().setPercent(0);
    }
    // Totals are recomputed before the label is set, so the formatted amount already includes the
    // new percent; getAmount is narrowed to float for formatCurrency.
    this.screen.updateTotals();
    this.screen.totalText.setText(ReceiptPrinter.getInstance().formatCurrency(this.screen, (float) this.screen.billItem.getAmount()));
  }
  
}
