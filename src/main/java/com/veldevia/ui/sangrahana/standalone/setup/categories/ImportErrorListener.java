/*
 * Ok handler of the import message dialog; it asks the categories screen to reload its list with
 * the argument false, then cancels the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.DialogInterface;

final class ImportErrorListener implements DialogInterface.OnClickListener {
	final ImportCatagoriesTask importTask;

	ImportErrorListener(ImportCatagoriesTask importTask) {
		this.importTask = importTask;
	}

	public final void onClick(DialogInterface dialog, int which) {
		importTask.catagories.loadCategories(false);
		dialog.cancel();
	}
}
