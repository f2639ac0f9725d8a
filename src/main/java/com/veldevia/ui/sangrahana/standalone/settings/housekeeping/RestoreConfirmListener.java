/*
 * Positive-button handler of the restore confirmation dialog; it starts OrgCodeAskScreen for a
 * result from the host activity.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class RestoreConfirmListener implements DialogInterface.OnClickListener
{
	final
	RestoreClickListener owner;

	public final
	void onClick(DialogInterface dialog, int id)
	{
		// The Intent is built with the application context, but startActivityForResult still runs
		// on the host, so the result returns to the host with request code 4.
		owner
			.host
			.startActivityForResult(
				new Intent(
					owner.host.getApplicationContext(),
					OrgCodeAskScreen.class
				),
				4
			);
	}

	RestoreConfirmListener(RestoreClickListener rcl)
	{
		owner = rcl;
	}
}
