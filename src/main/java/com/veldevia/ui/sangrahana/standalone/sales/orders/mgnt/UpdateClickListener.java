/*
 * Asks for confirmation before an order update on UpdateOrderScreen. Yes hands off to
 * UpdateConfirmListener, which opens a code-entry screen, and No goes to UpdateCancelListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class UpdateClickListener
    implements View.OnClickListener
{

    public final void onClick(View v)
    {
        // No dialog is shown when promptAutoTimeSetting returns true.
        if(!ReceiptPrinter.getInstance().promptAutoTimeSetting(screen))
        {
            // Disables the button while the dialog is open. It is enabled again when the dialog
            // closes, whichever button was chosen.
            v.setClickable(false);
            // A final copy lets the anonymous dismiss listener capture the clicked view.
            final View button = v;
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(screen);
            builder.setTitle(screen.getTitle().toString());
            builder.setMessage("Do you want to update this Order  ?");
            builder.setPositiveButton("Yes", new UpdateConfirmListener(this)).setNegativeButton("No", new UpdateCancelListener(this, v));
            // show returns the dialog, which lets the dismiss listener be attached after it is
            // displayed.
            android.app.AlertDialog dialog = builder.show();
            dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener()
            {
                public void onDismiss(android.content.DialogInterface d)
                {
                    button.setClickable(true);
                }
            });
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
