/*
 * Drives the commodity screens reached through Catagories and its only category, then checks
 * Commodities_Data, Commodities_Sales_Data, Stock_Position, Commodity_Taxes, Commodity_Flavour and
 * Promotion_Commodities. setUp stores category C1 through ReceiptPrinter.saveCategory and inserts
 * promotion P1 with one discount row, then opens that category's commodity list, which every test
 * works from. New commodities come from openAdd, and every spinner choice goes through select so
 * the screen has seen the selection before save is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import static com.veldevia.ui.sangrahana.standalone.setup.SetupTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.ItemDetails;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.setup.categories.Catagories;
import com.veldevia.ui.sangrahana.standalone.setup.promotions.DiscountDetailsFromCommodity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Commodities with price, tax, flavours and promotion link; commodities XLS; through Catagories > a category. */
@RunWith(RobolectricTestRunner.class)
public class CommoditiesTest {
	/**
	 * Commodity list of category C1, opened from the Catagories screen in setUp.
	 */
	CommoditiesByCatagories list;

	@Before
	public void setUp() throws Exception {
		behindGate();
		// a category as the category import stores it (tax none), and a discount scheme
		CatagoryItem c = new CatagoryItem();
		c.setCode("C1");
		c.setLabel("Snacks");
		c.setItemCount(1);
		ItemDetails tax = new ItemDetails();
		tax.setCategory("C1");
		tax.setColor("-1");
		tax.setSubcategory("-1");
		tax.setSize("None");
		tax.setMaterial("0");
		ReceiptPrinter.saveCategory(c, tax);
		exec("INSERT INTO Promotion_Schemes (PROMO_ID, NAME, PROMO_TYPE, IS_ALWAYS, IS_LIVE) VALUES ('P1', 'Festive', 'Amount', 'true', 'true')");
		exec("INSERT INTO Promotion_Data (PR_DATA_ID, PROMO_ID, PROMO_TERM, CRTRIA_PRESENT, TARGET_SALES, DISCOUNT, IS_LIVE, OFFER_COMMODITY_ID) VALUES ('D1', 'P1', 'Percentage', 'false', -1, 10, 'true', '-1')");
		Catagories categories = start(Catagories.class);
		// Position 0 is C1, the only category stored, and its tap starts the commodity list.
		shadowOf(categories.getListView()).performItemClick(0);
		list = start(CommoditiesByCatagories.class, shadowOf(categories).getNextStartedActivity());
	}

	/**
	 * More menu, first entry, and the answered screen cast to the add screen.
	 */
	private CommodityAddScreen openAdd() throws Exception {
		more(list);
		pick(0);
		return (CommodityAddScreen)answer(list);
	}

	/**
	 * Every spinner choice in these tests goes through here, so the screen's listener runs before
	 * the next step.
	 */
	private static void select(Spinner s, int position){
		s.setSelection(position);
		idle(); // the layout pass reports the selection to the spinner's listener
	}

	@Test
	public void addEditDeleteCommodity() throws Exception {
		ReceiptPrinter.getInstance().updateItemName(8496, "true"); // flavours shown
		CommodityAddScreen add = openAdd();
		type(add, R.id.commodity_name, "Chips");
		type(add, R.id.price, "40");
		type(add, R.id.markup, "25");
		assertEquals("50.0", add.costField.getText().toString());
		type(add, R.id.amount, "55");
		click(add, R.id.add_flavour_bt);
		LinearLayout flavour = (LinearLayout)add.rowsContainer.getChildAt(0);
		((EditText)flavour.getChildAt(0)).setText("Masala");
		select(add.promotionTypeSpinner, 1);
		select(add.promotionInSpinner, 0);
		click(add, R.id.create_commodity);
		answer(add);
		assertTrue(add.isFinishing());
		back(list, add);

		String id = sql("SELECT COMMODITY_ID FROM Commodities_Data").get(0);
		assertEquals(Arrays.asList(id + "|Chips|C1"), sql("SELECT COMMODITY_ID, COMMODITY_NAME, CATEGORY_ID FROM Commodities_Data"));
		assertEquals(Arrays.asList("50|55|40|25"), sql("SELECT AMOUNT_PER_UNIT, MRP, AVG_PURCHASE_PRICE, SALES_MARKUP_PERCENT FROM Commodities_Sales_Data"));
		// A save creates two stock rows, one with IS_PROMO_ITEM false and one with true, both
		// starting at 0.
		assertEquals(Arrays.asList("false|0", "true|0"), sql("SELECT IS_PROMO_ITEM, STOCK_POSITION FROM Stock_Position ORDER BY IS_PROMO_ITEM"));
		assertEquals(Arrays.asList(id + "|-1|None"), sql("SELECT COMMODITY_ID, TAX_ID, TAX_NAME FROM Commodity_Taxes"));
		assertEquals(Arrays.asList("Masala|" + id), sql("SELECT FLAVOUR_NAME, COMMODITY_ID FROM Commodity_Flavour"));
		assertEquals(Arrays.asList("P1|" + id), sql("SELECT PROMO_ID, SALES_COMMODITY_ID FROM Promotion_Commodities"));
		assertEquals(1, list.getListAdapter().getCount());

		shadowOf(list.getListView()).performItemClick(0);
		// The details screen comes from answer, and its views are looked up by raw ids.
		Activity details = answer(list);
		// the details show the linked discount and open it
		assertEquals("Festive", ((TextView)details.findViewById(2131493523)).getText().toString());
		click(details, 2131493522);
		Activity promo = start(DiscountDetailsFromCommodity.class, shadowOf(details).getNextStartedActivity());
		assertEquals("Festive", ((TextView)promo.findViewById(R.id.tv_edit_item_intro1)).getText().toString());
		// The promotion screen was started separately, so the same details screen is still used
		// for Edit.
		click(details, R.id.black_btn1);
		CommodityEditScreen edit = (CommodityEditScreen)answer(details);
		type(edit, R.id.commodity_name, "Potato Chips");
		type(edit, R.id.amount, "60");
		click(edit, R.id.create_commodity);
		answer(edit);
		assertTrue(edit.isFinishing());
		assertEquals(Arrays.asList(id + "|Potato Chips"), sql("SELECT COMMODITY_ID, COMMODITY_NAME FROM Commodities_Data"));
		assertEquals(Arrays.asList("60"), sql("SELECT MRP FROM Commodities_Sales_Data"));

		list.getListView().getOnItemLongClickListener().onItemLongClick(list.getListView(), null, 0, 0);
		// Idle lets the long-press dialog show before its positive button is pressed.
		idle();
		press(DialogInterface.BUTTON_POSITIVE);
		answer(list);
		// The three counts are summed, so any row left in any of the three tables fails the check.
		assertEquals(0, sql("SELECT * FROM Commodities_Data").size() + sql("SELECT * FROM Commodities_Sales_Data").size() + sql("SELECT * FROM Stock_Position").size());
	}

