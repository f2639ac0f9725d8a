/*
 * Opens the bill-detail screen for a tapped row. It reads the bill id from the fourth child of the
 * tapped view's parent layout and passes it as the "BILL_ID" extra to SalesBillDetails. The row
 * icon ignores further taps until the window regains focus.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.sales.SalesBillDetails;

final class BillDetailsClickListener  implements android.view.View.OnClickListener {

	/**
	 * Row icon that is disabled on tap and enabled again by the focus listener below.
	 */
	private final ImageView imageView;
	final ClientBillsAdapter adapter;
	BillDetailsClickListener(ClientBillsAdapter adapter,
			ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}
	public final void onClick(View view) {
		// Disabled so repeated taps do not start several detail screens. It is re-enabled when
		// this window regains focus.
		imageView.setEnabled(false);
		// The listener removes itself the first time focus comes back, so each tap leaves no
		// listener behind once the detail screen closes.
		imageView.getViewTreeObserver().addOnWindowFocusChangeListener(
				new ViewTreeObserver.OnWindowFocusChangeListener() {
					public void onWindowFocusChanged(boolean hasFocus) {
						if (hasFocus) {
							imageView.setEnabled(true);
							imageView.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
						}
					}
				});
		// Relies on the row layout order: child index 3 of the parent LinearLayout must be the
		// TextView holding the bill id, or the cast fails or the wrong text is sent.
		TextView textview = (TextView) ((LinearLayout) view.getParent())
				.getChildAt(3);
		Intent intent = new Intent(adapter.screen, SalesBillDetails.class);
		intent.putExtra("BILL_ID", textview.getText());
		System.out.println((new StringBuilder("INside Client Bills")).append(textview.getText()).toString());
		adapter.screen.startActivity(intent);
	}
}
