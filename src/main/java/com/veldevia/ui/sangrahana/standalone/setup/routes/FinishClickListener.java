/*
 * View click listener that closes the given AddRouteScreen by calling its finish() when the view
 * is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	
	final AddRouteScreen screen;	
	
	FinishClickListener(AddRouteScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View view) {
		screen.finish();
	}

}//class
