/*
 * Starts the portable printer settings activity on click, building the explicit intent from the
 * held settings option screen, which also launches it.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

/**
 * Settings "Portable Printer" button: opens the portable printer settings.
 */
final class PrinterSettingsClickListener implements View.OnClickListener {

	final SettingsOptionScreen screen;

	PrinterSettingsClickListener(SettingsOptionScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View view) {
		screen.startActivity(new Intent(screen, TycoonPrinterSettings.class));
	}
}
