/*
 * Handles Yes on the update confirmation by opening a code-entry screen for a result; a stored
 * setting chooses which screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class UpdateConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
        // parseBoolean is true only for the text "true" in any letter case, so a missing or any
        // other value picks OrgCodeAskScreen.
        if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(click.screen, 0x3117)))
        {
            Intent viewBill = new Intent(click.screen, AgentOrOrgCodeAskScreen.class);
            // Both branches use request code 2, so the result handler cannot tell from the code
            // alone which screen answered.
            click.screen.startActivityForResult(viewBill, 2);
        } else
        {
            Intent sendBill = new Intent(click.screen, OrgCodeAskScreen.class);
            click.screen.startActivityForResult(sendBill, 2);
        }
    }

    UpdateConfirmListener(UpdateClickListener updateclicklistener)
    {
        click = updateclicklistener;
    }

    final UpdateClickListener click;
}
