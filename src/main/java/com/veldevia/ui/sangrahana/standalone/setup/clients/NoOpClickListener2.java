/*
 * Click handler for the client setup option screen that does nothing when tapped; it never reads
 * the screen it stores.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.view.View;

final class NoOpClickListener2 implements View.OnClickListener
{
	NoOpClickListener2(final ClientSetupOptionScreen screen)
	{
		this.screen = screen;
	}

	public final void onClick(final View v)
	{
	}

	final ClientSetupOptionScreen screen;
}
