/*
 * Runs on a click from the category-wise order screen and shows a dialog listing the orders report
 * options, titled with the screen's title.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.R;

final class CategoryOptionsClickListener implements View.OnClickListener {

    final CategoryWiseOrder screen;

    CategoryOptionsClickListener(CategoryWiseOrder screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        String[] options = screen.getResources().getStringArray(R.array.orders_report_options);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(screen);
        alertDialog.setTitle(screen.getTitle().toString());
        // OrdersFilterMenuItemClickListener receives the chosen index, so the order of entries in
        // orders_report_options decides what each item does. Both listeners get this object and
        // reach the screen through its field.
        alertDialog.setItems(options, new OrdersFilterMenuItemClickListener(this));
        alertDialog.setNegativeButton("Cancel", new OrderDialogDismissListener(this));
        alertDialog.show();
    }
}
