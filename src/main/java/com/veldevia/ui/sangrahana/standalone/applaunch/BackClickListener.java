/*
 * Forwards a click to the user info screen's onBackPressed, so the button acts like the system
 * back key.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.view.View;

final class BackClickListener implements View.OnClickListener{
	    final UserInfoScreen screen;
	    
		BackClickListener (UserInfoScreen screen) {
			this.screen = screen;
		}

		BackClickListener (UserInfoScreen screen, byte ignored) {
			this(screen);
		}
		
		@Override
		public final void onClick(View v) {
			screen.onBackPressed();
		}
}
