/*
 * Drives the client setup screens under Robolectric and checks the rows they leave in Clients_Data
 * and Customer_Tax_Regns. Each test starts from the TycoonClientsScreen that setUp opens, then
 * reaches the add, details, edit and number screens through the shared support helpers. The sql
 * helper returns each row as one string with its columns joined by "|", and a NULL column reads as
 * "null". The steps must stay in order: type into a screen, click its button, answer the dialog or
 * screen that follows, and bring the list back before the database or adapter is read.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import static com.veldevia.ui.sangrahana.standalone.setup.SetupTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Clients: add, edit, delete through TycoonClientsScreen; refused inputs. */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {
	/**
	 * List screen that every test starts from; setUp assigns a new one before each test.
	 */
	TycoonClientsScreen list;

	@Before
	public void setUp() throws Exception {
		behindGate();
		// Setting 12599 is written before the list screen is started, so the screen is created
		// with the value already in place.
		ReceiptPrinter.getInstance().updateItemName(12599, "false");
		list = start(TycoonClientsScreen.class);
	}

	/**
	 * Opens the More menu, picks its first entry and casts the screen that answer returns; the
	 * duplicate-id test calls it again after changing a setting, so each call gives a newly opened
	 * add screen.
	 */
	private AddClientScreen openAdd() throws Exception {
		more(list);
		pick(0);
		return (AddClientScreen)answer(list);
	}

	@Test
	public void addEditDeleteClient() throws Exception {
		AddClientScreen add = openAdd();
		type(add, R.id.name_input, "Ravi Stores");
		type(add, R.id.phone_input, "9800011111");
		type(add, R.id.address_input, "ravi@shop.in");
		// On this screen photo_button is the save action: clicking it and answering what follows
		// finishes the add screen.
		click(add, R.id.photo_button);
		answer(add);
		assertTrue(add.isFinishing());
		back(list, add);
		String id = sql("SELECT TYCOON_ID FROM Clients_Data WHERE NAME='Ravi Stores' AND ROLE=2").get(0);
		assertEquals(Arrays.asList("Ravi Stores|9800011111|ravi@shop.in"), sql("SELECT NAME, BILLING_MOBILE, EMAIL FROM Clients_Data"));
		assertEquals(1, list.getListAdapter().getCount());

		// tap the row -> details -> Edit
		shadowOf(list.getListView()).performItemClick(0);
		// The intent the row tap started is passed to start to build the details screen it names.
		Intent i = shadowOf(list).getNextStartedActivity();
		ClientDetailsScreen details = start(ClientDetailsScreen.class, i);
		click(details, R.id.black_btn1);
		EditClientScreen edit = start(EditClientScreen.class, shadowOf(details).getNextStartedActivity());
		type(edit, R.id.edit_txt_name_editshop, "Ravi Super Stores");
		click(edit, R.id.btn_submit_editshop);
		answer(edit);
		assertTrue(edit.isFinishing());
		// Same TYCOON_ID, new name, and the mobile number unchanged: only the edited field is
		// rewritten.
		assertEquals(Arrays.asList(id + "|Ravi Super Stores|9800011111"), sql("SELECT TYCOON_ID, NAME, BILLING_MOBILE FROM Clients_Data"));

		// long hold -> Ok -> org code -> deleted
		list.getListView().getOnItemLongClickListener().onItemLongClick(list.getListView(), null, 0, 0);
		press(DialogInterface.BUTTON_POSITIVE);
		answer(list);
		// Zero rows in the table, not just an empty list, shows the record itself was removed.
		assertEquals(0, sql("SELECT * FROM Clients_Data").size());
	}

	/** Phone numbers: the details' mobile and telephone rows open SetMobileNumberScreen / SetTelNumberScreen; an empty number is refused, a confirmed one stored. */
	@Test
	public void setMobileAndTelephoneFromDetails() throws Exception {
		AddClientScreen add = openAdd();
		type(add, R.id.name_input, "Ravi Stores");
		type(add, R.id.phone_input, "9800011111");
		click(add, R.id.photo_button);
		answer(add);
		back(list, add);
		shadowOf(list.getListView()).performItemClick(0);
		ClientDetailsScreen details = start(ClientDetailsScreen.class, shadowOf(list).getNextStartedActivity());

		click(details, R.id.clientDetailsRegionText);
		SetMobileNumberScreen mobile = (SetMobileNumberScreen)answer(details);
		// OK with nothing typed only shows the toast; the number is typed and confirmed afterwards
		// on the same screen.
		click(mobile, R.id.btn_ok_setnumber_infra);
		assertEquals("Please Enter Valid Mobile Number.", ShadowToast.getTextOfLatestToast());
		type(mobile, R.id.edit_number_setnumber_infra, "9811122222");
		click(mobile, R.id.btn_ok_setnumber_infra);
		press(DialogInterface.BUTTON_POSITIVE);
		back(details, mobile);

		// clientDetailsCompanyNameText opens SetTelNumberScreen, the telephone counterpart of the
		// mobile row.
		click(details, R.id.clientDetailsCompanyNameText);
		SetTelNumberScreen tel = (SetTelNumberScreen)answer(details);
		type(tel, R.id.edit_number_setnumber_infra, "0205550101");
		click(tel, R.id.btn_ok_setnumber_infra);
		press(DialogInterface.BUTTON_POSITIVE);
		back(details, tel);
		assertEquals(Arrays.asList("Ravi Stores|9811122222|0205550101"), sql("SELECT NAME, BILLING_MOBILE, BILLING_TELEPHONE FROM Clients_Data"));
		// The details view shows the confirmed mobile number once the number screen has returned
		// to it.
		assertEquals("9811122222", ((TextView)details.findViewById(R.id.clientDetailsRegionText)).getText().toString());
	}

	/** A credit limit that is not a number fails the save (add and edit) instead of crashing; nothing is stored. */
	@Test
	public void nonNumericCreditLimitFailsSave() throws Exception {
		AddClientScreen add = openAdd();
		type(add, R.id.name_input, "Ravi Stores");
		type(add, R.id.phone_input, "9800011111");
		// notes_input is the add screen's credit limit field, and "abc" cannot be read as a
		// number.
		type(add, R.id.notes_input, "abc");
		click(add, R.id.photo_button);
		answer(add);
		// Only this toast text is pinned; the screen stays open, so the same add screen is reused
		// below.
		assertEquals("Save Failed.May be due to duplicate client Id.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, sql("SELECT * FROM Clients_Data").size());

		type(add, R.id.notes_input, "");
		click(add, R.id.photo_button);
		answer(add);
		back(list, add);
		String id = sql("SELECT TYCOON_ID FROM Clients_Data").get(0);
		// The edit screen is opened straight from a TYCOON_ID extra, without going through the
		// details screen.
		EditClientScreen edit = start(EditClientScreen.class, new Intent(list, EditClientScreen.class).putExtra("TYCOON_ID", id));
		// On the edit screen the credit limit sits in txt_minimumbuyingamount_properties.
		type(edit, R.id.txt_minimumbuyingamount_properties, "abc");
		click(edit, R.id.btn_submit_editshop);
		answer(edit);
		assertEquals("Error while saving.", ShadowToast.getTextOfLatestToast());
		// Worked case: the add with an empty field stored -1, the edit with "abc" failed, and the
		// row still holds -1.
		assertEquals(Arrays.asList("Ravi Stores|-1"), sql("SELECT NAME, CREDIT_LIMIT FROM Clients_Data"));
	}

	@Test
	public void emptyNameAndDuplicateIdRefused() throws Exception {
		AddClientScreen add = openAdd();
		type(add, R.id.phone_input, "9800011111");
		click(add, R.id.photo_button);
		// The error sits on the name field, and no screen was started, so nothing reached the
		// database.
		assertEquals("Please enter the Client Name.", add.flatNameInput.getError().toString());
		assertEquals(null, shadowOf(add).getNextStartedActivity());

		// with typed ids (setting 12597), an id already in Clients is refused before any save
		ReceiptPrinter.getInstance().updateItemName(12597, "true");
		add = openAdd();
		type(add, R.id.mobile_id_input, "C1");
		type(add, R.id.name_input, "First");
		type(add, R.id.phone_input, "9800011111");
		click(add, R.id.photo_button);
		answer(add);
		back(list, add);
		add = openAdd();
		type(add, R.id.mobile_id_input, "C1");
		type(add, R.id.name_input, "Second");
		type(add, R.id.phone_input, "9800022222");
		click(add, R.id.photo_button);
		// The second add is refused when save is clicked, before any answer step, and only the
		// first row remains.
		assertEquals("Client with ID already exist.", add.mobileIdInput.getError().toString());
		assertEquals(Arrays.asList("C1|First"), sql("SELECT TYCOON_ID, NAME FROM Clients_Data"));
	}

	/** More > Import reads clients.xls picked in the explorer into Clients; More > Export writes clients.xls; Delete all. */
	@Test
	public void importAndExportClientsXls() throws Exception {
		File xls = writeXls(store(list, "Imports", "clients.xls"), 6,
				new String[] {"Index", "Client ID", "Client Name", "Phone", "E Mail", "Adress Line1", "Adress Line2", "City", "State", "Country", "Postal/Zip Code"},
				new String[] {"1", "K1", "Kiran Mart", "9811111111", "kiran@mart.in", "MG Road", "", "Pune"},
				new String[] {"2", "K2", "Lata Foods", "9822222222"});
		more(list);
		// Import is the second More entry; it asks for confirmation before the file explorer is
		// answered and the file is picked.
		pick(1);
		press(DialogInterface.BUTTON_POSITIVE);
		answer(list);
		pickFile(list, xls);
		assertEquals(Arrays.asList("K1|Kiran Mart|9811111111|kiran@mart.in|Pune", "K2|Lata Foods|9822222222|null|null"),
				sql("SELECT TYCOON_ID, NAME, BILLING_MOBILE, EMAIL, BILLING_CITY FROM Clients_Data WHERE ROLE=2 ORDER BY TYCOON_ID"));
		// The import ends in a summary dialog that counts successful rows; the negative button
		// dismisses it so the list can be read.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Successful : 2"));
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, list.getListAdapter().getCount());

		more(list);
		pick(2);
		answer(list);
		// Export writes under Exports/Client, and readXls returns each sheet row joined by "|".
		List<String> cells = readXls(store(list, "Exports", "Client", "clients.xls"));
		assertTrue(cells.toString(), cells.contains("K1|Kiran Mart|MG Road|Pune|9811111111|kiran@mart.in|-1"));
		// A client with no address or email exports as only id, name, phone and the -1 credit
		// limit, so absent cells do not appear in the joined row.
		assertTrue(cells.toString(), cells.contains("K2|Lata Foods|9822222222|-1"));

		// More > Delete all
		press(DialogInterface.BUTTON_NEUTRAL);
		more(list);
		// Delete all is the sixth More entry, confirmed with the positive button and then
		// answered.
		pick(5);
		press(DialogInterface.BUTTON_POSITIVE);
		answer(list);
		assertEquals(0, sql("SELECT * FROM Clients_Data WHERE ROLE=2").size());
	}

	/** A client with a tax registration: the client's registration number is kept in Customer_Tax_Regns, listed once on the details and edited. */
	@Test
	public void clientTaxRegistrationNumber() throws Exception {
		// The registration is inserted before openAdd, so it already exists when the add screen is
		// built.
		exec("INSERT INTO Tax_Registrations (ID, REG_ID, DISPLAY_NAME, AUTHORITY) VALUES ('R1', '27AB', 'GST', 'GSTN')");
		AddClientScreen add = openAdd();
		type(add, R.id.name_input, "Ravi Stores");
		type(add, R.id.phone_input, "9800011111");
		EditText number = (EditText)add.findViewById(R.id.tax_rate);
		// The number is set on the view directly after it takes focus, rather than through the
		// type helper.
		number.requestFocus();
		number.setText("27RAVI");
		click(add, R.id.photo_button);
		answer(add);
		back(list, add);
		String id = sql("SELECT TYCOON_ID FROM Clients_Data").get(0);
		// One link row ties registration R1 to the new client's id and holds the number typed on
		// the add screen.
		assertEquals(Arrays.asList("R1|" + id + "|27RAVI"), sql("SELECT TAX_REG_DB_ID, CLIENT_ID, CLIENT_TAX_REG_NUMBER FROM Customer_Tax_Regns"));
		// the details list the linked account once, also after the screen comes back to the front
		shadowOf(list.getListView()).performItemClick(0);
		ClientDetailsScreen details = start(ClientDetailsScreen.class, shadowOf(list).getNextStartedActivity());
		assertEquals(1, details.accountsLayout.getChildCount());
		// Bringing the screen to the front again must not append another account row to
		// accountsLayout.
		refront(details);
		assertEquals(1, details.accountsLayout.getChildCount());

		Intent i = new Intent(list, EditClientScreen.class).putExtra("TYCOON_ID", id);
		EditClientScreen edit = start(EditClientScreen.class, i);
		// The edit screen shows the same number in a different view, already filled with the
		// stored value.
		number = (EditText)edit.findViewById(R.id.edit_tax_slider_tax_entry);
		assertEquals("27RAVI", number.getText().toString());
		number.requestFocus();
		number.setText("27RAVI2");
		click(edit, R.id.btn_submit_editshop);
		answer(edit);
		assertTrue(edit.isFinishing());
		// Still one row, with the same keys and only the number changed: the edit updates the link
		// and adds none.
		assertEquals(Arrays.asList("R1|" + id + "|27RAVI2"), sql("SELECT TAX_REG_DB_ID, CLIENT_ID, CLIENT_TAX_REG_NUMBER FROM Customer_Tax_Regns"));
	}
}
