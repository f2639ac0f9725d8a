/*
 * Click handler that closes the Calculator activity it was built with, whichever view was clicked.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

final class CalculatorCloseListener implements View.OnClickListener
{
	final Calculator calculator;
	CalculatorCloseListener(Calculator calculator)
	{
		this.calculator = calculator;
	}
	@Override
	public void onClick(View view) {
		calculator.finish();
	}

}
