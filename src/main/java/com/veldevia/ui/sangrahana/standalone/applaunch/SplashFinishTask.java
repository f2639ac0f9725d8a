/*
 * Finishes the splash screen with RESULT_OK and a slide transition, without the commodity loading
 * that SplashDelayTask does first.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.Activity;

import com.veldevia.R;

final class SplashFinishTask implements Runnable {
	final SplashScreen owner;
	
	SplashFinishTask(SplashScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.setResult(Activity.RESULT_OK);
		owner.finish();

		owner.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
}
