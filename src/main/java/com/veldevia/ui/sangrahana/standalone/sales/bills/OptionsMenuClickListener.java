package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.AlertDialog;
import android.view.View;

/**
 * Shows the bill options menu under the screen title. The order of the string array must match the
 * cases in OptionsItemSelectListener.
 */
final class OptionsMenuClickListener
        implements View.OnClickListener {

    final BillItems items;

    /**
     * Creates a new instance of this listener.
     *
     * @param parent the parent screen elements
     */

    OptionsMenuClickListener(final BillItems parent) {
        super();
        this.items = parent;
    }

    OptionsMenuClickListener(final BillItems parent, final byte unused) {
        this(parent);
    }

    /**
     * Handles the click event.
     *
     * @param view the view being clicked.
     */

    @Override
    public final void onClick(final View view) {

        String[] menus = this.items.getResources().getStringArray(2131230769);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.items);

        builder.setTitle(this.items.getTitle().toString());
        builder.setItems(menus, new OptionsItemSelectListener(this));
        builder.setNegativeButton("Cancel", new OptionsCancelListener(this));
        builder.show();
    }

}
