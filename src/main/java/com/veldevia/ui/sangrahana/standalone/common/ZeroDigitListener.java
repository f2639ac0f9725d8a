package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

/**
 * Sends digit 0 through appendDigit, not applyOperator as ZeroPadListener does.
 */
final class ZeroDigitListener
    implements android.view.View.OnClickListener
{

    ZeroDigitListener(Calculator calculator)
    {
        this.calculator = calculator;
    }

    public final void onClick(View view)
    {
        Calculator.appendDigit(calculator, 0);
    }

    final Calculator calculator;
}
