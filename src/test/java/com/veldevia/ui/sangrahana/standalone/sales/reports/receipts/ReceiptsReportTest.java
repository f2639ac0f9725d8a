/*
 * Tests the receipts reports. The data is the fixture bills with a cash receipt of 105 from the
 * first client, plus a cheque receipt of 40 against bill 2. The main test walks every report type
 * from one filter screen and exports the list to XLS. The other tests cover the filter screen: an
 * empty status choice is refused, and the all-clients box hides only the clients picker. Two more
 * check that a cancelled receipt is left out when only Complete is chosen, and that narrowing a
 * cloned filter leaves the original's statuses alone.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.sales.reports.ReportsTestBase;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The receipts report as a list (XLS) and by date, client, status and payment mode. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptsReportTest extends ReportsTestBase {
	private ReceiptsOrderAndFilterScreen filter;

	/**
	 * Here the report type spinner is `filterDateList`. The test uses positions 0 to 4: list,
	 * date, client, status and payment mode.
	 */
	private <T extends Activity> T show(int type, Class<T> report){
		((Spinner)filter.findViewById(R.id.filterDateList)).setSelection(type);
		button(filter, "Show").performClick();
		idle();
		return next(filter, report);
	}

	@Test
	public void listWithXlsThenByDateClientStatusPaymentMode() throws Exception {
		twoBills();
		// and 40 from Bala Mart by cheque against bill 2
		receipt("R2", "2", "T2", "Bala Mart", 40, 1, NOW - 200, "B2", "2", 70);
		filter = Robolectric.buildActivity(ReceiptsOrderAndFilterScreen.class).setup().get();

		ReceiptsList list = show(0, ReceiptsList.class);
		List<List<String>> receipts = rows(list);
		assertEquals(receipts.toString(), 2, receipts.size());
		String shown = receipts.toString();
		// receipt number, bill number, amount received
		assertTrue(shown, shown.matches(".*2, Bill # : 2, Rcvd Amt : \\D*40\\.00.*")
				&& shown.matches(".*1, Bill # : 1, Rcvd Amt : \\D*105\\.00.*"));
		button(list, "More").performClick();
		idle();
		choose(3);
		throughCodeGate(list, 1024);
		String cells = String.join("|", xlsCells(written(store(), ".xls")));
		// client, bill, amount received
		assertTrue(cells, cells.contains("|Bala Mart|2|40.00|") && cells.contains("|Anand Stores|1|105.00|"));

		String days = rows(show(1, DateWiseReceipts.class)).toString();
		// One day: 105 + 40 = 145.00 over 2 receipts.
		assertTrue(days, days.matches(".*Amt : \\D*145\\.00.*Rcpts : 2.*"));
		String clients = rows(show(2, ClientWiseReceipts.class)).toString();
		assertTrue(clients, clients.matches(".*Anand Stores.*Amt : \\D*105\\.00.*") && clients.matches(".*Bala Mart.*Amt : \\D*40\\.00.*"));
		String statuses = rows(show(3, StatusWiseReceipts.class)).toString();
		assertTrue(statuses, statuses.matches(".*Complete, Amt : \\D*145\\.00.*") && statuses.contains("Rcpts : 2"));
		String modes = rows(show(4, PaymentModeWiseReceipts.class)).toString();
		// The cash receipt shows 105.00, and the cheque receipt shows as Check with 40.00.
		assertTrue(modes, modes.matches(".*Cash.*Amt : \\D*105\\.00.*") && modes.matches(".*Check.*Amt : \\D*40\\.00.*"));
	}

	@Test
	public void statusFilterOnWithNoStatusChosenIsRefused(){
		filter = Robolectric.buildActivity(ReceiptsOrderAndFilterScreen.class).setup().get();
		// (this box switches "all statuses")
		CheckBox allStatuses = (CheckBox)filter.findViewById(R.id.flats_all);
		allStatuses.setChecked(true);
		allStatuses.setChecked(false);
		button(filter, "Show").performClick();
		idle();
		assertEquals("Please select the Status.", ShadowToast.getTextOfLatestToast());
		assertNull(Shadows.shadowOf(filter).getNextStartedActivity());
	}

	@Test
	public void allClientsHidesTheClientsPickerAndLeavesTheStatusOne(){
		filter = Robolectric.buildActivity(ReceiptsOrderAndFilterScreen.class).setup().get();
		// (this box switches "all clients"; the clients button is flats_button, in flats_layout)
		((CheckBox)filter.findViewById(R.id.status_all)).setChecked(true);
		assertEquals(View.GONE, filter.findViewById(R.id.flats_layout).getVisibility());
		assertEquals(View.VISIBLE, filter.findViewById(R.id.status_layout).getVisibility());
	}

	@Test
	public void byPaymentModeCountsOnlyReceiptsOfTheChosenStatus(){
		twoBills();
		// a second cash receipt from Anand Stores, cancelled
		receipt("R2", "2", "T1", "Anand Stores", 30, 0, NOW - 200, "B1", "1", 0);
		// Cancels the 30 receipt straight in the database, so the filter screen is the only thing
		// that can drop it.
		sql("UPDATE Sales_Action_Data SET STATUS = 'Cancelled' WHERE TRANSACTION_ID = 'R2'");
		filter = Robolectric.buildActivity(ReceiptsOrderAndFilterScreen.class).setup().get();
		CheckBox allStatuses = (CheckBox)filter.findViewById(R.id.flats_all);
		allStatuses.setChecked(true);
		// Turns the status filter on with nothing picked, so the picker below starts from an empty
		// choice.
		allStatuses.setChecked(false);
		filter.findViewById(R.id.status_button).performClick();
		idle();
		// Picks the first status in the picker, which the assertion below expects to be Complete.
		// The positive button then confirms the choice.
		choose(0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		String modes = rows(show(4, PaymentModeWiseReceipts.class)).toString();
		// Complete only: 105.00 in 1 receipt
		assertTrue(modes, modes.matches(".*Cash.*Amt : \\D*105\\.00.*") && modes.contains("Rcpts : 1"));
	}

	@Test
	public void narrowingTheNextScreensCopyKeepsThisScreensStatuses(){
		FilterData screens = new FilterData();
		// The original filter holds two statuses before it is cloned.
		screens.addStatus("Complete", "Complete");
		screens.addStatus("Cancelled", "Cancelled");
		FilterData next = (FilterData)screens.clone();
		// The copy is cleared and narrowed to one status. The original must still hold two, so the
		// clone must not share its status collection with the original.
		next.clearStatuses();
		next.addStatus("Complete", "Complete");
		assertEquals(2, screens.getSelectedStatuses().size());
	}
}
