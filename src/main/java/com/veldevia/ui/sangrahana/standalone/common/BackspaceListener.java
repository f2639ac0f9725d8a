package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

/**
 * Calls deleteLastChar. The display is not changed here directly.
 */
final class BackspaceListener
    implements android.view.View.OnClickListener
{

    BackspaceListener(Calculator calculator)
    {
        this.calculator = calculator;
    }

    public final void onClick(View view)
    {
        Calculator.deleteLastChar(calculator);
    }

    final Calculator calculator;
}
