/*
 * Turns the position picked in the code-type list into a request code, then opens
 * AgentOrOrgCodeAskScreen for a result from the Vodafone screen.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class VodafoneOrgCodeItemClickListener implements DialogInterface.OnClickListener {
    final VodafoneOrgCodeDialogClickListener dialogListener;

    VodafoneOrgCodeItemClickListener(VodafoneOrgCodeDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Position 0 uses request code 1026 and position 1 uses 1025; any other position not
        // listed returns without launching anything.
        switch (which) {
            default:
                return;
            case 0:
                dialogListener.sales.startActivityForResult(new Intent(dialogListener.sales,
                        AgentOrOrgCodeAskScreen.class), 1026);
                return;
            case 1:
                dialogListener.sales.startActivityForResult(new Intent(dialogListener.sales,
                        AgentOrOrgCodeAskScreen.class), 1025);
                return;
            // Case 2 is empty, so control falls out of the switch to the launch below with request
            // code 1024.
            case 2:
        }
        dialogListener.sales.startActivityForResult(new Intent(dialogListener.sales,
                AgentOrOrgCodeAskScreen.class), 1024);
    }
}
