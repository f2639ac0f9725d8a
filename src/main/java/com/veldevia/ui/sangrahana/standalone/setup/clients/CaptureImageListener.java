/*
 * Starts the camera app from the add-client screen so the user can take a picture, and asks for
 * the result to come back to that screen.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class CaptureImageListener implements View.OnClickListener {

    final AddClientScreen screen;

    CaptureImageListener(AddClientScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 2 is the code the screen receives back with the result of this capture.
        screen.startActivityForResult(captureIntent, 2);
    }
}
