/*
 * Opens EditClientScreen for the client shown on the details screen, passing tycoonId as TYCOON_ID
 * and routeId as ROUTE_ID_STRING. After starting it, the listener removes all child views from the
 * screen's accountsLayout. The byte marker in the visible constructor is ignored.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.Intent;
import android.view.View;

final class ClientDetailsEditListener implements android.view.View.OnClickListener
{

	private ClientDetailsEditListener(ClientDetailsScreen screen)
	{
		this.screen = screen;
	}

	ClientDetailsEditListener(ClientDetailsScreen screen, byte marker)
	{
		this(screen);
	}

	public final void onClick(View v)
	{
		Intent intent2 = new Intent(screen, EditClientScreen.class);
		intent2.putExtra("TYCOON_ID", screen.tycoonId);
		intent2.putExtra("ROUTE_ID_STRING", screen.routeId);
		screen.startActivity(intent2);
		screen.accountsLayout.removeAllViews();
	}

	final ClientDetailsScreen screen;
}
