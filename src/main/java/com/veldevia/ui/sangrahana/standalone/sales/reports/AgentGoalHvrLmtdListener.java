/*
 * Click handler that passes the current text of one value view to AgentGoalScreen.showValueDialog,
 * under the title "HVR - LMTD".
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class AgentGoalHvrLmtdListener implements View.OnClickListener {
    final AgentGoalScreen     screen;
    private final TextView valueView;
    AgentGoalHvrLmtdListener(AgentGoalScreen agentGoalScreen, TextView textView) {
        screen = agentGoalScreen;
        valueView = textView;
    }

    @Override
    public final void onClick(View view) {
        // The text is read on each click, not when the listener is built, so later updates to the
        // view are shown.
        AgentGoalScreen.showValueDialog(screen, "HVR - LMTD", valueView.getText().toString());
    }

}
