/*
 * Goes from the sales home to the clients list and runs each entry of one client's action dialog.
 * The entries give a bill list with its XLS export (behind the code gate), the receipts list, the
 * pending bills with their own export, and a credit message. Data comes from the shared twoBills
 * set plus a third bill, a part payment or a client with no bills. The clients list is kept in a
 * field so each action can reopen it by list position.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.ClientSalesPendingBills;
import com.veldevia.ui.sangrahana.standalone.sales.SalesOptionsScreen;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A client's statement from the clients list: bills (XLS), receipts, receivables, credit info. */
@RunWith(RobolectricTestRunner.class)
public class ClientStatementTest extends ReportsTestBase {
	/**
	 * Set by fromHome in each test; action clicks its rows.
	 */
	private ClientsReportScreen clients;

	/** Home → Clients. */
	private static ClientsReportScreen fromHome(){
		SalesOptionsScreen home = Robolectric.buildActivity(SalesOptionsScreen.class).setup().get();
		idle();
		home.findViewById(R.id.option_screen_sales_10).performClick();
		idle();
		return next(home, ClientsReportScreen.class);
	}

	/** Picks an action for the client at position (clients are listed by name). */
	private void action(int position, int action){
		// Clients are listed by name, so position 0 is Anand Stores, 1 is Bala Mart and 2 is
		// Chetan Traders.
		clients.getListView().performItemClick(null, position, position);
		idle();
		// As the tests use them, action 0 opens the bills, 1 the receipts, 2 the pending bills and
		// 3 the credit message.
		choose(action);
	}

	@Test
	public void billsWithXlsReceiptsReceivablesAndCredit() throws Exception {
		twoBills();
		// and a third bill of 60 to Bala Mart, 40 received on bill 2
		bill("B3", "3", "T2", "Bala Mart", 2, "Pending", 60, 60, 0, NOW - 800);
		line("B3", "3", "T2", "Bala Mart", "C2", "Toiletry", "M2", "Soap", 3, 20, 0, 15, NOW - 800, "Pending");
		// The receipt of 40 against bill 2 records 70 still pending (110 - 40).
		receipt("R2", "2", "T2", "Bala Mart", 40, 0, NOW - 200, "B2", "2", 70);
		// The receipt helper only writes Sales_Action_Data and Sales_Transaction_Items, so the
		// bill's own balance is set to 70 here to match.
		sql("UPDATE Sales_Bill_Data SET BALANCE_AMOUNT = 70 WHERE BILL_ID = 'B2'");
		clients = fromHome();
		assertEquals(2, rows(clients).size());

		action(1, 0);
		ClientSalesBillsScreen bills = next(clients, ClientSalesBillsScreen.class);
		String shown = rows(bills).toString();
		assertEquals(shown, 2, rows(bills).size());
		// each bill's balance and number: bill 2 (110, 40 received), bill 3 (60)
		assertTrue(shown, shown.matches(".*70\\.00, 2, .*") && shown.matches(".*60\\.00, 3, .*"));
		button(bills, "Action").performClick();
		idle();
		choose(0);
		// The export first asks for the code gate under request code 1024; only after the OK comes
		// back is the file written and its location shown.
		throughCodeGate(bills, 1024);
		String[] named = shownMessage().split(" with file name "); // the file the message names
		// Dropping everything before the first '/' of the message's first part leaves the folder
		// path, and the part after " with file name " is the file.
		String cells = String.join("|", xlsCells(new java.io.File(named[0].substring(named[0].indexOf('/')), named[1])));
		// Cells are joined with '|' so neighbouring cells can be matched; the amounts may be
		// written as 110 or 110.00.
		assertTrue(cells, cells.matches(".*\\|2\\|.*\\|110(\\.00)?\\|70(\\.00)?\\|Pending.*") && cells.matches(".*\\|3\\|.*\\|60(\\.00)?\\|60(\\.00)?\\|Pending.*"));

		action(1, 1);
		String receipts = rows(next(clients, ClientSalesTransactionListScreen.class)).toString();
		// Only Bala Mart's receipt of 40 is listed, not Anand Stores' 105.
		assertTrue(receipts, receipts.matches(".*40\\.00.*") && !receipts.contains("105"));

		action(1, 2);
		String pending = rows(next(clients, ClientSalesPendingBills.class)).toString();
		assertTrue(pending, pending.matches(".*70\\.00.*") && pending.matches(".*60\\.00.*"));

		action(1, 3);
		// 110.0 is Bala Mart's CREDIT_AMOUNT in Clients_Data, which the raw SQL above never
		// changes.
		assertEquals("Client Name: Bala Mart\nCredit: 110.0", shownMessage());
	}

	@Test
	public void receivablesSheetCarriesEachBillsDateAndClient() throws Exception {
		twoBills();
		clients = fromHome();
		action(1, 2);
		ClientSalesPendingBills pending = next(clients, ClientSalesPendingBills.class);
		button(pending, "Action").performClick();
		idle();
		choose(0);
		throughCodeGate(pending, 1024);
		String[] named = shownMessage().split(" with file name ");
		List<String> cells = xlsCells(new java.io.File(named[0].substring(named[0].indexOf('/')), named[1]));
		// Bill 2's date (NOW - 1000) in ReceiptPrinter's date format must appear in the sheet.
		assertTrue(cells.toString(), cells.contains(ReceiptPrinter.formatDate(pending, NOW - 1000)) && cells.contains("Bala Mart"));
	}

	@Test
	public void aClientWithoutBillsSaysSo(){
		twoBills();
		// Chetan Traders sorts after the other two names, so it is at position 2.
		sql("INSERT INTO Clients_Data (TYCOON_ID, NAME, ROLE, ROUTE_ID_STRING, CREDIT_LIMIT, CREDIT_AMOUNT) VALUES ('T3', 'Chetan Traders', 2, '0', 500, 0)");
		clients = fromHome();
		action(2, 0);
		ClientSalesBillsScreen bills = next(clients, ClientSalesBillsScreen.class);
		assertEquals(0, rows(bills).size());
		// An empty list also raises the no-bills toast.
		assertEquals(bills.getString(R.string.thsmsg_nobills), ShadowToast.getTextOfLatestToast());
	}
}
