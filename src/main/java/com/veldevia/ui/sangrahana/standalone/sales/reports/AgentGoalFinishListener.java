/*
 * Click handler that closes the agent goal screen by calling finish() on the screen it was built
 * with.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;

final class AgentGoalFinishListener implements View.OnClickListener {

    final AgentGoalScreen screen;


    /**
     * Private, so instances can only be made through the two-argument constructor.
     */
    private AgentGoalFinishListener(AgentGoalScreen agentGoalScreen) {
        screen = agentGoalScreen;
    }

    AgentGoalFinishListener(AgentGoalScreen agentGoalScreen, byte marker) {
        this(agentGoalScreen);
    }

    @Override
    public final void onClick(View view) {
        screen.finish();
    }


}
