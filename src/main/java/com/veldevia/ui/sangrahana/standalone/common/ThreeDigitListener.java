package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

/**
 * Sends operator 3 (multiply) through applyOperator, like the other operator keys.
 */
final class ThreeDigitListener
    implements android.view.View.OnClickListener
{

    ThreeDigitListener(Calculator calculator)
    {
        this.calculator = calculator;
    }

    public final void onClick(View view)
    {
        Calculator.applyOperator(calculator, 3);
    }

    final Calculator calculator;
}
