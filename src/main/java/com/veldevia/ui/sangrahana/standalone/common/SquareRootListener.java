/*
 * Replaces the display with the square root of its parsed value, so 16 becomes "4.0". A negative
 * value gives "NaN", and text that is not a number throws.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

final class SquareRootListener
    implements android.view.View.OnClickListener
{

    SquareRootListener(Calculator calculator)
    {
        this.calculator = calculator;
    }

    public final void onClick(View view)
    {
        Calculator.setDisplayText(calculator, Double.toString(Math.sqrt(Double.parseDouble(calculator.display.getText().toString()))));
    }

    final Calculator calculator;
}
