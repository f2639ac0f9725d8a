/*
 * On click, opens CommodityEditScreen for the commodity shown on the detail screen. It passes that
 * commodityId under "COMMODITY_ID" and waits for a result with request code 1.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.content.Intent;
import android.view.View;

final class EditCommodityClickListener implements View.OnClickListener {
  final CommoditiesDetailScreen screen;

  EditCommodityClickListener(
      CommoditiesDetailScreen commoditiesDetailScreen) {
    screen = commoditiesDetailScreen;
  }

  /**
   * The byte parameter is ignored and only distinguishes this overload.
   */
  EditCommodityClickListener(CommoditiesDetailScreen commoditiesDetailScreen, byte unused) {
    this(commoditiesDetailScreen);
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(screen, CommodityEditScreen.class);
    intent.putExtra("COMMODITY_ID", screen.commodityId);
    screen.startActivityForResult(intent, 1);
  }

}
