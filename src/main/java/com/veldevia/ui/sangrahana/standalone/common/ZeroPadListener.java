/*
 * Hands each click to Calculator.applyOperator with code 0, so that method alone decides what code
 * 0 does to the calculator's state.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

/**
 * Sends operator 0 (equals) through applyOperator, unlike ZeroDigitListener.
 */
final class ZeroPadListener
    implements android.view.View.OnClickListener
{

    ZeroPadListener(Calculator calculator)
    {
        this.calculator = calculator;
    }

    public final void onClick(View view)
    {
        Calculator.applyOperator(calculator, 0);
    }

    final Calculator calculator;
}
