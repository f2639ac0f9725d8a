/*
 * Opens ClientImageScreen for the displayed client, passing tycoonId under "Key". The screen is
 * started for a result, which Android delivers back to the details screen with request code 7.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.Intent;
import android.view.View;

final class ClientDetailsImageListener implements View.OnClickListener
{

	ClientDetailsImageListener(ClientDetailsScreen screen)
	{
		this.screen = screen;
	}

	public final void onClick(View v)
	{
				Intent intent = new Intent(screen, ClientImageScreen.class);
		intent.putExtra("Key", screen.tycoonId);
		screen.startActivityForResult(intent, 7);
		
	}

	final ClientDetailsScreen screen;
}
