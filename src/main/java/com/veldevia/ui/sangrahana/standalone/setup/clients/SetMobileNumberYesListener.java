/*
 * Returns the confirmed mobile number from SetMobileNumberScreen to its caller as the NUMBER extra
 * with result code 3, then closes the screen.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

final class SetMobileNumberYesListener
  implements DialogInterface.OnClickListener
{

    SetMobileNumberYesListener(SetMobileNumberClickListener setmobilenumberclicklistener, EditText edittext)
    {
        clickListener = setmobilenumberclicklistener;
        numberField = edittext;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent();
        intent.putExtra("NUMBER", numberField.getText().toString());
        // setResult must come before finish() for the code and the extra to reach the caller.
        clickListener.screen.setResult(3, intent);
        clickListener.screen.finish();
    }

    final SetMobileNumberClickListener clickListener;
    private final EditText numberField;
}
