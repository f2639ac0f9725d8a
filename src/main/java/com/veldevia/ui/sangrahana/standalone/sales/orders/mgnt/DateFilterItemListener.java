/*
 * Acts on the date filter choice. Index 0 reloads the date-wise list and index 1 opens
 * SalesDateSelection for a result; any other index does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.SalesDateSelection;

final class DateFilterItemListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
        switch(which)
        {
        default:
            break;

        case 0:
            filter.screen.reload();
            break;

        case 1:
            Intent i = new Intent(filter.screen, SalesDateSelection.class);
            // Request code 4 marks this launch when the result comes back to the screen's
            // onActivityResult.
            filter.screen.startActivityForResult(i, 4);
            break;
        }
    }

    DateFilterItemListener(DateFilterClickListener datefilterclicklistener)
    {
        filter = datefilterclicklistener;
    }

    final DateFilterClickListener filter;
}
