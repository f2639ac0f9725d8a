/*
 * Handles a choice from the eight-entry categories menu that is shown when only the sales target
 * setting is on (targetItems). Indexes match that array: the sales target screen sits at 3, after
 * stock with cost price, and each later entry is one index higher than in the base menu.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class CategoriesMenuNoPriorityListener implements DialogInterface.OnClickListener {
    final CategoriesMenuClickListener menu;

    CategoriesMenuNoPriorityListener(CategoriesMenuClickListener menu) {
        this.menu = menu;
        return;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the row index, so the case numbers must follow the order of targetItems in
        // CategoriesMenuClickListener.
        switch (which) {
            case 0: {
                Intent intent = new Intent(this.menu.categories, StockPositionTableEditScreen.class);
                intent.putExtra("IS_PROMO_ITEM", this.menu.categories.isPromoItem);
                this.menu.categories.startActivityForResult(intent, 1);
                break;
            }
            case 1:
                this.menu.categories.startActivityForResult(new Intent(this.menu.categories, AdjustAllCommodityPriceScreen.class), 3);
                break;
            case 2:
                this.menu.categories.startActivityForResult(new Intent(this.menu.categories, AdjustAllStockAndPrice.class)
                        .putExtra("IS_PROMO_ITEM", this.menu.categories.isPromoItem), 4);
                break;
            case 3:
                // Request code 5 is the code the priority screen uses in the other menu variants.
                this.menu.categories.startActivityForResult(new Intent(this.menu.categories, AdjustAllSalesTargetCategoryWise.class), 5);
                break;
            case 4:
                // The entries at 4 to 6 all open OrgCodeAskScreen; only request codes 1026, 1024
                // and 1025 tell them apart.
                this.menu.categories.startActivityForResult(new Intent(this.menu.categories, OrgCodeAskScreen.class), 1026);
                break;
            case 5:
                this.menu.categories.startActivityForResult(new Intent(this.menu.categories, OrgCodeAskScreen.class), 1024);
                break;
            case 6:
                this.menu.categories.startActivityForResult(new Intent(this.menu.categories, OrgCodeAskScreen.class), 1025);
                break;
            case 7:
                // Help starts the viewer with a fixed ID extra and asks for no result.
                this.menu.categories.startActivity(new Intent(this.menu.categories, TycoonImageViewer.class).putExtra("ID", 2131034136));
                break;
        }
        return;
    }
}
