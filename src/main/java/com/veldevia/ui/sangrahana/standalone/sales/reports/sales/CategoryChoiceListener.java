/*
 * Keeps screen.filter in step with the category multi-choice dialog. Checking a row adds
 * screen.categories.get(which) and unchecking removes it, so that list must be in the dialog's row
 * order.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

import com.veldevia.db.items.CatagoryItem;

public final class CategoryChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    final SalesOrderAndFilterScreen screen;

    public CategoryChoiceListener(SalesOrderAndFilterScreen screen)
    {
        this.screen = screen;
    }

    public final void onClick(DialogInterface dialog, int which, boolean isChecked)
    {
        // The dialog's hash code is only printed to standard output and does not change the
        // filter.
        int j = dialog.hashCode();
        System.out.println(j);
        if(isChecked)
            screen.filter.addCategory((CatagoryItem)screen.categories.get(which));
        else
            screen.filter.removeCategory((CatagoryItem)screen.categories.get(which));
    }
}
