/*
 * Turns a long press on a balance row into an options dialog. The pressed row's TradeRecord is
 * read from the screen's list adapter, and ReceiptPrinter.isOptionOneEnabled chooses which of two
 * dialogs to build. Each dialog's buttons go to sibling listener classes that are handed this
 * listener.
 */
package com.veldevia.ui.sangrahana.standalone.topup.dashboard;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.items.TradeRecord;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class BalanceItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final DashboardBalanceScreen screen;

    BalanceItemLongClickListener(DashboardBalanceScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int index, long id)
    {
        TradeRecord item = (TradeRecord)screen.getListAdapter().getItem(index);
	ReceiptPrinter.getInstance();
        // With the option off, ItemOptionListener receives the tapped index, so Details arrives as
        // 0 and Delete as 1.
        if(!ReceiptPrinter.isOptionOneEnabled(screen))
        {
            AlertDialog.Builder adb = new AlertDialog.Builder(screen);
            String taxListItems[] = {"Details","Delete"};
            adb.setTitle(item.getOwner());
            adb.setItems(taxListItems, new ItemOptionListener(this, item));
            adb.setNegativeButton("Cancel", new DismissDialogListener(this));
            adb.show();
        }
        else
        {
            // With the option on, only Details is listed and its tap does nothing, and the title
            // is the screen's rather than the record's owner.
            AlertDialog.Builder adb = new AlertDialog.Builder(screen);
            String taxListItems[] = {"Details"};
            adb.setTitle(screen.getTitle());
            adb.setItems(taxListItems, new NoOpClickListener(this));
            adb.setNegativeButton("Cancel", new CloseDialogListener(this));
            adb.show();
        }
        // Returning true reports the long click as consumed.
        return true;
    }
}
