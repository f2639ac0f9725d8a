/*
 * Opens OrgCodeAskScreen from the client setup option screen and asks for a result. Android
 * returns that result with request code 4, which separates it from SetupOrgCodeFirstListener's 3.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class SetupOrgCodeSecondListener implements View.OnClickListener
{
	
	SetupOrgCodeSecondListener(final ClientSetupOptionScreen screen)
	{
		this.screen = screen;
	}

	public final void onClick(final View v)
	{
		final Intent intent = new Intent(screen, OrgCodeAskScreen.class);
		screen.startActivityForResult(intent, 4);
	}

	final ClientSetupOptionScreen screen;
}
