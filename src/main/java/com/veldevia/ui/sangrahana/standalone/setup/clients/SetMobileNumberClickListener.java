/*
 * Confirms a mobile number typed on SetMobileNumberScreen. An empty field gets a toast. Otherwise
 * a Yes/No dialog repeats the number, for example "Do you want to set 98765 ?". Yes goes to
 * SetMobileNumberYesListener and No goes to DismissDialogListener.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SetMobileNumberClickListener
  implements View.OnClickListener
{

    SetMobileNumberClickListener(SetMobileNumberScreen setmobilenumberscreen, EditText edittext)
    {
        screen = setmobilenumberscreen;
        numberField = edittext;
    }

    public final void onClick(View view)
    {
        if(numberField.getText() == null || numberField.getText().length() == 0)
        {
            ReceiptPrinter.getInstance().showShortToast(screen, "Please Enter Valid Mobile Number.");
        } else
        {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(screen);
            // setCancelable(false) stops the back key and outside touches from closing the dialog,
            // so only the two buttons close it.
            builder.setMessage((new StringBuilder("Do you want to set ")).append(numberField.getText()).append(" ?").toString()).setCancelable(false).setPositiveButton("Yes", new SetMobileNumberYesListener(this, numberField)).setNegativeButton("No", new DismissDialogListener(this));
            final AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }

    final SetMobileNumberScreen screen;
    private final EditText numberField;
}
