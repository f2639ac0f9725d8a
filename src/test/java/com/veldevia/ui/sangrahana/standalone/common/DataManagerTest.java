/*
 * Builds a database that looks one schema step old by dropping a table and storing 24 in 16671. It
 * then runs DataManager.exportAll with a main-looper Handler and waits until that handler receives
 * a message. Finally it checks that the message's what is 2, that 16671 now reads 25, and that the
 * re-created table takes a row.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.veldevia.db.query.CursorItemReader;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start-up step of DataManager.exportAll upgrades an older database to the code's schema version. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
	private Activity activity;
	private CursorItemReader db;

	@Before
	public void open() {
		FreshApp.open();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		db = DataManager.getInstance().getDatabase();
	}

	@After
	public void close() {
		FreshApp.reset();
	}

	@Test
	public void startUpSchemaStepUpgradesAnOlderDatabase() throws Exception {
		// a database one step older than the code: without the client rate list of step 25
		db.executeSql("DROP TABLE Client_Commodity_RateList");
		ReceiptPrinter.updateItemName(16671, "24");
		ReceiptPrinter.updateItemName(4352, "done");
		// A one-element array lets the anonymous Handler write a value the test reads; 0 means no
		// message yet, so the first nonzero what ends the wait.
		final int[] what = {0};
		DataManager.getInstance().exportAll(activity, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(android.os.Message msg) {
				what[0] = msg.what;
			}
		});
		// If no message comes within 10 seconds, waitFor returns anyway and the assertion below
		// fails with 0.
		FreshApp.waitFor(() -> what[0] != 0);
		assertEquals(2, what[0]);
		assertEquals("25", ReceiptPrinter.getSetting(activity, 16671));
		db.executeSql("INSERT INTO Client_Commodity_RateList (Client_Id, Commodity_Id, UnitRate) VALUES ('C-1', 'RICE-5', 440)");
		// The single inserted UnitRate, 440, is the whole total, so the column exists and keeps
		// the value.
		assertEquals(440f, db.fetchTotalAmount("SELECT UnitRate FROM Client_Commodity_RateList"), 0.001f);
	}
}
