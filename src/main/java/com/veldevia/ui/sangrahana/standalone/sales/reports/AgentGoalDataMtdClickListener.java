/*
 * On a click, the current text of the wrapped label goes to AgentGoalScreen.showValueDialog under
 * the title "DATA - MTD", so later label updates are picked up.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class AgentGoalDataMtdClickListener implements View.OnClickListener 
{
	final AgentGoalScreen screen;
	private final TextView label;
	AgentGoalDataMtdClickListener(AgentGoalScreen screen, TextView label) 
	{
		this.screen = screen;
		this.label = label;
	}
	@Override
	public final void onClick(View v) 
	{
		AgentGoalScreen.showValueDialog(screen, "DATA - MTD", label.getText().toString());
	}
}
