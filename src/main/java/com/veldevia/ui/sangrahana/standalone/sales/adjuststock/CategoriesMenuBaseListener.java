/*
 * Handles a choice from the seven-entry categories menu that is shown when neither the sales
 * priority setting nor the sales target setting is on. Each index starts a screen from the
 * StockCategories host. The screens and request codes are the same as in the fuller menu variants,
 * only moved to lower indexes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class CategoriesMenuBaseListener implements DialogInterface.OnClickListener {
    final CategoriesMenuClickListener menu;

    CategoriesMenuBaseListener(CategoriesMenuClickListener menu) {
        this.menu = menu;
        return;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Indexes follow baseItems in CategoriesMenuClickListener: 0 is stock, 1 is mark up and
        // price, 2 is stock with cost price, 3 to 5 are the XLS entries, and 6 is help.
        switch (which) {
            case 0: {
                Intent intent = new Intent(this.menu.categories, StockPositionTableEditScreen.class);
                intent.putExtra("IS_PROMO_ITEM", this.menu.categories.isPromoItem);
                this.menu.categories.startActivityForResult(intent, 1);
                break;
            }
            case 1:
                // Price adjustment keeps request code 3 here, the same as in the other menu
                // variants, even though its index is different.
                this.menu.categories.startActivityForResult(new Intent(this.menu.categories, AdjustAllCommodityPriceScreen.class), 3);
                break;
            case 2:
                this.menu.categories.startActivityForResult(new Intent(this.menu.categories, AdjustAllStockAndPrice.class)
                        .putExtra("IS_PROMO_ITEM", this.menu.categories.isPromoItem), 4);
                break;
            case 3:
                // The three XLS entries share OrgCodeAskScreen and differ only by request code.
                this.menu.categories.startActivityForResult(new Intent(this.menu.categories, OrgCodeAskScreen.class), 1026);
                break;
            case 4:
                this.menu.categories.startActivityForResult(new Intent(this.menu.categories, OrgCodeAskScreen.class), 1024);
                break;
            case 5:
                this.menu.categories.startActivityForResult(new Intent(this.menu.categories, OrgCodeAskScreen.class), 1025);
                break;
            case 6:
                this.menu.categories.startActivity(new Intent(this.menu.categories, TycoonImageViewer.class).putExtra("ID", 2131034136));
                break;
        }
        return;
    }
}
