/*
 * Sends the calculator's displayed value back to the launching activity as the double extra
 * RESULT_VALUE, then closes the calculator.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.sales.receivables.SalesBillSubmit;

final class ResultReturnListener
    implements android.view.View.OnClickListener
{

    ResultReturnListener(Calculator calculator)
    {
        this.calculator = calculator;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent();
        // The display is read as a double, the type the calculator works in.
        intent.putExtra("RESULT_VALUE", Double.parseDouble(calculator.display.getText().toString()));
        // The result code is SalesBillSubmit.requestCode rather than RESULT_OK, so the caller must
        // check for that value.
        calculator.setResult(SalesBillSubmit.requestCode, intent);
        calculator.finish();
    }

    final Calculator calculator;
}
