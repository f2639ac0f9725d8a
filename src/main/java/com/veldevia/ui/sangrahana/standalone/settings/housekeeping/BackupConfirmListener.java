/*
 * Positive-button handler of the backup confirmation dialog; it opens OrgCodeAskScreen for a
 * result from the host activity, which it reaches through the owning BackupClickListener.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class BackupConfirmListener implements DialogInterface.OnClickListener
{
	final
	BackupClickListener owner;

	public final
	void onClick(DialogInterface dialog, int id)
	{
		// Request code 1 is the code the host's onActivityResult receives when that screen
		// returns.
		owner
			.host
			.startActivityForResult(
				new Intent(
					owner.host,
					OrgCodeAskScreen.class
				),
				1
			);
	}

	BackupConfirmListener(BackupClickListener bcl)
	{
		owner = bcl;
	}
}
