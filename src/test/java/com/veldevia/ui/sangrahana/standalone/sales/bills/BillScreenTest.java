/*
 * Drives the sales bill flow end to end under Robolectric. Before each test, setUp starts a fresh
 * app stocked with one commodity, P1, priced 50 with 100 in stock. Each test then walks the Bill,
 * item, client, order and payment screens through the shared BillingTestSupport helpers and reads
 * the saved rows back from the database. The private helpers build on one another: billScreen
 * starts the screen, addItems or counterBillWithNoItems reach the items list, and discountScreen
 * or addItemWithTheFirstCommodity branch off that list. Most totals follow from 2 × 50 = 100 plus
 * 5% tax = 105, and stock left is 100 − 2 = 98.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import static com.veldevia.ui.sangrahana.standalone.sales.BillingTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.ItemCatalogEntry;
import com.veldevia.db.items.Order;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.misc.SmsInbox;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.BillSummaryScreen;
import com.veldevia.ui.sangrahana.standalone.sales.SalesBillDetails;
import com.veldevia.ui.sangrahana.standalone.sales.SalesOptionsScreen;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** Making a sales bill from the Bill screen. */
@RunWith(RobolectricTestRunner.class)
public class BillScreenTest {

	@Before
	public void setUp() throws Exception {
		freshApp();
		// The row is id, name, price and opening stock; the totals of 105 and the 98 left after
		// selling 2 depend on a price of 50 and a stock of 100.
		shop(new Object[] { "P1", "Rice 1 Kg", 50f, 100f });
	}

	/** Home → New Bill: the screen as SalesOptionsScreen starts it (no extras). */
	private BillScreen billScreen() {
		BillScreen screen = Robolectric.buildActivity(BillScreen.class,
				new Intent(RuntimeEnvironment.getApplication(), BillScreen.class)).setup().get();
		// Removes any process-wide uncaught-exception handler installed while the screen started,
		// so a later exception is not routed through it.
		Thread.setDefaultUncaughtExceptionHandler(null);
		idle();
		return screen;
	}

	/** Items → the commodity chooser → quantity typed in the first row → Done; back on the items list. */
	private BillItems addItems(BillScreen screen, String quantity) throws Exception {
		// Bar index 2 is Items; the items screen opens the commodity chooser by itself, so
		// next(items) finds it without another click.
		clickBar(screen, 2);
		BillItems items = next(screen);
		ChooseCommoditiesScreen chooser = next(items);
		ListView list = chooser.findViewById(android.R.id.list);
		((EditText) row(list, 0).findViewById(com.veldevia.R.id.commodity_quantity)).setText(quantity);
		// Bar index 2 on the chooser confirms, and returnResult hands the chosen quantities back
		// to the items screen.
		clickBar(chooser, 2);
		returnResult(items, chooser);
		return items;
	}

	@Test
	public void counterCashBillIsSavedWithItsLinesStockGoesDownAndTheNumberAdvances() throws Exception {
		// The counter in entry 4099 is read before billing: the bill number must be formatted from
		// this value, and the value must rise by exactly one once the bill is saved.
		int next = ReceiptPrinter.getItemById(null, 4099).getMinStock();
		BillScreen screen = billScreen();
		// Counter sale is ticked, so this bill goes through without a client being chosen.
		screen.counterSalesCheck.setChecked(true);
		BillItems items = addItems(screen, "2");
		// Bar index 1 on the items list asks to bill, and the positive answer confirms the dialog
		// that follows.
		clickBar(items, 1);
		answer(DialogInterface.BUTTON_POSITIVE);

		// Table 15 holds the bills and table 16 their lines, both read back with no filter.
		ArrayList bills = rows(15, null);
		assertEquals(1, bills.size());
		Bill bill = (Bill) bills.get(0);
		assertEquals(ReceiptPrinter.formatItemNumber(null, 4099, next), bill.getBankCode());
		// 2 × 50 = 100, plus 5% tax, gives the 105 held in getTaxAmount.
		assertEquals(105f, bill.getTaxAmount(), 0.01f);
		assertEquals("Complete", bill.getOwner());
		ArrayList lines = rows(16, null);
		assertEquals(1, lines.size());
		assertEquals("P1", ((ProductInfo2) lines.get(0)).getCategory());
		// The opening stock of 100 less the 2 sold.
		assertEquals(98f, stock("P1"), 0.01f);
		assertEquals(next + 1, ReceiptPrinter.getItemById(null, 4099).getMinStock());
		// the cash received is booked as a receipt against the bill; the summary opens
		assertEquals(105f, Float.parseFloat(ReceiptPrinter.getSetting(null, 4358)), 0.01f);
		assertEquals(1, rows(17, null).size());
		BillSummaryScreen summary = next(items);
		// The summary shows only the time part of the bill's update time.
		assertEquals(ReceiptPrinter.formatTimeOnly(summary, bill.getUpdateTime()), ((TextView) summary.findViewById(com.veldevia.R.id.billdate)).getText().toString());
	}

