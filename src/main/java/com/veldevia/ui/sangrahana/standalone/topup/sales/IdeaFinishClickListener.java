/*
 * Calls finish on the IdeaTopupSales activity passed to the constructor when its view is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.view.View;

final class IdeaFinishClickListener implements android.view.View.OnClickListener {

	final IdeaTopupSales sales;

	public final void onClick(View view) {
		sales.finish();
	}
	
	private IdeaFinishClickListener(IdeaTopupSales idea)
	{
		super();
		sales = idea;
	}

	IdeaFinishClickListener(IdeaTopupSales idea, byte unused)
	{
		this(idea);
	}
}
