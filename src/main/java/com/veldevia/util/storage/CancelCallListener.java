/*
 * Closes the call-confirmation dialog from ContactActions by cancelling it when No is pressed.
 */
package com.veldevia.util.storage;

import android.content.DialogInterface;

final class CancelCallListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialog, final int whichButton) {
        dialog.cancel();
    }
}
