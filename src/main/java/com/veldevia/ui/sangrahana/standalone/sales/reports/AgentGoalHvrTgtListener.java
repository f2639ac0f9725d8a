/*
 * Click handler that sends the current text of its value view to AgentGoalScreen.showValueDialog
 * under the title "HVR - TGT".
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class AgentGoalHvrTgtListener implements View.OnClickListener {
    final AgentGoalScreen     screen;
    private final TextView valueView;
    AgentGoalHvrTgtListener(AgentGoalScreen agentGoalScreen, TextView textView) {
        screen = agentGoalScreen;
        valueView = textView;
    }

    @Override
    public final void onClick(View view) {
        // getText() runs on each click, so a view updated after this listener was attached still
        // shows its newest value.
        AgentGoalScreen.showValueDialog(screen, "HVR - TGT", valueView.getText().toString());
    }


}
