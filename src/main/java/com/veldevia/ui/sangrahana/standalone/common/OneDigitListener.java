package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

/**
 * Sends digit 1 through access$1100. SecondOneDigitListener sends 1 through access$1200.
 */
final class OneDigitListener
    implements android.view.View.OnClickListener
{

    OneDigitListener(Calculator calculator1)
    {
        calculator = calculator1;
    }

    public final void onClick(View view)
    {
        Calculator.access$1100(calculator, 1);
    }

    final Calculator calculator;
}
