/*
 * Closes the detail screen by finishing its activity on click. The package-visible constructor
 * delegates to the private one, which only stores the screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

final class DetailBackClickListener implements View.OnClickListener
{
	private DetailBackClickListener(MnpDetailScreen _screen) {
		screen = _screen;
	}
	
	public final void onClick(View view) {
		screen.finish();
	}
	
	final MnpDetailScreen screen;
	
	DetailBackClickListener(MnpDetailScreen _screen, byte b0) {
		this(_screen);
	}
	
	  
}
