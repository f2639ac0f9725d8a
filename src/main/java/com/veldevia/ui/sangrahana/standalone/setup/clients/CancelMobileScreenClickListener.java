/*
 * Closes SetMobileNumberScreen with result code 10 and no data, which differs from the code 3 sent
 * when a number is confirmed.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.view.View;

final class CancelMobileScreenClickListener
  implements View.OnClickListener
{

    CancelMobileScreenClickListener(SetMobileNumberScreen setmobilenumberscreen)
    {
        screen = setmobilenumberscreen;
    }

    public final void onClick(View view)
    {
        // setResult must run before finish() for the code to reach the caller.
        screen.setResult(10);
        screen.finish();
    }

    final SetMobileNumberScreen screen;
}
