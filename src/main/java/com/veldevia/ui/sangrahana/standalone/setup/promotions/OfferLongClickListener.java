/*
 * On a long press in OffersList, checks whether any commodity records reference the pressed offer.
 * If some do, it refuses the deletion with a toast. Otherwise it asks for confirmation, with
 * DeleteConfirmListener2 doing the delete and DeleteCancelListener backing out.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class OfferLongClickListener
    implements android.widget.AdapterView.OnItemLongClickListener
{

    public final boolean onItemLongClick(AdapterView adapterview, View view, int i, long l)
    {
        // Stays null if the query throws, and the check below treats null the same as no
        // references, so the confirmation dialog is shown.
        ArrayList arraylist = null;
        ProductInfo productinfo = (ProductInfo)offersList.getListAdapter().getItem(i);
        String as[] = {
            "SALES_COMMODITY_ID"
        };
        try
        {
            CursorItemReader cursoritemreader = DataManager.getInstance().getDatabase();
            OffersList offerslist = offersList;
            ReceiptPrinter.getInstance();
            // Selects only SALES_COMMODITY_ID from record set 35 where PROMO_ID equals the quoted
            // item code; any matching row blocks deletion.
            arraylist = cursoritemreader.queryRecords(offerslist, 35, as, (new StringBuilder("PROMO_ID = ")).append(ReceiptPrinter.quote(productinfo.getItemCode())).toString(), null, null);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        if(arraylist != null && arraylist.size() > 0)
        {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(offersList, "Cannot delete Discount Untill some Commodity assigned to it.");
        } else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(offersList);
            builder.setTitle(productinfo.getItemName());
            builder.setMessage("Do you want to delete ?");
            builder.setPositiveButton("Yes", new DeleteConfirmListener2(this, productinfo)).setNegativeButton("No", new DeleteCancelListener(this));
            builder.show();
        }
        // Returning false reports the long click to the AdapterView as not consumed.
        return false;
    }

    OfferLongClickListener(OffersList offerslist)
    {
        offersList = offerslist;
    }

    final OffersList offersList;
}
