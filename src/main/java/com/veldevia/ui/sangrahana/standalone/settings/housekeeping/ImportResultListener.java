package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Click listener of the dialog showing the Import result of {@link
 * ImportDatabaseTask}
 * 
 */
final class ImportResultListener implements
								DialogInterface.OnClickListener {

	final ImportDatabaseTask owner;

	ImportResultListener(final ImportDatabaseTask importTask) {

		this.owner = importTask;
	}

	/**
	 * Closing the dialog always finishes the screen with RESULT_OK, after failure as well as
	 * success.
	 */
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {

		dialog.cancel();
		owner.housekeeper.setResult(Activity.RESULT_OK);
		owner.housekeeper.finish();
	}
}
