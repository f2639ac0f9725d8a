/*
 * Closes the client details screen when tapped. The package-visible constructor ignores its byte
 * marker and forwards to the private one.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.view.View;

final class ClientDetailsBackListener implements android.view.View.OnClickListener
{

	private ClientDetailsBackListener(ClientDetailsScreen screen)
	{
		this.screen = screen;
	}

	ClientDetailsBackListener(ClientDetailsScreen screen, byte marker)
	{
		this(screen);
	}

	public final void onClick(View v)
	{
		screen.finish();
	}

	final ClientDetailsScreen screen;
}
