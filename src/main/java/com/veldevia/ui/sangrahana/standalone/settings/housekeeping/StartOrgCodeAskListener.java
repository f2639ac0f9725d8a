/*
 * Dialog button handler that starts OrgCodeAskScreen for a result from the housekeeper held by its
 * ClearDataListener owner.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class StartOrgCodeAskListener implements DialogInterface.OnClickListener
{
	final
	ClearDataListener owner;

	public final
	void onClick(DialogInterface dialog, int id)
	{
		// Request code 12 lets the host's onActivityResult tell this request apart from the
		// others.
		owner
			.housekeeper
			.startActivityForResult(
				new Intent(
					owner.housekeeper, OrgCodeAskScreen.class
				),
				12
			);
	}

	StartOrgCodeAskListener(ClearDataListener cdl)
	{
		owner = cdl;
	}
}
