/*
 * Turns the chosen export option into a launch of AgentOrOrgCodeAskScreen for a result, started
 * from the transaction list screen held by the owning ExportActionsClickListener2.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ExportActionChoiceListener implements DialogInterface.OnClickListener {

    final ExportActionsClickListener2 owner;

    ExportActionChoiceListener(ExportActionsClickListener2 owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Items 0, 1 and 2 map to request codes 1024, 1025 and 1026, the same codes ExportTask
        // switches on; Android returns the request code with the result so the screen can tell
        // which option was picked. Any other index launches nothing.
        switch(which){
            case 0:
                owner.screen.startActivityForResult(new Intent(owner.screen, AgentOrOrgCodeAskScreen.class), 1024);
                break;
            case 1:
                owner.screen.startActivityForResult(new Intent(owner.screen, AgentOrOrgCodeAskScreen.class), 1025);
                break;
            case 2:
                owner.screen.startActivityForResult(new Intent(owner.screen, AgentOrOrgCodeAskScreen.class), 1026);
                break;

        }
    }

}
