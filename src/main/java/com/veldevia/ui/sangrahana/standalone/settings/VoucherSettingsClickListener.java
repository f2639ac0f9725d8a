/*
 * Launches the voucher number series settings from the settings option screen, which serves both
 * as the explicit intent's context and as the starter.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

/**
 * Settings "Vouchers" button: opens the voucher number series.
 */
final class VoucherSettingsClickListener implements View.OnClickListener {

	final SettingsOptionScreen screen;

	VoucherSettingsClickListener(SettingsOptionScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View view) {
		screen.startActivity(new Intent(screen, VoucherSettingsScreen.class));
	}
}
