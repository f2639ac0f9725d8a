/*
 * Click listener for OptionsScreen views that ignores every tap. The screen reference is stored
 * but onClick does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

final class NoOpViewClickListener implements View.OnClickListener
{
	
	final OptionsScreen optionsScreen;
	
	NoOpViewClickListener(OptionsScreen optionsScreenPt)
	{
		this.optionsScreen = optionsScreenPt;
	}

	@Override
	public void onClick(View v)
	{
		//no op
		
	}

}
