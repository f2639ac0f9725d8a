/*
 * Click handler that stores the tapped view on the settings screen and makes it unclickable. It
 * then opens OrgCodeAskScreen for a result, which Android returns to the screen under request code
 * 4.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class OrgCodeClickListener implements
		View.OnClickListener {

	final PDFSettingScreen screen;
	
	private OrgCodeClickListener(PDFSettingScreen screen) {
		this.screen = screen;
	}

	OrgCodeClickListener(PDFSettingScreen screen, byte b) {
		this(screen);
	}

	@Override
	public final void onClick(View v) {
		
		this.screen.previewView = v;
		// Turning clickability off stops a second tap from launching a duplicate request while the
		// first is still open.
		this.screen.previewView.setClickable(false);
		Intent orgCodeIntent = new Intent(this.screen, OrgCodeAskScreen.class);
		this.screen.startActivityForResult(orgCodeIntent, 4);
	}
}
