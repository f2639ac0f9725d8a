/*
 * Opens the device camera for EditClientScreen, and the picture comes back to that screen's
 * onActivityResult under request code 2.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.Intent;
import android.view.View;

final class CaptureImageClickListener
  implements View.OnClickListener
{

    CaptureImageClickListener(EditClientScreen editclientscreen)
    {
        screen = editclientscreen;
    }

    public final void onClick(View view)
    {
        // No output extra is passed, so the camera returns only a small thumbnail bitmap in the
        // result intent.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        screen.startActivityForResult(intent, 2);
    }

    final EditClientScreen screen;
}
