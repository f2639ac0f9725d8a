/*
 * Checks top-up sales by operator. After Show, the list has one row per day with that day's
 * transfer total, and clicking a day lists that day's transfers with number, amount and type. Rows
 * are stored with fixed local times through at(), so the grouping by day does not depend on when
 * the test runs. The filter screen's two spinners choose what the Show button opens, and the cast
 * checks which screen came up.
 */
package com.veldevia.ui.sangrahana.standalone.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import com.veldevia.R;
import com.veldevia.misc.Device;
import com.veldevia.misc.Fresh;
import com.veldevia.misc.Topups;
import com.veldevia.ui.sangrahana.standalone.sales.SalesOptionsScreen;
import com.veldevia.ui.sangrahana.standalone.topup.sales.AirtelTopupSales;
import com.veldevia.ui.sangrahana.standalone.topup.sales.DatewiseAirtelDetails;
import com.veldevia.ui.sangrahana.standalone.topup.sales.TopupSalesOrderAndFilterScreen;
import java.util.Calendar;
import java.util.GregorianCalendar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Top-up sales by operator, one line a day with its total, and the day's detail. */
@RunWith(RobolectricTestRunner.class)
public class TopupSalesTest {
	/**
	 * One device per test instance, closed in tearDown before the reset.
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

	/**
	 * Local-time millis for a day of the month and an hour, within one fixed month; at(6, 9) is
	 * the 6th at 09:00, and the month constant is zero-based as GregorianCalendar expects.
	 */
	private static long at(int day, int hour){
		return new GregorianCalendar(2016, Calendar.NOVEMBER, day, hour, 0).getTimeInMillis();
	}

	@Test
	public void airtelTransfersDayByDayThenTheDayDetail(){
		// One transfer on the 6th; on the 7th a receipt and two transfers. The receipt does not
		// count in the daily totals, which are 70 for the 6th and 100 + 50 = 150 for the 7th.
		Topups.airtel("TRAN-1", "Transfer", at(6, 9), "70", "9876543212", "500");
		Topups.airtel("RECV-2", "Receive", at(7, 9), "1000", "5550102", "1500");
		Topups.airtel("TRAN-3", "Transfer", at(7, 10), "100", "9876543210", "1400");
		Topups.airtel("TRAN-4", "Transfer", at(7, 11), "50", "9876543211", "1350");

		// the sales home's item, under its licence-refused dialog
		device.start(SalesOptionsScreen.class);
		device.click("Top up sales");
		TopupSalesOrderAndFilterScreen filter = (TopupSalesOrderAndFilterScreen)device.top();
		((Spinner)filter.findViewById(R.id.topup_sales_main_filter_screen_spinner_type)).setSelection(2);
		((Spinner)filter.findViewById(R.id.topup_sales_main_filter_screen_spinner_filter)).setSelection(1);
		// Spinner positions 2 and 1 pick the type and the filter that lead to the daily screen.
		device.click("Show");

		AirtelTopupSales days = (AirtelTopupSales)device.top();
		ListView list = days.findViewById(android.R.id.list);
		// Two rows, one per day, with the older day first, as its 70 shows.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Rs. 70.00", text(list.getAdapter().getView(0, null, list), 2131493021));
		assertEquals("Rs. 150.00", text(list.getAdapter().getView(1, null, list), 2131493021));

		// The second day's detail lists only its two transfers, not the receipt, with the earlier
		// one first.
		shadowOf(list).performItemClick(1);
		device.settle();
		DatewiseAirtelDetails detail = (DatewiseAirtelDetails)device.top();
		ListView lines = detail.findViewById(android.R.id.list);
		assertEquals(2, lines.getAdapter().getCount());
		View first = lines.getAdapter().getView(0, null, lines);
		assertEquals("9876543210", text(first, R.id.item_title));
		assertEquals("Rs. 100.00", text(first, R.id.value));
		assertEquals("Type: Transfer", text(first, R.id.type));
		assertEquals("9876543211", text(lines.getAdapter().getView(1, null, lines), R.id.item_title));
	}

	/**
	 * Reads the text of a view inside a row built by the adapter.
	 */
	private static String text(View row, int id){
		return ((TextView)row.findViewById(id)).getText().toString();
	}
}
