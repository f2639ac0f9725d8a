/*
 * Finishes the EULA screen with RESULT_OK when its view is clicked, so the activity that started
 * it receives a positive result.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.Activity;
import android.view.View;

final class AcceptEulaListener implements View.OnClickListener  {
	final EulaScreen owner;
	
	AcceptEulaListener(EulaScreen owner) {
		this.owner = owner;
	}

	AcceptEulaListener(EulaScreen owner, byte b) {
		this(owner);
	}

	@Override
	public final void onClick(View v) {
        owner.setResult(Activity.RESULT_OK);
		owner.finish();
	}
}
