/*
 * Click handler that opens AndroidExplorer with EXPLORER_TYPE 6 and waits for a result, which
 * Android returns to the settings screen under request code 3.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

import com.veldevia.util.explorer.AndroidExplorer;

final class PdfPathClickListener implements
		View.OnClickListener {

	final PDFSettingScreen screen;
	
	PdfPathClickListener(PDFSettingScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.screen, AndroidExplorer.class);
		intent.putExtra("EXPLORER_TYPE", 6);
		this.screen.startActivityForResult(intent, 3);		
	}
}
