/*
 * On a click, builds and shows the options dialog for StatusWiseBills, titled with the activity
 * title and listing a string-array resource. A pick goes to StatusWiseBillsMenuListener and Cancel
 * to StatusWiseBillsMenuCancelListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.AlertDialog;
import android.view.View;

final class StatusWiseBillsOptionsClick implements View.OnClickListener {
    final StatusWiseBills bills;

    private StatusWiseBillsOptionsClick(StatusWiseBills bills) {
        this.bills = bills;
    }

    StatusWiseBillsOptionsClick(StatusWiseBills bills, byte unused) {
        this(bills);
    }

    @Override
    public final void onClick(View view) {
        // The item order here must match the index cases in StatusWiseBillsMenuListener.
        String as[] = bills.getResources().getStringArray(0x7f08002b);
        AlertDialog.Builder builder = new AlertDialog.Builder(bills);
        builder.setTitle(bills.getTitle().toString());
        builder.setItems(as, new StatusWiseBillsMenuListener(this));
        builder.setNegativeButton("Cancel", new StatusWiseBillsMenuCancelListener(this));
        builder.show();
    }
}
