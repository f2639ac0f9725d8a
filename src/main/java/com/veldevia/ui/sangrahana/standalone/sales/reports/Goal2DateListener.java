/*
 * Shows the text of its TextView in AgentGoalScreen's value dialog under the title "Goal2 Date".
 * The text is read at click time, so later updates to the view are shown.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class Goal2DateListener implements View.OnClickListener {
    private final TextView valueView;
    final AgentGoalScreen screen;

    Goal2DateListener(AgentGoalScreen parent, TextView valueView) {
        this.screen = parent;
        this.valueView = valueView;
    }

    @Override
    public final void onClick(View view) {
        AgentGoalScreen.showValueDialog(screen, "Goal2 Date", valueView.getText().toString());
    }
}
