/*
 * Click handler that calls AgentGoalScreen.showValueDialog with the owning screen, the title
 * "ATTENTION" and the label's text, read at click time rather than at construction.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class AttentionFilterListener implements View.OnClickListener
{
    final AgentGoalScreen screen;
    
    private final TextView label;
    
    AttentionFilterListener(AgentGoalScreen screen, TextView tv)
    {
        this.screen = screen;
        label = tv;
    }

    @Override
    public final void onClick(View v)
    {
        AgentGoalScreen.showValueDialog(this.screen, "ATTENTION", label.getText().toString());
        
    }
}
