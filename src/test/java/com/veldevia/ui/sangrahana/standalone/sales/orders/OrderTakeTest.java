/*
 * Runs the order screens under Robolectric through the OrderStockDb helpers, against the database
 * that open() seeds before each test: categories C1 and C2, items I1 at 40, I2 at 30 and I3 at 20,
 * and client T1. Each test starts OrderScreen, then moves between screens with next() and hands
 * each finished screen's result back with back() and the request code the caller expects: 1 for
 * the client chooser and for the add screen, 5 for the item choosers, 4 for the edit screen.
 * confirm() then saves the order. Some tests first change the seeded rows with sql() to set up a
 * deleted tax, a deleted commodity or a volume promotion. Several tests check that a half-typed
 * number such as a lone "-" or "." leaves the saved values as typed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import static com.veldevia.ui.sangrahana.standalone.sales.orders.OrderStockDb.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A sales order taken on the order screens, and the order the code refuses. */
@RunWith(RobolectricTestRunner.class)
public class OrderTakeTest {
	@Before
	public void setUp(){
		// Every test starts from the same seeded rows, so the counts and amounts asserted below
		// can be fixed numbers.
		open();
	}

	@Test
	public void orderForClientWithItemsFromListAndCategoryIsSaved(){
		// These are the steps of itemsForFirstClient written out by hand, so the chooser's
		// category spinner can be changed between the two quantities.
		OrderScreen order = Robolectric.buildActivity(OrderScreen.class).setup().get();
		order.chooseCustomerButton.performClick();
		ClientChooseScreen clients = next(order, ClientChooseScreen.class);
		// Position 0 is T1, the only client that open() inserts.
		shadowOf(clients.getListView()).performItemClick(0);
		back(order, 1, clients);
		click(order, "Items");
		// Opening OrderItems starts the item chooser by itself, so the next started activity is
		// already ChooseCommoditiesScreen.
		OrderItems items = next(order, OrderItems.class);
		ChooseCommoditiesScreen choose = next(items, ChooseCommoditiesScreen.class);
		quantity(choose, "I1", "3");
		choose.categorySpinner.setSelection(2); // Drinks
		// settle() lets the filtered list reload before it is counted. Drinks holds only I3, yet
		// I1's quantity typed under the full list still reaches the order as one of its 2 lines.
		settle();
		assertEquals(1, choose.getListAdapter().getCount());
		quantity(choose, "I3", "2");
		click(choose, "Done");
		back(items, 5, choose);
		// confirm() answers Yes, returns the code screen with request code 6, and the order is
		// then saved.
		confirm(items);

		List<String[]> head = rows("SELECT ORDER_ID, TO_TYCOON, CLIENT_NAME, TOTAL_LINE_ITEMS, ORDER_AMOUNT, STATUS FROM Sales_Order_Data");
		assertEquals(1, head.size());
		// Columns 1 to 5 skip the generated ORDER_ID. The replace turns an amount read back as
		// "160" into "160.0", so either stored form matches 3×40 + 2×20 = 160.
		assertEquals("T1 Asha Stores 2 160.0 Pending", String.join(" ", java.util.Arrays.copyOfRange(head.get(0), 1, 6)).replace(" 160 ", " 160.0 "));
		// ORDER BY COMMODITY_ID fixes the order of the lines, so I1 comes before I3.
		List<String[]> lines = rows("SELECT ORDER_ID, COMMODITY_ID, QUANTITY, PRICE_PER_UNIT, AMOUNT, CLIENT_ID, CATEGORY_ID FROM Sales_Order_Line_Items ORDER BY COMMODITY_ID");
		assertEquals(2, lines.size());
		// Each line carries the head row's ORDER_ID, and its amount is quantity times unit price:
		// 3×40 = 120 and 2×20 = 40.
		assertArrayEquals(new String[]{head.get(0)[0], "I1", "3", "40", "120", "T1", "C1"}, lines.get(0));
		assertArrayEquals(new String[]{head.get(0)[0], "I3", "2", "20", "40", "T1", "C2"}, lines.get(1));
		OrderSummaryScreen summary = next(items, OrderSummaryScreen.class);
		// The summary shows the saved DATE_TIME as a time only. The expected text goes through the
		// same ReceiptPrinter formatter, not a fixed string.
		assertEquals(ReceiptPrinter.formatTimeOnly(summary, Long.parseLong(one("SELECT DATE_TIME FROM Sales_Order_Data"))),
				((android.widget.TextView) summary.findViewById(com.veldevia.R.id.date)).getText().toString());
	}

