/*
 * Acts on the choice made in the Details and Delete dialog. Delete leads to a confirmation only
 * when a lookup in table index 29 finds no TAX_ID row whose TAX_REG_DB_ID matches the record's
 * quoted reference; otherwise a toast refuses it.
 */
package com.veldevia.ui.sangrahana.standalone.topup.dashboard;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.veldevia.db.items.TradeRecord;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class ItemOptionListener implements android.content.DialogInterface.OnClickListener
{
    final BalanceItemLongClickListener owner;
    private final TradeRecord item;

    ItemOptionListener(BalanceItemLongClickListener owner, TradeRecord item)
    {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        switch(i)
        {
        // Index 1 is Delete, the second entry in the long-click dialog; index 0, Details, falls to
        // default and does nothing.
        case 1:
            ArrayList arrayList = null;
            String taxTableHeaders[] = {
                "TAX_ID"
            };
            // A failing query is printed and leaves arrayList null, which the check below treats
            // like an empty result, so the confirmation still opens.
            try
            {
		arrayList = DataManager.getInstance().getDatabase().queryRecords(owner.screen, 29, taxTableHeaders, "TAX_REG_DB_ID = " + ReceiptPrinter.getInstance().quote(item.getReference()), null, null);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            if(arrayList == null || arrayList.size() <= 0)
            {
                AlertDialog.Builder adb = new AlertDialog.Builder(owner.screen);
                adb.setTitle(item.getLabel());
                adb.setMessage("Do you want to delete ?");
                // DeleteConfirmListener gets this listener so that it can reach the screen through
                // owner.owner.
                adb.setPositiveButton("Yes", new DeleteConfirmListener(this, item)).setNegativeButton("No", new CancelDialogListener(this));
                adb.show();
            }
            else
            {
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showShortToast(owner.screen, "Cannot delete Tax untill some Taxes assigned to it.");
            }
            break;
        default:
            break;
        }
    }
}
