/*
 * Holds the title, date and name text views of one summary row for the retailer-wise SIM sale
 * screen, so lookups happen once per row.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.widget.TextView;

final class SimSaleSummaryViewHolder {
  TextView titleView;
  TextView dateView;
  TextView nameView;
  final RetailerWiseSIMSaleScreen screen;

  private SimSaleSummaryViewHolder(final RetailerWiseSIMSaleScreen screen_) {
    this.screen = screen_;
  }

  SimSaleSummaryViewHolder(final RetailerWiseSIMSaleScreen screen_, final byte b) {
    this(screen_);
  }
}
