/*
 * Neutral OK handler for the free-version limit dialog from RestoreClickListener. onClick does
 * nothing, so pressing OK only lets the AlertDialog close.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class FreeVersionOkListener implements DialogInterface.OnClickListener
{
	final
	RestoreClickListener owner;

	public final
	void onClick(DialogInterface dialog, int id)
	{
	}

	FreeVersionOkListener(RestoreClickListener rcl)
	{
		owner = rcl;
	}
}
