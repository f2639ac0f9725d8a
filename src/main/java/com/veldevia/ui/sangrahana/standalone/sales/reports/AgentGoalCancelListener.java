/*
 * Closes the dialog it is attached to with cancel() rather than dismiss(), so any cancel listener
 * set on that dialog also runs.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class AgentGoalCancelListener implements DialogInterface.OnClickListener {

    final AgentGoalScreen screen;


    AgentGoalCancelListener(AgentGoalScreen agentGoalScreen) {
        screen = agentGoalScreen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
