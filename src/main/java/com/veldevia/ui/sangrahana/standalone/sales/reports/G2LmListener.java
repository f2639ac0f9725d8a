/*
 * Shows the text of its TextView in AgentGoalScreen's value dialog under the title "2G - LM". The
 * text is read at click time, so later updates to the view are shown.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class G2LmListener implements View.OnClickListener {
    private final TextView valueView;
    final AgentGoalScreen screen;

    G2LmListener(AgentGoalScreen parent, TextView valueView) {
        this.screen = parent;
        this.valueView = valueView;
    }

    @Override
    public final void onClick(View view) {
        AgentGoalScreen.showValueDialog(screen, "2G - LM", valueView.getText().toString());
    }
}
