/*
 * Closes the add-client screen when tapped, by calling finish on the screen it was built with;
 * nothing on that screen is read or checked.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.view.View;

final class AddClientCancelListener implements View.OnClickListener
{

	AddClientCancelListener(final AddClientScreen screen)
	{
		this.screen = screen;
	}

	public final void onClick(final View v)
	{
		screen.finish();
	}

	final AddClientScreen screen;
}
