/*
 * Handles a choice from the options list by starting AgentOrOrgCodeAskScreen for a result, with a
 * request code that depends on the chosen position.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class AirtelSalesOptionsItemListener
    implements android.content.DialogInterface.OnClickListener
{

    AirtelSalesOptionsItemListener(AirtelSalesOptionsClickListener airtelsalesoptionsclicklistener)
    {
        super();
        listener = airtelsalesoptionsclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // every option opens the same code screen; the request code tells them apart
        switch(which)
        {
        // Position 0 sends 1026, 1 sends 1025 and 2 sends 1024. The sales activity gets this
        // request code back with the result, so reordering the string array changes which code
        // each label sends.
        case 0:
            listener.sales.startActivityForResult(new Intent(listener.sales, AgentOrOrgCodeAskScreen.class), 1026);
            break;
        case 1:
            listener.sales.startActivityForResult(new Intent(listener.sales, AgentOrOrgCodeAskScreen.class), 1025);
            break;
        case 2:
            listener.sales.startActivityForResult(new Intent(listener.sales, AgentOrOrgCodeAskScreen.class), 1024);
            break;
        default:
            break;
        }
    }

    final AirtelSalesOptionsClickListener listener;
}
