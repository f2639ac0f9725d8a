/*
 * Turns the position picked in the code-type list into a request code and opens
 * AgentOrOrgCodeAskScreen for a result from the Aircel screen.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class AircelOrgCodeItemClickListener implements DialogInterface.OnClickListener {
    final AircelOrgCodeDialogClickListener dialogListener;

    AircelOrgCodeItemClickListener(AircelOrgCodeDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Position 0 gives request code 1026 and position 1 gives 1025; any position not listed
        // returns without starting a screen.
        switch (which) {
            default:
                return;
            case 0:
            	dialogListener.screen.startActivityForResult(new Intent(dialogListener.screen,
                        AgentOrOrgCodeAskScreen.class), 1026);
                return;
            case 1:
            	dialogListener.screen.startActivityForResult(new Intent(dialogListener.screen,
                        AgentOrOrgCodeAskScreen.class), 1025);
                return;
            // Case 2 has no body, so it leaves the switch and reaches the launch below with
            // request code 1024.
            case 2:
        }
        
        dialogListener.screen.startActivityForResult(new Intent(dialogListener.screen,
                AgentOrOrgCodeAskScreen.class), 1024);
    }
}
