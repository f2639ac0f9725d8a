/*
 * Finishes the retailer SIM sales activity on click, which closes that screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

final class RetailerSimSalesCloseListener implements View.OnClickListener {

  final SIMSalesOfARetailer screen;

  /**
   * Private; other classes build this listener through the two-argument constructor, which
   * delegates here.
   */
  private RetailerSimSalesCloseListener(final SIMSalesOfARetailer screen_) {
    this.screen = screen_;
  }

  RetailerSimSalesCloseListener(final SIMSalesOfARetailer screen_, final byte b) {
    this(screen_);
  }

  @Override
  public final void onClick(final View view) {
    this.screen.finish();
  }

}
