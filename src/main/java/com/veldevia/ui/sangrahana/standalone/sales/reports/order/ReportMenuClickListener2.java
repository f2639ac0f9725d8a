/*
 * On a click on the date-wise orders screen, shows the orders report options in a dialog titled
 * with the screen's title.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.R;

final class ReportMenuClickListener2 implements View.OnClickListener {

    final DateWiseOrders screen;

    ReportMenuClickListener2(DateWiseOrders screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        String[] reportOptions = screen.getResources().getStringArray(R.array.orders_report_options);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(screen);
        alertDialog.setTitle(screen.getTitle().toString());
        // ReportOptionListener acts on the chosen index and CancelDialogListener closes the
        // dialog. Both get this object and reach the screen through its field.
        alertDialog.setItems(reportOptions, new ReportOptionListener(this));
        alertDialog.setNegativeButton("Cancel", new CancelDialogListener(this));
        alertDialog.show();
    }
}
