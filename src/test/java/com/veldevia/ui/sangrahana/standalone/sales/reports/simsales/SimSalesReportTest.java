/*
 * Checks the SIM and MNP sales reports, the customer SIM status lookup and the monthly SIM and
 * currency ledgers, reached from the reports menu or the sales home. Data comes in two ways. Some
 * rows are written straight into the tables by simSales or the ledger test. Other records arrive
 * as operator SMSes fed through SmsInbox once the sales home is listening, and those tests check
 * that the same reports show what the messages carried. retailerWise walks the date-range round
 * trip and opens one tab by hand, and each export ends in an XLS file whose cells are joined with
 * | for matching.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.widget.Spinner;
import com.veldevia.R;
import com.veldevia.misc.SmsInbox;
import com.veldevia.ui.sangrahana.standalone.common.SalesDateSelection;
import com.veldevia.ui.sangrahana.standalone.sales.SalesOptionsScreen;
import com.veldevia.ui.sangrahana.standalone.sales.reports.AllSalesReports;
import com.veldevia.ui.sangrahana.standalone.sales.reports.ReportsTestBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** New SIM sales and MNP sales by retailer with their details, the unique-outlets export, and the monthly ledgers. */
@RunWith(RobolectricTestRunner.class)
public class SimSalesReportTest extends ReportsTestBase {
	/**
	 * Set by openMenu; retailerWise and ledger press its buttons.
	 */
	private AllSalesReports menu;

	private void openMenu(){
		// The telephony shadows are set before the activity is built, so whatever onCreate reads
		// from them already shows a GSM device with telephony.
		setting(12568, "true");
		shadowOf((TelephonyManager)RuntimeEnvironment.getApplication().getSystemService("phone")).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
		menu = Robolectric.buildActivity(AllSalesReports.class).setup().get();
	}

	/** Two SIM activations at Anand Stores, two MNP sales at Bala Mart, today. */
	private static void simSales(){
		twoBills();
		// Both pairs of rows fall within today's range. The second row of each pair gets t + 1,
		// the later time, which decides its place in the detail lists checked below.
		long t = NOW - 1000;
		String day = sqlDate(t);
		// Kiran's SIM is verified and active with real times. Mohan's is pending with 0 for both
		// times, the case the status and ledger tests rely on.
		sql("INSERT INTO Currency_SIM_Activation_Table (CUSTOMER_NUMBER, CUSTOMER_CODE, CUSTOMER_NAME, IMSI, RETAILER_CODE, RETAILER_NAME,"
				+ " REQUEST_DATE_TIME, VERIFICATION_STATUS, VERIFICATION_DATE_TIME, ACTIVATION_STATUS, ACTIVATION_DATE_TIME, STATUS, SQL_DATE_TIME)"
				+ " VALUES ('9811111111', 'C-1', 'Kiran', '40410001', 'T1', 'Anand Stores', " + t + ", 'Verified', " + t + ", 'Active', " + t
				+ ", 'Done', '" + day + "'), ('9811111112', 'C-2', 'Mohan', '40410002', 'T1', 'Anand Stores', " + (t + 1)
				+ ", 'Pending', 0, 'Pending', 0, 'Open', '" + day + "')");
		sql("INSERT INTO MNP_SIM_SALEs (CUSTOMER_NUMBER, CUSTOMER_CODE, RETAILER_NAME, RETAILER_CODE, IMSI, RECEIVE_DATE_TIME, SQL_DATE_TIME)"
				+ " VALUES ('9822222221', 'P-1', 'Bala Mart', 'T2', '40420001', " + t + ", '" + day + "'),"
				+ " ('9822222222', 'P-2', 'Bala Mart', 'T2', '40420002', " + (t + 1) + ", '" + day + "')");
	}

