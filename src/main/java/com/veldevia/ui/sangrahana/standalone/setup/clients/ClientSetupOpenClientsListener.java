/*
 * Opens TycoonClientsScreen from the client setup option screen when tapped. It uses a plain
 * startActivity, so no result comes back to that screen.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.Intent;
import android.view.View;

final class ClientSetupOpenClientsListener implements View.OnClickListener
{

	ClientSetupOpenClientsListener(final ClientSetupOptionScreen screen1)
	{
		screen = screen1;
	}

	@Override
	public void onClick(final View v)
	{

		final Intent voidForm = new Intent(screen, TycoonClientsScreen.class);
		screen.startActivity(voidForm);
	}

	final ClientSetupOptionScreen screen;

}
