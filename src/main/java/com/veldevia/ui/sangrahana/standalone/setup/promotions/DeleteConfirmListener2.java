/*
 * Handles the positive button of the delete confirmation. It removes the records matching the
 * chosen offer's item code, shows a toast and reloads the offers list.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.DialogInterface;

import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DeleteConfirmListener2
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
        try
        {
            // If the delete throws, the trace is printed and execution still continues to the
            // toast and reload below.
            CursorItemReader cursoritemreader = DataManager.getInstance().getDatabase();
            ReceiptPrinter.getInstance();
            // The where clause is PROMO_ID = followed by the item code passed through
            // ReceiptPrinter.quote; 33 is the record-set id handed to deleteRecords.
            cursoritemreader.deleteRecords(33, (new StringBuilder("PROMO_ID = ")).append(ReceiptPrinter.quote(item.getItemCode())).toString());
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        ReceiptPrinter.getInstance();
        ReceiptPrinter.showShortToast(parent.offersList, "Deleted Successfully");
        parent.offersList.loadOffers();
    }

    DeleteConfirmListener2(OfferLongClickListener offerlongclicklistener, ProductInfo productinfo)
    {
        parent = offerlongclicklistener;
        item = productinfo;
    }

    final OfferLongClickListener parent;
    private final ProductInfo item;
}
