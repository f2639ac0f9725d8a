package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.view.View;

final class DoneAdjustClickListener implements android.view.View.OnClickListener {

	/**
	 * Asks before leaving because the message warns that unsaved changes are discarded. Only Yes
	 * calls finishAdjust, and No only closes the question.
	 */
	public final void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		builder.setTitle("Adjust Stock");
		builder
				.setMessage("Done with adjust stock (Not saved changes will be discarded) .? ");
		builder.setPositiveButton("Yes", new DoneYesListener(this));
		builder.setNeutralButton("No", new DoneNoListener(this));
		builder.show();
	}

	private DoneAdjustClickListener(StockPositionTableEditScreen screen) {
		this.screen = screen;
	}

	// the byte argument only selects this package-visible constructor
	DoneAdjustClickListener(StockPositionTableEditScreen screen, byte marker) {
		this(screen);
	}

	final StockPositionTableEditScreen screen;
}
