package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.ProgressDialog;
import android.widget.Button;
import android.widget.EditText;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.sync.TransferClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Housekeeping screen: workstation sync (agent login, server address and port, upload and
 * download of the full database), database backup, clearing of data and demo data. The screen
 * itself is laid out by the housekeeping part; the fields below are shared with its tasks and
 * listeners.
 */
public class HouseKeeper extends TycoonActivity {
	ProgressDialog progressDialog;
	Button continueButton;
	EditText agentNameEdit;
	EditText agentPasswordEdit;
	EditText serverAddressEdit;
	EditText serverPortEdit;
	/** Set by a failed export; read and reset when the export reports. */
	boolean isRunning;
	/** Name of the back-office database that synced rows are inserted into. */
	String dbFilePrefix;

	/**
	 * Tables of masters and vouchers (DataTableNames ids). Settings, voucher settings, agent,
	 * organisation, images and licence (1, 2, 5, 6, 7, 27) are kept.
	 */
	private static final int[] DATA_TABLES = { 3, 4, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23,
			24, 25, 26, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50,
			51, 52, 53, 54, 55, 56 };

	/**
	 * Copies the database file from to the file to; with mail set, then offers the copy as a mail
	 * attachment. Returns false when the copy fails.
	 */
	boolean copyDbFile(File from, File to, boolean mail) {
		try {
			DocumentHelper.copyChannel(new FileInputStream(from), new FileOutputStream(to));
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		if (mail) {
			List<String> attachments = new ArrayList<String>();
			attachments.add(to.getAbsolutePath());
			ReceiptPrinter.getInstance().sendMultipleEmail(this, "", "", "Database Backup - " + to.getName(),
					"Please find the attached database backup.", attachments);
		}
		return true;
	}

	/** Deletes every row of the master and voucher tables. */
	void clearAllData() {
		for (int table : DATA_TABLES) {
			try {
				DataManager.getInstance().getDatabase().deleteRecords(table, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** Deletes the files under the app's store folder last changed before the given time. */
	void clearExternalData(long before) {
		deleteFilesBefore(new File(DocumentHelper.getStorePath(this)), before);
	}

	private static void deleteFilesBefore(File folder, long before) {
		File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				deleteFilesBefore(file, before);
			} else if (file.lastModified() < before) {
				file.delete();
			}
		}
	}

	/**
	 * Downloads the organisation's full database from the sync server into the store folder's
	 * "WS Sync/Wireless/Full/Download"; SyncMessageHandler2 then imports it.
	 */
	void downloadAllData() {
		String folder = DocumentHelper.getStorePath(this) + File.separator + "WS Sync/Wireless/Full/Download";
		String fileName = BackupHelper.buildBackupName(this);
		ReceiptPrinter.getInstance().createDirectory(folder);
		Tycoon backOffice = ReceiptPrinter.getInstance().getSupportTycoon(this);
		Tycoon agent = ReceiptPrinter.getInstance().getOwnerTycoon(this);
		try {
			TransferClient.downloadFile(serverAddressEdit.getText().toString(), serverPortEdit.getText().toString(),
					backOffice.getTycoonId(), agent.getTycoonId(), backOffice.getDisplayName(), agent.getDisplayName(),
					new FileOutputStream(new File(folder, fileName)), new SyncMessageHandler2(this, folder, fileName));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			ReceiptPrinter.getInstance().showShortToast(this, "Sync Failed, " + e.getMessage());
			continueButton.setClickable(true);
		}
	}
}
