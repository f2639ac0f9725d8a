/*
 * Click handler that shows a list dialog of the type_wise_bills_menu_items entries, titled with
 * the screen's title and given a Cancel button. Its constructor is private and is reached through
 * the two-argument constructor.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.AlertDialog;
import android.view.View;

final class TypeWiseBillsMenuClickListener implements View.OnClickListener {
    final TypeWiseBills screen;

    private TypeWiseBillsMenuClickListener(TypeWiseBills screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        String[] billsMenuItems = screen.getResources().getStringArray(R.array.type_wise_bills_menu_items);
        AlertDialog.Builder dialog = new AlertDialog.Builder(screen);
        dialog.setTitle(screen.getTitle().toString());
        // Items are handled by position, so the array order must match the cases in
        // TypeWiseBillsMenuItemListener.
        dialog.setItems(billsMenuItems, new TypeWiseBillsMenuItemListener(this));
        dialog.setNegativeButton("Cancel", new TypeWiseBillsMenuCancelListener(this));
        dialog.show();
    }

    TypeWiseBillsMenuClickListener(TypeWiseBills screen, byte i) {
        this(screen);
    }
}
