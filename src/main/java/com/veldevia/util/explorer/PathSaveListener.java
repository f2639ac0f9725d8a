package com.veldevia.util.explorer;

import android.app.Activity;
import android.view.View;

/**
 * Returns the folder currently shown, not a file, as "PATH" on the launching intent, then closes
 * the explorer.
 */
final class PathSaveListener implements View.OnClickListener {

	/** stored the class instance. */
	final AndroidExplorer explorer;

	/**
	 * @param explorerArgument
	 *            the explorer whose current path is returned.
	 */
	PathSaveListener(final AndroidExplorer explorerArgument) {
		explorer = explorerArgument;
	}

	/** called when any view is clicked. */
	@Override
	public final void onClick(final View view) {
		explorer.intent.putExtra("PATH", explorer.pathView.getText()
				.toString());
		explorer.setResult(Activity.RESULT_OK, explorer.intent);
		explorer.finish();
	}
}
