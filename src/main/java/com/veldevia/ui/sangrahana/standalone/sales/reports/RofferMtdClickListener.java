/*
 * Shows the current text of the given goal TextView in a value dialog titled ROFFER - MTD. The
 * text is read at click time, so later changes to it are shown.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class RofferMtdClickListener implements View.OnClickListener {
    final AgentGoalScreen screen;
    private final TextView goalText;

    RofferMtdClickListener(AgentGoalScreen screen, TextView goalText) {
        this.screen = screen;
        this.goalText = goalText;
    }

    @Override
    public final void onClick(View v) {
        AgentGoalScreen.showValueDialog(screen, "ROFFER - MTD", goalText.getText().toString());
    }
}
