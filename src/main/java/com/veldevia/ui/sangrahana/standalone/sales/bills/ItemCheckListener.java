/*
 * Keeps a bill sub-item's free flag in step with its checkbox. Each click copies the checked state
 * into the item and then passes the item to the screen's billItem.updateSubItem.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import android.widget.CheckBox;

final class ItemCheckListener implements View.OnClickListener
{

    private final CheckBox checkBox;

    private final BillItem item;

    final AddBillItemScreen screen;

    ItemCheckListener(AddBillItemScreen screen, CheckBox box, BillItem item)
    {
        this.screen = screen;
        checkBox = box;
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        // An exception from the update is printed and swallowed; the item's flag has already
        // changed by then.
        try
        {
            if (checkBox.isChecked())
            {
                item.setFreeSelected(true);
                screen.billItem.updateSubItem(item);
            }
            else
            {
                item.setFreeSelected(false);
                screen.billItem.updateSubItem(item);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
