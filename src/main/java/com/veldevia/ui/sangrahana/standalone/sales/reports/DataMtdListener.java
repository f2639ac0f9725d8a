/*
 * Shows the text of its TextView in AgentGoalScreen's value dialog under the title "DATA - MTD".
 * The text is read when clicked, so any later change to the view appears.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class DataMtdListener implements View.OnClickListener {
    private final TextView valueView;
    final AgentGoalScreen screen;

    DataMtdListener(AgentGoalScreen parent, TextView valueView) {
        this.screen = parent;
        this.valueView = valueView;
    }

    @Override
    public final void onClick(View view) {
        AgentGoalScreen.showValueDialog(screen, "DATA - MTD", valueView.getText().toString());
    }
}
