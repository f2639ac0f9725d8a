/*
 * Acts on the item picked from the export options list. It uses the list index to choose a screen
 * to open from the report activity held by the options listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ExportOptionSelectListener implements DialogInterface.OnClickListener
{
    final ExportOptionsClickListener listener;

    ExportOptionSelectListener(ExportOptionsClickListener optionsListener)
    {
        listener = optionsListener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // Index 0 opens the filter detail screen with the current filter data. Indices 1 to 3 each
        // open the code-entry screen for a result, each with its own request code so the replies
        // can be told apart. Any other index does nothing.
        switch(which)
        {
        case 0:
            listener.tax.startActivity((new Intent(listener.tax, FilterDetailScreen.class)).putExtra("FILTER_DATA", listener.tax.filterData));
            break;
        case 1:
            listener.tax.startActivityForResult(new Intent(listener.tax, AgentOrOrgCodeAskScreen.class), 0x402);
            break;
        case 2:
            listener.tax.startActivityForResult(new Intent(listener.tax, AgentOrOrgCodeAskScreen.class), 0x401);
            break;
        case 3:
            listener.tax.startActivityForResult(new Intent(listener.tax, AgentOrOrgCodeAskScreen.class), 0x400);
            break;
        default:
            break;
        }
    }
}
