/*
 * Handles No on the update confirmation. It makes the update button clickable again and cancels
 * the dialog; cancelling also fires the dialog's dismiss listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.DialogInterface;
import android.view.View;

final class UpdateCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
        cancelledView.setClickable(true);
        dialog.cancel();
    }

    UpdateCancelListener(UpdateClickListener updateclicklistener, View view)
    {
        click = updateclicklistener;
        cancelledView = view;
    }

    final UpdateClickListener click;
    private final View cancelledView;
}
