package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

/**
 * Sends digit 4 through access$1100, like the other one-to-four keys.
 */
final class FourDigitListener
    implements android.view.View.OnClickListener
{

    FourDigitListener(Calculator calculator1)
    {
        calculator = calculator1;
    }

    public final void onClick(View view)
    {
        Calculator.access$1100(calculator, 4);
    }

    final Calculator calculator;
}
