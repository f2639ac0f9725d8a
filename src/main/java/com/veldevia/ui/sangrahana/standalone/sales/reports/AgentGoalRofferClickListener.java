package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

/**
 * Shows the ROFFER value in a dialog. The label text is read at each click, not at construction.
 */
final class AgentGoalRofferClickListener implements View.OnClickListener 
{
	final AgentGoalScreen screen;
	private final TextView label;

	AgentGoalRofferClickListener(AgentGoalScreen screen, TextView label) 
	{
		this.screen = screen;
		this.label = label;
	}
	
	@Override
	public final void onClick(View v) 
	{
		AgentGoalScreen.showValueDialog(screen, "ROFFER", label.getText().toString());
	}
}
