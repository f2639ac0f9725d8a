/*
 * Click handler for a browse button on the PDF settings screen: it starts the AndroidExplorer
 * activity for a result, passing explorer type 6 and request code 1.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

import com.veldevia.util.explorer.AndroidExplorer;

final class BrowseFileClickListener1 implements View.OnClickListener {

	/**
	 * the screen instance
	 */
	private final PDFSettingScreen screen;

	BrowseFileClickListener1(final PDFSettingScreen settingScreen) {
		this.screen = settingScreen;
	}

	/**
	 * opens the file explorer
	 */
	@Override
	public final void onClick(final View view) {
		Intent explorerIntent = new Intent(this.screen, AndroidExplorer.class);
		explorerIntent.putExtra("EXPLORER_TYPE", 6);
		// Request code 1 is the only thing that sets this apart from BrowseFileClickListener2,
		// which uses 2, so the screen tells the two results apart by it.
		this.screen.startActivityForResult(explorerIntent, 1);
	}
}
