/*
 * Saves two receipts through the receipt screen and checks that both are written to today's
 * tracker text file in the store. The file name and the header both use today's date in dd_MMM_yy
 * form. Each save passes a confirmation dialog and a lock screen started for a result.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import com.veldevia.db.items.ProductRecord;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.settings.SettingsTestCase;
import com.veldevia.ui.sangrahana.standalone.withdrawls.AddReceiptScreen;
import com.veldevia.util.storage.DocumentHelper;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** Every saved receipt is appended to the day's activity tracker file under &lt;store&gt;/Tracker/Receipts. */
public class TrackerLogTest extends SettingsTestCase {

	@Test
	public void aReceiptIsAppendedToTheDaysTrackerFile() throws Exception {
		AddReceiptScreen receipt = start(AddReceiptScreen.class);
		// Before any receipt is entered, the test moves record 4098's last-updated time 30 days
		// (2,592,000,000 ms) into the future and stores it.
		ProductRecord series = ReceiptPrinter.getItemById(receipt, 4098);
		series.setLastUpdated(System.currentTimeMillis() + 86400000L * 30);
		ReceiptPrinter.updateRecord(null, 4098, series, false);
		// Built from the same date pattern the header check uses, so both depend on the day the
		// test runs.
		File log = new File(DocumentHelper.getStorePath(receipt), "Tracker/Receipts/Transactions_"
				+ new SimpleDateFormat("dd_MMM_yy").format(new Date()) + ".txt");
		for(String amount : new String[] { "500", "120" }){
			((EditText)receipt.findViewById(R.id.rcpt_amount_edit)).setText(amount);
			((EditText)receipt.findViewById(R.id.rcpt_txt_edit)).setText("Counter cash");
			click(receipt.findViewById(R.id.black_btn1));
			click(((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
			Activity lock = nextForResult(receipt);
			answer(receipt, lock);
			// On the second pass the file already exists, so this wait returns at once. The
			// content check below relies on both receipts having been appended.
			waitUntil(log::exists);
		}
		String text = new String(Files.readAllBytes(log.toPath()));
		assertTrue(text, text.startsWith("Date: " + new SimpleDateFormat("dd_MMM_yy").format(new Date()) + "\nAgent: " + AGENT_NAME + "\n"));
		// Amounts appear with two decimals, and challan numbers follow the save order: 500 gets 1
		// and 120 gets 2.
		assertTrue(text, text.contains("500.00\nChallan: 1\n") && text.contains("120.00\nChallan: 2\n"));
	}
}
