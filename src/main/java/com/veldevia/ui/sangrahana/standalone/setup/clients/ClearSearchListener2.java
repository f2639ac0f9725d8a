/*
 * Empties the client search box; any text watcher attached to the box then receives the change as
 * an empty query.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.view.View;

final class ClearSearchListener2 implements View.OnClickListener
{
	ClearSearchListener2(ChooseClientScreen screen)
	{
		this.screen = screen;
	}

	public final void onClick(View v)
	{
		screen.searchBox.setText("");
	}

	final ChooseClientScreen screen;
}
