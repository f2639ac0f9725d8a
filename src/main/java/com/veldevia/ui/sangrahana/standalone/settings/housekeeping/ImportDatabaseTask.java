/*
 * Loads a chosen database file into the app's data in the background. The constructor builds the
 * file path. onPreExecute shows a progress dialog the user cannot cancel. doInBackground runs
 * importDatabase, which verifies owner and agent in the file before anything is changed, then
 * copies each table group through the housekeeper's import methods and returns a message.
 * onPostExecute re-enables the continue button and shows that message. Its Ok button, through
 * ImportResultListener, finishes the activity with RESULT_OK.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.os.AsyncTask;

import com.veldevia.service.InboxSMSReadService;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.File;
import java.util.Calendar;

public final class ImportDatabaseTask
								extends AsyncTask<Void, Integer, StringBuffer> {

	/**
	 * Directory, separator and file name joined, for example dir and x.db give dir/x.db on
	 * Android. When the name is null, the directory argument is taken as the whole path.
	 */
	private String importPath;
	private ProgressDialog progressDialog;
	final HouseKeeper housekeeper;

	@Override
	protected final void onPreExecute() {

		progressDialog.setMessage("Importing Database Please wait...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	protected final StringBuffer doInBackground(final Void... params) {

		return importDatabase();
	}

	@Override
	protected final void onPostExecute(final StringBuffer result) {

		if (progressDialog.isShowing())
			progressDialog.dismiss();

		// Re-enabled on success and failure alike, so another run can be started.
		housekeeper.continueButton.setClickable(Boolean.TRUE);

		final AlertDialog.Builder alert = new AlertDialog.Builder(housekeeper);
		// The title is "Import Result" only when the setting is "0". Any other value, "1"
		// included, gives "Sync Result".
		if (ReceiptPrinter.getInstance().getSetting(housekeeper,
						16654)
						.equals("0"))
			alert.setTitle("Import Result");
		else
			alert.setTitle("Sync Result");
		alert.setMessage(result.toString());
		alert.setNeutralButton("Ok", new ImportResultListener(this));
		alert.show();
	}

	/**
	 * Constructor of the {@link ImportDatabaseTask} class
	 * 
	 * @param context The reference to the context
	 * @param newDirectory The path of the directory from where the database is
	 *        to be imported
	 * @param newFileName The name of the file to be imported
	 */
	public ImportDatabaseTask(final HouseKeeper context,
					final String newDirectory, final String newFileName) {

		super();
		this.housekeeper = context;
		this.progressDialog = new ProgressDialog(context);
		if (newFileName != null) {
			this.importPath = (new StringBuilder()).append(newDirectory)
							.append(File.separator).append(newFileName).toString();
		} else {
			this.importPath = newDirectory;
		}

	}

	/**
	 * Runs on the worker thread and always returns a message instead of throwing. Corrupt files
	 * and other exceptions get separate texts.
	 */
	private StringBuffer importDatabase() {

		StringBuffer importResult = new StringBuffer();
		TycoonDbHelper helper = null;
		// Set once the app database call below has run, so the catch blocks call endTransaction
		// only in that case.
		boolean begun = false;
		try {
			helper = new TycoonDbHelper(housekeeper, "");
			helper.openDatabase(importPath);
			// Both identity checks run before the app database is touched. A mismatch closes the
			// import file and returns with the app's data unchanged.
			if (!housekeeper.ownerTycoonUpdateCheck(helper)) {
				helper.closeDatabase();
				return importResult
								.append("Organization Id Or Name MissMatch, "
												+ "Please contact your Manager.");
			}
			if (!housekeeper.agentTycoonUpdateCheck(helper)) {
				helper.closeDatabase();
				return importResult
								.append("Agent ID Or Name MissMatch, "
												+ "Please contact your Manager.");
			}
			DataManager.getInstance().getDatabase()
							.commitTransaction();
			begun = true;
			// Stale records are purged before any rows are imported.
			DataManager.getInstance().purgeStaleRecords();
			if (ReceiptPrinter.getInstance()
							.isSecondaryFlagOn(housekeeper)) {
				// When the secondary flag is on, InboxSMSReadService is started alongside the
				// import.
				final Intent checkSMS = new Intent(housekeeper,
								InboxSMSReadService.class);
				housekeeper.startService(checkSMS);
			}
			// Each call reads one table group from helper into the app's data. The optional
			// transaction-detail groups run before transactions and purchases, which come last.
			housekeeper.importUnits(helper);
			housekeeper.importPriceLevels(helper);
			housekeeper.importAreas(helper);
			housekeeper.importTaxes(helper);
			housekeeper.importCenterpoints(helper);
			housekeeper.importTransports(helper);
			housekeeper.importPayouts(helper);
			housekeeper.importTycoons(helper);
			housekeeper.importNotes(helper);
			housekeeper.importDocuments(helper);
			housekeeper.importSupportBackOffices(helper);
			housekeeper.importProducts(helper);
			housekeeper.importItemImages(helper);
			housekeeper.importFavourites(helper);
			housekeeper.importCompanyImages(helper);
			if (ReceiptPrinter.getInstance()
							.isSecondaryFlagOn(housekeeper)) {
				housekeeper.importTransFiles(helper);
				housekeeper.importTransDocs(helper);
				housekeeper.importTransTaxes(helper);
				housekeeper.importTransTransports(helper);
			}
			housekeeper.importTransactions(helper);
			housekeeper.importPurchases(helper);
			// Mirrors the sequence used in ExportDatabaseTask: endTransaction follows this call,
			// then the import file is closed.
			DataManager.getInstance().getDatabase()
							.rollbackTransaction();
			DataManager.getInstance().getDatabase()
							.endTransaction();
			helper.closeDatabase();
			importResult.append("Imported Successfully");
			importResult.append("\n");
			importResult.append("From: " + importPath);
			importResult.append("\n");
			// On success only, stores the current time in milliseconds, as a decimal string, under
			// item key 16667.
			ReceiptPrinter.getInstance().updateItemName(
							16667,
							(new StringBuilder()).append(
											Calendar.getInstance().getTimeInMillis()).toString());
			return importResult;
		} catch (SQLiteDatabaseCorruptException e) {
			e.printStackTrace();
			helper.closeDatabase();
			if (begun)
				DataManager.getInstance().getDatabase()
								.endTransaction();
			return importResult
							.append("Importing Failed \n" + "Input DataBase File may be corrupted");
		} catch (Exception e) {
			e.printStackTrace();
			helper.closeDatabase();
			if (begun)
				DataManager.getInstance().getDatabase()
								.endTransaction();
			return importResult
							.append("Importing Failed \n"
											+ e.getMessage()
											+ " Mandatory Parameters missing from "
											+ "WD, while importing");
		}
	}

}
