package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

/**
 * Calls toggleSign, and nothing else happens on this click.
 */
final class ClearAllListener
    implements android.view.View.OnClickListener
{

    ClearAllListener(Calculator calculator)
    {
        this.calculator = calculator;
    }

    public final void onClick(View view)
    {
        Calculator.toggleSign(calculator);
    }

    final Calculator calculator;
}
