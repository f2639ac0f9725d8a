/*
 * Text watcher that checks a new quantity and applies it to the bill item, then recalculates the
 * slab discount, offer charges, tax details and the displayed total. The quantity is parsed from
 * discountEdit; the Editable is only tested for emptiness. Stock is checked only when taxEnabled
 * is false and the commodity's sort index is 0. In that case a zero volume only warns, while a
 * quantity above the volume warns and returns before anything is stored.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.text.Editable;
import android.text.TextWatcher;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class QuantityWatcher implements TextWatcher {
  
  final AddBillItemScreen screen;
  
  QuantityWatcher(final AddBillItemScreen screen) {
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
    // Starts at 0 and the empty catch keeps it, so text that does not parse is stored as quantity
    // 0.
    double quantity = 0.0;
    if (s.length() > 0) {
      
      // Returns before the item, tax details or totals are touched.
      if (this.screen.commodity == null) {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.showShortToast(this.screen, "Please Choose commodity.");
        return;
      }
      
      try {
        quantity = Double.parseDouble(this.screen.discountEdit.getText().toString());
      } catch (final NumberFormatException e) {
      }
      if (!this.screen.taxEnabled && this.screen.commodity.getSortIndex() == 0) {
        if (0.0F == this.screen.commodity.getVolume()) {
          ReceiptPrinter.getInstance();
          ReceiptPrinter.showShortToast(this.screen, "Please update stock at app home > Stock & Price.");
        } else if (this.screen.commodity.getVolume() < quantity) {
          // For example, volume 5 and quantity 6 return here, so the item keeps its previous
          // quantity and total.
          ReceiptPrinter.getInstance();
          ReceiptPrinter.showShortToast(this.screen, "Stock Available with you is:" + this.screen.commodity.getVolume() + ".");
          return;
        }
      }
      // setQuantity rounds, but the local quantity stays unrounded and is what the slab and offer
      // calls below receive.
      this.screen.billItem.setQuantity(quantity);
      
      if (this.screen.discountList != null && this.screen.discountList.size() > 0) {
        // The slab value is price × quantity; for example, price 20 and quantity 4 give 80. A price
        // that does not parse gives 0.
        double discountQt = 0.0;
        try {
          discountQt = Double.parseDouble(this.screen.quantityEdit.getText().toString()) * quantity;
        } catch (final NumberFormatException e) {
        }
        
        this.screen.billItem.getDiscount().setPercent(BillGenerator.calculateSlabDiscount(this.screen.discountList, discountQt, quantity));
        this.screen.remarksEdit.setText(this.screen.billItem.getDiscount().getPercent() + "");
        this.screen.updateTotals();
        this.screen.totalText.setText(ReceiptPrinter.getInstance().formatCurrency(this.screen, (float) this.screen.billItem.getAmount()));
      }
      
      if (this.screen.chargeList != null && this.screen.chargeList.size() > 0) {
        // The map returned by applyOffers replaces labelMap; SaveItemListener later passes it to
        // getOutOfStockItems to decide whether the save may go ahead.
        this.screen.labelMap = BillGenerator.applyOffers(this.screen.billItem, this.screen.chargeList, quantity);
        AddBillItemScreen.showCharges(this.screen);
      }
    } else {
      // Empty text sets quantity 0 but keeps the last discount percent and labelMap.
      this.screen.billItem.setQuantity(0.0);
    }
    // Reached on every path that did not return early, including empty text.
    AddBillItemScreen.showTaxDetails(this.screen);
    this.screen.updateTotals();
    this.screen.totalText.setText(ReceiptPrinter.getInstance().formatCurrency(this.screen, (float) this.screen.billItem.getAmount()));
  }
  
}
