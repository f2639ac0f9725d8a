/*
 * Click handler that shows or hides itemTaxLayout, using the applyTaxButton label as the state:
 * "+" means hidden, "-" means shown.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class ExpandToggleListener2 implements View.OnClickListener {
  
  final AddBillItemScreen screen;
  
  ExpandToggleListener2(final AddBillItemScreen screen) {
    this.screen = screen;
  }
  
  @Override
  public void onClick(final View view) {
    // Showing the section also calls updateTotals so it opens with current figures; hiding it only
    // changes visibility and leaves totals as they are.
    if (this.screen.applyTaxButton.getText().equals("+")) {
      this.screen.applyTaxButton.setText("-");
      this.screen.itemTaxLayout.setVisibility(View.VISIBLE);
      this.screen.updateTotals();
    } else {
      this.screen.applyTaxButton.setText("+");
      this.screen.itemTaxLayout.setVisibility(View.GONE);
    }
  }
}
