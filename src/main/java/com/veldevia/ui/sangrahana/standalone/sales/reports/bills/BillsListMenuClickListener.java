/*
 * Click handler that opens a list dialog of the bills_menu_items entries, titled with the
 * activity's title and given a Cancel button.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.AlertDialog;
import android.view.View;

final class BillsListMenuClickListener implements View.OnClickListener {
    final BillsList list;

    BillsListMenuClickListener(BillsList list) {
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        String[] billsMenuItems = list.getResources().getStringArray(R.array.bills_menu_items);
        AlertDialog.Builder dialog = new AlertDialog.Builder(list);
        dialog.setTitle(list.getTitle().toString());
        // The item listener acts on the picked position, so the order of the string array must
        // match its switch cases.
        dialog.setItems(billsMenuItems, new BillsListMenuItemListener(this));
        dialog.setNegativeButton("Cancel", new BillsListMenuCancelListener(this));
        dialog.show();
    }

    BillsListMenuClickListener(BillsList list, byte i) {
        this(list);
    }
}
