/*
 * Checks the client form on EditClientScreen before saving: first the name field, then the phone
 * field, then the optional email field. Each click gives an error and focus to the first failing
 * field only. When all checks pass, it locks the submit button and asks for the organisation code
 * through OrgCodeAskScreen under request code 1.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SaveClientClickListener
  implements View.OnClickListener
{

    SaveClientClickListener(EditClientScreen editclientscreen)
    {
        screen = editclientscreen;
    }

    public final void onClick(View view)
    {
        if(screen.flatNameField.length() == 0)
        {
            // The error text says flat or client depending on isFlagThreeSet, and the phone check
            // below does the same.
            if(ReceiptPrinter.getInstance().isFlagThreeSet(screen))
                screen.flatNameField.setError("Please enter the Flat name/number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            else
                screen.flatNameField.setError("Please enter the Client Name.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.flatNameField.requestFocus();
        } else
        if(screen.phoneField.length() == 0)
        {
            if(ReceiptPrinter.getInstance().isFlagThreeSet(screen))
                screen.phoneField.setError("Please enter the Mobile number", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            else
                screen.phoneField.setError("Please enter the Client Mobile number", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.phoneField.requestFocus();
        } else
        if(screen.referenceField.length() == 0 || ReceiptPrinter.getInstance().isValidEmail(screen.referenceField.getText().toString()))
        {
            // Made unclickable so a second tap cannot open another code prompt. SaveClientTask
            // turns it back on only after a failed save.
            screen.submitButton.setClickable(false);
            Intent intent = new Intent(screen, OrgCodeAskScreen.class);
            screen.startActivityForResult(intent, 1);
        } else
        {
            screen.referenceField.setError("Please Enter Valid Email Address.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.referenceField.requestFocus();
        }
    }

    final EditClientScreen screen;
}
