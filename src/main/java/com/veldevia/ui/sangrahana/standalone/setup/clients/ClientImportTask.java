/*
 * Imports tycoon records from a file path off the UI thread. onPreExecute shows a progress dialog
 * labelled Flats or Clients according to isFlagThreeSet. doInBackground passes the path to
 * ExcelImporter.importTycoonsWithoutRoute. onPostExecute dismisses the dialog and reads the
 * returned StringBuffer: any text in it is shown in an Import Results dialog, and an empty buffer
 * yields a success toast instead.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ExcelImporter;

final class ClientImportTask extends AsyncTask {
	
	final ClientSetupOptionScreen screen;
	private ProgressDialog progressDialog;

	private ClientImportTask(ClientSetupOptionScreen clientoptionscreen) {
		super();
		screen = clientoptionscreen;
	}

	ClientImportTask(ClientSetupOptionScreen clientoptionscreen, byte byte0) {
		this(clientoptionscreen);
	}

	protected final void onPreExecute() {

		if (ReceiptPrinter.getInstance().isFlagThreeSet(screen))
			progressDialog = ProgressDialog.show(screen, "", "Importing Flats Please wait...");
		else
			progressDialog = ProgressDialog.show(screen, "", "Importing Clients Please wait...");

	}

	protected final Object doInBackground(Object aobj[]) {

		// The cast works because execute received a String[]; only element 0, the file path, is
		// used.
		String path[] = (String[]) aobj;
		return ExcelImporter.importTycoonsWithoutRoute(screen, path[0]);

	}

	protected final void onPostExecute(Object obj) {

		StringBuffer stringbuffer = (StringBuffer) obj;
		if (progressDialog != null)
			progressDialog.dismiss();
		// A non-empty buffer takes priority, so no success toast appears when the importer
		// reported anything.
		if (stringbuffer.length() != 0) {
			android.app.AlertDialog.Builder alertdialog = new android.app.AlertDialog.Builder(screen);
			alertdialog.setTitle("Import Results");
			alertdialog.setMessage(stringbuffer.toString());
			alertdialog.setNegativeButton("Ok", new ImportResultDialogListener(this));
			alertdialog.show();
		} else if (ReceiptPrinter.getInstance().isFlagThreeSet(screen)) {

			ReceiptPrinter.getInstance().showShortToast(screen, "Flats imported Successfully...");

		} else {

			ReceiptPrinter.getInstance().showShortToast(screen, "Clients imported Successfully...");

		}
	}

}
