package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

/**
 * Sends 1 through appendDigit, the path the 0 and 9 keys use.
 */
final class SecondOneDigitListener
    implements android.view.View.OnClickListener
{

    SecondOneDigitListener(Calculator calculator)
    {
        this.calculator = calculator;
    }

    public final void onClick(View view)
    {
        Calculator.appendDigit(calculator, 1);
    }

    final Calculator calculator;
}
