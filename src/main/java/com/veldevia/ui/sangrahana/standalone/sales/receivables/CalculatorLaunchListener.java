/*
 * Opens the Calculator activity, seeded with the bill's getTaxAmount() value under the
 * "AMOUNT_TO_CALCULATE" extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.Calculator;

final class CalculatorLaunchListener implements android.view.View.OnClickListener {

    final SalesBillSubmit activity;

    CalculatorLaunchListener(SalesBillSubmit activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, Calculator.class);
        intent.putExtra("AMOUNT_TO_CALCULATE", activity.bill.getTaxAmount());
        // It is started for a result, so the outcome comes back to SalesBillSubmit's
        // onActivityResult under SalesBillSubmit.requestCode.
        activity.startActivityForResult(intent, SalesBillSubmit.requestCode);
    }
}
