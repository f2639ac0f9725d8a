/*
 * Tests Housekeeping's age-based clearing of vouchers and files, and its clear-all action. It
 * seeds clients and bills through Rows and backdates some of them. It then picks an age in the
 * screen's spinner and checks which bills in table 15 and which files under the store path
 * survive. The count helpers wrap Rows.count so that callers, including the waitUntil conditions,
 * need no throws clause.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.settings.SettingsTestCase;
import com.veldevia.util.storage.DocumentHelper;
import java.io.File;
import org.junit.Test;

/** Housekeeping → Clear vouchers / files older than N days, and Clear all masters &amp; vouchers. */
public class ClearDataTest extends SettingsTestCase {
	private static final long DAY = 86400000L;

	/**
	 * Depth-first search of the view tree that returns the first Spinner found, or null when there
	 * is none.
	 */
	private static Spinner ageSpinner(View root) {
		if(root instanceof Spinner){
			return (Spinner)root;
		}
		if(root instanceof ViewGroup){
			for(int i = 0; i < ((ViewGroup)root).getChildCount(); i++){
				Spinner found = ageSpinner(((ViewGroup)root).getChildAt(i));
				if(found != null){
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void vouchersAndFilesOlderThanTheChosenAgeAreCleared() throws Exception {
		long now = System.currentTimeMillis();
		Rows.client("C1", "Laxmi Traders");
		// One bill 40 days old and one 1 day old. The chosen age must fall between them for only
		// B-OLD to be cleared.
		Rows.bill("B-OLD", "INV-1", "C1", "Laxmi Traders", 120f, now - 40 * DAY);
		Rows.bill("B-NEW", "INV-2", "C1", "Laxmi Traders", 80f, now - DAY);
		HouseKeeper keeper = start(HouseKeeper.class);
		File oldPdf = new File(DocumentHelper.getStorePath(keeper), "Bills/INV-1.pdf");
		File newPdf = new File(DocumentHelper.getStorePath(keeper), "Bills/INV-2.pdf");
		oldPdf.getParentFile().mkdirs();
		// && stops at the first failure, so newPdf is created only if oldPdf was; both must be new
		// files.
		assertTrue(oldPdf.createNewFile() && newPdf.createNewFile());
		// Only the old PDF is backdated; the new one keeps the current modification time.
		oldPdf.setLastModified(now - 40 * DAY);
		// Spinner position 2 is a cutoff that clears the 40-day-old bill but keeps the 1-day-old
		// one, as the later assertions require.
		ageSpinner(keeper.getWindow().getDecorView()).setSelection(2);
		click(button(keeper, "Clear Vouchers Older Than"));
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		waitUntil(() -> count(15) == 1);
		assertEquals(1, count(15, "BILL_ID = 'B-NEW'"));
		// Clearing vouchers leaves the client row in table 3 untouched.
		assertEquals(1, count(3));

		// File clearing reuses the age still selected in the spinner.
		click(button(keeper, "Clear Files Older Than"));
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		waitUntil(() -> !oldPdf.exists());
		assertTrue(newPdf.exists());
	}

	@Test
	public void clearAllRemovesMastersAndVouchersButKeepsTheSetup() throws Exception {
		Rows.client("C1", "Laxmi Traders");
		Rows.bill("B1", "INV-1", "C1", "Laxmi Traders", 120f, System.currentTimeMillis());
		HouseKeeper keeper = start(HouseKeeper.class);
		click(button(keeper, "Clear All Masters & Vouchers"));
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		Activity code = nextForResult(keeper);
		answer(keeper, code);
		waitUntil(() -> count(15) == 0);
		assertEquals(0, count(3));
		// Clear-all keeps the organisation, the agent and setting 4366, and the screen stays open.
		assertEquals(ORG_ID, ReceiptPrinter.getSupportTycoon(keeper).getTycoonId());
		assertEquals(AGENT_ID, ReceiptPrinter.getOwnerTycoon(keeper).getTycoonId());
		assertEquals("10", setting(4366));
		assertFalse(keeper.isFinishing());
	}

	private static int count(int table) {
		return count(table, null);
	}

	/**
	 * Converts Rows.count's checked Exception into an AssertionError, so a failing query fails the
	 * test directly.
	 */
	private static int count(int table, String where) {
		try{
			return Rows.count(table, where);
		}catch(Exception e){
			throw new AssertionError(e);
		}
	}
}
