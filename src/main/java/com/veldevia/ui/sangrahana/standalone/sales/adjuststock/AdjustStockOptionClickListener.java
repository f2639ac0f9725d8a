/*
 * Launches category-scoped stock actions from a dialog built by CommodityFilterClickListener. It
 * reads the current categoryId and isPromoItem from that listener's owner screen. Each option
 * starts an activity for a result, and the request code is what identifies the action when that
 * result returns.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class AdjustStockOptionClickListener implements DialogInterface.OnClickListener {
    
    final CommodityFilterClickListener dialogOwner;
    
    AdjustStockOptionClickListener(final CommodityFilterClickListener listener) {
        super();
        this.dialogOwner = listener;
    }

    public final void onClick(final DialogInterface dialog, final int which) {
        switch (which) {
            // Stock editing gets code 1 here, not the 8 used by the "All" menus, so a returned
            // result can be told apart as category-only.
            case 0:
                final Intent intent = new Intent(this.dialogOwner.owner, StockPositionTableEditScreen.class);
                intent.putExtra("CATEGORY_ID", this.dialogOwner.owner.categoryId);
                intent.putExtra("IS_PROMO_ITEM", this.dialogOwner.owner.isPromoItem);
                this.dialogOwner.owner.startActivityForResult(intent, 1);
                break;

            case 1:
                // The category goes under the "ID" key here but under "CATEGORY_ID" for stock
                // editing.
                this.dialogOwner.owner.startActivityForResult(new Intent(this.dialogOwner.owner, AdjustAllCommodityPriceScreen.class).putExtra("ID", this.dialogOwner.owner.categoryId), 3);
                break;

            case 2:
                this.dialogOwner.owner.startActivityForResult(new Intent(this.dialogOwner.owner, AdjustAllStockAndPrice.class).putExtra("ID", this.dialogOwner.owner.categoryId).putExtra("IS_PROMO_ITEM", this.dialogOwner.owner.isPromoItem), 4);
                break;

            case 3:
                this.dialogOwner.owner.startActivityForResult(new Intent(this.dialogOwner.owner, OrgCodeAskScreen.class), 1026);
                break;

            case 4:
                this.dialogOwner.owner.startActivityForResult(new Intent(this.dialogOwner.owner, OrgCodeAskScreen.class), 1024);
                break;

            case 5:
                this.dialogOwner.owner.startActivityForResult(new Intent(this.dialogOwner.owner, OrgCodeAskScreen.class), 1025);
                break;

            // Print uses code 2 here instead of 9; with no default case, positions above 6 do
            // nothing.
            case 6:
                this.dialogOwner.owner.startActivityForResult(new Intent(this.dialogOwner.owner, OrgCodeAskScreen.class), 2);
                break;
        }
    }
}
