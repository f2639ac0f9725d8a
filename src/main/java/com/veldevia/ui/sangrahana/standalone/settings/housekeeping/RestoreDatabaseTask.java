/*
 * Replaces the app's database file with a backup, then rewrites the owner and agent IDs, the
 * validity row and the company image rows, using values given to the constructor. onPreExecute
 * shows a progress dialog, and doInBackground runs restoreDatabase. On success, onPostExecute
 * shows a restart dialog whose Ok closes the activity with result code 99; on failure it shows a
 * toast. The edits after the copy share one transaction, so a failure midway applies none of them,
 * though the copied file stays.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.veldevia.db.CompanyImageKeys;
import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.QuantityRecord;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * {@link android.os.AsyncTask} Class for restoring Backed-up SQLite database
 * 
 */
public final class RestoreDatabaseTask extends AsyncTask<Void, Integer, Boolean> {

	private String backupPath;
	private String databasePath;
	private ProgressDialog progressDialog;
	private SQLiteDatabase database;
	/**
	 * Replaces the TYCOON_ID of the owner row, the table read with index 6.
	 */
	private String ownerId;
	/**
	 * Replaces the TYCOON_ID of the agent row, the table read with index 5.
	 */
	private String agentId;
	/**
	 * Its timestamp becomes ACTIVATION_DATE and its count becomes VALIDITY_PEROID in the table
	 * read with index 27.
	 */
	private QuantityRecord item;
	final HouseKeeper housekeeper;

	@Override
	protected final void onPreExecute() {

		this.progressDialog = ProgressDialog.show(housekeeper, null,
						"Please wait while restoring database...");
	}

	@Override
	protected final Boolean doInBackground(final Void... unusedParam) {

		return restoreDatabase();
	}

	@Override
	protected final void onPostExecute(final Boolean result) {

		if (progressDialog.isShowing())
			progressDialog.dismiss();
		// restoreDatabase always returns a non-null Boolean, so unboxing here cannot fail.
		if (result) {
			final AlertDialog.Builder alert = new AlertDialog.Builder(housekeeper);
			alert.setMessage("Restore Successful.Please EXIT and RESTART the app.");
			alert.setNeutralButton("Ok", new RestoreDialogListener(this));

			alert.show();
		} else {
			ReceiptPrinter.getInstance().showLongToast(housekeeper,
							"Restore Failed.");
		}
	}

	/**
	 * Constructor of {@link RestoreDatabaseTask} class
	 * 
	 * @param context The reference to the context
	 * @param appDatabasePath The path of the app's database file
	 * @param backupFilePath The path of the backup file
	 * @param tycoonId The actual Tycoon ID
	 * @param currentTycoonId The current Tycoon ID
	 * @param thisItem The item having validity of the app
	 */
	public RestoreDatabaseTask(final HouseKeeper context,
					final String appDatabasePath, final String backupFilePath,
					final String tycoonId, final String currentTycoonId,
					final QuantityRecord thisItem) {

		this.housekeeper = context;
		this.databasePath = appDatabasePath;
		this.backupPath = backupFilePath;
		this.ownerId = tycoonId;
		this.agentId = currentTycoonId;
		this.item = thisItem;

	}

