/*
 * Carries out a confirmed delete. It removes the rows of table index 28 whose ID equals the
 * record's reference, passed through ReceiptPrinter's quote, then shows a toast and reloads the
 * balances on the screen reached through owner.owner.
 */
package com.veldevia.ui.sangrahana.standalone.topup.dashboard;

import android.content.DialogInterface;

import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener
{
    final ItemOptionListener owner;
    private final TradeRecord item;

    DeleteConfirmListener(ItemOptionListener owner, TradeRecord item)
    {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton)
    {
        // A failed delete is only printed. The toast and reload below run either way, so the
        // success message appears even when deleteRecords threw.
        try
        {
	    CursorItemReader database = DataManager.getInstance().getDatabase();
	    int typeTables = 28;
	    String whereClauseValues = "ID = " + ReceiptPrinter.getInstance().quote(item.getReference());
            database.deleteRecords(typeTables, whereClauseValues);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
	ReceiptPrinter.getInstance();
        ReceiptPrinter.showShortToast(owner.owner.screen, "Deleted Successfully.");
        owner.owner.screen.loadBalances();
    }
}
