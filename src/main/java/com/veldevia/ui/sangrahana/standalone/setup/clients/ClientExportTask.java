/*
 * Exports screen.clientList through ReportExporter off the UI thread and then reports where the
 * file was written. onPreExecute shows a progress dialog. doInBackground stores the target folder
 * in fileName and the written name in savedName. onPostExecute dismisses the dialog and builds its
 * message from both fields. Both dialogs word the job as Flats or Clients according to
 * isFlagThreeSet.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ReportExporter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class ClientExportTask extends AsyncTask {

	final ClientSetupOptionScreen screen;
	private String fileName, savedName;
	private ProgressDialog progressDialog;

	private ClientExportTask(ClientSetupOptionScreen clientoptionscreen) {
		super();
		screen = clientoptionscreen;
	}

	/**
	 * The byte parameter is ignored; this constructor only forwards to the private one.
	 */
	ClientExportTask(ClientSetupOptionScreen clientoptionscreen, byte byte0) {
		this(clientoptionscreen);
	}

	protected final void onPreExecute() {
		if (ReceiptPrinter.getInstance().isFlagThreeSet(screen))
			progressDialog = ProgressDialog.show(screen, "", "Exporting Flats Please wait...");
		else
			progressDialog = ProgressDialog.show(screen, "", "Exporting Clients Please wait...");
	}

	protected final Object doInBackground(Object aobj[]) {

		// The cast holds only when execute received a String[], which varargs passes through
		// unchanged as aobj. Element 0 is a numeric mode code and element 1 is the target folder.
		// A non-numeric code makes parseInt throw.
		String path[] = (String[]) aobj;
		int i = Integer.parseInt(path[0]);
		fileName = path[1];
		
		// Today's date is formatted as day, short month name and two-digit year, and is passed to
		// the exporter along with the "Clients" label.
		SimpleDateFormat simpledateformat = new SimpleDateFormat("dd MMM yy");
		long l = Calendar.getInstance().getTimeInMillis();
		String date = simpledateformat.format(new Date(l));

		// Only code 3 passes false as the boolean argument; every other code passes true.
		if (i == 3)
			savedName = ReportExporter.exportTycoonList(screen, screen.clientList, path[1], false, ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone(), "Clients", date);
		else
			savedName = ReportExporter.exportTycoonList(screen, screen.clientList, path[1], true, ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone(), "Clients", date);
		return null;

	}

	/**
	 * Runs on the UI thread. The reported location is the folder from aobj[1], followed by the
	 * file name the export wrote.
	 */
	protected final void onPostExecute(Object obj) {
		if (progressDialog != null)
			progressDialog.dismiss();
		AlertDialog.Builder alertdialog = new AlertDialog.Builder(screen);

		if (ReceiptPrinter.getInstance().isFlagThreeSet(screen))
			alertdialog.setMessage((new StringBuilder(String.valueOf(screen.getString(R.string.successfulExpmsg2)))).append(" ").append(fileName).append(" with file name ").append(savedName)
					.toString());
		else
			alertdialog.setMessage((new StringBuilder(String.valueOf(screen.getString(R.string.successfulExpmsg)))).append(" ").append(fileName).append(" with file name ").append(savedName)
					.toString());
		alertdialog.setNeutralButton("OK", new ExportResultDialogListener(this));
		alertdialog.show();
	}

}
