/*
 * The wrapped label's text, read anew on every click, is passed with the fixed title "LAPU - MTD"
 * to AgentGoalScreen.showValueDialog for the owning screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class AgentGoalLapuMtdClickListener implements View.OnClickListener 
{
	final AgentGoalScreen screen;
	private final TextView label;
	AgentGoalLapuMtdClickListener(AgentGoalScreen screen, TextView label) 
	{
		this.screen = screen;
		this.label = label;
	}
	@Override
	public final void onClick(View v) 
	{
		AgentGoalScreen.showValueDialog(screen, "LAPU - MTD", label.getText().toString());
	}
}
