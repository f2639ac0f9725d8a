/*
 * Reads the label's current text on each click and passes it, with the title "LAPU - LMTD", to
 * AgentGoalScreen.showValueDialog for the owning screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class AgentGoalLapuLmtdClickListener implements View.OnClickListener 
{
	final AgentGoalScreen screen;
	private final TextView label;
	AgentGoalLapuLmtdClickListener(AgentGoalScreen screen, TextView label) 
	{
		this.screen = screen;
		this.label = label;
	}
	@Override
	public final void onClick(View v) 
	{
		AgentGoalScreen.showValueDialog(screen, "LAPU - LMTD", label.getText().toString());
	}
}
