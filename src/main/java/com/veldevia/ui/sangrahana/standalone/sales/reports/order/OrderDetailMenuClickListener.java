/*
 * On a click, shows a dialog on the order detail screen that lists the PDF options from
 * order_detail_pdf_options, titled with the screen's title.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.R;

final class OrderDetailMenuClickListener implements View.OnClickListener {

    final OrderDetailScreen screen;

    OrderDetailMenuClickListener(OrderDetailScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        String[] reportOptions = screen.getResources().getStringArray(R.array.order_detail_pdf_options);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(screen);
        alertDialog.setTitle(screen.getTitle().toString());
        // OrderDetailPdfOptionListener handles the items by index 0 to 2, so the order of the
        // array must match its cases.
        alertDialog.setItems(reportOptions, new OrderDetailPdfOptionListener(this));
        alertDialog.setNegativeButton("Cancel", new DismissDialogClickListener(this));
        alertDialog.show();
    }
}
