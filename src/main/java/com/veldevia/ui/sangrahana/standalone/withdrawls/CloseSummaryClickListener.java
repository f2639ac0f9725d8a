/*
 * Finishes the DepositsSummary it was built with on click, and DepositsSummary attaches it as the
 * Back action of its button bar.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.view.View;

final class CloseSummaryClickListener implements View.OnClickListener {
	final DepositsSummary summary;
	
	private CloseSummaryClickListener(DepositsSummary summary) {
		this.summary = summary;
	}
	/**
	 * The byte argument is ignored, and the summary is passed on to the private constructor.
	 */
	CloseSummaryClickListener(DepositsSummary summary, byte unused) {
		this(summary);
	}
	public final void onClick(View view) {
		summary.finish();
	}
}
