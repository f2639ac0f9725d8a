/*
 * Returns the confirmed telephone number from SetTelNumberScreen to its caller as the NUMBER extra
 * with result code 4, then closes the screen.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

final class SetTelNumberYesListener
  implements DialogInterface.OnClickListener
{

    SetTelNumberYesListener(SetTelNumberClickListener settelnumberclicklistener, EditText edittext)
    {
        clickListener = settelnumberclicklistener;
        numberField = edittext;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent();
        intent.putExtra("NUMBER", numberField.getText().toString());
        // Code 4 tells this result apart from the mobile number's code 3, since both use the same
        // NUMBER extra key.
        clickListener.screen.setResult(4, intent);
        clickListener.screen.finish();
    }

    final SetTelNumberClickListener clickListener;
    private final EditText numberField;
}
