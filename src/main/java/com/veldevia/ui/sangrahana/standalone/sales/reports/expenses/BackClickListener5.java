/*
 * Handles a tap on one of the items in the date-wise report's options dialog, reaching the
 * activity through the DateWiseDeleteTask that built that dialog. Item 0 opens the filter detail
 * screen. Items 1 to 3 each open the same code-entry screen, each under its own request code.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class BackClickListener5
    implements android.content.DialogInterface.OnClickListener
{

    final DateWiseDeleteTask optionsListener;

    BackClickListener5(DateWiseDeleteTask optionsListener)
    {
        super();
        this.optionsListener = optionsListener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // which is the index of the tapped item; any index outside 0 to 3 falls through with no
        // action.
        switch(which)
        {
        case 0:
            // Passes the activity's current filterData under the extra key FILTER_DATA and waits
            // for no result.
            optionsListener.expenses.startActivity((new Intent(optionsListener.expenses, FilterDetailScreen.class)).putExtra("FILTER_DATA", optionsListener.expenses.filterData));
            break;

        case 1:
            // Codes 1026, 1025 and 1024 are the only thing that tells items 1, 2 and 3 apart when
            // the result comes back to the activity.
            optionsListener.expenses.startActivityForResult(new Intent(optionsListener.expenses, AgentOrOrgCodeAskScreen.class), 1026);
            break;

        case 2:
            optionsListener.expenses.startActivityForResult(new Intent(optionsListener.expenses, AgentOrOrgCodeAskScreen.class), 1025);
            break;

        case 3:
            optionsListener.expenses.startActivityForResult(new Intent(optionsListener.expenses, AgentOrOrgCodeAskScreen.class), 1024);
            break;
        }
    }
}
