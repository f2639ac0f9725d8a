/*
 * When option one is off, each click does two things. If unitList has entries, it shows the first
 * unit's item name in taxLabelView. It then flips headerLayout between visible and gone, using
 * plusButton's label as the state. When option one is on, only a toast appears.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ToggleItemDetailsClickListener implements
		View.OnClickListener {
    final EditBillItemScreen screen;

    ToggleItemDetailsClickListener(EditBillItemScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        if (ReceiptPrinter.getInstance().isOptionOneEnabled(screen)) {
            ReceiptPrinter.getInstance().showShortToast(screen,
                    "Not enabled, Please contact manager.");
        } else {
            if (screen.unitList != null && screen.unitList.size() > 0) {
                if (ReceiptPrinter.getInstance().isOptionOneEnabled(screen)) {
                    screen.discountEdit.setEnabled(false);
                }
                // The first element of unitList is cast to ProductInfo, and the name is set on
                // every click, not only on opening.
                screen.taxLabelView.setText(((ProductInfo) screen.unitList.get(0))
                        .getItemName());
            }
            if (screen.plusButton.getText().equals("+")) {
                screen.plusButton.setText("-");
                screen.headerLayout.setVisibility(View.VISIBLE);
            } else {
                screen.plusButton.setText("+");
                screen.headerLayout.setVisibility(View.GONE);
            }
        }
    }
	
}
