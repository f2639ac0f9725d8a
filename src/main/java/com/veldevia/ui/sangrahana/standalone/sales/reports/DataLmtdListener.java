/*
 * Shows the text of its TextView in AgentGoalScreen's value dialog under the title "DATA - LMTD".
 * The text is read at click time, so later updates to the view are shown.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class DataLmtdListener implements View.OnClickListener {
    private final TextView valueView;
    final AgentGoalScreen screen;

    DataLmtdListener(AgentGoalScreen parent, TextView valueView) {
        this.screen = parent;
        this.valueView = valueView;
    }

    @Override
    public final void onClick(View view) {
        AgentGoalScreen.showValueDialog(screen, "DATA - LMTD", valueView.getText().toString());
    }
}
