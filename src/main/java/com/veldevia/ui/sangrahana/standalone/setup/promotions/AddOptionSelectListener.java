/*
 * Reacts to a choice in the add-options list dialog. Only the first item (index 0) launches
 * AddOffersScheme from the OffersList activity held by the parent listener; any other index does
 * nothing.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.DialogInterface;
import android.content.Intent;

final class AddOptionSelectListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
        switch(which)
        {
        case 0:
            parent.offersList.startActivity(new Intent(parent.offersList, AddOffersScheme.class));
            break;
        }
    }

    AddOptionSelectListener(AddOptionsClickListener addoptionsclicklistener)
    {
        parent = addoptionsclicklistener;
    }

    final AddOptionsClickListener parent;
}
