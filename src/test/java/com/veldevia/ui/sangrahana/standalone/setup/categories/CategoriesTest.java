/*
 * Runs the category screens behind the first-run gate: adding, editing and deleting a category
 * through the list's More and long-press menus, then importing and exporting an XLS and mailing
 * it. The tests check the category row, its sales scheme and tax rows, the list count and the
 * import summary. Screens started for a result are run and answered by SetupTestSupport, and the
 * rest are started from the intent the parent started.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import static com.veldevia.ui.sangrahana.standalone.setup.SetupTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Categories with their sales scheme and tax rows, categories XLS import/export, through Catagories. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
	/**
	 * A new Catagories screen for each test, opened in setUp after the fresh database.
	 */
	Catagories list;

	@Before
	public void setUp() throws Exception {
		behindGate();
		list = start(Catagories.class);
	}

	/**
	 * Calls the list's long-click listener directly, with no view and id 0, then picks the given
	 * item of the menu it shows.
	 */
	private void longHold(int position, int item){
		list.getListView().getOnItemLongClickListener().onItemLongClick(list.getListView(), null, position, 0);
		idle();
		pick(item);
	}

	@Test
	public void addEditDeleteCategory() throws Exception {
		// The More menu's first item, 0, is add.
		more(list);
		pick(0);
		Activity add = answer(list);
		// Submitting with no name sets an error on the description field and saves nothing.
		click(add, 2131492978);
		assertEquals("Please Enter Category Name.", ((AddCatagory)add).descriptionField.getError().toString());
		type(add, 2131492983, "Beverages");
		click(add, 2131492978);
		// The save asks for a confirmation, which answer runs and hands back.
		answer(add);
		assertTrue(add.isFinishing());
		// Hands the add screen's result back so the list reloads with the new category.
		back(list, add);
		// The id is made by the app, so it is read back and used in the checks that follow.
		String id = sql("SELECT CATEGORY_ID FROM Categories_Data").get(0);
		assertEquals(Arrays.asList(id + "|Beverages|0"), sql("SELECT CATEGORY_ID, CATEGORY_NAME, SALE_SERVICE_TYPE FROM Categories_Data"));
		// the sales scheme (credit allowed, tax type 1) and the tax row (none) come with it
		assertEquals(Arrays.asList(id + "|1|1|0"), sql("SELECT CATEGORY_ID, CREDIT_ALLOWED, TAX_CALCULATION_TYPE, FIXED_PRICE FROM Categories_Sales_Scheme"));
		// The new category's tax row holds TAX_ID -1 named None.
		assertEquals(Arrays.asList(id + "|-1|None"), sql("SELECT CATEGORY_ID, TAX_ID, TAX_NAME FROM Category_Taxes"));
		assertEquals(1, list.getListAdapter().getCount());

		longHold(0, 0);
		// The details screen is started from the intent the long-press menu started.
		Activity details = start(CatagoryDetails.class, shadowOf(list).getNextStartedActivity());
		click(details, R.id.black_btn1);
		Activity edit = start(CategoryEditScreen.class, shadowOf(details).getNextStartedActivity());
		type(edit, 2131492983, "Cold Drinks");
		click(edit, 2131492978);
		answer(edit);
		assertTrue(edit.isFinishing());
		assertEquals(Arrays.asList(id + "|Cold Drinks"), sql("SELECT CATEGORY_ID, CATEGORY_NAME FROM Categories_Data"));

		// Item 1 of the long-press menu deletes, after the confirmation pressed below.
		longHold(0, 1);
		press(DialogInterface.BUTTON_POSITIVE);
		answer(list);
		// The category and its sales scheme row are both gone.
		assertEquals(0, sql("SELECT * FROM Categories_Data").size() + sql("SELECT * FROM Categories_Sales_Scheme").size());
	}

	@Test
	public void importAndExportCategoriesXls() throws Exception {
		// Row 3 has an empty name and row 4 repeats C1, so only rows 1 and 2 can be imported.
		File xls = writeXls(store(list, "Imports", "categories.xls"), 6, new String[] {"Index", "Category ID", "Category Name", "Type"},
				new String[] {"1", "C1", "Snacks", "0"}, new String[] {"2", "C2", "Repairs", "1"}, new String[] {"3", "C3", ""},
				new String[] {"4", "C1", "Snacks again", "0"});
		more(list);
		pick(1);
		press(DialogInterface.BUTTON_POSITIVE);
		answer(list);
		pickFile(list, xls);
		// Only C1 and C2 are stored, each with its type from the file.
		assertEquals(Arrays.asList("C1|Snacks|0", "C2|Repairs|1"), sql("SELECT CATEGORY_ID, CATEGORY_NAME, SALE_SERVICE_TYPE FROM Categories_Data ORDER BY CATEGORY_ID"));
		assertEquals(Arrays.asList("C1|-1", "C2|-1"), sql("SELECT CATEGORY_ID, TAX_ID FROM Category_Taxes ORDER BY CATEGORY_ID"));
		String summary = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(summary, summary.contains("Index : 3 Category Name not exists") && summary.contains("Successful : 2")
				&& summary.contains("Index : 4 Category already exists."));
		// The list reloads to show both imported categories.
		assertEquals(2, list.getListAdapter().getCount());

		// Closes the summary before the next menu is opened.
		press(DialogInterface.BUTTON_NEGATIVE);
		more(list);
		// Item 2 writes the categories to Exports/Categories/categories.xls under the app's
		// folder.
		pick(2);
		answer(list);
		List<String> cells = readXls(store(list, "Exports", "Categories", "categories.xls"));
		assertTrue(cells.toString(), cells.containsAll(Arrays.asList("C1|Snacks", "C2|Repairs")));
		more(list); // Mail XLS goes to the user's mail address
		pick(3);
		answer(list);
		// The mail intent is wrapped in a chooser, so it is read from the chooser's EXTRA_INTENT.
		Intent mail = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] {"owner@shop.test"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}
}
