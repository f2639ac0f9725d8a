package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

/**
 * Sends digit 9 through appendDigit, the same path as ZeroDigitListener.
 */
final class NineDigitListener
    implements android.view.View.OnClickListener
{

    NineDigitListener(Calculator calculator)
    {
        this.calculator = calculator;
    }

    public final void onClick(View view)
    {
        Calculator.appendDigit(calculator, 9);
    }

    final Calculator calculator;
}
