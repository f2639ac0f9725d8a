/*
 * Text watcher that, once a commodity is chosen, sets the bill item's unit price, reapplies any
 * slab discount and refreshes tax details, totals and the total label. The value parsed is taken
 * from quantityEdit; the Editable passed in is only tested for emptiness. With no commodity it
 * shows a toast and changes nothing on the item.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.text.Editable;
import android.text.TextWatcher;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PriceWatcher implements TextWatcher {
  
  final AddBillItemScreen screen;
  
  PriceWatcher(final AddBillItemScreen screen) {
    this.screen = screen;
  }
  
  @Override
  public void afterTextChanged(final Editable s) {
    if (null != this.screen.commodity) {
      if ((s.length() > 0)) {
        double price;
        try {
          // Text that does not parse gives a price of 0 instead of an exception.
          price = Double.parseDouble(this.screen.quantityEdit.getText().toString());
        } catch (NumberFormatException e) {
          price = 0;
        }
        this.screen.billItem.setUnitPrice(price);
        if (this.screen.discountList != null && this.screen.discountList.size() > 0) {
          // Slab input is rounded quantity × rounded unit price; for example, quantity 3 and price
          // 12.5 give 37.5. calculateSlabDiscount maps that value to a percent, which is also
          // copied into remarksEdit.
          final double salePrice = ReceiptPrinter.roundToConfiguredPlaces(this.screen.billItem.quantity) * ReceiptPrinter.roundToConfiguredPlaces(this.screen.billItem.unitPrice);
          this.screen.billItem.getDiscount().setPercent(BillGenerator.calculateSlabDiscount(this.screen.discountList, salePrice, ReceiptPrinter.roundToConfiguredPlaces(this.screen.billItem.quantity)));
          this.screen.remarksEdit.setText(this.screen.billItem.getDiscount().getPercent() + "");
          this.screen.updateTotals();
          this.screen.totalText.setText(ReceiptPrinter.getInstance().formatCurrency(this.screen, (float) this.screen.billItem.getAmount()));
        }
      } else {
        // Empty text clears the price to 0 but leaves the previous slab discount percent in place.
        this.screen.billItem.setUnitPrice(0);
      }
      // Runs on both the empty and non-empty paths, so the tax details and the label always follow
      // the latest price.
      AddBillItemScreen.showTaxDetails(this.screen);
      this.screen.updateTotals();
      this.screen.totalText.setText(ReceiptPrinter.getInstance().formatCurrency(this.screen, (float) this.screen.billItem.getAmount()));
    } else {
      ReceiptPrinter.getInstance();
      ReceiptPrinter.showShortToast(this.screen, "Please Choose commodity.");
    }
  }
  
  @Override
  public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
  }
  
  @Override
  public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
  }
  
}