	@Test
	public void emptyNameAndDuplicateIdRefused() throws Exception {
		CommodityAddScreen add = openAdd();
		// Price and markup are filled but the name is empty, so the only refusal is the name
		// error.
		type(add, R.id.price, "10");
		type(add, R.id.markup, "10");
		click(add, R.id.create_commodity);
		assertEquals("Please enter the Item Name.", add.nameField.getError().toString());
		assertEquals(null, shadowOf(add).getNextStartedActivity());

		// with typed item ids (setting 12597), an id already in Commodities is refused
		exec("INSERT INTO Commodities_Data (COMMODITY_ID, COMMODITY_NAME, CATEGORY_ID) VALUES ('I1', 'Tea', 'C1')");
		ReceiptPrinter.getInstance().updateItemName(12597, "true");
		add = openAdd();
		type(add, R.id.commodity_sku, "I1");
		type(add, R.id.commodity_name, "Coffee");
		click(add, R.id.create_commodity);
		assertEquals("Item with ID allready exist.", add.skuField.getError().toString());
		// "Coffee" was not saved under the taken id, and "Tea" is unchanged.
		assertEquals(Arrays.asList("I1|Tea"), sql("SELECT COMMODITY_ID, COMMODITY_NAME FROM Commodities_Data"));
	}

	/** More > Import reads commodities.xls of this category; More > Export writes the category's commodities. */
	@Test
	public void importAndExportCommoditiesXls() throws Exception {
		// The second row names category C9, which does not exist, so it is refused with its index
		// while the first row is stored.
		File xls = writeXls(store(list, "Imports", "commodities.xls"), 6,
				new String[] {"Index", "Commodity ID", "Commodity Name", "Shortcode", "Category ID", "Price/Unit", "Price Unit", "Barcode"},
				new String[] {"1", "I1", "Nuts", "", "C1", "30", "Pack", "890100"},
				new String[] {"2", "I2", "Soap", "", "C9", "20", "Piece"});
		more(list);
		pick(1);
		press(DialogInterface.BUTTON_POSITIVE);
		answer(list);
		pickFile(list, xls);
		assertEquals(Arrays.asList("I1|Nuts|C1"), sql("SELECT COMMODITY_ID, COMMODITY_NAME, CATEGORY_ID FROM Commodities_Data ORDER BY COMMODITY_ID"));
		String summary = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(summary, summary.contains("Index : 2 Unknown Category ID") && summary.contains("Successful : 1"));

		// The negative button closes the import summary before the export entry is picked.
		press(DialogInterface.BUTTON_NEGATIVE);
		more(list);
		pick(2);
		answer(list);
		// The export file is named after the category label.
		List<String> cells = readXls(store(list, "Exports", "Commodities", "Snacks_commodities.xls"));
		// Exported cells: id, name, category label, price unit, price, then 0.
		assertTrue(cells.toString(), cells.contains("I1|Nuts|Snacks|Pack|30|0"));
		more(list); // Mail XLS goes to the user's mail address
		pick(3);
		answer(list);
		// The started intent holds the mail intent in its EXTRA_INTENT extra, as a chooser intent
		// does.
		Intent mail = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] {"owner@shop.test"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}
}
