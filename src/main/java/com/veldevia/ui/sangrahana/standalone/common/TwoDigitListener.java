package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

/**
 * Sends operator 2 (minus) through applyOperator, like the other operator keys.
 */
final class TwoDigitListener
    implements android.view.View.OnClickListener
{

    TwoDigitListener(Calculator calculator)
    {
        this.calculator = calculator;
    }

    public final void onClick(View view)
    {
        Calculator.applyOperator(calculator, 2);
    }

    final Calculator calculator;
}
