package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.Activity;
import android.view.View;

final class AddOrderItemCancelListener implements View.OnClickListener {
	final AddOrderItemScreen screen;

	private AddOrderItemCancelListener(AddOrderItemScreen addOrderItemScreen) {
		this.screen = addOrderItemScreen;
	}

	// The byte argument carries no value.
	AddOrderItemCancelListener(AddOrderItemScreen addOrderItemScreen, byte unused) {
		this(addOrderItemScreen);
	}

	@Override
	public final void onClick(View view) {
		// RESULT_CANCELED, so the caller sees that nothing was saved.
		this.screen.setResult(Activity.RESULT_CANCELED);		
		this.screen.finish();
	}
}
