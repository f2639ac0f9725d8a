package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

/**
 * Shows the HVR value in a dialog. The label text is read at each click, not at construction.
 */
final class AgentGoalHvrClickListener implements View.OnClickListener 
{
	final AgentGoalScreen screen;
	private final TextView label;

	AgentGoalHvrClickListener(AgentGoalScreen screen, TextView label) 
	{
		this.screen = screen;
		this.label = label;
	}
	
	@Override
	public final void onClick(View v) 
	{
		AgentGoalScreen.showValueDialog(screen, "HVR", label.getText().toString());
	}
}
