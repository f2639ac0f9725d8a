/*
 * Click handler bound to the screen passed at construction; each click calls that screen's
 * showDialog with id 5, where EndDateClickListener uses 6.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.view.View;

final class StartDateClickListener
        implements View.OnClickListener {

    StartDateClickListener(TopupSalesOrderAndFilterScreen topupSalesOrderAndFilterScreen) {
        screen = topupSalesOrderAndFilterScreen;
    }

    @Override
    public final void onClick(View view)
    {
        screen.showDialog(5);
    }

    final TopupSalesOrderAndFilterScreen screen;
}
