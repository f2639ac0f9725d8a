package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

/**
 * Sends operator 4 (divide) through applyOperator, like the other operator keys.
 */
final class FourDigitListener
    implements android.view.View.OnClickListener
{

    FourDigitListener(Calculator calculator)
    {
        this.calculator = calculator;
    }

    public final void onClick(View view)
    {
        Calculator.applyOperator(calculator, 4);
    }

    final Calculator calculator;
}
