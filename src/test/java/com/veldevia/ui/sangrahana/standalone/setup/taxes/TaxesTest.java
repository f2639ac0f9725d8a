/*
 * Drives the tax registration list and the screens under it in Robolectric, and checks each action
 * against rows read back with SQL. setUp passes the gate and starts the registration list, which
 * every helper and test then reuses. addRegistration goes from the list's menu to the add screen
 * and back again, so both tests begin with one stored registration. longHold fires the list's
 * long-click listener directly and then picks a context item by its index. One test edits a
 * registration and tries to delete it; the other adds, validates, edits and deletes a tax scheme
 * under it.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import static com.veldevia.ui.sangrahana.standalone.setup.SetupTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Tax registrations and tax schemes (rates), through TaxRegistrations. */
@RunWith(RobolectricTestRunner.class)
public class TaxesTest {
	/**
	 * The list activity that all steps return to; refront brings it back to the front after a
	 * child screen finishes, so its adapter shows the stored rows.
	 */
	TaxRegistrations list;

	@Before
	public void setUp() throws Exception {
		// The gate step runs before the list starts, so the list opens behind it.
		behindGate();
		list = start(TaxRegistrations.class);
	}

	/**
	 * The listener gets a null view and id 0, so only the position identifies the row; idle lets
	 * the menu the handler opens appear before pick chooses an entry by its index.
	 */
	private static void longHold(ListView lv, int position, int item){
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, position, 0);
		idle();
		pick(item);
	}

	/**
	 * Menu entry 0 opens the add screen, and the three hidden inputs take the authority,
	 * registration id and display name. The first button saves, answer follows, and the screen
	 * must then be finishing.
	 */
	private void addRegistration(String authority, String regId, String name) throws Exception {
		more(list);
		pick(0);
		// The add screen is built from the intent the list just fired, so it receives whatever
		// extras the list sent.
		Activity add = start(TaxRegistrationAddScreen.class, shadowOf(list).getNextStartedActivity());
		type(add, R.id.one_line_hidden_input, authority);
		type(add, R.id.three_line_hidden_input, regId);
		type(add, R.id.two_line_hidden_input, name);
		click(add, R.id.black_btn1);
		answer(add);
		assertTrue(add.isFinishing());
		refront(list);
	}

	@Test
	public void addEditDeleteRegistration() throws Exception {
		addRegistration("GSTN", "27ABCDE1234F1Z5", "GST");
		// The store generates the ID, so it is read back and joined into the expected row in the
		// query's column order, for example "<id>|27ABCDE1234F1Z5|GST|GSTN".
		String id = sql("SELECT ID FROM Tax_Registrations").get(0);
		assertEquals(Arrays.asList(id + "|27ABCDE1234F1Z5|GST|GSTN"), sql("SELECT ID, REG_ID, DISPLAY_NAME, AUTHORITY FROM Tax_Registrations"));
		assertEquals(1, list.getListAdapter().getCount());

		// Context item 0 opens the details screen, whose first button leads to the edit screen;
		// only the display name is retyped there.
		longHold(list.getListView(), 0, 0);
		Activity details = start(TaxRegistrationDetails.class, shadowOf(list).getNextStartedActivity());
		click(details, R.id.black_btn1);
		Activity edit = start(TaxRegistrationEdit.class, shadowOf(details).getNextStartedActivity());
		type(edit, R.id.two_line_hidden_input, "GST India");
		click(edit, R.id.black_btn1);
		answer(edit);
		assertTrue(edit.isFinishing());
		assertEquals(Arrays.asList("GST India"), sql("SELECT DISPLAY_NAME FROM Tax_Registrations"));

		// a registration with taxes under it stays; without, it goes
		exec("INSERT INTO Taxes (TAX_REG_DB_ID, TAX_ID, TAX_NAME, PERCENTAGE) VALUES ('" + id + "', 'T1', 'CGST', 9)");
		// The tax row is inserted straight through SQL, so the list is brought back to the front
		// before the delete attempt.
		refront(list);
		// Context item 1 is delete; while a Taxes row points at this registration's ID, the screen
		// only shows the toast and the registration stays.
		longHold(list.getListView(), 0, 1);
		assertEquals("Cannot delete Tax untill some Taxes assigned to it.", ShadowToast.getTextOfLatestToast());
		exec("DELETE FROM Taxes");
		// With the tax row gone, the same item asks for confirmation, and the positive button
		// removes the registration.
		longHold(list.getListView(), 0, 1);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, sql("SELECT * FROM Tax_Registrations").size());
	}

	@Test
	public void addEditDeleteTaxScheme() throws Exception {
		addRegistration("GSTN", "27ABCDE1234F1Z5", "GST");
		String regId = sql("SELECT ID FROM Tax_Registrations").get(0);
		// A plain click on the registration opens its scheme list, where menu entry 0 opens the
		// add screen.
		shadowOf(list.getListView()).performItemClick(0);
		TaxSchemes schemes = start(TaxSchemes.class, shadowOf(list).getNextStartedActivity());
		more(schemes);
		pick(0);
		AddTaxScheme add = start(AddTaxScheme.class, shadowOf(schemes).getNextStartedActivity());
		type(add, R.id.one_edit_hidden_input, "CGST");
		type(add, R.id.two_edit_label_hidden_input, "0");
		click(add, R.id.black_btn1);
		// The rate field shows the same error for "0" and for ".", which is not a number at all,
		// so a rate must parse to more than zero.
		assertEquals("Please enter Tax Percentage greater then 0.", add.rateInput.getError().toString());
		type(add, R.id.two_edit_label_hidden_input, ".");
		click(add, R.id.black_btn1);
		assertEquals("Please enter Tax Percentage greater then 0.", add.rateInput.getError().toString());
		type(add, R.id.two_edit_label_hidden_input, "9");
		// not always: valid from today to the 28th of next month
		click(add, R.id.two_edit_label_hidden_checkbox);
		// The To field opens a date picker, which the test fetches as the latest dialog.
		click(add, R.id.date_input_to);
		// The expected day is one month ahead on the 28th, a day every month has, so the date is
		// valid whatever month the test runs in.
		Calendar to = Calendar.getInstance();
		to.add(Calendar.MONTH, 1);
		to.set(Calendar.DAY_OF_MONTH, 28);
		DatePickerDialog picker = (DatePickerDialog)ShadowDialog.getLatestDialog();
		// Calendar months count from zero, as updateDate expects, so the month passes through
		// unchanged.
		picker.updateDate(to.get(Calendar.YEAR), to.get(Calendar.MONTH), 28);
		press(DialogInterface.BUTTON_POSITIVE);
		click(add, R.id.black_btn1);
		answer(add);
		assertTrue(add.isFinishing());
		long today = System.currentTimeMillis();
		// from 00:00:00 today to 23:59:59 of the chosen day
		assertEquals(Arrays.asList(regId + "|CGST|9|false|" + ReceiptPrinter.getInstance().startOfDayMillis(today) + "|" + ReceiptPrinter.getInstance().endOfDayMillis(to.getTimeInMillis()) / 1000),
				sql("SELECT TAX_REG_DB_ID, TAX_NAME, PERCENTAGE, IS_ALWAYS, VALID_FROM, VALID_TO / 1000 FROM Taxes"));

		refront(schemes);
		// A click on the new scheme opens its detail screen, and the detail's first button opens
		// the edit screen.
		shadowOf(schemes.getListView()).performItemClick(0);
		Activity detail = start(TaxSchemeDetail.class, shadowOf(schemes).getNextStartedActivity());
		click(detail, R.id.black_btn1);
		Activity edit = start(EditTaxScheme.class, shadowOf(detail).getNextStartedActivity());
		// Only the rate is retyped; the name stays CGST, as the query afterwards shows.
		type(edit, R.id.two_edit_label_hidden_input, "12.5");
		click(edit, R.id.black_btn1);
		answer(edit);
		assertTrue(edit.isFinishing());
		assertEquals(Arrays.asList("CGST|12.5"), sql("SELECT TAX_NAME, PERCENTAGE FROM Taxes"));

		refront(schemes);
		// On the scheme list, context item 0 is delete, unlike the registration list where item 0
		// opens the details; the positive button confirms.
		longHold(schemes.getListView(), 0, 0);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, sql("SELECT * FROM Taxes").size());
	}
}
