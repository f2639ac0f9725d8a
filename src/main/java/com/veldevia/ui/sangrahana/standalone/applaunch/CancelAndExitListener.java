/*
 * Cancels the dialog, then finishes the screen held by the owning ExitClickListener with
 * RESULT_CANCELED, so its caller receives a cancelled result.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.Activity;
import android.content.DialogInterface;

final class CancelAndExitListener implements DialogInterface.OnClickListener {
	final ExitClickListener owner;
	
	CancelAndExitListener(ExitClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		owner.screen.setResult(Activity.RESULT_CANCELED);
		owner.screen.finish();
	}
}
