/*
 * Closes the customer SIM status screen when the view this listener is attached to is clicked, by
 * finishing that activity.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

final class CustomerSimStatusCloseListener implements View.OnClickListener {

  /**
   * Activity finished on click; set once at construction.
   */
  final CustomerSIMStatusScreen screen;

  CustomerSimStatusCloseListener(final CustomerSIMStatusScreen screen_) {
    this.screen = screen_;
  }

  CustomerSimStatusCloseListener(final CustomerSIMStatusScreen screen_, final byte b) {
    this(screen_);
  }

  @Override
  public final void onClick(final View view) {
    this.screen.finish();
  }

}
