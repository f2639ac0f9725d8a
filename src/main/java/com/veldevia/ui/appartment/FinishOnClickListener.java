/*
 * Dialog button listener that finishes the activity held by the given ActivityResultHandler,
 * whichever button it is attached to.
 */
package com.veldevia.ui.appartment;

import android.content.DialogInterface;

final class FinishOnClickListener implements android.content.DialogInterface.OnClickListener {

    final ActivityResultHandler handler;

    FinishOnClickListener(final ActivityResultHandler userAction) {
        handler = userAction;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        handler.activity.finish();
    }
}
