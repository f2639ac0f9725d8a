/*
 * Click handler that shows the current text of its value view in a dialog titled "ROFFER - TGT",
 * built by AgentGoalScreen.showValueDialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class AgentGoalRofferTgtListener implements View.OnClickListener {
    final AgentGoalScreen     screen;
    private final TextView valueView;
    AgentGoalRofferTgtListener(AgentGoalScreen agentGoalScreen, TextView textView) {
        screen = agentGoalScreen;
        valueView = textView;
    }

    @Override
    public final void onClick(View view) {
        // The text is fetched on every click, so the dialog shows what the view holds at that
        // moment, even after updates.
        AgentGoalScreen.showValueDialog(screen, "ROFFER - TGT", valueView.getText().toString());
    }

}
