/*
 * Dialog button listener that opens the Sangrahana screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.Sangrahana;

final class HomeNavigationListener implements android.content.DialogInterface.OnClickListener {

    final SalesBillSubmit activity;

    HomeNavigationListener(SalesBillSubmit activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // No intent flags are set and finish() is not called, so SalesBillSubmit stays on the back
        // stack beneath the new screen.
        activity.startActivity(new Intent(activity, Sangrahana.class));
    }
}
