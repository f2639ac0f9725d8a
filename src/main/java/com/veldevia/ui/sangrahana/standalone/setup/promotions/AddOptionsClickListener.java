/*
 * On click, builds and shows a list dialog over OffersList, titled with the activity title and
 * filled from a string-array resource. Picking an item goes to AddOptionSelectListener and Cancel
 * goes to DialogDismissListener, and both receive this listener so they can reach offersList.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.AlertDialog;
import android.view.View;

final class AddOptionsClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(offersList);
        String as[] = offersList.getResources().getStringArray(0x7f08002a);
        builder.setTitle(offersList.getTitle());
        builder.setItems(as, new AddOptionSelectListener(this));
        builder.setNegativeButton("Cancel", new DialogDismissListener(this));
        builder.show();
    }

    private AddOptionsClickListener(OffersList offerslist)
    {
        offersList = offerslist;
    }

    /**
     * Forwards to the private constructor without reading the byte argument.
     */
    AddOptionsClickListener(OffersList offerslist, byte byte0)
    {
        this(offerslist);
    }

    final OffersList offersList;
}
