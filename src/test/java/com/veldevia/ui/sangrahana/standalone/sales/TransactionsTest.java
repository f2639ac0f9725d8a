/*
 * Tests the day's transaction tabs (all, cash and cheque) over the two sales made in setUp: a cash
 * sale of 105 and a cheque of 50 against client C1's credit bill. tab() first builds the
 * TransactionsTabGenerator host with KEY set to today's start and CHECK_TYPE 0. It then builds the
 * tab's own screen, passing the date under the extra name that tab reads. The tests work the
 * screens' bars and dialogs through the BillingTestSupport helpers: exporting, mailing and viewing
 * XLS sheets, opening a row's details, starting an offline sync, and filtering by dates.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import static com.veldevia.ui.sangrahana.standalone.sales.BillingTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.misc.Db;
import com.veldevia.ui.sangrahana.standalone.Sangrahana;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.receivables.TransactionsTabGenerator;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.stream.Stream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The day's collections (all, cash, cheque) and the offline sync from them. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {
	/**
	 * Start of the day the tabs show; a test may move it before calling tab().
	 */
	private long today;

	@Before
	public void setUp() throws Exception {
		freshApp();
		shop(new Object[] { "P1", "Rice 1 Kg", 50f, 100f });
		client("C1", "Laxmi Traders", "9800000002", 1000f);
		sell(null, "2"); // 105 cash
		sell("C1", "2", "50"); // 50 by cheque against a credit bill
		// Midnight of the current day, the date every tab is opened on unless a test changes it.
		today = ReceiptPrinter.startOfDayMillis(System.currentTimeMillis());
	}

	/**
	 * Home → Transactions (KEY today's start, CHECK_TYPE 0), then a tab's screen with the intent the tab
	 * host gives it (Robolectric does not run a tab host's embedded activities).
	 */
	private Activity tab(Class<? extends Activity> screen, String dateExtra) throws Exception {
		// The host is built only for what its setup does; its instance is not kept.
		Robolectric.buildActivity(TransactionsTabGenerator.class, new Intent(RuntimeEnvironment.getApplication(),
				TransactionsTabGenerator.class).putExtra("KEY", today).putExtra("CHECK_TYPE", 0)).setup();
		Activity tab = Robolectric.buildActivity(screen, new Intent().setClass(RuntimeEnvironment.getApplication(), screen)
				.putExtra(dateExtra, today)).setup().get();
		// Clears the process-wide default handler for uncaught exceptions once both activities are
		// set up.
		Thread.setDefaultUncaughtExceptionHandler(null);
		idle();
		return tab;
	}

	private static int count(Activity screen) {
		// The count is the number of rows the tab lists for its date.
		return ((ListView) screen.findViewById(android.R.id.list)).getAdapter().getCount();
	}

	@Test
	public void daysCollectionsAllCashAndChequeAndTheirExport() throws Exception {
		AllSalesTransactions all = (AllSalesTransactions) tab(AllSalesTransactions.class, "ALL_TRANSACTION_DATE");
		// Both sales appear under all; the cash and cheque tabs each list one, with amounts 105
		// and 50.
		assertEquals(2, count(all));
		Activity cash = tab(SalesCashTransactions.class, "CASH_TRANSACTION_DATE");
		assertEquals(1, count(cash));
		assertEquals(105f, ((OrderFormSettings) ((ListView) cash.findViewById(android.R.id.list)).getAdapter().getItem(0)).getQuantityRatio(), 0.01f);
		Activity cheque = tab(ChequeTransactions.class, "CHEQUE_TRANSACTION_DATE");
		assertEquals(1, count(cheque));
		assertEquals(50f, ((OrderFormSettings) ((ListView) cheque.findViewById(android.R.id.list)).getAdapter().getItem(0)).getQuantityRatio(), 0.01f);

		// Bar button 3 opens the reports menu and item 0 exports. The code screen that export
		// starts must return its result before the file is looked for.
		clickBar(all, 3); // Reports
		shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0); // Export XLS
		idle();
		Activity code = next(all); // [AC]: no code asked (setting 8462 off), OK at once
		returnResult(all, code);
		// The try block closes the stream from Files.walk. Any file under Reports whose path
		// contains Export and ends in .xls passes.
		try (Stream<java.nio.file.Path> files = Files.walk(new File(DocumentHelper.getStorePath(all), "Reports").toPath())) {
			assertTrue(files.anyMatch(f -> f.toString().contains("Export") && f.toString().endsWith(".xls")));
		}
	}

	@Test
	public void viewXlsOpensTheSheetItWrote() throws Exception {
		Activity all = tab(AllSalesTransactions.class, "ALL_TRANSACTION_DATE");
		clickBar(all, 3); // Reports
		shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2); // View XLS
		idle();
		returnResult(all, next(all));
		String shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		// " saved at " is 10 characters long, so the path starts 10 characters past its index; the
		// message must name a file that exists.
		assertTrue(shown, new File(shown.substring(shown.indexOf(" saved at ") + 10)).isFile());
	}

	@Test
	public void cashAndChequeTabsWriteMailAndOpenTheirOwnSheet() throws Exception {
		Activity[] tabs = { tab(SalesCashTransactions.class, "CASH_TRANSACTION_DATE"), tab(ChequeTransactions.class, "CHEQUE_TRANSACTION_DATE") };
		double[] amounts = { 105, 50 };
		// Each tab runs Export, Mail and View XLS in that order. View XLS goes last so the latest
		// alert dialog names the sheet checked below.
		for (int t = 0; t < 2; t++) {
			Intent mail = null;
			for (int item = 0; item < 3; item++) { // Export, Mail, View XLS
				clickBar(tabs[t], 3);
				shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(item);
				idle();
				returnResult(tabs[t], next(tabs[t]));
				// Only after Mail does the tab start a further activity, an intent wrapping the
				// mail intent in EXTRA_INTENT, which is kept for the address check.
				mail = item == 1 ? shadowOf(tabs[t]).getNextStartedActivity() : mail;
			}
			assertEquals("asha@shop.example", ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
			String shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
			try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(shown.substring(shown.indexOf(" saved at ") + 10)))) {
				// Row 5 and cell 3 are zero-based: the sixth row's fourth column, which holds 105
				// for cash and 50 for cheque.
				assertEquals(amounts[t], book.getSheetAt(0).getRow(5).getCell(3).getNumericCellValue(), 0.01);
			}
		}
	}

	@Test
	public void rowDetailsButtonOpensThatTransaction() throws Exception {
		Activity all = tab(AllSalesTransactions.class, "ALL_TRANSACTION_DATE");
		ListView list = all.findViewById(android.R.id.list);
		// The second row's details button opens that row's transaction, matched by title.
		row(list, 1).findViewById(com.veldevia.R.id.details).performClick();
		TransactionDetailsScreen details = next(all);
		assertEquals(((OrderFormSettings) list.getAdapter().getItem(1)).getTitle(), details.transaction.getTitle());
	}

	@Test
	public void chequeReceiptDetailsShowItsNumberAndPaymentDetails() throws Exception {
		Activity all = tab(AllSalesTransactions.class, "ALL_TRANSACTION_DATE");
		row((ListView) all.findViewById(android.R.id.list), 0).findViewById(com.veldevia.R.id.details).performClick(); // newest: the cheque
		TransactionDetailsScreen details = next(all);
		// The details screen must show the receipt number of the one row with PAYMENT_TYPE=1.
		String receipt = Db.rows("SELECT RECEIPT FROM Sales_Action_Data WHERE PAYMENT_TYPE=1").get(0)[0];
		assertEquals(receipt, ((TextView) details.findViewById(com.veldevia.R.id.rcptDetailsPhone)).getText().toString());
		assertTrue(((TextView) details.findViewById(com.veldevia.R.id.billAmountValue)).getText().toString().endsWith("State Bank"));
	}

	@Test
	public void syncOfflinesRestartsTheLauncherInSyncMode() throws Exception {
		Activity all = tab(AllSalesTransactions.class, "ALL_TRANSACTION_DATE");
		// The sync button is found by its raw numeric id; the positive answer confirms the sync.
		all.findViewById(2131493489).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);

		// The launcher is started for a result with request code 10 and the ISOFFLINESYNC flag
		// set.
		ShadowActivity.IntentForResult sync = shadowOf(all).getNextStartedActivityForResult();
		assertEquals(Sangrahana.class.getName(), sync.intent.getComponent().getClassName());
		assertTrue(sync.intent.getBooleanExtra("ISOFFLINESYNC", false));
		assertEquals(10, sync.requestCode);
	}

	@Test
	public void dateFilterListsTheChosenRange() throws Exception {
		today -= 24 * 60 * 60 * 1000L; // opened on yesterday, which has no sales
		Activity all = tab(AllSalesTransactions.class, "ALL_TRANSACTION_DATE");
		// Nothing was sold the day before, so the tab opens empty.
		assertEquals(0, count(all));
		// Bar button 2 is the filter, and its item 2 opens the date screen. Pressing done keeps
		// its default range of today, which lists both sales.
		clickBar(all, 2); // Filter
		shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2); // Select dates
		idle();
		Activity dates = next(all); // today to today unless changed
		dates.findViewById(com.veldevia.R.id.doneBtn).performClick();
		returnResult(all, dates);
		assertEquals(2, count(all));
	}
}