	@Test
	public void counterSaleOrderByShortCodeIsSaved(){
		ReceiptPrinter.getInstance().updateItemName(8471, "true"); // orders without a client
		ReceiptPrinter.getInstance().updateItemName(12552, "true"); // pick items by short code
		// No client is chosen. The order stores the payment text as CLIENT_NAME and "-1" as
		// TO_TYCOON, as the first assertion checks.
		OrderScreen order = Robolectric.buildActivity(OrderScreen.class).setup().get();
		order.paymentEdit.setText("Walk-in");
		click(order, "Items");
		OrderItems items = next(order, OrderItems.class);
		// With short-code picking on, OrderItems starts this picker instead of the list chooser.
		OrderItemChooseOnShortCodeScreen pick = next(items, OrderItemChooseOnShortCodeScreen.class);
		// "12" is I2's short code as item() wrote it. Typing it selects I2 with no further click.
		pick.shortCodeField.setText("12");
		assertEquals("I2", pick.selectedItem.getName());
		pick.quantityField.setText("4");
		click(pick, "Add");
		click(pick, "Done");
		// The short-code picker also finishes with request code 5, like the list chooser.
		back(items, 5, pick);
		confirm(items);

		assertArrayEquals(new String[]{"-1", "Walk-in", "1"}, rows("SELECT TO_TYCOON, CLIENT_NAME, TOTAL_LINE_ITEMS FROM Sales_Order_Data").get(0));
		// 4 units of I2 at 30 give 120.
		assertArrayEquals(new String[]{"I2", "4", "30", "120"}, rows("SELECT COMMODITY_ID, QUANTITY, PRICE_PER_UNIT, AMOUNT FROM Sales_Order_Line_Items").get(0));
	}