	/** The client chooser (after the screen's 2 s wait), first client picked. */
	private void chooseClient(BillScreen screen) throws Exception {
		screen.findViewById(com.veldevia.R.id.order_button).performClick();
		// The client chooser opens only after the screen's 2 s delay, so the clock is moved on
		// 2000 ms before next() looks for it.
		later(2000);
		ClientChooseScreen chooser = next(screen);
		ListView list = chooser.findViewById(android.R.id.list);
		// Row 0 is the first client; returnResult hands the choice back to the Bill screen.
		list.performItemClick(row(list, 0), 0, 0);
		returnResult(screen, chooser);
	}

	/** Items → More → Discount: the bill's payment screen. */
	private BillDiscountScreen discountScreen(BillItems items) throws Exception {
		clickBar(items, 3);
		// Bar index 3 is More, and item 1 of its list opens the Discount screen.
		shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
		idle();
		return next(items);
	}

	@Test
	public void clientCreditBillTakesItsDueDateNoteAndChequeAndStaysPending() throws Exception {
		// C1 is the only client, so chooseClient's first-row pick is C1.
		client("C1", "Laxmi Traders", "9800000002", 1000f);
		BillScreen screen = billScreen();
		chooseClient(screen);
		// Payment option 1 is chosen before the due date is set; the bill later keeps that date in
		// getCategory as dd/MM/yyyy.
		screen.paymentSpinner.setSelection(1);
		idle();
		screen.findViewById(com.veldevia.R.id.duedate_button).performClick();
		idle();
		// A due date 20 days ahead is set in the picker and confirmed with its positive button.
		Calendar due = Calendar.getInstance();
		due.add(Calendar.DAY_OF_MONTH, 20);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		BillItems items = addItems(screen, "2");
		BillDiscountScreen payment = discountScreen(items);
		// The payment screen takes option 1, the cheque fields, a discount of 50 and a note; the
		// note typed into extraField is read back from getPhone and from the details screen.
		payment.paymentSpinner.setSelection(1);
		idle();
		payment.customerNameField.setText("Laxmi Traders");
		payment.phoneField.setText("State Bank");
		payment.emailField.setText("Pune");
		payment.discountAmountField.setText("50");
		payment.extraField.setText("deliver at gate");
		clickBar(payment, 1);
		answer(DialogInterface.BUTTON_POSITIVE);

		Bill bill = (Bill) rows(15, null).get(0);
		assertEquals("C1", bill.getCustomerId());
		assertEquals(2, bill.getItemCount());
		assertEquals(105f, bill.getTaxAmount(), 0.01f);
		// The stored discount reads 55, while entry 16644 records the 50 that was typed.
		assertEquals(55f, bill.getDiscount(), 0.01f);
		// A credit bill stays Pending, whereas the counter cash bill above is Complete.
		assertEquals("Pending", bill.getOwner());
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(due.getTime()), bill.getCategory());
		assertEquals("deliver at gate", bill.getPhone());
		// The details screen is opened with the bill's getChequeNo value passed as BILL_ID.
		SalesBillDetails details = Robolectric.buildActivity(SalesBillDetails.class,
				new Intent(RuntimeEnvironment.getApplication(), SalesBillDetails.class).putExtra("BILL_ID", bill.getChequeNo())).setup().get();
		assertEquals("deliver at gate", ((TextView) details.findViewById(com.veldevia.R.id.billNote)).getText().toString());
		// This credit bill adds one row to table 36; the cash bill in the card test adds none.
		assertEquals(1, rows(36, null).size());
		assertEquals(50f, Float.parseFloat(ReceiptPrinter.getSetting(null, 16644)), 0.01f);
		assertEquals(98f, stock("P1"), 0.01f);
	}

	@Test
	public void cardPaymentAnsweredUnpaidLeavesTheBillUnsavedAndCashThenSavesIt() throws Exception {
		BillScreen screen = billScreen();
		screen.counterSalesCheck.setChecked(true);
		BillItems items = addItems(screen, "2");
		BillDiscountScreen payment = discountScreen(items);
		// Option 3 is Card; answering the dialog positively still leaves the bill unsaved, with no
		// bill, no row in table 38 and the stock untouched.
		payment.paymentSpinner.setSelection(3);
		idle();
		clickBar(payment, 1);
		answer(DialogInterface.BUTTON_POSITIVE);

		assertEquals("Card", payment.billItem.getCashier());
		assertEquals(0, rows(15, null).size());
		assertEquals(0, rows(38, null).size());
		assertEquals(100f, stock("P1"), 0.01f);

		payment.paymentSpinner.setSelection(0); // then Cash
		idle();
		clickBar(payment, 1);
		answer(DialogInterface.BUTTON_POSITIVE);
		// Switching to cash on the same screen then saves the bill and books 105 in entry 4358,
		// with nothing added to table 36.
		assertEquals(1, rows(15, null).size());
		assertEquals(0, rows(36, null).size());
		assertEquals(105f, Float.parseFloat(ReceiptPrinter.getSetting(null, 4358)), 0.01f);
	}

	@Test
	public void clientsPendingOrderIsBilledAndMarkedComplete() throws Exception {
		client("C1", "Laxmi Traders", "9800000002", 1000f);
		BillScreen screen = billScreen();
		// pendingOrder records an order of 3 at 50 for C1; with entry 8496 unset, the goal button
		// opens the single-order chooser.
		pendingOrder(screen, "C1", "Laxmi Traders", "P1", "Rice 1 Kg", 3f, 50f);
		screen.findViewById(com.veldevia.R.id.goal_button).performClick();
		idle();
		OrderChooseScreen orders = next(screen);
		ListView list = orders.findViewById(android.R.id.list);
		list.performItemClick(row(list, 0), 0, 0);
		returnResult(screen, orders);
		// The items screen already holds the order's line, so billing needs no item chooser.
		clickBar(screen, 2);
		BillItems items = next(screen);
		clickBar(items, 1);
		answer(DialogInterface.BUTTON_POSITIVE);

		Bill bill = (Bill) rows(15, null).get(0);
		assertEquals("C1", bill.getCustomerId());
		assertEquals(158f, bill.getTaxAmount(), 0.01f); // 150 + 5% tax, rounded off (setting 12553)
		// The opening stock of 100 less the 3 ordered.
		assertEquals(97f, stock("P1"), 0.01f);
		// The order in table 39 is marked Complete, and its line in table 40 keeps its quantity of
		// 3.
		assertEquals("Complete", ((Order) rows(39, null).get(0)).getEmail());
		assertEquals(3f, ((ItemCatalogEntry) rows(40, null).get(0)).getMargin(), 0.01f);
	}

	@Test
	public void choosingAClientAsksTheOperatorForItsGoalBySmsAndOpensTheGoal() throws Exception {
		client("C1", "Laxmi Traders", "9800000002", 1000f);
		ReceiptPrinter.updateItemName(12568, "true");
		ReceiptPrinter.updateItemName(12569, "true");
		// Entry 16676 is where the GOAL C1 request is sent, and 16677 matches the sender of the
		// reply delivered below.
		ReceiptPrinter.updateItemName(16676, "9900011111");
		ReceiptPrinter.updateItemName(16677, "5550102");
		ReceiptPrinter.updateItemName(16678, "1");
		smsCapable();
		// the sales home, listening (12569) for the operator's reply
		Robolectric.buildActivity(SalesOptionsScreen.class).setup();
		BillScreen screen = billScreen();
		chooseClient(screen);

		ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		assertEquals("9900011111", sms.getDestinationAddress());
		assertEquals("GOAL C1", String.join("", sms.getParts()));
		// After the reply arrives, one second later the goal screen opens; its title ends with the
		// reply's last field, 7, and its quality column shows the first field, 91%.
		SmsInbox.deliver("5550102", "Goal1 C1:91%,12,8,Data,20,11,14,Green,15,7,9,Red,5,2,1,Red,30,22,25,Green,40,31,35,Blue,7");
		later(1000);
		GoalScreen goal = next(screen);
		assertEquals("GOAL -Laxmi Traders ( NAVRATNA -7 )", goal.getTitle().toString());
		assertEquals("91%", ((TextView) goal.findViewById(com.veldevia.R.id.quality_column_text)).getText().toString());
	}

	@Test
	public void billWithNoItemsIsRefused() throws Exception {
		BillItems items = counterBillWithNoItems();
		// Billing an empty list is refused with a toast, so nothing is saved and stock stays at
		// 100.
		clickBar(items, 1);

		assertEquals("Can not Bill.There are no items.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, rows(15, null).size());
		assertEquals(100f, stock("P1"), 0.01f);
	}

	/** The items screen of the last-mile build, where the string feature_is_lastmile_app is "1". */
	public static class LastMileBillItems extends BillItems {
		private Resources lastMile;

		@Override
		public Resources getResources() {
			// The wrapper is built on the first call and then reused, so every lookup on this
			// screen sees the same override.
			if (lastMile == null) {
				Resources base = super.getResources();
				lastMile = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
					@Override
					public String getString(int id) {
						// Only feature_is_lastmile_app is replaced; every other id falls through
						// to the real resources.
						return id == com.veldevia.R.string.feature_is_lastmile_app ? "1" : super.getString(id);
					}
				};
			}
			return lastMile;
		}
	}

	@Test
	public void lastMileBillSmsesTheTotalQuantityWhereTheSettingsAsk() throws Exception {
		client("C1", "Laxmi Traders", "9800000002", 1000f);
		// Entry 0 is set to true, entry 1 holds the destination and entry 2 the prefix; the
		// expected message is the prefix, the client's phone and the total quantity of 2.
		ReceiptPrinter.updateItemName(0, "true");
		ReceiptPrinter.updateItemName(1, "9900022222");
		ReceiptPrinter.updateItemName(2, "QTY");
		smsCapable();
		BillScreen screen = billScreen();
		chooseClient(screen);
		clickBar(screen, 2);
		// The items screen is built as the last-mile subclass from the intent the Bill screen
		// started, so the flag reads 1 for the whole flow.
		BillItems items = Robolectric.buildActivity(LastMileBillItems.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		idle();
		ChooseCommoditiesScreen chooser = next(items);
		ListView list = chooser.findViewById(android.R.id.list);
		((EditText) row(list, 0).findViewById(com.veldevia.R.id.commodity_quantity)).setText("2");
		clickBar(chooser, 2);
		returnResult(items, chooser);
		clickBar(items, 1);
		answer(DialogInterface.BUTTON_POSITIVE);

		assertEquals(1, rows(15, null).size());
		ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		assertEquals("9900022222", sms.getDestinationAddress());
		assertEquals("QTY 9800000002 2", String.join("", sms.getParts()));
	}

	/** A counter bill's "Add item" screen, the first commodity chosen on it. */
	private AddBillItemScreen addItemWithTheFirstCommodity() throws Exception {
		BillItems items = counterBillWithNoItems();
		clickBar(items, 3);
		shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
		idle();
		AddBillItemScreen add = next(items);
		ChooseCommodityScreen chooser = next(add);
		ListView list = chooser.findViewById(android.R.id.list);
		list.performItemClick(row(list, 0), 0, 0);
		returnResult(add, chooser);
		return add;
	}

	@Test
	public void itemAddedUnderADeletedTaxStillTakesItsPromotion() throws Exception {
		// an always-on volume promotion on Rice 1 Kg, whose tax VAT5 is then deleted at Setup > Taxes
		com.veldevia.db.query.CursorItemReader db = com.veldevia.ui.sangrahana.standalone.common.DataManager.getInstance().getDatabase();
		// These rows set up an always-live volume promotion, PR1, with target 2 and discount 10 on
		// P1; deleting tax VAT5 afterwards must not stop the new item from ticking the discount
		// box.
		db.executeSql("INSERT INTO Promotion_Schemes (PROMO_ID, NAME, PROMO_TYPE, IS_ALWAYS, VALID_FROM, VALID_TO, IS_LIVE) VALUES ('PR1', 'Bulk', 'Volume', 'true', 0, 0, 'true')");
		db.executeSql("INSERT INTO Promotion_Data (PR_DATA_ID, PROMO_ID, PROMO_TERM, CRTRIA_PRESENT, TARGET_SALES, DISCOUNT, IS_LIVE) VALUES ('D1', 'PR1', 'Amount', 'true', 2, 10, 'true')");
		db.executeSql("INSERT INTO Promotion_Commodities (ID, PROMO_ID, SALES_COMMODITY_ID, IS_LIVE) VALUES ('L1', 'PR1', 'P1', 'true')");
		db.executeSql("DELETE FROM Taxes WHERE TAX_ID = 'VAT5'");
		AddBillItemScreen add = addItemWithTheFirstCommodity();

		assertEquals(true, add.discountCheckBox.isChecked());
	}

	@Test
	public void aLonePointTypedAsTheAddedItemsPriceCountsAsZero() throws Exception {
		AddBillItemScreen add = addItemWithTheFirstCommodity();
		// On this screen quantityEdit feeds billItem.unitPrice, so a lone point has to read as 0
		// rather than fail to parse.
		add.quantityEdit.setText(".");

		assertEquals(0.0, add.billItem.unitPrice, 0.001);
	}

	@Test
	public void itemAddedThroughALoneDotOrMinusAndAnEmptiedPriceKeepsTheTypedValues() throws Exception {
		boughtAt40();
		AddBillItemScreen add = addItemWithTheFirstCommodity();
		// each field as a user starts a number in it: quantity, then price, deleted and retyped
		add.discountEdit.setText("-");
		add.discountEdit.setText("2");
		add.quantityEdit.setText("");
		add.quantityEdit.setText("45");

		assertEquals(2.0, add.billItem.quantity, 0.001);
		assertEquals(45.0, add.billItem.unitPrice, 0.001);
	}

	@Test
	public void lineEditedThroughALoneDotOrMinusAndAnEmptiedPriceKeepsTheTypedValues() throws Exception {
		boughtAt40();
		BillScreen screen = billScreen();
		screen.counterSalesCheck.setChecked(true);
		BillItems items = addItems(screen, "2");
		ListView lines = items.findViewById(android.R.id.list);
		lines.performItemClick(row(lines, 0), 0, 0);
		EditBillItemScreen edit = next(items);
		// each field as a user starts a number in it: quantity, price (deleted and retyped), discount
		edit.priceEdit.setText(".");
		edit.priceEdit.setText("3");
		edit.quantityEdit.setText("-");
		edit.quantityEdit.setText("");
		edit.quantityEdit.setText("45");
		edit.discountEdit.setText("-");

		assertEquals(3.0, edit.billItem.quantity, 0.001);
		assertEquals(45.0, edit.billItem.unitPrice, 0.001);
	}

	/** Rice 1 Kg bought at 40 on average, with a markup of 25 %, as the commodity setup stores them. */
	private void boughtAt40() throws Exception {
		// An average purchase price of 40 with a 25% markup comes to 50, the same as the shop
		// price.
		com.veldevia.ui.sangrahana.standalone.common.DataManager.getInstance().getDatabase().executeSql(
				"UPDATE Commodities_Sales_Data SET AVG_PURCHASE_PRICE = 40, SALES_MARKUP_PERCENT = 25 WHERE COMMODITY_ID = 'P1'");
	}

	@Test
	public void restoredOrdersFreeLineKeepsItsOwnQuantity() throws Exception {
		client("C1", "Laxmi Traders", "9800000002", 1000f);
		// Entry 8496 makes the goal button open the multi-order chooser, where an order is ticked
		// and then confirmed with bar index 3.
		ReceiptPrinter.updateItemName(8496, "true");
		BillScreen screen = billScreen();
		pendingOrderWithAFreeLine(screen);
		chooseClient(screen);
		screen.findViewById(com.veldevia.R.id.goal_button).performClick();
		idle();
		MultipleOrdersChooseScreen orders = next(screen);
		ListView list = orders.findViewById(android.R.id.list);
		row(list, 0).findViewById(com.veldevia.R.id.selectCheckBox).performClick();
		clickBar(orders, 3);
		returnResult(screen, orders);
		clickBar(screen, 2);
		BillItems items = next(screen);
		ListView lines = items.findViewById(android.R.id.list);

		// Both the order's line and its free line come back; row 1 is the free line with its
		// quantity of 2.
		assertEquals(2, lines.getAdapter().getCount());
		assertEquals(2f, Float.parseFloat(((TextView) row(lines, 1).findViewById(com.veldevia.R.id.second_row_left)).getText().toString()), 0.01f);
	}

	@Test
	public void pendingOrdersDetailShowsItsLinesQuantity() throws Exception {
		client("C1", "Laxmi Traders", "9800000002", 1000f);
		ReceiptPrinter.updateItemName(8496, "true");
		BillScreen screen = billScreen();
		pendingOrder(screen, "C1", "Laxmi Traders", "P1", "Rice 1 Kg", 3f, 50f);
		chooseClient(screen);
		screen.findViewById(com.veldevia.R.id.goal_button).performClick();
		idle();
		MultipleOrdersChooseScreen orders = next(screen);
		ListView list = orders.findViewById(android.R.id.list);
		list.performItemClick(row(list, 0), 0, 0);
		OrderDetailScreen detail = next(orders);
		android.view.ViewGroup lines = detail.findViewById(com.veldevia.R.id.bListContainer);

		// The quantity shows as the float's text, 3.0.
		assertEquals("3.0", ((TextView) lines.getChildAt(0).findViewById(com.veldevia.R.id.qtyText)).getText().toString());
	}

	@Test
	public void billedOrdersFreeLineTakesItsQuantityFromThePromoStock() throws Exception {
		client("C1", "Laxmi Traders", "9800000002", 1000f);
		BillScreen screen = billScreen();
		pendingOrderWithAFreeLine(screen);
		screen.findViewById(com.veldevia.R.id.goal_button).performClick();
		idle();
		OrderChooseScreen orders = next(screen);
		ListView list = orders.findViewById(android.R.id.list);
		list.performItemClick(row(list, 0), 0, 0);
		returnResult(screen, orders);
		clickBar(screen, 2);
		BillItems items = next(screen);
		clickBar(items, 1);
		answer(DialogInterface.BUTTON_POSITIVE);

		assertEquals(1, rows(15, null).size());
		// Table 8 holds P1's promo-stock row; billing takes the free line's 2 from it, which
		// leaves 98.
		ArrayList promo = rows(8, "COMMODITY_ID = 'P1' AND IS_PROMO_ITEM = 'true'");
		assertEquals(98f, ((com.veldevia.db.items.CommoditiesItem) promo.get(0)).getVolume(), 0.01f);
	}

	/** A pending order of 3 Rice 1 Kg at 50 for C1, with a free line of 2 under it, bought at 20. */
	private void pendingOrderWithAFreeLine(BillScreen screen) throws Exception {
		pendingOrder(screen, "C1", "Laxmi Traders", "P1", "Rice 1 Kg", 3f, 50f);
		ItemCatalogEntry free = (ItemCatalogEntry) rows(40, null).get(0);
		// The copy's getLastRestockedAt takes the original's getLastCountedAt and its own is one
		// higher; pack size 1, weight 2 and volume 20 give the free line of 2 bought at 20.
		free.setLastRestockedAt(free.getLastCountedAt());
		free.setLastCountedAt(free.getLastCountedAt() + 1);
		free.setPackSize(1);
		free.setWeight(2f);
		free.setVolume(20f);
		com.veldevia.ui.sangrahana.standalone.common.DataManager.getInstance().getDatabase().insertRecord(40, free);
	}

	/** A counter-sale bill's items screen, back from the item chooser with nothing chosen. */
	private BillItems counterBillWithNoItems() throws Exception {
		BillScreen screen = billScreen();
		screen.counterSalesCheck.setChecked(true);
		clickBar(screen, 2);
		BillItems items = next(screen);
		ChooseCommoditiesScreen chooser = next(items);
		// Bar index 3 leaves the chooser without taking any quantities, so the items list comes
		// back empty.
		clickBar(chooser, 3);
		returnResult(items, chooser);
		return items;
	}
}
