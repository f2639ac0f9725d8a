/*
 * Passes an Editable back to its SimpleTextWatcher after waiting owner.delayMillis on a background
 * thread, by calling onDelayElapsed once the wait ends.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.os.AsyncTask;
import android.text.Editable;

final class TextDelayTask extends AsyncTask<Editable, Void, Editable> {
	final SimpleTextWatcher owner;

    private Editable waitThenPass(Editable... p1) {
        try {
            // An interrupt is swallowed, which ends the wait early, and the text is still passed
            // on.
            Thread.sleep(owner.delayMillis);
        } catch (InterruptedException e) {
        }
        // Only the first argument is used; execute() must be given at least one Editable.
        return p1[0];
    }

    @Override
    protected final Editable doInBackground(Editable... args) {
        return waitThenPass(args);
    }

    @Override
    protected final void onPostExecute(Editable result) {
        super.onPostExecute(result);
        // onPostExecute runs on the UI thread, so the callback may update views.
        owner.onDelayElapsed(result);
    }

    TextDelayTask(SimpleTextWatcher source) {
    	owner = source;
    }
}
