package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

/**
 * Sends digit 2 through access$1100, like the other one-to-four keys.
 */
final class TwoDigitListener
    implements android.view.View.OnClickListener
{

    TwoDigitListener(Calculator calculator1)
    {
        calculator = calculator1;
    }

    public final void onClick(View view)
    {
        Calculator.access$1100(calculator, 2);
    }

    final Calculator calculator;
}
