/*
 * Each click reads the label's text at click time, not at construction, and passes it to
 * AgentGoalScreen.showValueDialog under the fixed title "DATA - LMTD".
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class AgentGoalDataLmtdClickListener implements View.OnClickListener 
{
	final AgentGoalScreen screen;
	private final TextView label;
	AgentGoalDataLmtdClickListener(AgentGoalScreen screen, TextView label) 
	{
		this.screen = screen;
		this.label = label;
	}
	@Override
	public final void onClick(View v) 
	{
		AgentGoalScreen.showValueDialog(screen, "DATA - LMTD", label.getText().toString());
	}
}
