/*
 * Click handler that shows one value view's current text in a dialog titled "ROFFER - LMTD", built
 * by the static AgentGoalScreen.showValueDialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class AgentGoalRofferLmtdListener implements View.OnClickListener {
    final AgentGoalScreen     screen;
    private final TextView valueView;

    AgentGoalRofferLmtdListener(AgentGoalScreen agentGoalScreen, TextView textView) {
        screen = agentGoalScreen;
        valueView = textView;
    }

    @Override
    public final void onClick(View view) {
        // The view's text is read at click time rather than cached, so the dialog reflects the
        // latest value.
        AgentGoalScreen.showValueDialog(screen, "ROFFER - LMTD", valueView.getText().toString());
    }

}
