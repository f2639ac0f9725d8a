/*
 * Acts on the item picked in the date-wise options dialog, using the parent listener's receipts
 * field as the activity.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class DateWiseOptionsItemListener
    implements android.content.DialogInterface.OnClickListener
{

    DateWiseOptionsItemListener(DateWiseOptionsClickListener parent)
    {
        super();
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Index 0 shows FilterDetailScreen with the current filter. Indices 1, 2 and 3 all start
        // AgentOrOrgCodeAskScreen for a result and differ only by request code 1026, 1025 or 1024.
        // Any other index does nothing.
        switch(which)
        {
        case 1:
            Intent agentIntent = new Intent(parent.receipts, AgentOrOrgCodeAskScreen.class);
            parent.receipts.startActivityForResult(agentIntent, 1026);
            return;

        case 2:
            Intent orgIntent = new Intent(parent.receipts, AgentOrOrgCodeAskScreen.class);
            parent.receipts.startActivityForResult(orgIntent, 1025);
            return;

        case 3:
            Intent codeIntent = new Intent(parent.receipts, AgentOrOrgCodeAskScreen.class);
            parent.receipts.startActivityForResult(codeIntent, 1024);
            return;

        case 0:
            Intent intent = new Intent(parent.receipts, FilterDetailScreen.class);
            // The activity's current filter is passed as the FILTER_DATA extra.
            intent.putExtra("FILTER_DATA", parent.receipts.filter);
            parent.receipts.startActivity(intent);
            break;
        }
    }

    final DateWiseOptionsClickListener parent;
}
