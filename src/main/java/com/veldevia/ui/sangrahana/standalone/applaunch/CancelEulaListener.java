/*
 * Finishes the EULA screen with RESULT_CANCELED when its view is clicked, so the activity that
 * started it receives a cancelled result.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.Activity;
import android.view.View;

final class CancelEulaListener implements View.OnClickListener  {
	final EulaScreen owner;
	
	CancelEulaListener(EulaScreen owner) {
		this.owner = owner;
	}

	CancelEulaListener(EulaScreen owner, byte b) {
		this(owner);
	}

	@Override
	public final void onClick(View v) {
        owner.setResult(Activity.RESULT_CANCELED);
		owner.finish();
	}
}
