/*
 * Closes EditClientScreen without saving anything, and no result code is set here.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.view.View;

final class FinishScreenClickListener
  implements View.OnClickListener
{

    FinishScreenClickListener(EditClientScreen editclientscreen)
    {
        screen = editclientscreen;
    }

    public final void onClick(View view)
    {
        screen.finish();
    }

    final EditClientScreen screen;
}
