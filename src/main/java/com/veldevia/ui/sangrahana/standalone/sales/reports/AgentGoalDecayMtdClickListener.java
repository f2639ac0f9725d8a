/*
 * Passes the wrapped label's current text, read on every click, to AgentGoalScreen.showValueDialog
 * with the fixed title "M2 DECAY - MTD" for the owning screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class AgentGoalDecayMtdClickListener implements View.OnClickListener
{
	final AgentGoalScreen screen;
	private final TextView label;
	AgentGoalDecayMtdClickListener(AgentGoalScreen screen, TextView label) 
	{
		this.screen = screen;
		this.label = label;
	}
	@Override
	public final void onClick(View v) 
	{
		AgentGoalScreen.showValueDialog(screen, "M2 DECAY - MTD", label.getText().toString());
	}
}
