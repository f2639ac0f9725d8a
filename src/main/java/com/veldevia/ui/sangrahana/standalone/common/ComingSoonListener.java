/*
 * Click listener for OptionsScreen entries that only shows a short placeholder toast when tapped
 * and starts nothing else.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

final class ComingSoonListener implements View.OnClickListener
{



	final OptionsScreen optionsScreen;

	ComingSoonListener(OptionsScreen optionsScreen)
	{
		this.optionsScreen = optionsScreen;
	}

	public final void onClick(View view)
	{
		CommonUtils.getInstance().showShortToast(optionsScreen, "Comming soon...");
	}
}
