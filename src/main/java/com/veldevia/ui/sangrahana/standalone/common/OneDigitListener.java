package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

/**
 * Sends operator 1 (plus) through applyOperator, like the other operator keys.
 */
final class OneDigitListener
    implements android.view.View.OnClickListener
{

    OneDigitListener(Calculator calculator)
    {
        this.calculator = calculator;
    }

    public final void onClick(View view)
    {
        Calculator.applyOperator(calculator, 1);
    }

    final Calculator calculator;
}
