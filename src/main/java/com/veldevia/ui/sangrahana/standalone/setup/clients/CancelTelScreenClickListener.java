/*
 * Closes SetTelNumberScreen with result code 20 and no data, which differs from the code 4 that
 * SetTelNumberYesListener sends when a number is confirmed.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.view.View;

final class CancelTelScreenClickListener
  implements View.OnClickListener
{

    CancelTelScreenClickListener(SetTelNumberScreen settelnumberscreen)
    {
        screen = settelnumberscreen;
    }

    public final void onClick(View view)
    {
        screen.setResult(20);
        screen.finish();
    }

    final SetTelNumberScreen screen;
}
