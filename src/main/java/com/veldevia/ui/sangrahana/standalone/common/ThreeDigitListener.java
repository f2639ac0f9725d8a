package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

/**
 * Sends digit 3 through access$1100, like the other one-to-four keys.
 */
final class ThreeDigitListener
    implements android.view.View.OnClickListener
{

    ThreeDigitListener(Calculator calculator1)
    {
        calculator = calculator1;
    }

    public final void onClick(View view)
    {
        Calculator.access$1100(calculator, 3);
    }

    final Calculator calculator;
}
