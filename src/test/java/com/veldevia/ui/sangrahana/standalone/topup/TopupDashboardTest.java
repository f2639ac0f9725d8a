/*
 * Checks the top-up dashboard reached from the sales home. The operator list shows the balance
 * from the newest stored top-up. The date selection opens a details screen with totals for
 * transfers, receipts and bonus. A balance can also come from a delivered SMS. Fresh resets shared
 * state before and after each test, and one Device starts activities, clicks by label and settles
 * pending work. Topups stores rows with times relative to now, so the same data falls on today or
 * on days back on any run.
 */
package com.veldevia.ui.sangrahana.standalone.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.veldevia.R;
import com.veldevia.misc.Device;
import com.veldevia.misc.Fresh;
import com.veldevia.misc.SmsInbox;
import com.veldevia.misc.Topups;
import com.veldevia.ui.sangrahana.standalone.sales.SalesOptionsScreen;
import com.veldevia.ui.sangrahana.standalone.topup.dashboard.DashboardBalanceScreen;
import com.veldevia.ui.sangrahana.standalone.topup.dashboard.DashboardDateSelection;
import com.veldevia.ui.sangrahana.standalone.topup.dashboard.DashboardDetailsScreen;
import java.util.Calendar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The top-up dashboard shows each operator's latest balance and, for a date range, its totals. */
@RunWith(RobolectricTestRunner.class)
public class TopupDashboardTest {
	/**
	 * One device per test instance; tearDown closes it before the reset, so no activity carries
	 * over into the next test.
	 */
	private final Device device = new Device();

	@Before
	public void setUp(){
		Fresh.reset();
		Fresh.behindGate(RuntimeEnvironment.getApplication(), "10");
	}

	@After
	public void tearDown(){
		device.close();
		Fresh.reset();
	}

	@Test
	public void latestBalanceThenTodaysTotals(){
		long now = System.currentTimeMillis();
		// Three rows fall in the last few seconds and one is three days old. The balance shown is
		// 1,350, the newest row's last value rather than the largest. Today's transfers add up to
		// 100 + 50 = 150 and the receipt to 1,000, while the old 70 falls outside today.
		Topups.airtel("RECV-1", "Receive", now - 3000, "1000", "5550102", "1500");
		Topups.airtel("TRAN-2", "Transfer", now - 2000, "100", "9876543210", "1400");
		Topups.airtel("TRAN-3", "Transfer", now - 1000, "50", "9876543211", "1350");
		Topups.airtel("TRAN-0", "Transfer", now - 3L * 86400000, "70", "9876543212", "500");

		// the sales home's item, under its licence-refused dialog
		device.start(SalesOptionsScreen.class);
		device.click("Dashboard");
		DashboardBalanceScreen home = (DashboardBalanceScreen)device.top();
		ListView list = home.findViewById(android.R.id.list);
		// Adapter position 1 is the operator row under test; its view is built straight from the
		// adapter without laying out the list.
		View airtel = list.getAdapter().getView(1, null, list);
		assertEquals("AIRTEL", ((TextView)airtel.findViewById(R.id.itemName)).getText().toString());
		assertEquals("Bal Amt: Rs. 1,350.00", ((TextView)airtel.findViewById(R.id.balance)).getText().toString());

		// Clicking that same position opens the date selection screen.
		shadowOf(list).performItemClick(1);
		device.settle();
		assertSame(DashboardDateSelection.class, device.top().getClass());
		// the range opens on today
		device.top().findViewById(2131493602).performClick();
		device.settle();
		DashboardDetailsScreen details = (DashboardDetailsScreen)device.top();
		assertEquals("Rs. 150.00", ((TextView)details.findViewById(R.id.detailTransferNoteView)).getText().toString());
		assertEquals("Rs. 1,000.00", ((TextView)details.findViewById(R.id.detailsReceivedNoteView)).getText().toString());
		// No bonus rows were stored, and the bonus total prints in a different form, "Rs.0.0",
		// from the other two.
		assertEquals("Rs.0.0", ((TextView)details.findViewById(R.id.detailsBonusNoteView)).getText().toString());
	}

	@Test
	public void anEarlierDayPickedShowsThatDaysTotals(){
		// A single transfer three days back, so only a range that reaches that day shows its 70.
		Topups.airtel("TRAN-0", "Transfer", daysAgo(3).getTimeInMillis(), "70", "9876543212", "500");
		device.start(SalesOptionsScreen.class);
		device.click("Dashboard");

		// a To day before the From (today): the From moves to that day
		openRange();
		pick(2131493601, 3);
		// The 70 appears only if the range now covers three days ago, which shows that the From
		// moved back with the To.
		assertEquals("Rs. 70.00", transferTotal());
		// Finishing the details screen leaves the dashboard list on top, which is where openRange
		// looks for the list next.
		device.top().finish();
		device.settle();

		// then a From day after that To: the To moves to that day
		openRange();
		// The To is set four days back first, then the From three days back, which is after that
		// To.
		pick(2131493601, 4);
		pick(2131493598, 3);
		assertEquals("Rs. 70.00", transferTotal());
	}

	/**
	 * Clicks position 1 of the dashboard list, the operator row, and settles on the date selection
	 * screen.
	 */
	private void openRange(){
		ListView list = device.top().findViewById(android.R.id.list);
		shadowOf(list).performItemClick(1);
		device.settle();
	}

	/**
	 * Opens the date picker of the given button, sets it to the day that many days back and
	 * confirms with the positive button.
	 */
	private void pick(int button, int days){
		device.top().findViewById(button).performClick();
		Calendar day = daysAgo(days);
		DatePickerDialog picker = (DatePickerDialog)ShadowDialog.getLatestDialog();
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		device.settle();
	}

	/**
	 * Opens the details screen with the same button as the first test and returns the transfer
	 * total.
	 */
	private String transferTotal(){
		device.top().findViewById(2131493602).performClick();
		device.settle();
		return ((TextView)device.top().findViewById(R.id.detailTransferNoteView)).getText().toString();
	}

	/**
	 * Counting back by DAY_OF_MONTH rolls across month and year ends, so 3 days before the 2nd
	 * lands near the end of the month before; the time of day stays as now.
	 */
	private static Calendar daysAgo(int days){
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, -days);
		return day;
	}

	@Test
	public void topupSmsHeardByTheSalesHomeShowsItsBalance(){
		// Listening starts before the sales home opens, so the home is running when the message is
		// delivered.
		SmsInbox.listening();
		device.start(SalesOptionsScreen.class);
		// No top-up rows were stored, so the balance of 1,250.50 shown afterwards can only come
		// from this message's "CurrBal" figure.
		SmsInbox.deliver("5550102", "Cust:9876543210.Amt:100. on 07-11-2016 at 10:30 hrs AM. TxID 123456.Dial *121# CurrBal:1,250.50 Rs");
		device.click("Dashboard");
		ListView list = device.top().findViewById(android.R.id.list);
		View airtel = list.getAdapter().getView(1, null, list);
		assertEquals("Bal Amt: Rs. 1,250.50", ((TextView)airtel.findViewById(R.id.balance)).getText().toString());
	}
}
