/*
 * Drives the ledger export buttons of the sales reports menu. Each export clicks a button and
 * picks a dialog item, then answers the SalesDateSelection request (code 1024) with today or a
 * one-day range in the past. The date result is handed back to the menu, and the test reads the
 * single .xls written under the store folder whose name holds the report kind. The tests cover the
 * sales ledgers built from twoBills, the currency, activation and inbox SMS tables filled by SQL,
 * and a range that holds no data.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.common.SalesDateSelection;
import java.io.File;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The ledger exports of the reports menu for a date range picked on SalesDateSelection. */
@RunWith(RobolectricTestRunner.class)
public class LedgerExportsTest extends ReportsTestBase {
	/**
	 * Built by openMenu and used by every export call in the same test.
	 */
	private AllSalesReports menu;

	private void openMenu(){
		// the export buttons shown (setting 12568) on a phone
		setting(12568, "true");
		// Set before the menu is built, so its setup already sees a GSM phone that has telephony.
		shadowOf((TelephonyManager)RuntimeEnvironment.getApplication().getSystemService("phone")).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
		menu = Robolectric.buildActivity(AllSalesReports.class).setup().get();
	}

	/** Picks "Export XLS" (item) of the button's menu, answers the date selection with its range, and returns the sheet. */
	private String export(int buttonId, int item, String kind, int daysBack) throws Exception {
		menu.findViewById(buttonId).performClick();
		idle();
		choose(item);
		// The chosen item must start the date selection for a result under request code 1024.
		ShadowActivity.IntentForResult asked = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(1024, asked.requestCode);
		SalesDateSelection dates = Robolectric.buildActivity(SalesDateSelection.class, asked.intent).setup().get();
		// With 0 the picker's defaults are kept; with a positive count both From and To are set to
		// that many days before today, e.g. 3 gives a one-day range three days back.
		if(daysBack > 0){
			Calendar day = Calendar.getInstance();
			day.add(Calendar.DATE, -daysBack);
			for(int id : new int[] {R.id.fromDateBtn, R.id.toDateBtn}){
				dates.findViewById(id).performClick();
				idle();
				DatePickerDialog picker = (DatePickerDialog)ShadowDialog.getLatestDialog();
				// Calendar months are zero-based, as the picker expects, so they pass straight
				// through.
				picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
				picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				idle();
			}
		}
		dates.findViewById(R.id.doneBtn).performClick();
		// The date screen's result code and intent are handed to the menu, as the system would do
		// when that screen finishes.
		shadowOf(menu).receiveResult(asked.intent, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
		idle();
		// written asserts there is exactly one match, so each export in a test must use a
		// different kind; the store is fresh for every test.
		File file = written(store(), "_" + kind + "_", ".xls");
		// The shown message must end with the file's folder name and file name.
		assertTrue(shownMessage(), shownMessage().endsWith(file.getParentFile().getName() + "/" + file.getName()));
		// Cells are joined with '|' so the checks can match a run of neighbouring cells.
		return String.join("|", xlsCells(file));
	}

	@Test
	public void billsAllSalesSummaryTotalsAndTally() throws Exception {
		twoBills();
		openMenu();
		// Item 1 of this button's menu writes the sheet; the recharge ledger below uses item 2 of
		// its button.
		String all = export(R.id.allSalesReportButton, 1, "All_Sales", 0);
		// bill number, date, client, type, amount, balance, status
		assertTrue(all, all.matches(".*\\|1\\|[^|]+\\|Anand Stores\\|Cash\\|105\\|0\\|Complete.*")
				&& all.matches(".*\\|2\\|[^|]+\\|Bala Mart\\|Credit\\|110\\|110\\|Pending.*"));
		// per day: 2 bills of 215, 105 received, 110 due
		String summary = export(R.id.monthlySalesSummaryButton, 1, "Sales_Summary", 0);
		// 215 = 105 + 110; the 105 received is receipt R1, and the 110 due is bill 2's balance.
		assertTrue(summary, summary.contains("|2|215|105|110"));
		String perClient = export(R.id.totalSalesReportButton, 1, "Total_Sales", 0);
		// For each client: bill count, amount, received and due, e.g. Anand Stores 1 bill, 105
		// billed, 105 received, 0 due.
		assertTrue(perClient, perClient.contains("Anand Stores|1|105|105|0") && perClient.contains("Bala Mart|1|110|0|110"));
		String tally = export(R.id.tallyReportExportButton, 1, "Tally_Report", 0);
		// The sales row is credit bill 2 and the receipt row is R1; amounts may be written as 110,
		// 110.0 or 110.00.
		assertTrue(tally, tally.matches(".*Sales\\|2\\|Bala Mart\\|110(\\.00?)?.*") && tally.matches(".*Receipt\\|1\\|Anand Stores\\|105(\\.00?)?.*"));
	}

	@Test
	public void currencyLedgersActivationsAndInboxSms() throws Exception {
		twoBills();
		// Every row shares this time, and the second row of each table uses t + 1 so the two rows
		// have different times.
		long t = NOW - 1000;
		String sqlDate = sqlDate(t);
		// The rows carry only client ids T1 and T2; the ledger must show the client names from
		// Clients_Data.
		sql("INSERT INTO Airtel_Money_Table (CLIENT_ID, RECEIVE_DATE_TIME, TYPE, TRANSACTION_ID, BALANCE_AMOUNT, TRANSFERRED_AMT, SQL_DATE_TIME)"
				+ " VALUES ('T1', " + t + ", 'Transfer', 'AM1', 900, 100, '" + sqlDate + "'), ('T2', " + (t + 1) + ", 'Transfer', 'AM2', 650, 250, '" + sqlDate + "')");
		sql("INSERT INTO Currency_FSC_table (CLIENT_ID, RECEIVE_DATE_TIME, TYPE, TRANSACTION_ID, TO_COLLECT, BALANCE_AMOUNT, TRANSFERRED_AMT,"
				+ " PRE_PAID_AMT, POST_PAID_AMT, SQL_DATE_TIME) VALUES ('T1', " + t + ", 'Recharge', 'FS1', 300, 700, 300, 200, 100, '" + sqlDate
				+ "'), ('T2', " + (t + 1) + ", 'Recharge', 'FS2', 50, 650, 50, 50, 0, '" + sqlDate + "')");
		sql("INSERT INTO Currency_SIM_Activation_Table (CUSTOMER_NUMBER, CUSTOMER_CODE, CUSTOMER_NAME, IMSI, RETAILER_CODE, RETAILER_NAME,"
				+ " REQUEST_DATE_TIME, VERIFICATION_STATUS, VERIFICATION_DATE_TIME, ACTIVATION_STATUS, ACTIVATION_DATE_TIME, STATUS, SQL_DATE_TIME)"
				+ " VALUES ('9811111111', 'C-1', 'Kiran', '40410001', 'T1', 'Anand Stores', " + t + ", 'Verified', " + t + ", 'Active', " + t
				+ ", 'Done', '" + sqlDate + "'), ('9822222222', 'C-2', 'Mohan', '40410002', 'T2', 'Bala Mart', " + t + ", 'Pending', 0, 'Pending', 0, 'Open', '" + sqlDate + "')");
		sql("INSERT INTO Inbox_SMSes_Table (SMS_SENDER, RECEIVE_DATE_TIME, MESSAGE) VALUES ('AIRTEL', " + t + ", 'Recharge of 300 done'),"
				+ " ('AIRTEL', " + (t + 1) + ", 'Balance is 650')");
		openMenu();
		// Expected columns: client, type, transaction id, transferred amount, balance.
		String dayLedger = export(R.id.exportOptionsButton, 1, "Airtel_Money_Sales_Day_Ledger", 0);
		assertTrue(dayLedger, dayLedger.matches(".*Anand Stores\\|Transfer\\|AM1\\|100(\\.00?)?\\|900.*") && dayLedger.matches(".*Bala Mart\\|Transfer\\|AM2\\|250(\\.00?)?\\|650.*"));
		String recharge = export(R.id.retailerExportButton, 2, "Recharge_Sales_Day_Ledger", 0);
		// the Date Time cell shows the date once
		String when = new java.text.SimpleDateFormat("dd/MM/yy hh:mm aa").format(new java.util.Date(t));
		// The date cell uses this pattern in the default locale and must appear just before Anand
		// Stores' row.
		assertTrue(recharge, recharge.contains("|" + when + "|Anand Stores|Recharge|FS1|300") && recharge.matches(".*Bala Mart\\|Recharge\\|FS2\\|50.*"));
		String activations = export(R.id.reportsExportButton, 1, "Activations", 0);
		// Customer number, name, IMSI, retailer code and retailer name appear side by side.
		assertTrue(activations, activations.contains("9811111111|Kiran|40410001|T1|Anand Stores") && activations.contains("9822222222|Mohan"));
		String sms = export(R.id.inboxExportButton, 1, "Inbox_SMS", 0);
		assertTrue(sms, sms.contains("Recharge of 300 done") && sms.contains("Balance is 650"));
	}

	@Test
	public void aRangeWithNoDataWritesTheHeadingsOnly() throws Exception {
		twoBills();
		openMenu();
		// A day three days back holds neither of today's bills, so only the heading row is
		// written.
		String all = export(R.id.allSalesReportButton, 1, "All_Sales", 3);
		assertTrue(all, all.contains("Bill #|Date|Client|Type|Bill Amount|Balance|Status"));
		assertFalse(all, all.contains("Anand Stores") || all.contains("Bala Mart"));
	}
}
