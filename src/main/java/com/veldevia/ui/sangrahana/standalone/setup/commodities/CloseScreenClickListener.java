/*
 * Closes the commodity detail screen when the attached view is clicked, by calling finish on the
 * screen passed in.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.view.View;

final class CloseScreenClickListener implements View.OnClickListener {
  final CommoditiesDetailScreen screen;

  CloseScreenClickListener(
      CommoditiesDetailScreen commoditiesDetailScreen) {
    screen = commoditiesDetailScreen;
  }

  /**
   * The byte argument is ignored, and this only delegates to the one-argument constructor.
   */
  CloseScreenClickListener(CommoditiesDetailScreen commoditiesDetailScreen, byte unused) {
    this(commoditiesDetailScreen);
  }

  @Override
  public final void onClick(View v) {
    screen.finish();
  }

}
