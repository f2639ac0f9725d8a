package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

/**
 * Calls appendDecimalPoint with no digit. All decimal-point handling happens there.
 */
final class DecimalPointListener
    implements android.view.View.OnClickListener
{

    DecimalPointListener(Calculator calculator)
    {
        this.calculator = calculator;
    }

    public final void onClick(View view)
    {
        Calculator.appendDecimalPoint(calculator);
    }

    final Calculator calculator;
}
