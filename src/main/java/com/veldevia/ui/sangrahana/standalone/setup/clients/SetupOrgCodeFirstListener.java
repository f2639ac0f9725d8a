/*
 * Opens OrgCodeAskScreen from the client setup option screen and asks for a result. Android
 * returns that result with request code 3, which separates it from SetupOrgCodeSecondListener's 4.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class SetupOrgCodeFirstListener implements View.OnClickListener
{
	
	SetupOrgCodeFirstListener(final ClientSetupOptionScreen screen)
	{
		this.screen = screen;
	}

	public final void onClick(final View v)
	{
		final Intent intent = new Intent(screen, OrgCodeAskScreen.class);
		screen.startActivityForResult(intent, 3);
	}

	final ClientSetupOptionScreen screen;
}
