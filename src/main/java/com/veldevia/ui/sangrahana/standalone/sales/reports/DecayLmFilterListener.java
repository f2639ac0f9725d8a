/*
 * Click handler that calls AgentGoalScreen.showValueDialog with the owning screen, the title "M2
 * DECAY - LM" and the label's text, read at click time rather than at construction.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class DecayLmFilterListener implements View.OnClickListener
{
    final AgentGoalScreen screen;
    
    private final TextView label;
    
    DecayLmFilterListener(AgentGoalScreen screen, TextView tv)
    {
        this.screen = screen;
        label = tv;
    }

    @Override
    public final void onClick(View v)
    {
        AgentGoalScreen.showValueDialog(this.screen, "M2 DECAY - LM", label.getText().toString());
        
    }
}
