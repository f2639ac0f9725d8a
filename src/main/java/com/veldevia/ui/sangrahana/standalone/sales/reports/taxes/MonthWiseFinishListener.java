/*
 * Ends the MonthWiseTax activity through finish when clicked. Outside code builds it through the
 * byte constructor, whose argument is ignored.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

final class MonthWiseFinishListener implements
        android.view.View.OnClickListener {

    public final void onClick(View view) {

        tax.finish();
    }

    final MonthWiseTax tax;

    private MonthWiseFinishListener(MonthWiseTax mtax) {

        tax = mtax;
    }

    MonthWiseFinishListener(MonthWiseTax mtax, byte unused) {

        this(mtax);
    }


}
