/*
 * Opens the value dialog for one report cell: each click reads the label's current text and passes
 * it, titled "DATA - LM", to AgentGoalScreen.showValueDialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class AgentGoalDataLmClickListener implements View.OnClickListener 
{
	final AgentGoalScreen screen;
	private final TextView label;
	AgentGoalDataLmClickListener(AgentGoalScreen screen, TextView label) 
	{
		this.screen = screen;
		this.label = label;
	}
	@Override
	public final void onClick(View v) 
	{
		AgentGoalScreen.showValueDialog(screen, "DATA - LM", label.getText().toString());
	}
}
