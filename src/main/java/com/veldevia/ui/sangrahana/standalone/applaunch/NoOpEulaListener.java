/*
 * Click listener for the EULA screen whose onClick does nothing; both constructors only store the
 * screen.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.view.View;

final class NoOpEulaListener implements View.OnClickListener  {
	final EulaScreen owner;
	
	NoOpEulaListener(EulaScreen owner) {
		this.owner = owner;
	}

	NoOpEulaListener(EulaScreen owner, byte b) {
		this(owner);
	}

	@Override
	public final void onClick(View v) {
	}
}
