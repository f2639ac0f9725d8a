/*
 * "Yes Receive" handler that stores the clicked view as the screen's pendingView and makes it
 * unclickable so it can't be pressed again. It then starts OrgCodeAskScreen for a result with
 * request code 0.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class ReceiveConfirmListener implements DialogInterface.OnClickListener {
	final ReceiveStockClickListener parent;
	private final View view;

	ReceiveConfirmListener(final ReceiveStockClickListener receiveStockClickListener,
			final View view) {
		super();
		this.parent = receiveStockClickListener;
		this.view = view;
	}

	public final void onClick(DialogInterface arg0, int arg1) {
		// AddStockTask.onPostExecute is the code shown that makes this view clickable again.
		this.parent.screen.pendingView = this.view;
		this.parent.screen.pendingView.setClickable(false);
		this.parent.screen.startActivityForResult(new Intent(this.parent.screen, OrgCodeAskScreen.class), 0);
	}

}
