/*
 * Clears the retailer screen's customer number search box when its view is clicked, by setting the
 * box's text to an empty string.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

final class SearchClearClickListener implements View.OnClickListener {
  final SIMSalesOfARetailer screen;

  @Override
  public final void onClick(final View view) {
    this.screen.customerNumberBox.setText("");
  }

  SearchClearClickListener(final SIMSalesOfARetailer screen_) {
    this.screen = screen_;
  }
}
