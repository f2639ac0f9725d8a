/*
 * Click handler that finishes the BillsList activity, closing the screen; the two-argument
 * constructor only delegates to the one-argument one.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.view.View;

final class BillsListCloseListener implements View.OnClickListener {
    final BillsList list;

    BillsListCloseListener(BillsList list) {
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        list.finish();
    }

    BillsListCloseListener(BillsList list, byte i) {
        this(list);
    }
}
