/*
 * On a click, shows the options dialog for DateWiseBills. Its items come from a string-array
 * resource and its title is the activity title; a pick goes to DateWiseBillsOptionListener and
 * Cancel to DateWiseBillsCancelListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.AlertDialog;
import android.view.View;

final class DateWiseBillsOptionsClick implements View.OnClickListener {
    final DateWiseBills bills;

    private DateWiseBillsOptionsClick(DateWiseBills bills) {
        this.bills = bills;
    }

    DateWiseBillsOptionsClick(DateWiseBills bills, byte unused) {
        this(bills);
    }

    @Override
    public final void onClick(View view) {
        // The listener switches on the item index, so this array's order decides which action each
        // item runs.
        String as[] = bills.getResources().getStringArray(0x7f08002b);
        AlertDialog.Builder builder = new AlertDialog.Builder(bills);
        builder.setTitle(bills.getTitle().toString());
        builder.setItems(as, new DateWiseBillsOptionListener(this));
        builder.setNegativeButton("Cancel", new DateWiseBillsCancelListener(this));
        builder.show();
    }
}
