/*
 * Opens promotion details for the commodity shown on the detail screen, or shows a "No Promo."
 * toast when the list given at construction is null or empty. The category of the screen's
 * partyItem picks the target: "Amount", "Volume" and "ValueBased" open the discount details, and
 * any other value opens the offer details. Both receive the item code under "PROMO_ID".
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.setup.promotions.DiscountDetailsFromCommodity;
import com.veldevia.ui.sangrahana.standalone.setup.promotions.OfferDetailsFromCommodity;

import java.util.ArrayList;

final class PromoDetailsClickListener implements View.OnClickListener {
  /**
   * Only its size is checked; its entries are not read here.
   */
  private final ArrayList promos;
  final CommoditiesDetailScreen screen;

  PromoDetailsClickListener(CommoditiesDetailScreen commoditiesDetailScreen, ArrayList arraylist) {
    screen = commoditiesDetailScreen;
    promos = arraylist;
  }

  @Override
  public final void onClick(View view) {
    if (promos != null && promos.size() > 0) {

      // Example: category "Volume" opens DiscountDetailsFromCommodity, and any other string opens
      // OfferDetailsFromCommodity. getCategory must not return null, because equals is called on
      // its result.
      if (screen.partyItem.getCategory().equals("Amount")
          || screen.partyItem.getCategory().equals("Volume")
          || screen.partyItem.getCategory().equals("ValueBased")) {
        Intent intent = new Intent(screen,
            DiscountDetailsFromCommodity.class);
        intent.putExtra("PROMO_ID", screen.partyItem.getItemCode());
        screen.startActivity(intent);
      } else {
        Intent intent = new Intent(screen,
            OfferDetailsFromCommodity.class);
        intent.putExtra("PROMO_ID", screen.partyItem.getItemCode());
        screen.startActivity(intent);
      }
    } else {
      ReceiptPrinter.getInstance().showShortToast(screen, "No Promo.");
    }
  }

}
