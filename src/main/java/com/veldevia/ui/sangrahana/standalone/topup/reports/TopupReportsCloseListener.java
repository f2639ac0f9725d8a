/*
 * Button click listener that finishes the report screen activity. The only non-private constructor
 * takes an extra byte and forwards to the private one.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.view.View;

final class TopupReportsCloseListener implements android.view.View.OnClickListener
{

	final TopupReportsFilterAndScreen screen;

	private TopupReportsCloseListener(TopupReportsFilterAndScreen screen)
	{
		super();
		this.screen = screen;
	}

	TopupReportsCloseListener(TopupReportsFilterAndScreen screen, byte unused)
	{
		this(screen);
	}

	public final void onClick(View view)
	{
		screen.finish();
	}
}
