/*
 * On click, calls AgentGoalScreen.showValueDialog with the string "GA FROM QO - TGT" and the text
 * that the given TextView shows at that moment.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class GoalTargetClickListener implements View.OnClickListener
{
    private final TextView textView;
    final AgentGoalScreen screen;

    GoalTargetClickListener(final AgentGoalScreen screen, final TextView textView) {
        this.screen = screen;
        this.textView = textView;
    }

    @Override
    public final void onClick(final View view) {
        AgentGoalScreen.showValueDialog(this.screen, "GA FROM QO - TGT", this.textView.getText().toString());
    }
}
