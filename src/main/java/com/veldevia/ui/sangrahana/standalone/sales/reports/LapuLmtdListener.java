/*
 * Shows the text of its TextView in AgentGoalScreen's value dialog under the title "LAPU - LMTD".
 * The text is read when clicked, so any later change to the view appears.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class LapuLmtdListener implements View.OnClickListener {
    private final TextView valueView;
    final AgentGoalScreen screen;

    LapuLmtdListener(AgentGoalScreen parent, TextView valueView) {
        this.screen = parent;
        this.valueView = valueView;
    }

    @Override
    public final void onClick(View view) {
        AgentGoalScreen.showValueDialog(screen, "LAPU - LMTD", valueView.getText().toString());
    }
}
