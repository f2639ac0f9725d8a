/*
 * Click handler that calls AgentGoalScreen.showValueDialog with the owning screen, the title "2G -
 * MTD" and the label's text, read at click time, not construction.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class Mtd2gFilterListener implements View.OnClickListener
{
    final AgentGoalScreen screen;
    
    private final TextView label;
    
    Mtd2gFilterListener(AgentGoalScreen screen, TextView tv)
    {
        this.screen = screen;
        label = tv;
    }

    @Override
    public final void onClick(View v)
    {
        AgentGoalScreen.showValueDialog(this.screen, "2G - MTD", label.getText().toString());
        
    }
}
