/*
 * Click handler bound to the screen passed at construction; each click calls that screen's
 * showDialog with id 6, where StartDateClickListener uses 5.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.view.View;

final class EndDateClickListener
        implements View.OnClickListener {

    EndDateClickListener(TopupSalesOrderAndFilterScreen topupSalesOrderAndFilterScreen) {
        screen = topupSalesOrderAndFilterScreen;
    }

    @Override
    public final void onClick(View view)
    {
        screen.showDialog(6);
    }

    final TopupSalesOrderAndFilterScreen screen;
}
