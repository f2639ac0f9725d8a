package com.veldevia.util.explorer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

/**
 * Confirms a picked file. It sends the path back as "PATH" in a new intent with RESULT_OK and
 * closes the explorer.
 */
final class FileOpenListener implements DialogInterface.OnClickListener {

	/** stored the class instance. */
	final AndroidExplorer explorer;

	/**
	 * @param explorerArgument
	 *            the explorer that returns the result.
	 * @param fileArgument
	 *            the chosen file.
	 */
	FileOpenListener(final AndroidExplorer explorerArgument,
			final File fileArgument) {
		explorer = explorerArgument;
		file = fileArgument;
	}

	/** called when any view is clicked. */
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		Intent intent = new Intent();
		// The path is the entry of paths this File was built from.
		intent.putExtra("PATH", file.toString());
		// Set result code and bundle data for response
		explorer.setResult(Activity.RESULT_OK, intent);
		// Finish the activity so the result is returned to the caller
		explorer.finish();
	}

	/** stored the file */
	private final File file;
}
