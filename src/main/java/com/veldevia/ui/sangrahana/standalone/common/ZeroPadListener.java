package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

/**
 * Sends 0 through access$1100, unlike ZeroDigitListener.
 */
final class ZeroPadListener
    implements android.view.View.OnClickListener
{

    ZeroPadListener(Calculator calculator1)
    {
        calculator = calculator1;
    }

    public final void onClick(View view)
    {
        Calculator.access$1100(calculator, 0);
    }

    final Calculator calculator;
}
