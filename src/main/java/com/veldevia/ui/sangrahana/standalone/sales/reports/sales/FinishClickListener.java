/*
 * Click handler that closes the client-wise sales screen by finishing its activity when the view
 * is tapped.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final ClientWiseSales sales;

    FinishClickListener(ClientWiseSales clientWiseSales) {
        sales = clientWiseSales;
    }

    public void onClick(View v) {
        sales.finish();
    }
}
