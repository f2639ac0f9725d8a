/*
 * Click handler that shows the current text of its value view in a dialog titled "HVR - MTD",
 * built by AgentGoalScreen.showValueDialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class AgentGoalHvrMtdListener implements View.OnClickListener {
    final AgentGoalScreen     screen;
    private final TextView valueView;
    AgentGoalHvrMtdListener(AgentGoalScreen agentGoalScreen, TextView textView) {
        screen = agentGoalScreen;
        valueView = textView;
    }

    @Override
    public final void onClick(View view) {
        // The text is read when the click happens, so the dialog always matches what the view
        // displays then.
        AgentGoalScreen.showValueDialog(screen, "HVR - MTD", valueView.getText().toString());
    }

}
