package com.veldevia.util.explorer;

import android.content.DialogInterface;

/**
 * Closes the unreadable-folder alert; the explorer stays on its current folder.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {

	/** stored the class instance. */
	final AndroidExplorer explorer;

	/**
	 * @param explorerArgument
	 *            the explorer that shows the dialog.
	 */
	CancelClickListener(final AndroidExplorer explorerArgument) {
		explorer = explorerArgument;
	}

	/** called when any view is clicked. */
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
	}
}
