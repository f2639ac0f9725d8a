/*
 * Browses the day's bills and receipts by date under Robolectric. setUp makes one sale of 2 at 50,
 * so each date list holds one date and each day list holds one entry totalling 105. The tab helper
 * starts the tab host and then starts the chosen screen directly. Each test clicks from the date
 * list to that date's list and on to a detail screen, checking the ids carried in the intents, or
 * exports the date list and reads the written file.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import static com.veldevia.ui.sangrahana.standalone.sales.BillingTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.testing.CashRig;
import com.veldevia.ui.sangrahana.standalone.sales.SalesBillDetails;
import com.veldevia.ui.sangrahana.standalone.sales.TransactionDetailsScreen;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Bills and receipts browsed by date. */
@RunWith(RobolectricTestRunner.class)
public class BillsReceiptsTest {

	@Before
	public void setUp() throws Exception {
		freshApp();
		shop(new Object[] { "P1", "Rice 1 Kg", 50f, 100f });
		// One sale of quantity 2 gives today's single bill and single receipt of 2 × 50 + 5% =
		// 105.
		sell(null, "2");
	}

	/**
	 * Home → Bills & Receipts, then the tab's screen with the intent the tab host gives it (Robolectric
	 * does not run the tab host's embedded activities).
	 */
	private Activity tab(Class<? extends Activity> screen) throws Exception {
		Robolectric.buildActivity(BillsReceiptsTabGenerator.class,
				new Intent(RuntimeEnvironment.getApplication(), BillsReceiptsTabGenerator.class)).setup();
		// The tab host is started only for its setup; the tab's screen is then built on its own
		// with a plain intent.
		Activity tab = Robolectric.buildActivity(screen, new Intent().setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
		Thread.setDefaultUncaughtExceptionHandler(null);
		idle();
		return tab;
	}

	@Test
	public void billsOfTheDayOpenTheBillWithItsDetails() throws Exception {
		Activity byDate = tab(DateWiseBillsListView.class);
		ListView dates = byDate.findViewById(android.R.id.list);
		assertEquals(1, dates.getAdapter().getCount());
		dates.performItemClick(row(dates, 0), 0, 0);
		BillsListView bills = next(byDate);
		// The bills list is opened for today's date, passed as dd/MM/yyyy in BILL_DATE.
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), bills.getIntent().getStringExtra("BILL_DATE"));
		ListView list = bills.findViewById(android.R.id.list);
		assertEquals(1, list.getAdapter().getCount());
		Bill bill = (Bill) list.getAdapter().getItem(0);
		list.performItemClick(row(list, 0), 0, 0);
		SalesBillDetails details = next(bills);
		assertEquals(bill.getChequeNo(), details.getIntent().getStringExtra("BILL_ID"));
		// The details screen shows the bill's getBankCode as its number.
		assertEquals(bill.getBankCode(), ((TextView) details.findViewById(com.veldevia.R.id.no_view)).getText().toString());
	}

	@Test
	public void receiptsOfTheDayOpenTheReceipt() throws Exception {
		Activity byDate = tab(DateWiseReceiptsListView.class);
		ListView dates = byDate.findViewById(android.R.id.list);
		assertEquals(1, dates.getAdapter().getCount());
		dates.performItemClick(row(dates, 0), 0, 0);
		ReceiptsListView receipts = next(byDate);
		ListView list = receipts.findViewById(android.R.id.list);
		assertEquals(1, list.getAdapter().getCount());
		OrderFormSettings receipt = (OrderFormSettings) list.getAdapter().getItem(0);
		assertEquals(105f, receipt.getQuantityRatio(), 0.01f);
		list.performItemClick(row(list, 0), 0, 0);
		TransactionDetailsScreen details = next(receipts);
		// The receipt is passed on by its getTitle value as TRANSACTION_ID.
		assertEquals(receipt.getTitle(), details.getIntent().getStringExtra("TRANSACTION_ID"));
		assertNotNull(details.getWindow().getDecorView());
	}

	/** More → Export XLS writes the day's bill total under "Bill Amount", in the file the message names. */
	@Test
	public void billTotalsByDateAreExported() throws Exception {
		Activity byDate = tab(DateWiseBillsListView.class);
		clickBar(byDate, 1);
		// Item 1 of the More list starts the export; its result is fed back before the message
		// naming the file appears.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		idle();
		returnResult(byDate, next(byDate));
		// The message gives the folder, taken from its first '/', then " with file name ", then
		// the file name; the two parts rebuild the path.
		String[] shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().split(" with file name ");
		File xls = new File(shown[0].substring(shown[0].indexOf('/')), shown[1]);
		assertTrue(shown[1], xls.isFile());
		String text = CashRig.xlsText(xls);
		assertTrue(text, text.contains("Bill Amount") && !text.contains("Balance"));
	}
}
