package com.veldevia.ui.sangrahana.standalone.common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Base of the search-box watchers: the text is handed to onTextEdited only after typing has
 * paused for delayMillis, so a list is filtered once per pause and not once per key.
 */
public abstract class SimpleTextWatcher implements TextWatcher {
	/** Pause after the last change before the text is handled. */
	protected long delayMillis = 500;
	private TextDelayTask pendingTask;

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Restarts the wait; a wait still running for earlier text is cancelled, so only the latest
	 * text arrives.
	 */
	public final void afterTextChanged(Editable s) {
		if (pendingTask != null) {
			pendingTask.cancel(true);
		}
		pendingTask = new TextDelayTask(this);
		pendingTask.execute(s);
	}

	final void onDelayElapsed(Editable s) {
		pendingTask = null;
		onTextEdited(s);
	}

	/** Handles the text once typing has paused. */
	public abstract void onTextEdited(Editable s);
}