	/** The sales home, listening, and the operator's SMSes it hears. */
	private static SalesOptionsScreen heard(String... messages){
		// Listening starts before the home is built, and messages are delivered only after setup,
		// so the screen is up when each one arrives from the sender number.
		SmsInbox.listening();
		SalesOptionsScreen home = Robolectric.buildActivity(SalesOptionsScreen.class).setup().get();
		for(String message : messages){
			SmsInbox.deliver("5550102", message);
		}
		return home;
	}

	/**
	 * Retailer export > Retailer Wise, today's range: the New / MNP tabs. (Robolectric does not run a tab's
	 * own activity, so the tab's screen is started here with the intent the tab gives it.)
	 */
	private <T extends Activity> T retailerWise(Class<T> tab){
		openMenu();
		menu.findViewById(R.id.retailerExportButton).performClick();
		idle();
		// Item 0 of the dialog the export button opened leads to a date selection started for a
		// result.
		choose(0);
		ShadowActivity.IntentForResult asked = shadowOf(menu).getNextStartedActivityForResult();
		// Request code 6 ties the result to the date request. The same intent builds the date
		// screen, so it gets whatever extras the menu sent.
		assertEquals(6, asked.requestCode);
		SalesDateSelection dates = Robolectric.buildActivity(SalesDateSelection.class, asked.intent).setup().get();
		// Done with untouched fields keeps the screen's starting range. Its result code and intent
		// are handed back to the menu by hand because the date screen was built on its own.
		dates.findViewById(R.id.doneBtn).performClick();
		shadowOf(menu).receiveResult(asked.intent, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
		idle();
		NewMNPSimSalesTabGenerator tabs = next(menu, NewMNPSimSalesTabGenerator.class);
		// The tab screen gets the range that the tab generator took from the date result.
		android.content.Intent content = new android.content.Intent(tabs, tab)
				.putExtra("FROM_DATE", tabs.fromDate).putExtra("TO_DATE", tabs.toDate);
		T screen = Robolectric.buildActivity(tab, content).setup().get();
		idle();
		return screen;
	}

	@Test
	public void newSimSalesByRetailerWithDetailsAndUniqueOutletsExport() throws Exception {
		simSales();
		RetailerWiseSIMSaleScreen retailers = retailerWise(RetailerWiseSIMSaleScreen.class);
		java.util.List<java.util.List<String>> outlets = rows(retailers);
		assertEquals(outlets.toString(), 1, outlets.size());
		// Both Anand Stores SIMs count in the total, which the buttons below split into 1
		// activated (Kiran) and 1 not (Mohan).
		assertTrue(outlets.toString(), outlets.get(0).contains("Anand Stores") && outlets.get(0).contains("Total : 2"));
		assertEquals("1", ((android.widget.Button)retailers.findViewById(R.id.activationCountText)).getText().toString());
		assertEquals("1", ((android.widget.Button)retailers.findViewById(R.id.unactivatedCountText)).getText().toString());

		retailers.getListView().performItemClick(null, 0, 0);
		SIMSalesOfARetailer sales = next(retailers, SIMSalesOfARetailer.class);
		String shown = rows(sales).toString();
		assertTrue(shown, shown.contains("9811111112") && shown.contains("Name : Mohan") && shown.contains("9811111111") && shown.contains("Name : Kiran"));
		// Position 1 opens Kiran's record, as the detail asserts, so Mohan's later request is
		// listed first.
		sales.getListView().performItemClick(null, 1, 1);
		ActivationDetailScreen detail = next(sales, ActivationDetailScreen.class);
		String details = texts(detail.getWindow().getDecorView()).toString();
		assertTrue(details, details.contains("Anand Stores") && details.contains("9811111111") && details.contains("Verified"));

		// The activated-count button opens the unique-outlets options. The sheet lists retailer
		// code, name and the count 2.
		retailers.findViewById(R.id.activationCountText).performClick();
		idle();
		choose(1);
		throughCodeGate(retailers, 1024);
		String cells = String.join("|", xlsCells(written(store(), "_UOA_", ".xls")));
		assertTrue(cells, cells.contains("T1|Anand Stores|2"));
	}

	@Test
	public void uniqueOutletsPrintHandsTheSheetToPrinterShare() throws Exception {
		simSales();
		// A package installed under this name is visible to the package manager, so the print
		// option can address its intent to it.
		android.content.pm.PackageInfo printerShare = new android.content.pm.PackageInfo();
		printerShare.packageName = "com.torrofen.printershare";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(printerShare);
		RetailerWiseSIMSaleScreen retailers = retailerWise(RetailerWiseSIMSaleScreen.class);
		retailers.findViewById(R.id.activationCountText).performClick();
		idle();
		// Print-PrinterShare
		choose(3);
		throughCodeGate(retailers, 1027);
		// The print is an intent to that package whose data path is the XLS written for it, and
		// reading that file back checks the same row as the export.
		android.content.Intent print = shadowOf(retailers).getNextStartedActivity();
		assertEquals("com.torrofen.printershare", print.getPackage());
		String cells = String.join("|", xlsCells(new java.io.File(print.getData().getPath())));
		assertTrue(cells, cells.contains("T1|Anand Stores|2"));
	}

	@Test
	public void mnpSalesByRetailerWithDetails(){
		simSales();
		RetailerWiseMnpSIMSaleScreen retailers = retailerWise(RetailerWiseMnpSIMSaleScreen.class);
		String shown = rows(retailers).toString();
		assertTrue(shown, shown.contains("Bala Mart") && shown.contains("Total : 2"));
		retailers.getListView().performItemClick(null, 0, 0);
		MnpSIMSaleOfARetailer sales = next(retailers, MnpSIMSaleOfARetailer.class);
		assertEquals(2, rows(sales).size());
		// Position 0 opens 40420002, the MNP sale with the later time, so this list also puts the
		// newer sale first.
		sales.getListView().performItemClick(null, 0, 0);
		MnpDetailScreen detail = next(sales, MnpDetailScreen.class);
		String details = texts(detail.getWindow().getDecorView()).toString();
		assertTrue(details, details.contains("Bala Mart") && details.contains("40420002"));
	}

	@Test
	public void simActivationSmsShowsOnTheCustomersStatus(){
		// The comma fields come in the same order as the simSales values: customer number, code,
		// name, IMSI, retailer code, retailer name, then verification, activation and overall
		// status.
		SalesOptionsScreen home = heard("SIM Activation:9811111111,C-1,Kiran,40410001,T1,Anand Stores,Verified,Active,Done");
		home.findViewById(R.id.option_screen_sales_16).performClick();
		CustomerSIMStatusScreen status = next(home, CustomerSIMStatusScreen.class);
		// The number typed into numberInput is looked up when btnRepInvoice is clicked, and the
		// screen's texts then carry that record.
		status.numberInput.setText("9811111111");
		status.findViewById(R.id.btnRepInvoice).performClick();
		String shown = texts(status.getWindow().getDecorView()).toString();
		assertTrue(shown, shown.contains("Kiran") && shown.contains("40410001") && shown.contains("Verified") && shown.contains("Done"));
	}

	@Test
	public void aPendingSimLookedUpAfterAnActivatedOneShowsNoTimes(){
		simSales();
		SalesOptionsScreen home = Robolectric.buildActivity(SalesOptionsScreen.class).setup().get();
		home.findViewById(R.id.option_screen_sales_16).performClick();
		CustomerSIMStatusScreen status = next(home, CustomerSIMStatusScreen.class);
		// The activated SIM is looked up first so that its dates fill the views. The pending SIM
		// looked up next has 0 for its times, and both fields must come back empty rather than
		// keep the first SIM's values.
		for(String number : new String[] {"9811111111", "9811111112"}){
			status.numberInput.setText(number);
			status.findViewById(R.id.btnRepInvoice).performClick();
		}
		assertEquals("40410002", status.simNumberView.getText().toString());
		assertEquals("", status.activationDateView.getText().toString() + status.lastRechargeView.getText());
	}

	@Test
	public void eachMiscIncomeTypeWritesTheSheetItsDialogNames() throws Exception {
		twoBills();
		openMenu();
		menu.findViewById(R.id.miscReportExportButton).performClick();
		MiscReportScreen misc = next(menu, MiscReportScreen.class);
		// Spinner types 0 and 1. Each export's file name must carry the dialog title with spaces
		// turned into underscores, so a title A B is looked for as _A_B_.
		for(int type = 0; type < 2; type++){
			misc.reportSpinner.setSelection(type);
			button(misc, "More").performClick();
			idle();
			String title = shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
			choose(1);
			throughCodeGate(misc, 1024);
			written(store(), "_" + title.replace(' ', '_') + "_", ".xls");
		}
	}

	@Test
	public void mnpSaleSmsShowsByRetailer(){
		twoBills();
		// The fields follow the MNP_SIM_SALEs columns in simSales (customer number, code, IMSI,
		// retailer code, retailer name), and the by-retailer tab counts this one sale as Total :
		// 1.
		heard("MNP Sale:9822222221,P-1,40420001,T2,Bala Mart");
		String shown = rows(retailerWise(RetailerWiseMnpSIMSaleScreen.class)).toString();
		assertTrue(shown, shown.contains("Bala Mart") && shown.contains("Total : 1"));
	}

	@Test
	public void noSimSalesInTheRangeSaysSo(){
		twoBills();
		// Only the bills exist and no SIM rows, so the retailer list has nothing in range and a
		// toast says so.
		retailerWise(RetailerWiseSIMSaleScreen.class);
		assertEquals("No retailer data to show..", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void monthlyRechargeAndActivationLedgers() throws Exception {
		simSales();
		long t = NOW - 1000;
		// Two recharges in today's range. T1 has to-collect 300, transferred 300, pre-paid 200 and
		// post-paid 100; T2 has 50, 50, 50 and 0. The ledger sums them per day.
		sql("INSERT INTO Currency_FSC_table (CLIENT_ID, RECEIVE_DATE_TIME, TYPE, TRANSACTION_ID, TO_COLLECT, BALANCE_AMOUNT, TRANSFERRED_AMT,"
				+ " PRE_PAID_AMT, POST_PAID_AMT, SQL_DATE_TIME) VALUES ('T1', " + t + ", 'Recharge', 'FS1', 300, 700, 300, 200, 100, '"
				+ sqlDate(t) + "'), ('T2', " + (t + 1) + ", 'Recharge', 'FS2', 50, 650, 50, 50, 0, '" + sqlDate(t) + "')");
		MonthlyLedgerSIMAndCurrencyScreen ledger = ledger();

		String recharge = exportLedger(ledger, 0, "_Recharge_Sales_Month_Ledger_");
		// today: 2 transactions, to collect 350, transferred 350, pre-paid 250, post-paid 100
		assertTrue(recharge, recharge.matches(".*\\|2\\|350\\|350\\|250\\|100.*"));
		String activations = exportLedger(ledger, 1, "_Activations_Month_Ledger_");
		// counted on the day of activation: one of the two is activated
		assertTrue(activations, activations.matches(".*\\|Date\\|Activations\\|[^|]+\\|1"));
	}

	@Test
	public void currencySaleAndMoneyTransferSmsesShowInTheMonthlyLedgers() throws Exception {
		// The FSC fields follow the Currency_FSC_table order: client, transaction, to collect,
		// balance, transferred, pre-paid, post-paid. The day row therefore reads 1|300|280|200|100
		// with the balance 700 left out. The money ledger's day row shows 1 transfer of 250, the
		// message's last field.
		heard("FSC Sale:T1,FS1,300,700,280,200,100", "Money Transfer:T2,AM1,900,250");
		MonthlyLedgerSIMAndCurrencyScreen ledger = ledger();
		String recharge = exportLedger(ledger, 0, "_Recharge_Sales_Month_Ledger_");
		assertTrue(recharge, recharge.matches(".*\\|1\\|300\\|280\\|200\\|100.*"));
		String money = exportLedger(ledger, 3, "_Airtel_Money_Sales_Month_Ledger_");
		assertTrue(money, money.matches(".*\\|1\\|250.*"));
	}

	@Test
	public void aPendingSimIsCountedInTheActivationsLedgerOnceItsActivatedSmsComes() throws Exception {
		String sim = "SIM Activation:9811111111,C-1,Kiran,40410001,T1,Anand Stores,Verified,";
		// The same SIM is sent first as pending; the activations ledger is expected to count it
		// only after the active message.
		heard(sim + "Pending,Pending");
		MonthlyLedgerSIMAndCurrencyScreen ledger = ledger();
		String pending = exportLedger(ledger, 1, "_Activations_Month_Ledger_");
		// While the SIM is pending, the sheet ends with the header cells Date and Activations and
		// has no day row.
		assertTrue(pending, pending.endsWith("|Date|Activations"));
		SmsInbox.deliver("5550102", sim + "Active,Done");
		// The ledger screen is not rebuilt, so this second export reads the tables again and now
		// finds one activation for the day.
		String activated = exportLedger(ledger, 1, "_Activations_Month_Ledger_");
		assertTrue(activated, activated.matches(".*\\|Date\\|Activations\\|[^|]+\\|1"));
	}

	@Test
	public void theLedgerDatesStepIntoTheNextYear(){
		MonthlyLedgerSIMAndCurrencyScreen ledger = ledger();
		ledger.fromCalendar.set(2023, java.util.Calendar.DECEMBER, 31);
		ledger.toCalendar.set(2023, java.util.Calendar.DECEMBER, 31);
		// to_month_next moves the to date a month, from 31 Dec 2023 to 31 Jan 2024. from_day_next
		// moves the from date a day, from 31 Dec 2023 to 1 Jan 2024. Both steps cross into the
		// next year.
		ledger.findViewById(R.id.to_month_next).performClick();
		ledger.findViewById(R.id.from_day_next).performClick();
		assertEquals("2024-01-01", new java.text.SimpleDateFormat("yyyy-MM-dd").format(ledger.fromCalendar.getTime()));
		assertEquals("2024-01-31", new java.text.SimpleDateFormat("yyyy-MM-dd").format(ledger.toCalendar.getTime()));
	}

	@Test
	public void aSimDetailWhoseRowIsGoneOpensEmpty(){
		android.content.Intent gone = new android.content.Intent(RuntimeEnvironment.getApplication(), ActivationDetailScreen.class)
				.putExtra("CUSTOMER_NUMBER", "9811111111").putExtra("RETAILER_NAME", "Anand Stores");
		// No row is inserted for this number; the test passes if the detail screen sets up without
		// throwing.
		Robolectric.buildActivity(ActivationDetailScreen.class, gone).setup();
	}

	/** Reports > the monthly ledgers. */
	private MonthlyLedgerSIMAndCurrencyScreen ledger(){
		openMenu();
		menu.findViewById(R.id.ledgerReportButton).performClick();
		return next(menu, MonthlyLedgerSIMAndCurrencyScreen.class);
	}

	private String exportLedger(MonthlyLedgerSIMAndCurrencyScreen ledger, int type, String kind) throws Exception {
		((Spinner)ledger.findViewById(R.id.period)).setSelection(type);
		idle();
		button(ledger, "More").performClick();
		idle();
		choose(1);
		throughCodeGate(ledger, 1024);
		return String.join("|", xlsCells(written(store(), kind, ".xls")));
	}
}