	@Test
	public void orderWithNoItemsIsRefused(){
		OrderScreen order = Robolectric.buildActivity(OrderScreen.class).setup().get();
		order.chooseCustomerButton.performClick();
		ClientChooseScreen clients = next(order, ClientChooseScreen.class);
		shadowOf(clients.getListView()).performItemClick(0);
		back(order, 1, clients);
		click(order, "Items");
		OrderItems items = next(order, OrderItems.class);
		ChooseCommoditiesScreen choose = next(items, ChooseCommoditiesScreen.class);
		// Back leaves the chooser without quantities. No back() call follows, so OrderItems gets
		// no result and holds no lines.
		click(choose, "Back");
		click(items, "Order");
		// The refusal stops at a toast: no code screen is started, the items screen stays open and
		// no order head is written.
		assertEquals("Can not Order.There are no items.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(items).getNextStartedActivity());
		assertFalse(items.isFinishing());
		assertEquals("0", one("SELECT COUNT(*) FROM Sales_Order_Data"));
	}

	@Test
	public void itemWhoseQuantityIsSetBackToZeroIsNotOrdered(){
		OrderItems items = itemsForFirstClient();
		ChooseCommoditiesScreen choose = next(items, ChooseCommoditiesScreen.class);
		quantity(choose, "I1", "3");
		quantity(choose, "I3", "2");
		// Typing 0 over the earlier 3 must drop I1, so only I3 reaches the line items.
		quantity(choose, "I1", "0");
		click(choose, "Done");
		back(items, 5, choose);
		confirm(items);

		List<String[]> lines = rows("SELECT COMMODITY_ID, QUANTITY FROM Sales_Order_Line_Items");
		assertEquals(1, lines.size());
		assertArrayEquals(new String[]{"I3", "2"}, lines.get(0));
	}

	@Test
	public void itemWhoseTaxWasDeletedIsStillOrdered(){
		// I1 under VAT5, a tax since deleted at Setup > Taxes
		sql("UPDATE Commodity_Taxes SET TAX_ID = 'VAT5' WHERE COMMODITY_ID = 'I1'");
		OrderItems items = itemsForFirstClient();
		orderI1As3(items);
		// The single row on the items screen shows the tax id with no tax behind it did not drop
		// I1 before the order.
		assertEquals(1, items.getListAdapter().getCount());
		confirm(items);

		assertArrayEquals(new String[]{"I1", "3"}, rows("SELECT COMMODITY_ID, QUANTITY FROM Sales_Order_Line_Items").get(0));
	}

	/** A volume promotion on I1: 10 off per 2 units. */
	private static void volumePromoOnI1(){
		sql("INSERT INTO Promotion_Schemes (PROMO_ID, NAME, PROMO_TYPE, IS_ALWAYS, VALID_FROM, VALID_TO, IS_LIVE) VALUES ('P1', 'Bulk', 'Volume', 'true', 0, 0, 'true')");
		// TARGET_SALES 2 with DISCOUNT 10 is the 10 off per 2 units. With 3 units of I1 the order
		// amount falls by 10.
		sql("INSERT INTO Promotion_Data (PR_DATA_ID, PROMO_ID, PROMO_TERM, CRTRIA_PRESENT, TARGET_SALES, DISCOUNT, IS_LIVE) VALUES ('D1', 'P1', 'Amount', 'true', 2, 10, 'true')");
		// Only I1 is linked to the scheme, so no other item gets the discount.
		sql("INSERT INTO Promotion_Commodities (ID, PROMO_ID, SALES_COMMODITY_ID, IS_LIVE) VALUES ('L1', 'P1', 'I1', 'true')");
	}

	/** Orders 3 of I1 for the items screen's client. */
	private static void orderI1As3(OrderItems items){
		ChooseCommoditiesScreen choose = next(items, ChooseCommoditiesScreen.class);
		quantity(choose, "I1", "3");
		click(choose, "Done");
		back(items, 5, choose);
	}

	/** Orders 3 of I1 for the items screen's client and opens that line's edit screen. */
	private static EditOrderItemScreen editOfI1OrderedAs3(OrderItems items){
		orderI1As3(items);
		// Row 0 of the items list is the I1 line. Clicking it starts the edit screen for that
		// line.
		shadowOf(items.getListView()).performItemClick(0);
		return next(items, EditOrderItemScreen.class);
	}

	/** Saves the edited line and confirms the order. */
	private static void doneAndConfirm(OrderItems items, EditOrderItemScreen edit){
		click(edit, "Done");
		// The edit screen hands its result back with request code 4.
		back(items, 4, edit);
		confirm(items);
	}

	@Test
	public void volumeDiscountFollowsQuantityWhenPriceIsEdited(){
		volumePromoOnI1();
		OrderItems items = itemsForFirstClient();
		EditOrderItemScreen edit = editOfI1OrderedAs3(items);
		// On the edit screen quantityField holds the price. Retyping 40 leaves the price as it
		// was, so the amount checks that the discount still follows the quantity of 3.
		edit.quantityField.setText("40");
		doneAndConfirm(items, edit);

		// 3 at 40 with 10 off per 2 units: 120 - 10.
		assertEquals("110", one("SELECT ORDER_AMOUNT FROM Sales_Order_Data"));
	}

	@Test
	public void lineWhoseCommodityWasDeletedWhileTheOrderWasHeldOpensForEditing(){
		OrderItems items = itemsForFirstClient();
		// The order is held open, not confirmed, while I1's rows are removed behind it.
		orderI1As3(items);
		// Cancel keeps the order; Rice is then deleted in the commodity setup, which removes these rows
		sql("DELETE FROM Commodities_Data WHERE COMMODITY_ID='I1'");
		sql("DELETE FROM Commodities_Sales_Data WHERE COMMODITY_ID='I1'");
		sql("DELETE FROM Stock_Position WHERE COMMODITY_ID='I1'");
		shadowOf(items.getListView()).performItemClick(0);
		EditOrderItemScreen edit = next(items, EditOrderItemScreen.class);
		// With no Stock_Position row left for I1, the edit screen still opens and reads its stock
		// as 0.
		assertEquals(0f, edit.stockLevel, 0f);
	}

	@Test
	public void commodityChooserSortedByStockListsTheMostStockedFirst(){
		// Sorted by name at first: Cola comes before Rice and Sugar.
		ChooseCommodityScreen choose = commodityChooserOfShortCodeScreen();
		assertEquals("I3", ((CommoditiesItem)choose.getListAdapter().getItem(0)).getName()); // Cola, by name
		((Spinner)choose.findViewById(com.veldevia.R.id.sortSpinner)).setSelection(1); // Stock
		// settle() lets the re-sorted list load. I1 with 100 in stock comes before I2 with 50 and
		// I3 with 24.
		settle();
		assertEquals("I1", ((CommoditiesItem)choose.getListAdapter().getItem(0)).getName()); // Rice, 100 in stock
	}

	@Test
	public void commodityChooserRowShowsShortCodeStockAndMrp(){
		ReceiptPrinter.getInstance().updateItemName(8478, "true"); // show MRP
		ChooseCommodityScreen choose = commodityChooserOfShortCodeScreen();
		// item() writes the MRP as price × 1.1, so Cola at 20 shows 22.
		View row = choose.getListAdapter().getView(0, null, choose.getListView()); // Cola: short code 21, 24 in stock, MRP 22
		assertEquals("Cola(21)", text(row, com.veldevia.R.id.commodityName));
		assertEquals("Stock : 24.0 Nos", text(row, com.veldevia.R.id.stockLabel));
		// The expected MRP goes through formatAmount, so it is formatted the same way as the row.
		assertEquals("MRP: " + ReceiptPrinter.getInstance().formatAmount(choose, 22f), text(row, com.veldevia.R.id.uomVal));
	}

	/** A counter sale picked by short code, whose Choose button opens the one-item chooser. */
	private static ChooseCommodityScreen commodityChooserOfShortCodeScreen(){
		ReceiptPrinter.getInstance().updateItemName(8471, "true"); // orders without a client
		ReceiptPrinter.getInstance().updateItemName(12552, "true"); // pick items by short code
		OrderScreen order = Robolectric.buildActivity(OrderScreen.class).setup().get();
		order.paymentEdit.setText("Walk-in");
		click(order, "Items");
		OrderItems items = next(order, OrderItems.class);
		OrderItemChooseOnShortCodeScreen pick = next(items, OrderItemChooseOnShortCodeScreen.class);
		// The Choose button starts the one-item chooser, which next() then builds.
		pick.findViewById(com.veldevia.R.id.biller_screen_chooseCommodityButton).performClick();
		return next(pick, ChooseCommodityScreen.class);
	}

	private static String text(View row, int id){
		return ((android.widget.TextView)row.findViewById(id)).getText().toString();
	}

	@Test
	public void clientChooserListsOnlyTheClientsOfThePickedRoute(){
		sql("INSERT INTO Routes_Data (ROUTE_ID, ROUTE_NAME) VALUES ('R1', 'North')");
		// T2 is on route R1, while T1 keeps route "0", so only T2 belongs to North.
		sql("INSERT INTO Clients_Data (TYCOON_ID, NAME, ROLE, CREDIT_LIMIT, CREDIT_AMOUNT, BILLING_MOBILE, EMAIL, ROUTE_ID_STRING, IS_LIVE)"
				+ " VALUES ('T2','Bala Traders',2,0,0,'9800000002','bala@localhost','R1','true')");
		OrderScreen order = Robolectric.buildActivity(OrderScreen.class).setup().get();
		order.chooseCustomerButton.performClick();
		ClientChooseScreen clients = next(order, ClientChooseScreen.class);
		// With no route picked, both clients are listed.
		assertEquals(2, clients.getListAdapter().getCount());
		clients.routeSpinner.setSelection(2); // All, All Routes, North
		// settle() lets the list reload for the picked route before it is counted.
		settle();
		assertEquals(1, clients.getListAdapter().getCount());
		assertEquals("T2", ((Tycoon)clients.getListAdapter().getItem(0)).getTycoonId());
	}

	@Test
	public void priceEmptiedAndRetypedOnTheEditScreenIsSaved(){
		OrderItems items = itemsForFirstClient();
		EditOrderItemScreen edit = editOfI1OrderedAs3(items);
		// Emptying the price first takes the field through empty input before 35 is typed. 3 × 35
		// = 105 shows the retyped price was kept.
		edit.quantityField.setText(""); // the price, deleted before a new one is typed
		edit.quantityField.setText("35");
		doneAndConfirm(items, edit);

		assertEquals("105", one("SELECT ORDER_AMOUNT FROM Sales_Order_Data"));
	}

	@Test
	public void lineOfAPromoItemEditedThroughALoneDotOrMinusKeepsTheTypedValues(){
		volumePromoOnI1();
		OrderItems items = itemsForFirstClient();
		EditOrderItemScreen edit = editOfI1OrderedAs3(items);
		// each field as a user starts a number in it: price, quantity, discount
		edit.quantityField.setText("-");
		// amountField holds the quantity here. It passes through a lone "." before the 2 is typed.
		edit.amountField.setText(".");
		edit.amountField.setText("2");
		// The discount field is left at "-". The 60 asserted below shows it counts as no discount
		// beyond the promotion.
		edit.discountField.setText("-");
		edit.quantityField.setText("35");
		doneAndConfirm(items, edit);

		assertArrayEquals(new String[]{"2", "35"}, rows("SELECT QUANTITY, PRICE_PER_UNIT FROM Sales_Order_Line_Items").get(0));
		// 2 at 35 with 10 off per 2 units: 70 - 10.
		assertEquals("60", one("SELECT ORDER_AMOUNT FROM Sales_Order_Data"));
	}

	@Test
	public void quantityTypedAsALoneMinusInTheItemListIsNoQuantity(){
		OrderItems items = itemsForFirstClient();
		ChooseCommoditiesScreen choose = next(items, ChooseCommoditiesScreen.class);
		quantity(choose, "I1", "3");
		// A lone "-" after 3 takes I1 out of the chooser's lookupByName map, the same as no
		// quantity.
		quantity(choose, "I1", "-");
		assertFalse(choose.lookupByName.containsKey("I1"));
	}

	@Test
	public void itemAddedThroughALoneDotOrMinusAndAnEmptiedPriceIsOrderedAsTyped(){
		OrderItems items = itemsForFirstClient();
		// The chooser started on entering Items is closed with Back, so the item is added through
		// More instead.
		click(next(items, ChooseCommoditiesScreen.class), "Back");
		click(items, "More");
		dialogItem("Add items");
		AddOrderItemScreen add = next(items, AddOrderItemScreen.class);
		// The add screen starts the one-item chooser by itself.
		ChooseCommodityScreen choose = next(add, ChooseCommodityScreen.class);
		shadowOf(choose.getListView()).performItemClick(1); // Rice, at 40
		// The add screen takes the chooser's result with request code 1, and OrderItems takes the
		// add screen's result with the same code.
		back(add, 1, choose);
		// each field as a user starts a number in it: quantity, then price, deleted and retyped
		add.discountInput.setText(".");
		add.discountInput.setText("2");
		add.quantityInput.setText("-");
		add.quantityInput.setText("");
		add.quantityInput.setText("35");
		click(add, "Done");
		back(items, 1, add);
		confirm(items);

		assertArrayEquals(new String[]{"I1", "2", "35"}, rows("SELECT COMMODITY_ID, QUANTITY, PRICE_PER_UNIT FROM Sales_Order_Line_Items").get(0));
	}
}
