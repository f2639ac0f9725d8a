/*
 * Shows one cell's value: each click reads the wrapped label's current text and passes it, titled
 * "LAPU - LM", to AgentGoalScreen.showValueDialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class AgentGoalLapuLmClickListener implements View.OnClickListener 
{
	final AgentGoalScreen screen;
	private final TextView label;
	AgentGoalLapuLmClickListener(AgentGoalScreen screen, TextView label) 
	{
		this.screen = screen;
		this.label = label;
	}
	@Override
	public final void onClick(View v) 
	{
		AgentGoalScreen.showValueDialog(screen, "LAPU - LM", label.getText().toString());
	}
}
