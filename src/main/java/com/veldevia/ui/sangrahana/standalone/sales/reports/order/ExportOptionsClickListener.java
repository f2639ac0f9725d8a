/*
 * Opens the export options dialog when its view is clicked. The list items come from a string
 * array resource. A pick is passed to ExportOptionSelectListener and Cancel is passed to
 * ExportOptionsCancelListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.view.View;

final class ExportOptionsClickListener implements View.OnClickListener {
    final OrdersList ordersList;

    ExportOptionsClickListener(OrdersList ordersList) {
        this.ordersList = ordersList;
    }

    ExportOptionsClickListener(OrdersList ordersList, byte ignored) {
        this(ordersList);
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.ordersList);
        String[] stringArray = this.ordersList.getResources().getStringArray(2131230764);
        // The dialog title copies the activity's current title.
        builder.setTitle(this.ordersList.getTitle().toString());
        builder.setItems(stringArray, new ExportOptionSelectListener(this));
        builder.setNegativeButton("Cancel", new ExportOptionsCancelListener(this));
        builder.show();
    }
}
