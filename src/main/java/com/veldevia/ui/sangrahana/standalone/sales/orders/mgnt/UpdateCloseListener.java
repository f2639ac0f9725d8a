/*
 * Closes the update order screen when the bound view is clicked. Unless a result was set earlier,
 * the caller receives RESULT_CANCELED.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.view.View;

final class UpdateCloseListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        screen.finish();
    }

    private UpdateCloseListener(UpdateOrderScreen updateorderscreen)
    {
        screen = updateorderscreen;
    }

    UpdateCloseListener(UpdateOrderScreen updateorderscreen, byte byte0)
    {
        this(updateorderscreen);
    }

    final UpdateOrderScreen screen;
}
