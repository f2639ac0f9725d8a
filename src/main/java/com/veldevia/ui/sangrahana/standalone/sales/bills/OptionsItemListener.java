/*
 * Acts on the choice made in the bill options list: index 0 asks for confirmation before clearing
 * the bill, and index 1 opens the image viewer on the bill-sale help drawable.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

/**
 * Clears the bill (with confirmation) or shows the help image
 */
final class OptionsItemListener implements DialogInterface.OnClickListener
{

    final OptionsMenuListener parent;

    OptionsItemListener(OptionsMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {

        // whichButton is the index into the bill_options string array; any other index does
        // nothing.
        switch (whichButton)
        {
            // The bill is not cleared here; ClearBillConfirmListener resets it only if Yes is
            // pressed.
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(parent.screen);
                builder.setMessage("Do you want to clear the bill ?");
                builder.setPositiveButton("Yes", new ClearBillConfirmListener(this))
                        .setNegativeButton("No", new ClearBillCancelListener(this));
                builder.show();
                break;
            case 1:
                parent.screen.startActivity(new Intent(parent.screen, TycoonImageViewer.class).putExtra("ID", R.drawable.help_bill_sale));
                break;
        }
    }

}
