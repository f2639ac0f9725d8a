/*
 * Replaces the display with that percentage of the stored accumulator: accumulator 200 and display
 * 50 give 200 × 0.5, shown as "100.0".
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

final class PercentListener
    implements android.view.View.OnClickListener
{

    PercentListener(Calculator calculator)
    {
        this.calculator = calculator;
    }

    public final void onClick(View view)
    {
        Calculator.setDisplayText(calculator, Double.toString(calculator.accumulator * (0.01D * Double.parseDouble(calculator.display.getText().toString()))));
    }

    final Calculator calculator;
}
