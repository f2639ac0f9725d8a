package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Asks the user to confirm the order update unless promptAutoTimeSetting returns true.
 */
final class UpdateClickListener
    implements View.OnClickListener
{

    public final void onClick(View v)
    {
        if(!ReceiptPrinter.getInstance().promptAutoTimeSetting(screen))
        {
            // Disables the button while the dialog is open. UpdateCancelListener enables it again;
            // the Yes path leaves it disabled.
            v.setClickable(false);
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(screen);
            builder.setTitle(screen.getTitle().toString());
            builder.setMessage("Do you want to update this Order  ?");
            builder.setPositiveButton("Yes", new UpdateConfirmListener(this)).setNegativeButton("No", new UpdateCancelListener(this, v));
            builder.show();
        }
    }

    private UpdateClickListener(UpdateOrderScreen updateorderscreen)
    {
        screen = updateorderscreen;
    }

    UpdateClickListener(UpdateOrderScreen updateorderscreen, byte byte0)
    {
        this(updateorderscreen);
    }

    final UpdateOrderScreen screen;
}
