/*
 * Click handler that appends the digit 3 to its Calculator through Calculator.appendDigit,
 * ignoring which view fired.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

final class CalculatorDigit3Listener implements View.OnClickListener
{
	final Calculator calculator;
	CalculatorDigit3Listener(Calculator calculator)
	{
		this.calculator = calculator;
	}
	@Override
	public void onClick(View view) {
		Calculator.appendDigit(calculator, 3);
	}

}
