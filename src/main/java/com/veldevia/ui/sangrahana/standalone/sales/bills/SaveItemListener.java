/*
 * Handles Save on the add-item screen. It checks the quantity and stock, checks free-item
 * availability, copies the remaining fields onto the bill item, adds the item to the shared
 * SalesBill and finishes the screen with RESULT_OK. The stock and free-item checks run only when
 * taxEnabled is false. A failed check leaves the screen open, showing either an error on
 * discountEdit or a dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SaveItemListener implements View.OnClickListener {
  
  final AddBillItemScreen screen;
  
  SaveItemListener(final AddBillItemScreen screen) {
    this.screen = screen;
  }
  
  @Override
  public void onClick(final View v) {
    try {
      
      if (!this.screen.taxEnabled) {
        // Empty or negative quantity text is rejected here. Text that does not parse throws
        // NumberFormatException, which the catch below turns into the same error.
        if (!(this.screen.discountEdit.getText().length() > 0) || Double.parseDouble(this.screen.discountEdit.getText().toString()) < 0) {
          this.screen.discountEdit.setError("Please set valid sales quantity.", this.screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
          this.screen.discountEdit.requestFocus();
          return;
        } else if (this.screen.commodity.getVolume() < Double.parseDouble(this.screen.discountEdit.getText().toString()) && this.screen.commodity.getSortIndex() == 0) {
          // For example, volume 5 and quantity 6 with sort index 0 reach this error; other sort
          // indexes skip the stock limit.
          this.screen.discountEdit.setError("Stock Available with you is only: " + this.screen.commodity.getVolume(), this.screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
          this.screen.discountEdit.requestFocus();
          return;
        }
      }
      if (!this.screen.taxEnabled) {
        // Uses the labelMap built by QuantityWatcher; any non-null message blocks the save and is
        // shown in a dialog.
        final String outOfStock = BillGenerator.getOutOfStockItems(this.screen.billItem, this.screen.labelMap);
        if (null != outOfStock) {
          final AlertDialog.Builder b = new AlertDialog.Builder(this.screen);
          b.setTitle("Insufficient Free Item");
          b.setMessage(outOfStock);
          b.setNeutralButton("Ok", new DismissListener(this));
          b.show();
          return;
        }
      }
      // priceEdit's text is stored through setHsnCode, and blank text stores an empty string.
      if (this.screen.priceEdit.length() > 0) {
        this.screen.billItem.setHsnCode(this.screen.priceEdit.getText().toString());
      } else {
        this.screen.billItem.setHsnCode("");
      }
      // Setting 8474 decides the line's selection flag. Only the text "true", in any case, selects
      // it; a missing or other value clears it, and that also clears the flag on the line's
      // children.
      if (null != (ReceiptPrinter.getInstance()).getSetting(this.screen, 8474)) {
        if (Boolean.parseBoolean((ReceiptPrinter.getInstance()).getSetting(this.screen, 8474))) {
          this.screen.billItem.setSaleItem(true);
        } else {
          this.screen.billItem.setSaleItem(false);
        }
      } else {
        this.screen.billItem.setSaleItem(false);
      }
      
      // The button is disabled before the item is added, so a further click cannot reach addItem
      // again while the screen is finishing.
      v.setClickable(false);
      SalesBill.getInstance().addItem(this.screen.billItem);
      BillGenerator.checkLineItemLimit(this.screen);
      this.screen.setResult(Activity.RESULT_OK);
      this.screen.finish();
    } catch (final NumberFormatException e) {
      this.screen.discountEdit.setError("Please set valid sales quantity.", this.screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
      this.screen.discountEdit.requestFocus();
    } catch (final Exception e) {
      // Other exceptions are only printed and the screen stays open; if one is thrown after
      // addItem, the item is already in the bill.
      e.printStackTrace();
    }
  }
}
