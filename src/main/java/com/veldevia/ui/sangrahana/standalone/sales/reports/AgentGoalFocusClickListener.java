/*
 * Each click hands the label's present text and the title "FOCUS" to
 * AgentGoalScreen.showValueDialog, reading the text fresh so updates after construction show.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;
import android.widget.TextView;

final class AgentGoalFocusClickListener implements View.OnClickListener 
{
	final AgentGoalScreen screen;
	private final TextView label;

	AgentGoalFocusClickListener(AgentGoalScreen screen, TextView label) 
	{
		this.screen = screen;
		this.label = label;
	}
	
	@Override
	public final void onClick(View v) 
	{
		AgentGoalScreen.showValueDialog(screen, "FOCUS", label.getText().toString());
	}
}
