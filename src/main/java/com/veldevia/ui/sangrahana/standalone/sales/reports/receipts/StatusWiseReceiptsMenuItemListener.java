/*
 * Acts on a choice from the status-wise receipts menu by its position in the list. Position 0
 * opens FilterDetailScreen with the current filter. Positions 1 to 3 each start
 * AgentOrOrgCodeAskScreen for a result, each under its own request code. Any other position does
 * nothing. The menu's owner listener supplies the screen that starts each activity.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class StatusWiseReceiptsMenuItemListener
    implements android.content.DialogInterface.OnClickListener
{

    final StatusWiseReceiptsMenuClickListener owner;

    StatusWiseReceiptsMenuItemListener(StatusWiseReceiptsMenuClickListener owner)
    {
        super();
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        switch(which)
        {
        case 0:
            // The screen's filter travels as the "FILTER_DATA" extra; this is a plain start, so no
            // result comes back.
            owner.receipts.startActivity((new Intent(owner.receipts, FilterDetailScreen.class)).putExtra("FILTER_DATA", owner.receipts.filter));
            break;
        case 1:
            Intent intent2 = new Intent(owner.receipts, AgentOrOrgCodeAskScreen.class);
            // Positions 1, 2 and 3 start the same screen under request codes 1026, 1025 and 1024,
            // so the returned result can be matched to the chosen item.
            owner.receipts.startActivityForResult(intent2, 1026);
            break;
        case 2:
            Intent intent1 = new Intent(owner.receipts, AgentOrOrgCodeAskScreen.class);
            owner.receipts.startActivityForResult(intent1, 1025);
            break;
        case 3:
            Intent intent = new Intent(owner.receipts, AgentOrOrgCodeAskScreen.class);
            owner.receipts.startActivityForResult(intent, 1024);
            break;
        // Positions past 3 fall through with no action.
        default:
            break;
        }
    }
}
