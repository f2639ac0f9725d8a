/*
 * Confirms a telephone number typed on SetTelNumberScreen. An empty field gets a toast. Otherwise
 * a Yes/No dialog repeats the number, for example "Do you want to set 2345 ?". Yes goes to
 * SetTelNumberYesListener and No goes to CancelTelDialogListener.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SetTelNumberClickListener
  implements View.OnClickListener
{

    SetTelNumberClickListener(SetTelNumberScreen settelnumberscreen, EditText edittext)
    {
        screen = settelnumberscreen;
        numberField = edittext;
    }

    public final void onClick(View view)
    {
        if(numberField.getText() == null || numberField.getText().length() == 0)
        {
            ReceiptPrinter.getInstance().showShortToast(screen, "Please Enter Valid Telephone Number.");
        } else
        {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(screen);
            // setCancelable(false) stops the back key and outside touches from closing the dialog,
            // so only the two buttons close it.
            builder.setMessage((new StringBuilder("Do you want to set ")).append(numberField.getText()).append(" ?").toString()).setCancelable(false).setPositiveButton("Yes", new SetTelNumberYesListener(this, numberField)).setNegativeButton("No", new CancelTelDialogListener(this));
            final AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }

    final SetTelNumberScreen screen;
    private final EditText numberField;
}
