/*
 * Click listener that opens SettingsOptionScreen from OptionsScreen with an explicit intent,
 * leaving OptionsScreen on the back stack so back returns to it.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.settings.SettingsOptionScreen;

final class OpenSettingsListener implements View.OnClickListener
{



	final OptionsScreen optionsScreen;

	OpenSettingsListener(OptionsScreen optionsScreen)
	{
		this.optionsScreen = optionsScreen;
	}

	public final void onClick(View view)
	{
		optionsScreen.startActivity(new Intent(optionsScreen, SettingsOptionScreen.class));
	}
}
