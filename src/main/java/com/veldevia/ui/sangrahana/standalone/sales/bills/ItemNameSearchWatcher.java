/*
 * On every text change, selects the screen's item from the typed short code and shows it, or shows
 * nothing when no loaded item matches. It does nothing until the screen's commodities list is
 * loaded.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.CommoditiesItem;

final class ItemNameSearchWatcher implements TextWatcher
{
    final BillItemChooseOnShortCodeScreen screen;

    public final void afterTextChanged(Editable editable)
    {
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        if(screen.commodities != null)
        {
            String s = charsequence.toString().trim();
            // Cleared first so that a code matching nothing leaves no earlier item selected.
            screen.selectedItem = null;
            if(s.length() > 0)
            {
                // case-insensitive match of the typed code against the loaded items
                for(int i1 = 0; i1 < screen.commodities.size(); i1++)
                {
                    CommoditiesItem commoditiesitem = (CommoditiesItem)screen.commodities.get(i1);
                    // The whole text must match, not a prefix: "ab " selects "AB" after trimming,
                    // but "ab" does not select "abc". The first match wins.
                    if(commoditiesitem.getLongDescription().toLowerCase().equals(s.toLowerCase()))
                    {
                        screen.selectedItem = commoditiesitem;
                        break;
                    }
                }
            }
            if(screen.selectedItem != null)
                screen.showItem(screen.selectedItem);
            else
                screen.showItem(null);
            // The cursor goes to the length of the trimmed text.
            screen.shortCodeField.setSelection(s.length(), s.length());
        }
    }

    ItemNameSearchWatcher(BillItemChooseOnShortCodeScreen screen)
    {
        this.screen = screen;
    }
}
