/*
 * Recomputes the cost field whenever the watched text changes. It treats the new text as a percent
 * and combines it with the selling price through CommodityAddScreen.applyMarkup. All work is
 * skipped while the screen's updatingPercent flag is set, and the screen's locked flag stays true
 * for the length of this update.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.text.Editable;
import android.text.TextWatcher;

final class CalculatedFieldWatcher implements TextWatcher {
  final CommodityAddScreen screen;

  CalculatedFieldWatcher(CommodityAddScreen commodityAddScreen) {
    screen = commodityAddScreen;
  }

  @Override
  public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    // When updatingPercent is true the edit is ignored entirely, and locked is left as it was.
    if (!screen.updatingPercent) {
      screen.locked = true;

      // Blank text or a lone "." counts as no percent, and cost then mirrors the selling price
      // text. Example: percent "" with price "40" gives cost "40".
      if (!charsequence.toString().trim().equals("")
          && !charsequence.toString().trim().equals(".")) {
        float f = Float.parseFloat(charsequence.toString());
        // If the price is blank or ".", the cost field is left unchanged. Otherwise cost becomes
        // the string form of applyMarkup(price, percent).
        if (screen.sellingPriceField.getText().toString().trim()
            .equals("")
            || screen.sellingPriceField.getText().toString().trim()
                .equals(".")) {
        } else {
          screen.costField.setText("".concat(String
              .valueOf(CommodityAddScreen.applyMarkup(
                  Float.parseFloat(screen.sellingPriceField
                      .getText().toString()), f))));
        }
      } else {
        screen.costField.setText(screen.sellingPriceField.getText());
      }
      screen.locked = false;
    }
  }

  @Override
  public final void afterTextChanged(Editable editable) {
  }

  @Override
  public final void beforeTextChanged(CharSequence charsequence, int i, int j,
      int k) {
  }

}
