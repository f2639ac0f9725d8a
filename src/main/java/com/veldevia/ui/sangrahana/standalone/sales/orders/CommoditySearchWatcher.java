/*
 * Matches the typed text against the screen's item list by long description and shows the match as
 * the selected item. Each change clears the selection and scans for the first item whose
 * description equals the trimmed text, ignoring case. It then shows that item's details, or none,
 * and refreshes the flavour choices.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.CommoditiesItem;

final class CommoditySearchWatcher implements TextWatcher {
    final OrderItemChooseOnShortCodeScreen screen;

    CommoditySearchWatcher(OrderItemChooseOnShortCodeScreen screen) {
        this.screen = screen;
    }

    public final void afterTextChanged(Editable editable) {

    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // With no list loaded, the change is ignored and the previous selection stays.
        if (screen.itemList != null) {
            String s2 = charsequence.toString().trim();
            screen.selectedItem = null;
            if (s2.length() > 0) {
                int l = 0;
                do {
                    if (l >= screen.itemList.size())
                        break;
                    CommoditiesItem commoditiesitem = (CommoditiesItem) screen.itemList.get(l);
                    if (commoditiesitem.getLongDescription().toLowerCase().equals(s2.toLowerCase())) {
                        screen.selectedItem = commoditiesitem;
                        break;
                    }
                    l++;
                } while (true);
            }
            if (screen.selectedItem != null)
                screen.displayItemDetails(screen.selectedItem);
            else
                screen.displayItemDetails(null);
            screen.refreshFlavours();
            // The caret goes to the trimmed length, so with "tea  " typed it sits at 3.
            screen.shortCodeField.setSelection(s2.length(), s2.length());
        }
    }
}
