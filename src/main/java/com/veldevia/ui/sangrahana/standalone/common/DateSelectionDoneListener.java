/*
 * Done button handler for the sales date screen that returns the screen's minAllowedDate and
 * maxAllowedDate as FROM_DATE and TO_DATE extras with RESULT_OK, then finishes the screen so the
 * caller gets the range.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class DateSelectionDoneListener implements View.OnClickListener {

	final SalesDateSelection screen;

	DateSelectionDoneListener(
			final SalesDateSelection screenRef) {

		this.screen = screenRef;
	}

	public final void onClick(
			final View v) {

		final Intent i = new Intent();
		i.putExtra("FROM_DATE", this.screen.minAllowedDate);
		i.putExtra("TO_DATE", this.screen.maxAllowedDate);
		this.screen.setResult(Activity.RESULT_OK,i);
		this.screen.finish();
	}
}
