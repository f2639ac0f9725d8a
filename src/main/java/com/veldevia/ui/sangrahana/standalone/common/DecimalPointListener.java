package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

/**
 * Calls access$1400 with no digit. All decimal-point handling happens there.
 */
final class DecimalPointListener
    implements android.view.View.OnClickListener
{

    DecimalPointListener(Calculator calculator1)
    {
        calculator = calculator1;
    }

    public final void onClick(View view)
    {
        Calculator.access$1400(calculator);
    }

    final Calculator calculator;
}
