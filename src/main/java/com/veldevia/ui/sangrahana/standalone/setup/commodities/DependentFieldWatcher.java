/*
 * Recomputes the cost field when the watched text, used here as the price, changes. It combines
 * that price with the percent field through CommodityAddScreen.applyMarkup. The screen's
 * suppressWatcher flag is held true for the whole update and cleared at the end.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.text.Editable;
import android.text.TextWatcher;

final class DependentFieldWatcher implements TextWatcher {
  final CommodityAddScreen screen;

  DependentFieldWatcher(CommodityAddScreen commodityAddScreen) {
    screen = commodityAddScreen;
  }

  @Override
  public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    screen.suppressWatcher = true;
    // Blank or "." price input, or a blank or "." percent, falls back to copying the selling price
    // field into cost.
    if (!charsequence.toString().trim().equals("")
        && !charsequence.toString().trim().equals(".")) {
      float f1 = Float.parseFloat(charsequence.toString());
      if (screen.percentField.getText().toString().trim().equals("")
          || screen.percentField.getText().toString().trim().equals(".")) {
        screen.costField.setText(screen.sellingPriceField.getText());
      } else {
        // Example: price "100" with percent "10" sets cost to String.valueOf(applyMarkup(100.0,
        // 10.0)).
        float f = Float.parseFloat(screen.percentField.getText()
            .toString().trim());
        screen.costField.setText("".concat(String.valueOf(CommodityAddScreen
            .applyMarkup(f1, f))));
      }
    } else {
      screen.costField.setText(screen.sellingPriceField.getText());
    }
    screen.suppressWatcher = false;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
  }

  @Override
  public final void beforeTextChanged(CharSequence charsequence, int i, int j,
      int k) {
  }

}
