/*
 * Click handler that shows the goal date held in a text view, in a dialog titled "Goal1 Date" that
 * AgentGoalScreen.showValueDialog builds.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class AgentGoalDateListener implements View.OnClickListener {

    final AgentGoalScreen     screen;
    private final TextView valueView;


    AgentGoalDateListener(AgentGoalScreen agentGoalScreen, TextView textView) {
        screen = agentGoalScreen;
        valueView = textView;
    }

    @Override
    public final void onClick(View view) {
        // The text is read at click time, so the dialog shows whatever the view holds at that
        // moment.
        AgentGoalScreen.showValueDialog(screen, "Goal1 Date", valueView.getText().toString());
    }


}
