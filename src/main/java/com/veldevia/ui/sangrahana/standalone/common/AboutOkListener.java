/*
 * Handles the about dialog's Ok button by cancelling the dialog and then re-enabling button4,
 * which OptionsAboutClickListener disabled when it opened the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.DialogInterface;

final class AboutOkListener implements DialogInterface.OnClickListener {

	final OptionsAboutClickListener owner;

	AboutOkListener(
			final OptionsAboutClickListener ownerRef) {

		this.owner = ownerRef;
	}

	public final void onClick(
			final DialogInterface dialogInter,
			final int id) {

		dialogInter.cancel();
		this.owner.screen.button4.setEnabled(true);
	}
}
