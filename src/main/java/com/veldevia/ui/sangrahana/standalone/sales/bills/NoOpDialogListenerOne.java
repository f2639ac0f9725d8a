/*
 * Dialog click handler whose onClick takes no action and leaves the screen it holds untouched.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

final class NoOpDialogListenerOne implements DialogInterface.OnClickListener
{
	final ChooseCommoditiesScreen screen;
	
	NoOpDialogListenerOne(ChooseCommoditiesScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
