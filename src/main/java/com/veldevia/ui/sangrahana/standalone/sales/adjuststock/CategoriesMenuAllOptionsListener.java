/*
 * Handles a choice from the fullest categories menu, the nine-entry allItems list that has both
 * the sales priority and sales target entries. Each index starts an activity from the
 * StockCategories host, mostly through startActivityForResult, so the host can tell the returning
 * screens apart by request code.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class CategoriesMenuAllOptionsListener implements DialogInterface.OnClickListener {
    final CategoriesMenuClickListener menu;

    CategoriesMenuAllOptionsListener(CategoriesMenuClickListener menu) {
        this.menu = menu;
        return;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's index, so these case numbers must stay in the same order as
        // allItems in CategoriesMenuClickListener; reordering either one breaks the mapping.
        switch (which) {
            case 0: {
                Intent intent = new Intent(this.menu.categories, StockPositionTableEditScreen.class);
                // Passes the host's isPromoItem value to the stock editor under IS_PROMO_ITEM.
                intent.putExtra("IS_PROMO_ITEM", this.menu.categories.isPromoItem);
                this.menu.categories.startActivityForResult(intent, 1);
                break;
            }
            case 1:
                // Request code 5 is also used for the sales target screen at index 4, so results
                // from these two screens come back under the same code.
                this.menu.categories.startActivityForResult(new Intent(this.menu.categories, PriorityPositionTableEditScreen.class), 5);
                break;
            case 2:
                this.menu.categories.startActivityForResult(new Intent(this.menu.categories, AdjustAllCommodityPriceScreen.class), 3);
                break;
            case 3:
                this.menu.categories.startActivityForResult(new Intent(this.menu.categories, AdjustAllStockAndPrice.class)
                        .putExtra("IS_PROMO_ITEM", this.menu.categories.isPromoItem), 4);
                break;
            case 4:
                this.menu.categories.startActivityForResult(new Intent(this.menu.categories, AdjustAllSalesTargetCategoryWise.class), 5);
                break;
            case 5:
                // Indexes 5 to 7 all open OrgCodeAskScreen, so only request codes 1026, 1024 and
                // 1025 tell the three entries apart when the result returns.
                this.menu.categories.startActivityForResult(new Intent(this.menu.categories, OrgCodeAskScreen.class), 1026);
                break;
            case 6:
                this.menu.categories.startActivityForResult(new Intent(this.menu.categories, OrgCodeAskScreen.class), 1024);
                break;
            case 7:
                this.menu.categories.startActivityForResult(new Intent(this.menu.categories, OrgCodeAskScreen.class), 1025);
                break;
            case 8:
                // Help opens TycoonImageViewer with a fixed ID extra and asks for no result.
                this.menu.categories.startActivity(new Intent(this.menu.categories, TycoonImageViewer.class).putExtra("ID", 2131034136));
                break;
        }
        return;
    }
}