	private Boolean restoreDatabase() {

		Boolean restored;
		try {
			// The backup bytes overwrite the file at databasePath before it is opened, so every
			// later query reads the restored data.
			DocumentHelper.getInstance().copyChannel(new FileInputStream(
							backupPath), new FileOutputStream(databasePath));

			database = SQLiteDatabase.openOrCreateDatabase(new File(
							databasePath), null);
			// setTransactionSuccessful near the end commits all updates and inserts. The catch
			// path ends the transaction without it, so they roll back.
			database.beginTransaction();

			Cursor currentAgent = database.query(DataTableNames
							.getTableName(5),
							new String[] { "TYCOON_ID" }, null, null, null, null,
							null);
			// Only the first row of each cursor is used. If a table is empty, moveToFirst returns
			// false, the getString or getLong below throws, and control moves to the catch.
			currentAgent.moveToFirst();

			Cursor currentOwner = database.query(DataTableNames
							.getTableName(6), new String[] {
		        							"TYCOON_ID" }, null, null, null, null, null);
			currentOwner.moveToFirst();

			Cursor activationKey = database.query(DataTableNames
							.getTableName(27), new String[] {
		        							"ACTIVATION_DATE" }, null, null, null, null, null);
			activationKey.moveToFirst();

			ContentValues tempValues = new ContentValues();
			tempValues.put("TYCOON_ID", ownerId);

			ContentValues saveItem = new ContentValues();
			saveItem.put("TYCOON_ID", agentId);

			// The WHERE clause matches the old ID just read from the backup, quoted through
			// ReceiptPrinter. The owner row gets ownerId, and the agent row below gets agentId the
			// same way.
			database.update(DataTableNames.getTableName(6),
						tempValues, "TYCOON_ID = "
										+ ReceiptPrinter.getInstance().quote(
														currentOwner.getString(currentOwner.getColumnIndex("TYCOON_ID"))), null);
			database.update(DataTableNames.getTableName(5),
						saveItem, "TYCOON_ID = "
										+ ReceiptPrinter.getInstance().quote(
														currentAgent.getString(currentAgent.getColumnIndex("TYCOON_ID"))), null);

			ContentValues validInfo = new ContentValues();
			validInfo.put("ACTIVATION_DATE", item.getTimestamp());
			validInfo.put("VALIDITY_PEROID", item.getCount());
			// The old activation date is matched as a bare number, since it is read with getLong
			// and not quoted.
			database.update(DataTableNames.getTableName(27), validInfo, "ACTIVATION_DATE = "	+
		        			activationKey.getLong(activationKey.getColumnIndex("ACTIVATION_DATE")), null);

			// Each company image key gets a row with a null IMAGE. insert reports conflicts by
			// returning -1, and each try keeps an exception in one insert from skipping the rest.
			final ContentValues companyLogo = new ContentValues();
			companyLogo.put("ID", CompanyImageKeys.logo);
			companyLogo.put("IMAGE", (byte[]) null);
			try {
				database.insert(DataTableNames
								.getTableName(7), null,
								companyLogo);
			} catch (Exception e) {
				e.printStackTrace();
			}
			final ContentValues companyLogoNormal = new ContentValues();
			companyLogoNormal.put("ID", CompanyImageKeys.logo);
			companyLogoNormal.put("IMAGE", (byte[]) null);
			try {
				database.insert(DataTableNames
								.getTableName(7), null,
								companyLogoNormal);
			} catch (Exception e) {
				e.printStackTrace();
			}
			final ContentValues companyPrintLogo = new ContentValues();
			companyPrintLogo.put("ID", CompanyImageKeys.printLogo);
			companyPrintLogo.put("IMAGE", (byte[]) null);
			try {
				database.insert(DataTableNames
								.getTableName(7), null,
								companyPrintLogo);
			} catch (Exception e) {
				e.printStackTrace();
			}
			final ContentValues companySeal = new ContentValues();
			companySeal.put("ID", CompanyImageKeys.seal);
			companySeal.put("IMAGE", (byte[]) null);
			try {
				database.insert(DataTableNames
								.getTableName(7), null,
								companySeal);
			} catch (Exception e) {
				e.printStackTrace();
			}
			final ContentValues companySignatureImage = new ContentValues();
			companySignatureImage.put("ID", CompanyImageKeys.signature);
			companySignatureImage.put("IMAGE", (byte[]) null);
			try {
				database.insert(DataTableNames
								.getTableName(7), null,
								companySignatureImage);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Commit, end and close happen only when every step above succeeded, before restored
			// is set to true.
			database.setTransactionSuccessful();
			database.endTransaction();
			database.close();

			restored = true;
		} catch (Exception e) {
			// the database is still unopened when copying or opening failed
			if (database != null)
				database.endTransaction();
			e.printStackTrace();
			restored = false;
		}
		return restored;
	}

}
