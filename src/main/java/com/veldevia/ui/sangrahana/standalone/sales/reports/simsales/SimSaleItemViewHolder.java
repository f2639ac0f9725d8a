/*
 * Caches one sale row's child views, so the adapter looks them up once per inflated row and reuses
 * them when Android recycles that row.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.widget.ImageButton;
import android.widget.TextView;

final class SimSaleItemViewHolder {
  TextView titleView;
  TextView dateView;
  TextView nameView;
  TextView detailView;
  ImageButton statusImage;
  final SIMSalesOfARetailer screen;

  private SimSaleItemViewHolder(final SIMSalesOfARetailer screen_) {
    this.screen = screen_;
  }

  SimSaleItemViewHolder(final SIMSalesOfARetailer screen_, final byte b) {
    this(screen_);
  }
}
