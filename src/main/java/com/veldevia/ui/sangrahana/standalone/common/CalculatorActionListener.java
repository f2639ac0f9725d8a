/*
 * Resets the calculator on each click by calling Calculator.resetDisplay, which alone decides what
 * gets cleared.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

final class CalculatorActionListener
    implements android.view.View.OnClickListener
{

    CalculatorActionListener(Calculator calculator)
    {
        this.calculator = calculator;
    }

    public final void onClick(View view)
    {
        calculator.resetDisplay();
    }

    final Calculator calculator;
}
