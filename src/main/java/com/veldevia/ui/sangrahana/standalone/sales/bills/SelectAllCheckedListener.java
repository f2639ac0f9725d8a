/*
 * Handles the select-all toggle. Checking it calls selectAllItems and then
 * BillGenerator.checkLineItemLimit, while unchecking it only calls deselectAllItems.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.widget.CompoundButton;

final class SelectAllCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    final BillItems items;

    SelectAllCheckedListener(BillItems items)
    {
        this.items = items;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        if(flag)
        {
            items.selectAllItems();
            BillGenerator.checkLineItemLimit(items);
        } else
        {
            items.deselectAllItems();
        }
    }
}
