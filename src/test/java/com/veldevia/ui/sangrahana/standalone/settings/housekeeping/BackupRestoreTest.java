/*
 * Tests the Housekeeping screen's Backup and Restore under Robolectric by clicking its buttons,
 * answering its dialogs and returning results from the activities it starts. backUp drives a whole
 * backup and reads the copy's path back out of the success toast. The restore test reuses that
 * copy. Between backup and restore it changes the activation date and a setting, so the restore
 * must bring the data back but leave the activation date alone. The free-edition subclass swaps
 * one string resource so that the same screen refuses to restore.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.settings.SettingsTestCase;
import java.io.File;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Housekeeping → Backup, → Restore. */
public class BackupRestoreTest extends SettingsTestCase {
	/**
	 * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000.
	 */
	private static final long DAY = 86400000L;

	/** Backup → Yes → organisation code → the database copied to &lt;store&gt;/DB; returns the copy. */
	private static File backUp(HouseKeeper keeper) throws Exception {
		click(button(keeper, "Backup"));
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		// The confirmation leads to an activity started for a result, which the test answers as
		// the organisation-code step.
		Activity code = nextForResult(keeper);
		answer(keeper, code);
		// String.valueOf turns a missing toast into "null", so the poll can run before any toast
		// exists without a NullPointerException.
		waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Backup Successful"));
		String toast = ShadowToast.getTextOfLatestToast();
		// The path sits between the fixed prefix and one trailing character, so the substring
		// removes the prefix length and the last character.
		return new File(toast.substring("Backup Successful & Saved at ".length(), toast.length() - 1));
	}

	@Test
	public void backupWritesACopyOfTheDatabaseIntoTheStoreFolder() throws Exception {
		// Stored before the backup so the copy can later be checked for this same value in
		// Meta_Data row 16645.
		ReceiptPrinter.updateItemName(16645, "Rs");
		HouseKeeper keeper = start(HouseKeeper.class);
		File copy = backUp(keeper);
		// The copy has to land in the DB subfolder of the folder held in setting 16658.
		assertEquals(new File(setting(16658), "DB"), copy.getParentFile());
		assertTrue(copy.getName().endsWith(".tyc"));
		// Opened read-only so the assertions cannot change the backup file.
		SQLiteDatabase backup = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor org = backup.rawQuery("SELECT NAME FROM Organization_Data WHERE ROLE = 6", null);
		assertTrue(org.moveToFirst());
		assertEquals(ORG_NAME, org.getString(0));
		Cursor currency = backup.rawQuery("SELECT DATA FROM Meta_Data WHERE ID = 16645", null);
		assertTrue(currency.moveToFirst());
		assertEquals("Rs", currency.getString(0));
		backup.close();
	}

	@Test
	public void restoreBringsBackTheDataButKeepsThisInstallsActivationDate() throws Exception {
		HouseKeeper keeper = start(HouseKeeper.class);
		File copy = backUp(keeper);
		// later: the install was activated 20 days ago, and the currency was changed since the backup
		long activated = ReceiptPrinter.startOfDayMillis(System.currentTimeMillis()) - 20 * DAY;
		DataManager.getInstance().getDatabase().runSql("UPDATE User_License_Data SET ACTIVATION_DATE = " + activated);
		ReceiptPrinter.updateItemName(16645, "USD");
		// Confirms the baseline, so that the check after the restart shows the value survived
		// rather than merely matching by chance.
		assertEquals(10, ReceiptPrinter.getDaysRemaining(keeper));

		click(button(keeper, "Restore"));
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		Activity code = nextForResult(keeper);
		answer(keeper, code);
		Activity explorer = nextForResult(keeper);
		ListView files = ((android.app.ListActivity)explorer).getListView();
		// Clicks the row whose name matches the backup file, if there is one; every row is
		// scanned.
		for(int row = 0; row < files.getAdapter().getCount(); row++){
			if(copy.getName().equals(files.getAdapter().getItem(row))){
				Shadows.shadowOf(files).performItemClick(row);
			}
		}
		// Lets the queued item click run before its confirmation dialog is answered.
		idle();
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		answer(keeper, explorer);
		assertTrue(dialogMessage().startsWith("Restore database from :\n" + copy.getPath()));
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("You are restoring database of :\n\nCompany: " + ORG_NAME + "\nUser  : " + AGENT_NAME + "\n\nContinue?",
				dialogMessage());
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		waitUntil(() -> "Restore Successful.Please EXIT and RESTART the app.".equals(dialogMessage()));

		// Reloads the app state from the restored database.
		restartApp();
		// USD was written after the backup, so reading the backup-time value here shows that
		// restore replaced it.
		assertEquals("", setting(16645));
		// The first record of table 27 still carries the activation time set after the backup, so
		// restore did not overwrite it.
		assertEquals(activated, ((com.veldevia.db.items.QuantityRecord)DataManager.getInstance().getDatabase()
				.queryRecords(keeper, 27, null, null, null, null).get(0)).getTimestamp());
		assertEquals(10, ReceiptPrinter.getDaysRemaining(keeper));
		assertEquals(ORG_ID, ReceiptPrinter.getSupportTycoon(keeper).getTycoonId());
	}

	/** The free edition: the same screen in a build whose APP_PACKAGE is "2". */
	public static class FreeEditionHouseKeeper extends HouseKeeper {
		/**
		 * Built on the first getResources call and then reused, so every lookup goes through the
		 * same wrapper.
		 */
		private Resources freeEdition;

		@Override
		public Resources getResources() {
			if(freeEdition == null){
				Resources build = super.getResources();
				freeEdition = new Resources(build.getAssets(), build.getDisplayMetrics(), build.getConfiguration()) {
					@Override
					public CharSequence getText(int id) {
						// Only APP_PACKAGE is replaced; every other id falls through to the
						// build's real resources.
						return id == R.string.APP_PACKAGE ? "2" : super.getText(id);
					}
				};
			}
			return freeEdition;
		}
	}

	@Test
	public void theFreeEditionRefusesToRestore() {
		HouseKeeper keeper = start(FreeEditionHouseKeeper.class);
		click(button(keeper, "Restore"));
		assertEquals("Sorry,This facility is not available in free version.Kindly switch to paid version for life time unlimited use.",
				dialogMessage());
		answerDialog(DialogInterface.BUTTON_NEUTRAL);
		// No activity was started after the refusal, so the organisation-code step never opened.
		assertEquals(null, Shadows.shadowOf(keeper).getNextStartedActivity());
	}
}
