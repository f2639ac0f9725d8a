/*
 * Closes the DocomoTopupSales activity passed to the constructor when the view it is attached to
 * is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.view.View;

final class DocomoFinishClickListener implements android.view.View.OnClickListener {

	final DocomoTopupSales sales;

	public final void onClick(View view) {
		sales.finish();
	}
	
	private DocomoFinishClickListener(DocomoTopupSales docomo)
	{
		super();
		sales = docomo;
	}

	DocomoFinishClickListener(DocomoTopupSales docomo, byte unused)
	{
		this(docomo);
	}
}
