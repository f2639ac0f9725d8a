/*
 * Exports the app's data into a new SQLite file in the background, then either reports the result
 * or uploads the file. The constructor creates the target directory. onPreExecute shows a progress
 * dialog the user cannot cancel. doInBackground runs exportDatabase, which copies data through the
 * housekeeper's export methods and returns a StorageHolder carrying a log and, for the upload
 * case, the file. Failure crosses from the worker thread to onPostExecute through
 * housekeeper.isRunning set to TRUE. onPostExecute reads that flag, resets it, and then shows a
 * failure dialog, starts the upload with a SyncHandler, or shows the success log.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.sync.TransferClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * {@link android.os.AsyncTask} Class for exporting database
 * 
 */
public final class ExportDatabaseTask extends
								AsyncTask<java.lang.Void, Integer, StorageHolder> {

	private String exportDirectory;
	private ProgressDialog progressDialog;
	private String fileName;
	/**
	 * Both bounds stay -1 in this class and are passed unchanged to every ranged export call.
	 */
	private long rangeStart;
	private long rangeEnd;
	final HouseKeeper housekeeper;
	/**
	 * Shared with SyncHandler, which appends its upload failure text to this same buffer.
	 */
	StringBuffer log = new StringBuffer();

	@Override
	protected final void onPreExecute() {

		progressDialog.setMessage("Exporting WS Database Please wait...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	protected final StorageHolder doInBackground(final java.lang.Void... params) {

		return exportDatabase();
	}

	@Override
	protected final void onPostExecute(final StorageHolder result) {

		if (progressDialog.isShowing())
			progressDialog.dismiss();
		// TRUE here means exportDatabase took a failure path. It is cleared so the next run starts
		// without the flag.
		if (housekeeper.isRunning) {
			housekeeper.isRunning = Boolean.FALSE;
			final AlertDialog.Builder alert = new AlertDialog.Builder(housekeeper);
			alert.setTitle("Sync Failed");
			alert.setMessage(result.log.toString());
			alert.setNeutralButton("Ok", new ExportDialogListener(this));
			alert.show();
			// reenable sync button
			housekeeper.continueButton.setClickable(true);
		} else if (ReceiptPrinter.getInstance().getSetting(housekeeper,
						16654)
						.equals("1")) {
			// Upload branch: the setting matched "1" in exportDatabase too, so result.file was
			// filled there.
			FileInputStream importFile = null;
			try {
				importFile = new FileInputStream(result.file);
			} catch (final Exception e) {
				e.printStackTrace();
				log.append("Exporting Failed");
				log.append("File Not Found at specified path");
				result.log = log;
				return;
			}
			final Tycoon supportBackOfficeDetails = ReceiptPrinter.getInstance()
							.getSupportTycoon(housekeeper);
			final Tycoon fromCompany = ReceiptPrinter.getInstance()
							.getOwnerTycoon(
											housekeeper);
			// The server address and port come from the housekeeper's edit fields. Progress and
			// outcome of the upload arrive later as messages to the SyncHandler.
			TransferClient.getInstance().uploadFile(
							housekeeper.serverAddressEdit.getText().toString(),
							housekeeper.serverPortEdit.getText().toString(),
							supportBackOfficeDetails.getTycoonId(),
							fromCompany.getTycoonId(),
							supportBackOfficeDetails.getDisplayName(),
							fromCompany.getDisplayName(), fileName, importFile,
							new SyncHandler(this, result));
		} else {
			// Local export only: the log already holds the directory and file name written on
			// success.
			final AlertDialog.Builder alert = new AlertDialog.Builder(housekeeper);
			alert.setTitle("Export Result");
			alert.setMessage(result.log.toString());
			alert.setNeutralButton("Ok", new ExportResultListener(this));
			alert.show();
			// reenable sync button
			housekeeper.continueButton.setClickable(true);
		}
	}

	/**
	 * Constructor of the {@link ExportDatabaseTask} class
	 * 
	 * @param context The reference to the context
	 * @param newDirectory The path of the directory where the database is to
	 *        be exported
	 * @param newFileName The name of the exported file to be created
	 */
	public ExportDatabaseTask(final HouseKeeper context,
					final String newDirectory, final String newFileName) {

		this.housekeeper = context;
		this.progressDialog = new ProgressDialog(context);
		this.exportDirectory = newDirectory;
		this.fileName = newFileName;
		// -1 is what the export calls receive as both start and end of the range.
		this.rangeStart = -1;
		this.rangeEnd = -1;
		// The directory is created on the calling thread, so it exists before doInBackground opens
		// a file inside it.
		ReceiptPrinter.getInstance().createDirectory(newDirectory);
	}

	/**
	 * Runs on the worker thread. Each exit path, success or failure, stores log in the returned
	 * holder, and each failure path sets isRunning to TRUE for onPostExecute.
	 */
	private StorageHolder exportDatabase() {
		StorageHolder storage = new StorageHolder(housekeeper, (byte) 0);
		FileNotFoundException fileNotFoundException = null;
		File exportFile;
		SQLiteDatabase database = null;
		try {
			exportFile = new File(exportDirectory, fileName);
			// A leftover export is deleted so openOrCreateDatabase starts an empty file instead of
			// adding rows to old tables.
			if (exportFile.exists())
				exportFile.delete();
			// Every later exit path calls endTransaction on the app database after this call.
			DataManager.getInstance().getDatabase()
							.commitTransaction();

			try {
				database = SQLiteDatabase.openOrCreateDatabase(
								(new StringBuilder())
												.append(exportDirectory)
												.append(File.separator)
												.append(fileName).toString(),
								null);
			} catch (Exception e) {
				// The export file could not be opened. Both progress dialogs are closed here, and
				// the message asks the user to check the app path setting.
				housekeeper.isRunning = Boolean.TRUE;
				if (progressDialog.isShowing())
					progressDialog.dismiss();
				if (housekeeper.progressDialog != null)
					housekeeper.progressDialog.dismiss();
				DataManager.getInstance().getDatabase()
								.endTransaction();
				log.append("Failed to Export: "
								+ "Please check the app file(s) path at Settings > HouseKeeping."
								+ "Browse and point to app folder on this device.");
				storage.log = log;
				return storage;
			}
			// Agents, transactions, products, item images and favourites are always exported. The
			// four transaction-detail groups follow only when the secondary flag is on.
			housekeeper.exportAgents(database);
			housekeeper.exportTrans(database, rangeStart, rangeEnd);
			housekeeper.exportProducts(database, rangeStart, rangeEnd);
			housekeeper.exportItemImages(database, rangeStart, rangeEnd);
			housekeeper.exportFavourites(database);
			if (ReceiptPrinter.getInstance()
							.isSecondaryFlagOn(housekeeper)) {
				housekeeper.exportTransFiles(database, rangeStart, rangeEnd);
				housekeeper.exportTransDocs(database, rangeStart, rangeEnd);
				housekeeper
								.exportTransTaxes(database, rangeStart, rangeEnd);
				housekeeper.exportTransTransports(database, rangeStart, rangeEnd);
			}
			DataManager.getInstance().getDatabase()
							.rollbackTransaction();
			DataManager.getInstance().getDatabase()
							.endTransaction();

			// Same setting that onPostExecute checks. When it is "1", no success text is logged
			// here and the file is kept in the holder for upload.
			if (ReceiptPrinter.getInstance()
							.getSetting(housekeeper, 16654)
							.equals("1")) {
				// the file is uploaded in onPostExecute
				storage.file = new File(exportDirectory, fileName);
			} else {
				log.append("Exported Successfully");
				log.append("\n");
				log.append("To: " + exportDirectory);
				log.append("\n");
				log.append("File Name: " + fileName);
			}

			storage.log = log;
			database.close();
			return storage;
		} catch (FileNotFoundException fnfe) {
			// Kept so the shared failure handling after the try can report it.
			fileNotFoundException = fnfe;
		} catch (Exception e) {
			housekeeper.isRunning = Boolean.TRUE;
			e.printStackTrace();
			DataManager.getInstance().getDatabase()
							.endTransaction();
			database.close();
			log.append("Exporting Failed");
			storage.log = log;
			return storage;
		}
		// Reached only after a FileNotFoundException. It reports "File Not Found at specified
		// path" in addition to the generic failure text.
		housekeeper.isRunning = Boolean.TRUE;
		fileNotFoundException.printStackTrace();
		DataManager.getInstance().getDatabase()
						.endTransaction();
		database.close();
		log.append("Exporting Failed");
		log.append("File Not Found at specified path");
		storage.log = log;
		return storage;
	}
}
