package com.veldevia.util.storage;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Yes button of the customer-care dialog. ACTION_CALL dials at once, without a dialer screen, and
 * needs the CALL_PHONE permission.
 */
final class CallClickListener implements DialogInterface.OnClickListener {

    /** stored the class instance. */
    private final Activity activity;

    /**
     * @param activityArgument
     *            the activity that places the call.
     */
    CallClickListener(final Activity activityArgument) {
        activity = activityArgument;
    }

    /** called when any view is clicked. */
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        Intent callIntent = new Intent(
                Intent.ACTION_CALL,
                Uri.parse("tel:"
                        + activity
                        .getString(2131099673)));
        activity.startActivity(callIntent);
    }
}
